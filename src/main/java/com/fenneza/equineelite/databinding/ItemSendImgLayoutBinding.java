/*
 * Gives typed access to the views of item_send_img_layout: a LinearLayout root with a CardView, an
 * ImageView and a time TextView. inflate creates the tree from the layout resource and passes its
 * root to bind. bind looks up each child by id and either returns a binding with all three set or
 * throws a NullPointerException naming the first id it could not find.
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
 * Binding for item_send_img_layout: an image I sent.
 */
public final class ItemSendImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Frame of the bubble; tap opens it. */
  @NonNull
  public final CardView cardView;

  /** The image. */
  @NonNull
  public final ImageView ivImgSender;

  /** Message time. */
  @NonNull
  public final TextView tvTime;

  private ItemSendImgLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivImgSender, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImgSender = ivImgSender;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_send_img_layout, parent, false);
    // The view is added only when asked; with attachToParent true, parent must not be null because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on the first null. The order cardView, iv_img_sender, tv_time
    // decides which id the error reports when several are missing.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_img_sender;
      ImageView ivImgSender = ViewBindings.findChildViewById(rootView, id);
      if (ivImgSender == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind only works on a root of that type.
      return new ItemSendImgLayoutBinding((LinearLayout) rootView, cardView, ivImgSender, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
