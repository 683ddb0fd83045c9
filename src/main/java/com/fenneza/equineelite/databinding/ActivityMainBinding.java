/*
 * Wraps the main screen layout, which exposes only its root ConstraintLayout and no child views.
 * bind does no id lookups and cannot fail for a missing view; inflate reads activity_main and
 * defers to it.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenneza.equineelite.R;

/**
 * Layout binding for activity main.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Constructor.
     */
    private ActivityMainBinding(@NonNull final ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params here; it is attached below when attachToParent is
        // true, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull final View rootView) {
        // With this check, a null root fails with a NullPointerException whose message is
        // rootView, rather than building a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityMainBinding((ConstraintLayout) rootView);
    }
}
