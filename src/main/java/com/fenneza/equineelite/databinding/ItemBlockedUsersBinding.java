/*
 * Gives typed, non-null access to the item_blocked_users layout: a LinearLayout root holding the
 * btn_unblock button, the iv_user image and the tv_name text. Either inflate call ends in bind,
 * which checks the three children in button, image, text order. It builds the binding only when
 * all three are found, and otherwise throws a NullPointerException carrying the resource name of
 * the first one absent.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the item_blocked_users layout.
 */
public final class ItemBlockedUsersBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * AppCompatButton with ID {@code btn_unblock}.
     */
    @NonNull
    public final AppCompatButton btnUnblock;

    /**
     * ImageView with ID {@code iv_user}.
     */
    @NonNull
    public final ImageView ivUser;

    /**
     * TextView with ID {@code tv_name}.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Constructor.
     */
    private ItemBlockedUsersBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final AppCompatButton btnUnblock,
        @NonNull final ImageView ivUser,
        @NonNull final TextView tvName
    ) {
        // bind is the only caller and passes views it has already null-checked.
        this.rootView = rootView;
        this.btnUnblock = btnUnblock;
        this.ivUser = ivUser;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlockedUsersBinding inflate(@NonNull final LayoutInflater inflater) {
        // Without a parent the root's layout attributes are not resolved against a container, and
        // the returned view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlockedUsersBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.item_blocked_users, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlockedUsersBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // A break from any check below jumps past the return straight to the throw.
        missingId: {
            id = R.id.btn_unblock;
            final AppCompatButton btnUnblock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnblock == null) {
                break missingId;
            }

            id = R.id.iv_user;
            final ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.tv_name;
            final TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casting throws ClassCastException if rootView is not a LinearLayout.
            return new ItemBlockedUsersBinding((LinearLayout) rootView, btnUnblock, ivUser, tvName);
        }
        // getResourceName gives the package:id/name form, so a missing iv_user is reported by its
        // full name rather than a bare integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
