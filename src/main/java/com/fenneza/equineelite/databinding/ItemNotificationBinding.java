/*
 * Wraps the item_notification layout as a LinearLayout root with three required children: the
 * iv_msg_status image and the tv_msg and tv_title texts. The two inflate methods end in bind,
 * which checks the children in image, message, title order. It returns the binding only when all
 * three exist, and otherwise throws a NullPointerException whose message carries the resource name
 * of the first one missing.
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
 * View binding for the item_notification layout.
 */
public final class ItemNotificationBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ImageView with ID {@code iv_msg_status}.
     */
    @NonNull
    public final ImageView ivMsgStatus;

    /**
     * TextView with ID {@code tv_msg}.
     */
    @NonNull
    public final TextView tvMsg;

    /**
     * TextView with ID {@code tv_title}.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Constructor.
     */
    private ItemNotificationBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView ivMsgStatus,
        @NonNull final TextView tvMsg,
        @NonNull final TextView tvTitle
    ) {
        // Every argument arrives from bind already null-checked.
        this.rootView = rootView;
        this.ivMsgStatus = ivMsgStatus;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull final LayoutInflater inflater) {
        // The root is inflated without a parent, so no container layout params apply and it is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.item_notification, parent, false);
        // Calling with true and a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // Leaving via break skips the return. With iv_msg_status present and tv_msg missing, id is
        // tv_msg and tv_title is never looked up.
        missingId: {
            id = R.id.iv_msg_status;
            final ImageView ivMsgStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgStatus == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            final TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // ClassCastException results if rootView is not a LinearLayout.
            return new ItemNotificationBinding((LinearLayout) rootView, ivMsgStatus, tvMsg,
                tvTitle);
        }
        // The message holds the package:id/name string rather than the raw integer id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
