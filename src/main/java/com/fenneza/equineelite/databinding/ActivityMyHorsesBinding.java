/*
 * Binds the my horses screen: a CardView, a back icon, and a TabLayout with a ViewPager, all under
 * a LinearLayout root. inflate reads activity_my_horses and passes the tree to bind. bind resolves
 * the four views by id in a fixed order and throws for the first one that is missing; otherwise it
 * stores them in final fields that callers read directly.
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
import androidx.viewpager.widget.ViewPager;

import com.fenneza.equineelite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the my horses activity.
 */
public final class ActivityMyHorsesBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Card view.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Imageview to navigate back.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Tab layout.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Viewpager of the activity.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Constructor.
     */
    private ActivityMyHorsesBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final CardView cardView,
        @NonNull final ImageView ivBack,
        @NonNull final TabLayout tabLayout,
        @NonNull final ViewPager viewPager
    ) {
        // The constructor is private, so every instance comes from bind, and every field here is a
        // non-null view already found in the tree.
        this.rootView = rootView;
        this.cardView = cardView;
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
    public static ActivityMyHorsesBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyHorsesBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater gets parent only for layout params; the next check attaches the root, which
        // needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.activity_my_horses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind comes after the attach, a missing view throws after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMyHorsesBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order is cardView, iv_back, tabLayout, view_pager; if two are missing, the earlier
            // one in this list is reported.
            id = R.id.cardView;
            final CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires the layout's top view to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new ActivityMyHorsesBinding((LinearLayout) rootView, cardView, ivBack, tabLayout,
                viewPager);
        }
        // If only view_pager is missing, the first three checks pass and id is R.id.view_pager,
        // giving a message ending with package:id/view_pager.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
