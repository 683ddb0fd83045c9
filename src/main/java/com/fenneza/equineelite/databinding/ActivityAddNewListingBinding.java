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
 * Layout binding for activity add new listing.
 */
public final class ActivityAddNewListingBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Back button.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Tabs of the listing kinds.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Pager of the listing forms.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Constructor.
     */
    private ActivityAddNewListingBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView ivBack,
        @NonNull final TabLayout tabLayout,
        @NonNull final ViewPager2 viewPager
    ) {
        // Only bind calls this, after every lookup has returned a view, so none of these fields is
        // ever null.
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

    /**
     * With no parent, the root's layout attributes are not resolved against any container, and the
     * view comes back detached.
     */
    @NonNull
    public static ActivityAddNewListingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddNewListingBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater never attaches. A non-null parent only supplies layout params for the root,
        // and attaching is done by hand below.
        final View root = inflater.inflate(R.layout.activity_add_new_listing, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddNewListingBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in this order. If several views are missing, only the first one's id is
        // reported.
        missingId: {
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

            id = R.id.viewPager;
            final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityAddNewListingBinding((LinearLayout) rootView, ivBack, tabLayout,
                viewPager);
        }
        // getResourceName turns the numeric id into its "package:id/name" form, so the message
        // names the view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
