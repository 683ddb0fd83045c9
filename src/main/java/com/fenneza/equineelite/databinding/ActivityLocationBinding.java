/*
 * Inflates the activity_location layout and keeps typed references to its ConstraintLayout root
 * and three children: a button, a FragmentContainerView and an ImageView. inflate builds the view
 * tree without attaching it and optionally adds it to a parent. bind then looks up btn_continue,
 * map and pinView in that order and throws on the first one that is absent.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Layout binding for activity location.
 */
public final class ActivityLocationBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Button to confirm the location under the pin.
     */
    @NonNull
    public final AppCompatButton btnContinue;

    /**
     * Container of the map fragment.
     */
    @NonNull
    public final FragmentContainerView map;

    /**
     * Pin fixed at the centre of the map.
     */
    @NonNull
    public final ImageView pinView;

    /**
     * Constructor.
     */
    private ActivityLocationBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatButton btnContinue,
        @NonNull final FragmentContainerView map,
        @NonNull final ImageView pinView
    ) {
        // Set only from bind, after all three lookups have succeeded, so none of these fields is
        // null.
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.map = map;
        this.pinView = pinView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Passing the parent while telling the inflater not to attach keeps the root's layout
        // parameters but leaves attaching to the addView call below.
        final View root = inflater.inflate(R.layout.activity_location, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_continue;
            final AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // map is bound as a plain FragmentContainerView. Any fragment it hosts is reached
            // through a FragmentManager, not through this field.
            id = R.id.map;
            final FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.pinView;
            final ImageView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ActivityLocationBinding((ConstraintLayout) rootView, btnContinue, map,
                pinView);
        }
        // The message names the id that failed, for example a name ending in id/pinView when only
        // the pin is missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
