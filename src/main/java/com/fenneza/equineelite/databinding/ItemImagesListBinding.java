/*
 * Binds an item_images_list tree rooted in a LinearLayout and exposes four children: a CardView,
 * two ImageViews and an inner LinearLayout. The inflate overloads inflate the layout resource and
 * delegate to bind. bind checks the ids in order and throws a NullPointerException naming the
 * first one not found, so any instance it returns has all four fields set. Compared with
 * ItemImagesList2Binding, this layout requires iv_delete_img and ll_select_img and does not look
 * up iv_play.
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

public final class ItemImagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAddImg;

  @NonNull
  public final ImageView ivDeleteImg;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as LinearLayout, so the view carrying ll_select_img must be one; the assignment in bind
   * throws a ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout llSelectImg;

  /**
   * Private; bind constructs the instance only after all four lookups have succeeded.
   */
  private ItemImagesListBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAddImg,
      @NonNull ImageView ivDeleteImg, @NonNull ImageView ivImg, @NonNull LinearLayout llSelectImg) {
    this.rootView = rootView;
    this.cvAddImg = cvAddImg;
    this.ivDeleteImg = ivDeleteImg;
    this.ivImg = ivImg;
    this.llSelectImg = llSelectImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; attachToParent is honoured below by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_images_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires cv_add_img, iv_delete_img, iv_img and ll_select_img under rootView, in that order,
   * and stops at the first one absent.
   */
  @NonNull
  public static ItemImagesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it identifies exactly the lookup
      // that returned null.
      id = R.id.cv_add_img;
      CardView cvAddImg = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImg == null) {
        break missingId;
      }

      id = R.id.iv_delete_img;
      ImageView ivDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_select_img;
      LinearLayout llSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImg == null) {
        break missingId;
      }

      return new ItemImagesListBinding((LinearLayout) rootView, cvAddImg, ivDeleteImg, ivImg,
          llSelectImg);
    }
    // Example: if only ll_select_img is missing, the first three lookups succeed, id holds
    // R.id.ll_select_img, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
