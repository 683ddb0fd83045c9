/*
 * Wraps the activity_help layout, whose LinearLayout root has one required child, a Toolbar with
 * id toolbar; inflate builds the tree and defers to bind, which returns the binding or throws
 * NullPointerException if the toolbar is absent.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_help layout.
 */
public final class ActivityHelpBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Toolbar with ID {@code toolbar}.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Constructor.
     */
    private ActivityHelpBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final Toolbar toolbar
    ) {
        // Private, so an instance comes only from bind, once the toolbar lookup has succeeded.
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_help, parent, false);
        // Attaching requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // With one child the labeled block has one way out early: a missing toolbar breaks to the
        // throw, otherwise the return below leaves first.
        missingId: {
            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityHelpBinding((LinearLayout) rootView, toolbar);
        }
        // getResourceName makes a package:id/entry name from the id for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
