/*
 * Wraps the FrameLayout root of the dialog_published layout; with no child views to look up, bind
 * only checks and casts the root, and both inflate overloads pass their inflated root to it.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenneza.equineelite.R;

/**
 * Binding for dialog_published: a FrameLayout root with no child views that have IDs.
 */
public final class DialogPublishedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogPublishedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_published, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishedBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure bind checks for; the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPublishedBinding((FrameLayout) rootView);
  }
}
