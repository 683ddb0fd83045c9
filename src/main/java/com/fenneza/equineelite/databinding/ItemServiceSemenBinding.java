/*
 * Gives typed access to the single TextView, tv_semen, in item_service_semen under its
 * LinearLayout root. inflate builds the tree from the layout resource and passes its root to bind.
 * bind finds tv_semen by id and either wraps it in a new binding or throws a NullPointerException
 * carrying that id's resource name.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for item_service_semen: a LinearLayout root with 1 required view.
 */
public final class ItemServiceSemenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The {@code tv_semen} TextView. */
  @NonNull
  public final TextView tvSemen;

  private ItemServiceSemenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSemen) {
    this.rootView = rootView;
    this.tvSemen = tvSemen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceSemenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceSemenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_semen, parent, false);
    // Attaching is separate from inflating; a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceSemenBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labelled block can only exit with id set to tv_semen, so that is
    // the only name the error can report.
    missingId: {
      id = R.id.tv_semen;
      TextView tvSemen = ViewBindings.findChildViewById(rootView, id);
      if (tvSemen == null) {
        break missingId;
      }

      return new ItemServiceSemenBinding((LinearLayout) rootView, tvSemen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
