/*
 * Gives the notifications screen typed access to a ConstraintLayout, a back icon, the RecyclerView
 * of notifications and a title TextView, under a LinearLayout root. Either inflate overload reads
 * activity_notifications and hands the tree to bind. bind resolves the four views by id in order
 * and either builds the binding or throws naming the first one that is absent. bind also works on
 * a tree inflated elsewhere.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Layout binding for notifications activity.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Constraint layout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Back icon image view.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Recyclerview to display the notifications.
     */
    @NonNull
    public final RecyclerView rvNotifications;

    /**
     * Title textview.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Constructor.
     */
    private ActivityNotificationsBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ConstraintLayout constraintLayout,
        @NonNull final ImageView ivBack,
        @NonNull final RecyclerView rvNotifications,
        @NonNull final TextView tvTitle
    ) {
        // Only bind calls this private constructor, and only after all four lookups succeed, so
        // every field is non-null and fixed.
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.ivBack = ivBack;
        this.rvNotifications = rvNotifications;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, the top of the tree these fields belong to.
        return rootView;
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Passing false lets parent provide layout params without the inflater attaching the root;
        // the check below attaches it and needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened by this point, so a missing view throws after the root
        // is in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationsBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order is constraintLayout, iv_back, rv_notifications, tv_title, and the first lookup
            // that returns null stops the search.
            id = R.id.constraintLayout;
            final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_notifications;
            final RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rvNotifications == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type throws ClassCastException here.
            return new ActivityNotificationsBinding((LinearLayout) rootView, constraintLayout, ivBack,
                rvNotifications, tvTitle);
        }
        // If only tv_title is missing, the first three checks pass, id is R.id.tv_title, and the
        // message ends with package:id/tv_title.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
