/*
 * Binds an item_images_list2 tree rooted in a LinearLayout and exposes three children: a CardView
 * and two ImageViews. The inflate overloads build the tree and pass it to bind, which looks up the
 * ids cv_add_img, iv_img and iv_play in that order. It returns an instance only if all three
 * exist, and otherwise throws with the first missing id. ItemImagesListBinding shares the
 * cv_add_img and iv_img ids but requires two more children.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * A root that is not a LinearLayout makes the cast in bind throw a ClassCastException.
 */
public final class ItemImagesList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAddImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Only bind calls this, and only after confirming each view is non-null.
   */
  private ItemImagesList2Binding(@NonNull LinearLayout rootView, @NonNull CardView cvAddImg,
      @NonNull ImageView ivImg, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.cvAddImg = cvAddImg;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagesList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but never attached by the inflater; the branch below
    // attaches it when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_images_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is tested before the next id is tried, so the exception always
   * names the earliest missing id in the order below.
   */
  @NonNull
  public static ItemImagesList2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cv_add_img;
      CardView cvAddImg = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new ItemImagesList2Binding((LinearLayout) rootView, cvAddImg, ivImg, ivPlay);
    }
    // Example: with cv_add_img and iv_img present but iv_play absent, id equals R.id.iv_play here,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
