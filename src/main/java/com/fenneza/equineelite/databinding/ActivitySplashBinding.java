/*
 * Binds the splash layout's root LinearLayout and its single TextView. inflate builds the layout
 * and passes the root to bind, and bind, the only caller of the private constructor, either
 * returns a binding or throws NullPointerException naming the missing view.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_splash layout.
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * TextView with ID {@code tvVersion}.
     */
    @NonNull
    public final TextView tvVersion;

    /**
     * Constructor.
     */
    private ActivitySplashBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView tvVersion
    ) {
        // Both fields hold views that bind has already found, so neither is null.
        this.rootView = rootView;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passing a null parent means the root comes back detached and its layout attributes are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        missingId: {
            // There is only one required view, so any break from this block reports tvVersion.
            id = R.id.tvVersion;
            final TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivitySplashBinding((LinearLayout) rootView, tvVersion);
        }
        // getResourceName gives the id's readable name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
