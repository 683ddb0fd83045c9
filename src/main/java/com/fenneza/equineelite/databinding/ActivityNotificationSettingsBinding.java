/*
 * Binds the notification settings screen: two SwitchCompat toggles, a Toolbar and two plain Views
 * under a ConstraintLayout root. inflate reads activity_notification_settings and passes the tree
 * to bind. bind looks up the five views by id in a fixed order and throws for the first one it
 * cannot find; otherwise it stores them in final fields.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Layout binding for notification settings activity.
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Toggle found under id sw_app; the binding only holds it, and reading or listening to its
     * state is left to callers.
     */
    @NonNull
    public final SwitchCompat swApp;

    /**
     * Toggle found under id sw_message.
     */
    @NonNull
    public final SwitchCompat swMessage;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Plain View found under id view; it is typed as View, so no subclass methods are available
     * without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Plain View found under id view2.
     */
    @NonNull
    public final View view2;

    /**
     * Constructor.
     */
    private ActivityNotificationSettingsBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final SwitchCompat swApp,
        @NonNull final SwitchCompat swMessage,
        @NonNull final Toolbar toolbar,
        @NonNull final View view,
        @NonNull final View view2
    ) {
        // All five views come from lookups that bind has checked for null; the fields are final,
        // so they point at the same views for the life of the binding.
        this.rootView = rootView;
        this.swApp = swApp;
        this.swMessage = swMessage;
        this.toolbar = toolbar;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent: the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationSettingsBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only shapes layout params at this point; attaching happens next, only when asked,
        // and then needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationSettingsBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run sw_app, sw_message, toolbar, view, view2; if several are missing, only
            // the earliest in this order is named.
            id = R.id.sw_app;
            final SwitchCompat swApp = ViewBindings.findChildViewById(rootView, id);
            if (swApp == null) {
                break missingId;
            }

            id = R.id.sw_message;
            final SwitchCompat swMessage = ViewBindings.findChildViewById(rootView, id);
            if (swMessage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view;
            final View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            final View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
            return new ActivityNotificationSettingsBinding((ConstraintLayout) rootView, swApp,
                swMessage, toolbar, view, view2);
        }
        // Example: both switches and the toolbar are found but view is not. id is R.id.view at the
        // break, so the message ends with package:id/view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
