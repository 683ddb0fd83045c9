/*
 * Gives typed access to the three children of activity_chatlist: a back arrow, a TabLayout and a
 * ViewPager2. inflate hands the root to bind, which checks the three ids in order and throws
 * naming the first one absent. Nothing here links the tabs to the pages, so that linking has to
 * happen wherever the binding is used.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fenneza.equineelite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_chatlist: the inbox, one tab per listing kind.
 */
public final class ActivityChatlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Back arrow. */
  @NonNull
  public final ImageView ivBack;

  /** Listing-kind tabs. */
  @NonNull
  public final TabLayout tabLayout;

  /** Pages of chat lists, one per tab. */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so a binding only comes from bind after all three views were found.
   */
  private ActivityChatlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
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
  public static ActivityChatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so the returned view is the layout root, then adds it to parent if asked.
   * A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityChatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_chatlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the three children under rootView in order and returns the binding, or throws for the
   * first missing id.
   */
  @NonNull
  public static ActivityChatlistBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and goes to the throw, whose message names the id held in id at
    // that moment.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout fails at
      // this cast.
      return new ActivityChatlistBinding((LinearLayout) rootView, ivBack, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
