/*
 * Binds an item_images tree whose root is a ConstraintLayout and holds two ImageView children,
 * ivHorseImg and playButton. The inflate overloads inflate the layout resource and delegate to
 * bind, which requires both children and throws a NullPointerException naming the first one
 * absent.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

public final class ItemImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields are guaranteed non-null, because bind refuses to construct an instance
   * without them.
   */
  @NonNull
  public final ImageView ivHorseImg;

  @NonNull
  public final ImageView playButton;

  private ItemImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHorseImg,
      @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.ivHorseImg = ivHorseImg;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the branch below performs the
    // attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if both images are missing, only iv_horse_img is named in the exception.
      id = R.id.iv_horse_img;
      ImageView ivHorseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHorseImg == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      return new ItemImagesBinding((ConstraintLayout) rootView, ivHorseImg, playButton);
    }
    // id still holds whichever of the two ids failed, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
