/*
 * Binds the subscription status layout's root LinearLayout and eight required child views: a
 * button, a back image, a date container and five text views. inflate builds the layout and hands
 * the root to bind, and bind can also be called directly on an existing root. bind looks the views
 * up in a fixed order and, through the private constructor, returns a binding only when all eight
 * are found. Otherwise it throws NullPointerException naming the first view that is missing.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_subscription_status layout.
 */
public final class ActivitySubscriptionStatusBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * AppCompatButton with ID {@code btn_res}.
     */
    @NonNull
    public final AppCompatButton btnRes;

    /**
     * ImageView with ID {@code iv_back}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * LinearLayout with ID {@code layoutDate}.
     */
    @NonNull
    public final LinearLayout layoutDate;

    /**
     * TextView with ID {@code tvExpiryDate}.
     */
    @NonNull
    public final TextView tvExpiryDate;

    /**
     * TextView with ID {@code tvPlan}.
     */
    @NonNull
    public final TextView tvPlan;

    /**
     * TextView with ID {@code tvStartDate}.
     */
    @NonNull
    public final TextView tvStartDate;

    /**
     * TextView with ID {@code tvStatus}.
     */
    @NonNull
    public final TextView tvStatus;

    /**
     * TextView with ID {@code tv_desc}.
     */
    @NonNull
    public final TextView tvDesc;

    /**
     * Constructor.
     */
    private ActivitySubscriptionStatusBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final AppCompatButton btnRes,
        @NonNull final ImageView ivBack,
        @NonNull final LinearLayout layoutDate,
        @NonNull final TextView tvExpiryDate,
        @NonNull final TextView tvPlan,
        @NonNull final TextView tvStartDate,
        @NonNull final TextView tvStatus,
        @NonNull final TextView tvDesc
    ) {
        // Only bind reaches this constructor, after each lookup has succeeded, so every field
        // holds a non-null view.
        this.rootView = rootView;
        this.btnRes = btnRes;
        this.ivBack = ivBack;
        this.layoutDate = layoutDate;
        this.tvExpiryDate = tvExpiryDate;
        this.tvPlan = tvPlan;
        this.tvStartDate = tvStartDate;
        this.tvStatus = tvStatus;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind received, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionStatusBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent with false leaves the root detached, with layout attributes not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionStatusBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_subscription_status, parent, false);
        // attachToParent set to true requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionStatusBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // Each lookup sets id before searching, so a break always carries the id of the view that
        // failed. If several views are missing, only the first in this order is reported. For
        // example, with both tvPlan and tv_desc absent, the break happens at tvPlan and tv_desc is
        // never searched for.
        missingId: {
            // Lookups go through findChildViewById, which returns null when no view under rootView
            // has the id.
            id = R.id.btn_res;
            final AppCompatButton btnRes = ViewBindings.findChildViewById(rootView, id);
            if (btnRes == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutDate;
            final LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) {
                break missingId;
            }

            id = R.id.tvExpiryDate;
            final TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiryDate == null) {
                break missingId;
            }

            id = R.id.tvPlan;
            final TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvPlan == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            final TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            final TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            final TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, so only this
            // layout's root should be passed to bind.
            return new ActivitySubscriptionStatusBinding((LinearLayout) rootView, btnRes, ivBack,
                layoutDate, tvExpiryDate, tvPlan, tvStartDate, tvStatus, tvDesc);
        }
        // getResourceName turns the numeric id into its readable resource name, so the exception
        // names the view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
