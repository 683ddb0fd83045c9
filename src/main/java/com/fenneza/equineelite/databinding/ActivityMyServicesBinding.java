/*
 * Binds the my services screen: a ConstraintLayout, a back icon, and a TabLayout with a ViewPager,
 * under a LinearLayout root. The inflate overloads read activity_my_services and defer to bind.
 * bind resolves the four views by id and builds the binding, or throws naming the first view that
 * is absent.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenneza.equineelite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Layout binding for activity my services.
 */
public final class ActivityMyServicesBinding implements ViewBinding {
    /**
     * The LinearLayout that bind received, returned as is by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ImageView ivBack;

    /**
     * Filled from the view with id tab_layout.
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
    private ActivityMyServicesBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ConstraintLayout constraintLayout3,
        @NonNull final ImageView ivBack,
        @NonNull final TabLayout tabLayout,
        @NonNull final ViewPager viewPager
    ) {
        // Set once in bind's success path; every value here has passed a null check.
        this.rootView = rootView;
        this.constraintLayout3 = constraintLayout3;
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
    public static ActivityMyServicesBinding inflate(@NonNull final LayoutInflater inflater) {
        // Detached inflation: no parent, so the root has no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyServicesBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // false keeps the inflater from attaching while it uses parent for layout params;
        // attachToParent true below requires a non-null parent.
        final View root = inflater.inflate(R.layout.activity_my_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws when the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMyServicesBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Fixed order: constraintLayout3, iv_back, tab_layout, view_pager. The first lookup
            // that returns null ends the search.
            id = R.id.constraintLayout3;
            final ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root is not a LinearLayout.
            return new ActivityMyServicesBinding((LinearLayout) rootView, constraintLayout3, ivBack,
                tabLayout, viewPager);
        }
        // If constraintLayout3 alone is missing, the first check breaks with id
        // R.id.constraintLayout3, and the message ends with package:id/constraintLayout3.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
