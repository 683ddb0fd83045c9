/*
 * Connects a FrameLayout root holding one zoomable image to a typed binding. Both inflate paths
 * hand the root to bind, which returns the binding if iv_zoom is found and otherwise throws an
 * exception naming that id.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;
import com.jsibbold.zoomage.ZoomageView;

/**
 * Binding for activity_see_img: one image full screen.
 */
public final class ActivitySeeImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** Zoomable image. */
  @NonNull
  public final ZoomageView ivZoom;

  /**
   * Reached only from bind, after ivZoom was found, so neither field is ever null.
   */
  private ActivitySeeImgBinding(@NonNull FrameLayout rootView, @NonNull ZoomageView ivZoom) {
    this.rootView = rootView;
    this.ivZoom = ivZoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_see_img, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeImgBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so the only id a failure can report is R.id.iv_zoom.
    missingId: {
      id = R.id.iv_zoom;
      ZoomageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivitySeeImgBinding((FrameLayout) rootView, ivZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
