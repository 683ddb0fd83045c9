package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_about layout.
 */
public final class ActivityAboutBinding implements ViewBinding {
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
     * TextView with ID {@code tv_version}.
     */
    @NonNull
    public final TextView tvVersion;

    /**
     * Constructor.
     */
    private ActivityAboutBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final Toolbar toolbar,
        @NonNull final TextView tvVersion
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        missingId: {
            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_version;
            final TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivityAboutBinding((LinearLayout) rootView, toolbar, tvVersion);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
