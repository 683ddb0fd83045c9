/*
 * Inflates or wraps the item_add_image layout and returns typed, non-null references to its
 * LinearLayout root and the cv_add_img CardView. Both inflate overloads end in bind. bind looks
 * the child up by id and either builds the binding or throws with the missing id's name.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for item_add_image: the "add image" tile.
 */
public final class ItemAddImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The tile; tap picks images. */
  @NonNull
  public final CardView cvAddImg;

  /**
   * Only bind calls this, and only after its lookup succeeded, so neither field can be null.
   */
  private ItemAddImageBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAddImg) {
    this.rootView = rootView;
    this.cvAddImg = cvAddImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_add_image, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return, so control falls to the throw with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.cv_add_img;
      CardView cvAddImg = ViewBindings.findChildViewById(rootView, id);
      if (cvAddImg == null) {
        break missingId;
      }

      return new ItemAddImageBinding((LinearLayout) rootView, cvAddImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
