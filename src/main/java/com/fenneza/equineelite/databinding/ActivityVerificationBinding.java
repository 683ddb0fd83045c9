/*
 * Binds the verification layout's root LinearLayout and five required child views: a resend text
 * view, a verify button, a back image, a code input and a text view. inflate builds the layout and
 * passes the root to bind, which can also be called on an existing root. bind looks the views up
 * in a fixed order and builds the binding through the private constructor only when all five are
 * found. Otherwise it throws NullPointerException naming the first missing view.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding for the activity_verification layout.
 */
public final class ActivityVerificationBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * TextView with ID {@code btn_resend}.
     */
    @NonNull
    public final TextView btnResend;

    /**
     * AppCompatButton with ID {@code btn_verify}.
     */
    @NonNull
    public final AppCompatButton btnVerify;

    /**
     * ImageView with ID {@code iv_back}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * EditText with ID {@code pinView}.
     */
    @NonNull
    public final EditText pinView;

    /**
     * TextView with ID {@code textView}.
     */
    @NonNull
    public final TextView textView;

    /**
     * Constructor.
     */
    private ActivityVerificationBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView btnResend,
        @NonNull final AppCompatButton btnVerify,
        @NonNull final ImageView ivBack,
        @NonNull final EditText pinView,
        @NonNull final TextView textView
    ) {
        // Only bind calls this, and only with views it has already found, so every field is
        // non-null.
        this.rootView = rootView;
        this.btnResend = btnResend;
        this.btnVerify = btnVerify;
        this.ivBack = ivBack;
        this.pinView = pinView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_verification, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // id is assigned before each lookup, so a break leaves it naming the view that failed. For
        // example, if pinView is missing, the first three lookups succeed, the break skips
        // textView, and the message names pinView.
        missingId: {
            id = R.id.btn_resend;
            // btn_resend is bound as a TextView. findChildViewById is generic, so the assignment
            // throws ClassCastException if the view with this id is not a TextView.
            final TextView btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) {
                break missingId;
            }

            id = R.id.btn_verify;
            final AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pinView;
            final EditText pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.textView;
            final TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityVerificationBinding((LinearLayout) rootView, btnResend, btnVerify,
                ivBack, pinView, textView);
        }
        // getResourceName gives the readable resource name of the id, so the message names the
        // missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
