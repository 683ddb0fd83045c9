/*
 * Binds the activity_preview_images layout: its ConstraintLayout root, a counter TextView and a
 * ViewPager. Both inflate overloads route through bind. bind must find both views before the
 * private constructor runs, so a failed lookup ends in a NullPointerException rather than a partly
 * filled binding.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenneza.equineelite.R;

public final class ActivityPreviewImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final ViewPager viewPagerMain;

  private ActivityPreviewImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCounter, @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.tvCounter = tvCounter;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and false keeps the inflater from attaching the
    // root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_preview_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_counter is looked up before viewPagerMain, so if both are absent the error names
    // tv_counter and the pager is never searched for.
    missingId: {
      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      return new ActivityPreviewImagesBinding((ConstraintLayout) rootView, tvCounter,
          viewPagerMain);
    }
    // This is reached only through a break, with id holding the view that was not found. For
    // example, it holds viewPagerMain when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
