/*
 * Inflates the fragment_video layout and binds its ConstraintLayout root and the single ExoPlayer
 * PlayerView it holds. inflate builds the view tree without attaching it and optionally adds it to
 * a parent. bind then either returns the binding or throws, naming videoView as missing.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Layout binding for fragment video.
 */
public final class FragmentVideoBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Player of the video page.
     */
    @NonNull
    public final PlayerView videoView;

    /**
     * Constructor.
     */
    private FragmentVideoBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final PlayerView videoView
    ) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater is not allowed to attach; parent only supplies layout parameters, and
        // attaching happens through addView below.
        final View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // videoView is the only required child. The binding holds the PlayerView only and sets
            // no player on it.
            id = R.id.videoView;
            final PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentVideoBinding((ConstraintLayout) rootView, videoView);
        }
        // Only videoView can be reported here, since it is the sole lookup.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
