/*
 * Gives typed access to the views of item_send_video_layout: a LinearLayout root with a CardView,
 * an ImageView used as the thumbnail and a time TextView. inflate builds the tree from the layout
 * resource and passes its root to bind. bind resolves the three children by id and throws a
 * NullPointerException naming the first one it cannot find, so instances always have all fields
 * set.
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
 * Binding for item_send_video_layout: a video I sent.
 */
public final class ItemSendVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Frame of the bubble; tap opens it. */
  @NonNull
  public final CardView cardView;

  /** Video thumbnail. */
  @NonNull
  public final ImageView imageView;

  /** Message time. */
  @NonNull
  public final TextView tvTime;

  private ItemSendVideoLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_send_video_layout, parent, false);
    // A true attachToParent needs a non-null parent; addView is called on it directly after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so on a break it identifies the first null result.
    // With imageView missing, cardView's check passes and the error names imageView.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ItemSendVideoLayoutBinding((LinearLayout) rootView, cardView, imageView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
