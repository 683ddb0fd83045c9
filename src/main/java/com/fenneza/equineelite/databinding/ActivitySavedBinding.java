/*
 * Connects the saved screen's layout to three typed views: a back icon, a tab strip and a view
 * pager. The two inflate methods and bind all end in bind, which looks up each view and builds the
 * binding only when all three are present; otherwise it throws with the missing id.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.fenneza.equineelite.R;

/**
 * Binding for activity_saved: a LinearLayout root with 3 required views.
 */
public final class ActivitySavedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The {@code iv_back} ImageView. */
  @NonNull
  public final ImageView ivBack;

  /** The {@code tabLayout} TabLayout. */
  @NonNull
  public final TabLayout tabLayout;

  /** The {@code view_pager} ViewPager. */
  @NonNull
  public final ViewPager viewPager;

  private ActivitySavedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. The parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_saved, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id. The first absent view in the
    // order iv_back, tabLayout, view_pager is the one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySavedBinding((LinearLayout) rootView, ivBack, tabLayout, viewPager);
    }
    // Turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
