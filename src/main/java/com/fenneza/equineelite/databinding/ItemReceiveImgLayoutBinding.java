/*
 * Gives typed access to the views of item_receive_img_layout: a LinearLayout root holding a
 * CardView, an ImageView and a time TextView. Both inflate overloads build the tree from the
 * layout resource and pass its root to bind, which finds every required child by id before the
 * constructor stores them. If any child is absent, bind throws instead of returning a partly
 * filled binding, so every public field is non-null once an instance exists.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for item_receive_img_layout: an image I received.
 */
public final class ItemReceiveImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Frame of the bubble; tap opens it. */
  @NonNull
  public final CardView cardView;

  /** The image. */
  @NonNull
  public final ImageView ivImgReceiver;

  /** Message time. */
  @NonNull
  public final TextView tvTime;

  private ItemReceiveImgLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivImgReceiver, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImgReceiver = ivImgReceiver;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_receive_img_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it at the first view not found. With
    // cardView present and iv_img_receiver absent, the error names iv_img_receiver.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_img_receiver;
      ImageView ivImgReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivImgReceiver == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new ItemReceiveImgLayoutBinding((LinearLayout) rootView, cardView, ivImgReceiver,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
