/*
 * Connects the search screen's layout to a text input, a back icon and a list. The inflate methods
 * pass the inflated root to bind, which resolves the three views in order. bind throws, naming the
 * first missing id, instead of returning a binding with null fields, so code using the fields can
 * rely on all of them being set.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_search layout.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * EditText with ID {@code et_search}.
     */
    @NonNull
    public final EditText etSearch;

    /**
     * ImageView with ID {@code iv_back}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * RecyclerView with ID {@code rv_filtration}.
     */
    @NonNull
    public final RecyclerView rvFiltration;

    /**
     * Constructor.
     */
    private ActivitySearchBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final EditText etSearch,
        @NonNull final ImageView ivBack,
        @NonNull final RecyclerView rvFiltration
    ) {
        // The constructor is private and called only from bind after all three lookups succeed, so
        // every field is non-null here.
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.rvFiltration = rvFiltration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the root comes back detached and without container
     * layout params.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_search, parent, false);
        // Attaching by hand means a true flag needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // The success path returns from inside this block. Leaving it by break means one lookup
        // returned null. For example, a layout without rv_filtration ends here with id equal to
        // R.id.rv_filtration.
        missingId: {
            id = R.id.et_search;
            final EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_filtration;
            final RecyclerView rvFiltration = ViewBindings.findChildViewById(rootView, id);
            if (rvFiltration == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, the cast throws ClassCastException even though
            // every lookup succeeded.
            return new ActivitySearchBinding((LinearLayout) rootView, etSearch, ivBack,
                rvFiltration);
        }
        // The resource name, in package:id/entry form, makes the message readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
