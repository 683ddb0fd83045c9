/*
 * Inflates the activity_subscription layout and keeps typed references to its LinearLayout root
 * and thirteen children: two buttons, a back image, three LinearLayout sections, two radio buttons
 * and five text views. The short inflate delegates to the long one, which inflates without
 * attaching, adds the root to the parent only on request, then calls bind. bind resolves the ids
 * in a fixed order and either returns a fully populated binding or throws with the resource name
 * of the first missing id. The radio buttons are bound as two separate fields, and nothing here
 * links or groups them.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Layout binding for activity subscription.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Button to compare the plans.
     */
    @NonNull
    public final AppCompatButton btnCompare;

    /**
     * Button to buy the chosen package.
     */
    @NonNull
    public final AppCompatButton btnProceed;

    /**
     * Back button.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Monthly package card.
     */
    @NonNull
    public final LinearLayout layoutMonthly;

    /**
     * Current plan, shown while subscribed.
     */
    @NonNull
    public final LinearLayout layoutStatus;

    /**
     * Yearly package card.
     */
    @NonNull
    public final LinearLayout layoutYearly;

    /**
     * Open plan choice.
     */
    @NonNull
    public final RadioButton rbOpen;

    /**
     * Pro plan choice.
     */
    @NonNull
    public final RadioButton rbPro;

    /**
     * Monthly package name.
     */
    @NonNull
    public final TextView tvPackageMonthly;

    /**
     * Yearly package name.
     */
    @NonNull
    public final TextView tvPackageYearly;

    /**
     * Monthly package price.
     */
    @NonNull
    public final TextView tvPriceMonthly;

    /**
     * Yearly package price.
     */
    @NonNull
    public final TextView tvPriceYearly;

    /**
     * Current plan text.
     */
    @NonNull
    public final TextView tvStatus;

    /**
     * Constructor.
     */
    private ActivitySubscriptionBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final AppCompatButton btnCompare,
        @NonNull final AppCompatButton btnProceed,
        @NonNull final ImageView ivBack,
        @NonNull final LinearLayout layoutMonthly,
        @NonNull final LinearLayout layoutStatus,
        @NonNull final LinearLayout layoutYearly,
        @NonNull final RadioButton rbOpen,
        @NonNull final RadioButton rbPro,
        @NonNull final TextView tvPackageMonthly,
        @NonNull final TextView tvPackageYearly,
        @NonNull final TextView tvPriceMonthly,
        @NonNull final TextView tvPriceYearly,
        @NonNull final TextView tvStatus
    ) {
        // Reached only from bind, once every lookup has returned a view, so every public field is
        // non-null.
        this.rootView = rootView;
        this.btnCompare = btnCompare;
        this.btnProceed = btnProceed;
        this.ivBack = ivBack;
        this.layoutMonthly = layoutMonthly;
        this.layoutStatus = layoutStatus;
        this.layoutYearly = layoutYearly;
        this.rbOpen = rbOpen;
        this.rbPro = rbPro;
        this.tvPackageMonthly = tvPackageMonthly;
        this.tvPackageYearly = tvPackageYearly;
        this.tvPriceMonthly = tvPriceMonthly;
        this.tvPriceYearly = tvPriceYearly;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the LinearLayout that bind was given, already cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the long overload with a null parent and no attaching.
     */
    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater never attaches the root itself; parent only supplies layout parameters, and
        // attaching is done by addView below.
        final View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's LinearLayout root, and all thirteen ids must exist among its
     * children. The first missing id, in the order below, is the one reported.
     */
    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The id names mix snake_case and camelCase (btn_compare, btnProceed), while the
            // fields are all camelCase. Each R.id name must match the android:id in the layout
            // exactly.
            id = R.id.btn_compare;
            final AppCompatButton btnCompare = ViewBindings.findChildViewById(rootView, id);
            if (btnCompare == null) {
                break missingId;
            }

            id = R.id.btnProceed;
            final AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutMonthly;
            final LinearLayout layoutMonthly = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonthly == null) {
                break missingId;
            }

            // For example, if only layoutStatus were missing, btn_compare, btnProceed, iv_back and
            // layoutMonthly would resolve first. id would then stay at R.id.layoutStatus and the
            // block would be left, so layoutYearly and later ids are never searched.
            id = R.id.layoutStatus;
            final LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layoutYearly;
            final LinearLayout layoutYearly = ViewBindings.findChildViewById(rootView, id);
            if (layoutYearly == null) {
                break missingId;
            }

            id = R.id.rbOpen;
            final RadioButton rbOpen = ViewBindings.findChildViewById(rootView, id);
            if (rbOpen == null) {
                break missingId;
            }

            id = R.id.rbPro;
            final RadioButton rbPro = ViewBindings.findChildViewById(rootView, id);
            if (rbPro == null) {
                break missingId;
            }

            id = R.id.tv_package_monthly;
            final TextView tvPackageMonthly = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageMonthly == null) {
                break missingId;
            }

            id = R.id.tvPackageYearly;
            final TextView tvPackageYearly = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageYearly == null) {
                break missingId;
            }

            id = R.id.tv_price_monthly;
            final TextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMonthly == null) {
                break missingId;
            }

            id = R.id.tvPriceYearly;
            final TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceYearly == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            final TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout, which can
            // only happen after all thirteen lookups have succeeded.
            return new ActivitySubscriptionBinding((LinearLayout) rootView, btnCompare, btnProceed,
                ivBack, layoutMonthly, layoutStatus, layoutYearly, rbOpen, rbPro, tvPackageMonthly,
                tvPackageYearly, tvPriceMonthly, tvPriceYearly, tvStatus);
        }
        // Turns the failing numeric id into its resource name so the error message names the view.
        final String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned for a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
