/*
 * Wraps the activity_get_started layout, whose LinearLayout root holds two required
 * AppCompatButton children, btn_login and btn_sign_up. inflate builds the tree and defers to bind,
 * which finds both buttons by id and either returns a binding holding them or throws
 * NullPointerException naming the first one absent.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_get_started layout.
 */
public final class ActivityGetStartedBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * AppCompatButton with ID {@code btn_login}.
     */
    @NonNull
    public final AppCompatButton btnLogin;

    /**
     * AppCompatButton with ID {@code btn_sign_up}.
     */
    @NonNull
    public final AppCompatButton btnSignUp;

    /**
     * Constructor.
     */
    private ActivityGetStartedBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final AppCompatButton btnLogin,
        @NonNull final AppCompatButton btnSignUp
    ) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnSignUp = btnSignUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetStartedBinding inflate(@NonNull final LayoutInflater inflater) {
        // The new root gets no parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetStartedBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_get_started, parent, false);
        // The caller must pass a non-null parent when asking to attach, otherwise parent.addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetStartedBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // btn_login is checked before btn_sign_up, so if both are missing the message names
        // btn_login only.
        missingId: {
            id = R.id.btn_login;
            final AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_sign_up;
            final AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btnSignUp == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is some other view type, even when
            // both buttons were found.
            return new ActivityGetStartedBinding((LinearLayout) rootView, btnLogin, btnSignUp);
        }
        // Reached only after a break, with id still set to the missing button's id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
