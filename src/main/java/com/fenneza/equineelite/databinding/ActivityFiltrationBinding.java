/*
 * Maps the views of the activity_filtration layout into typed, final fields so callers reach them
 * without their own lookups. Construction goes through inflate, which creates the view tree and
 * hands its root to bind, or straight through bind for a tree that already exists. bind looks up
 * each required child by id in a fixed order and builds the object only when all five are found.
 * Otherwise it throws, naming the first id it could not find, so a binding never holds a null
 * view.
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
 * View binding for the activity_filtration layout.
 */
public final class ActivityFiltrationBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ImageView with ID {@code iv_back}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * ImageView with ID {@code iv_filter}.
     */
    @NonNull
    public final ImageView ivFilter;

    /**
     * RecyclerView with ID {@code rv_filtration}.
     */
    @NonNull
    public final RecyclerView rvFiltration;

    /**
     * TextView with ID {@code textView2}.
     */
    @NonNull
    public final TextView textView2;

    /**
     * TextView with ID {@code tv_no_data}.
     */
    @NonNull
    public final TextView tvNoData;

    /**
     * Constructor.
     */
    private ActivityFiltrationBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView ivBack,
        @NonNull final ImageView ivFilter,
        @NonNull final RecyclerView rvFiltration,
        @NonNull final TextView textView2,
        @NonNull final TextView tvNoData
    ) {
        // The constructor is private, so an instance can only come from bind, which has already
        // checked that every argument is non-null.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFilter = ivFilter;
        this.rvFiltration = rvFiltration;
        this.textView2 = textView2;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the exact view passed to bind, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static ActivityFiltrationBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent with attachToParent false gives the root no parent layout params and
        // leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFiltrationBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_filtration, parent, false);
        // A true attachToParent needs a non-null parent, or parent.addView throws
        // NullPointerException; the one-argument overload never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFiltrationBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // In this labeled block each failed lookup breaks out to the throw below, while success
        // returns from inside, so the throw runs only for a missing view.
        missingId: {
            // Each id is stored before its lookup, so after a break id still names the view that
            // was not found; for example, a layout lacking iv_filter passes iv_back, leaves id at
            // R.id.iv_filter and the message names iv_filter.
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

            id = R.id.rv_filtration;
            final RecyclerView rvFiltration = ViewBindings.findChildViewById(rootView, id);
            if (rvFiltration == null) {
                break missingId;
            }

            id = R.id.textView2;
            final TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            final TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a LinearLayout,
            // even after all five children were found.
            return new ActivityFiltrationBinding((LinearLayout) rootView, ivBack, ivFilter,
                rvFiltration, textView2, tvNoData);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry for
        // the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
