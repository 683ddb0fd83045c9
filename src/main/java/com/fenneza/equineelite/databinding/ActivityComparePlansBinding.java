/*
 * Wraps an inflated compare-plans layout and hands out typed references to its two buttons and
 * back image, so callers need no findViewById calls of their own. Both inflate overloads lead into
 * bind. bind looks up each required id under the root and either builds the binding or throws,
 * naming the first id it could not find. The fields are final and set once, so a binding stays
 * tied to one view tree.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_compare_plans layout.
 */
public final class ActivityComparePlansBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * AppCompatButton with ID {@code btnFree}.
     */
    @NonNull
    public final AppCompatButton btnFree;

    /**
     * AppCompatButton with ID {@code btnPlans}.
     */
    @NonNull
    public final AppCompatButton btnPlans;

    /**
     * ImageView with ID {@code iv_back}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Constructor.
     */
    private ActivityComparePlansBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final AppCompatButton btnFree,
        @NonNull final AppCompatButton btnPlans,
        @NonNull final ImageView ivBack
    ) {
        this.rootView = rootView;
        this.btnFree = btnFree;
        this.btnPlans = btnPlans;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComparePlansBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root comes back detached, and its layout attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComparePlansBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_compare_plans, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException, so a parent is
        // required whenever attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComparePlansBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // Each step sets id before searching, so a break leaves id on the id that failed. For
        // example, if btnFree is found but btnPlans is not, the exception names btnPlans and
        // iv_back is never searched.
        missingId: {
            id = R.id.btnFree;
            final AppCompatButton btnFree = ViewBindings.findChildViewById(rootView, id);
            if (btnFree == null) {
                break missingId;
            }

            id = R.id.btnPlans;
            final AppCompatButton btnPlans = ViewBindings.findChildViewById(rootView, id);
            if (btnPlans == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityComparePlansBinding((LinearLayout) rootView, btnFree, btnPlans,
                ivBack);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
