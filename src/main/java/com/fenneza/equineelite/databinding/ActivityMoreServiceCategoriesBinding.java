/*
 * Gives the service category list screen typed access to its back and filter icons, its title text
 * and the RecyclerView of categories. inflate reads activity_more_service_categories and hands the
 * tree to bind. bind finds the four views by id in a fixed order, stops at the first absent one
 * and throws with its resource name; otherwise it builds the binding around a LinearLayout root.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Layout binding for activity more service categories.
 */
public final class ActivityMoreServiceCategoriesBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Image view.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Image view.
     */
    @NonNull
    public final ImageView ivFilter;

    /**
     * Recyclerview to show the service categories.
     */
    @NonNull
    public final RecyclerView rvServiceCategory;

    /**
     * Text view.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Constructor.
     */
    private ActivityMoreServiceCategoriesBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView ivBack,
        @NonNull final ImageView ivFilter,
        @NonNull final RecyclerView rvServiceCategory,
        @NonNull final TextView tvTitle
    ) {
        // All five references come from one bind call on one tree, and none of them is ever
        // reassigned.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.rvServiceCategory = rvServiceCategory;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreServiceCategoriesBinding inflate(@NonNull final LayoutInflater inflater) {
        // Shortcut with no parent: the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreServiceCategoriesBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // false keeps the inflater from attaching while still using parent for layout params; the
        // addView below attaches the root when asked.
        final View root = inflater.inflate(R.layout.activity_more_service_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreServiceCategoriesBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the order iv_back, iv_filter, rv_service_category, tv_title, so when
            // several views are missing only the first of them in this order is reported.
            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            final ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.rv_service_category;
            final RecyclerView rvServiceCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvServiceCategory == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new ActivityMoreServiceCategoriesBinding((LinearLayout) rootView, ivBack, ivFilter,
                rvServiceCategory, tvTitle);
        }
        // For a layout that lacks only iv_filter, id still holds R.id.iv_filter when the block is
        // left, so the message ends with package:id/iv_filter.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
