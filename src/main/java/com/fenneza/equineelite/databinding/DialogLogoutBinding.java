/*
 * Gives typed access to the logout button and the cv_close card of the dialog_logout layout, whose
 * root is a FrameLayout. The inflate overloads inflate the layout with attachToRoot false and pass
 * the root to bind, which can also wrap a root inflated elsewhere. bind looks up both views
 * beneath the root and throws a NullPointerException naming the first absent ID, so a returned
 * binding never holds a null field.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the dialog_logout layout.
 */
public final class DialogLogoutBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * AppCompatButton with ID {@code btn_logout}.
     */
    @NonNull
    public final AppCompatButton btnLogout;

    /**
     * CardView with ID {@code cv_close}.
     */
    @NonNull
    public final CardView cvClose;

    /**
     * Constructor.
     */
    private DialogLogoutBinding(
        @NonNull final FrameLayout rootView,
        @NonNull final AppCompatButton btnLogout,
        @NonNull final CardView cvClose
    ) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.cvClose = cvClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent means the root is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoutBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        // When true the parent must be non-null, because addView is invoked on it unguarded.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoutBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        missingId: {
            // btn_logout is looked up first, so it is the one reported when both views are
            // missing.
            id = R.id.btn_logout;
            final AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.cv_close;
            final CardView cvClose = ViewBindings.findChildViewById(rootView, id);
            if (cvClose == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; another root type throws
            // ClassCastException.
            return new DialogLogoutBinding((FrameLayout) rootView, btnLogout, cvClose);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
