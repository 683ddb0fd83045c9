/*
 * Gives typed access to the mark-sold button and username input of the dialog_mark_sold layout.
 * Both inflate overloads end in bind, which resolves the two views beneath the root and throws a
 * NullPointerException naming the first one it cannot find instead of returning a partial binding.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for dialog_mark_sold: a FrameLayout root with 2 required views.
 */
public final class DialogMarkSoldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The {@code btnMarkSold} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnMarkSold;

  /** The {@code etUsername} EditText. */
  @NonNull
  public final EditText etUsername;

  private DialogMarkSoldBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnMarkSold,
      @NonNull EditText etUsername) {
    this.rootView = rootView;
    this.btnMarkSold = btnMarkSold;
    this.etUsername = etUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkSoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkSoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; parent, when given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_mark_sold, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkSoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMarkSold;
      AppCompatButton btnMarkSold = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkSold == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the root must be a FrameLayout for the cast.
      return new DialogMarkSoldBinding((FrameLayout) rootView, btnMarkSold, etUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
