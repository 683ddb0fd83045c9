/*
 * Gives typed access to the navigation_header layout: an ImageView and a name TextView under a
 * LinearLayout root. inflate creates the tree from the layout resource and passes its root to
 * bind. bind finds menu_dp and tv_name by id and builds the binding only when both exist;
 * otherwise it throws a NullPointerException with the first missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the navigation_header layout.
 */
public final class NavigationHeaderBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ImageView with ID {@code menu_dp}.
     */
    @NonNull
    public final ImageView menuDp;

    /**
     * TextView with ID {@code tv_name}.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Constructor.
     */
    private NavigationHeaderBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView menuDp,
        @NonNull final TextView tvName
    ) {
        this.rootView = rootView;
        this.menuDp = menuDp;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationHeaderBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.navigation_header, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationHeaderBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // Each break skips the remaining lookups. menu_dp is checked first, so if both views are
        // missing the error names menu_dp.
        missingId: {
            id = R.id.menu_dp;
            final ImageView menuDp = ViewBindings.findChildViewById(rootView, id);
            if (menuDp == null) {
                break missingId;
            }

            id = R.id.tv_name;
            final TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast means bind only accepts a LinearLayout root; any other root throws
            // ClassCastException.
            return new NavigationHeaderBinding((LinearLayout) rootView, menuDp, tvName);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
