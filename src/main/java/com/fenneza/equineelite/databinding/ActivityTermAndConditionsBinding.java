/*
 * Binds the terms-and-conditions layout's root LinearLayout with a progress bar, a toolbar and a
 * web view, all required. inflate builds the layout and passes its root to bind. bind searches for
 * the three views in order and builds the binding through the private constructor, or throws
 * NullPointerException naming the first view it cannot find.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_term_and_conditions layout.
 */
public final class ActivityTermAndConditionsBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ProgressBar with ID {@code progressBar}.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Toolbar with ID {@code toolbar}.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * WebView with ID {@code web_view}.
     */
    @NonNull
    public final WebView webView;

    /**
     * Constructor.
     */
    private ActivityTermAndConditionsBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ProgressBar progressBar,
        @NonNull final Toolbar toolbar,
        @NonNull final WebView webView
    ) {
        // Reached only from bind after all three lookups have succeeded, so none of these fields
        // is null.
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermAndConditionsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermAndConditionsBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_term_and_conditions, parent, false);
        // attachToParent set to true requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermAndConditionsBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // Each failed lookup breaks out with id still set to that view's id, and only a complete
        // set of three views reaches the return. If both toolbar and web_view are missing, only
        // toolbar is reported.
        missingId: {
            id = R.id.progressBar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.web_view;
            final WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, so bind needs
            // this layout's root.
            return new ActivityTermAndConditionsBinding((LinearLayout) rootView, progressBar,
                toolbar, webView);
        }
        // getResourceName turns the numeric id into a readable resource name, so the message names
        // the missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
