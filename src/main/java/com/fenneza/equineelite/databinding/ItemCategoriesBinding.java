/*
 * Wraps the item_categories layout, a LinearLayout root with one required TextView,
 * tv_category_name. Both inflate overloads inflate detached, attach by hand if asked, and then
 * pass the root to bind. bind either returns the binding or throws a NullPointerException naming
 * tv_category_name when that view is absent.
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
 * View binding for the item_categories layout.
 */
public final class ItemCategoriesBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * TextView with ID {@code tv_category_name}.
     */
    @NonNull
    public final TextView tvCategoryName;

    /**
     * Constructor.
     */
    private ItemCategoriesBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView tvCategoryName
    ) {
        // The single caller, bind, has already rejected a null tv_category_name.
        this.rootView = rootView;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoriesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoriesBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.item_categories, parent, false);
        // Attaching needs a parent. Passing true with a null one fails in addView with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoriesBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // With only one lookup, the one way out of this block without returning is a missing
        // tv_category_name.
        missingId: {
            id = R.id.tv_category_name;
            final TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemCategoriesBinding((LinearLayout) rootView, tvCategoryName);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
