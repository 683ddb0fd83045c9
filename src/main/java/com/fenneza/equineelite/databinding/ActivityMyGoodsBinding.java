/*
 * Exposes the views of the my goods screen as final fields: a back icon, a CardView, an inner
 * ConstraintLayout, and a TabLayout with a ViewPager. The inflate overloads read activity_my_goods
 * and defer to bind. bind requires all five views and a LinearLayout root, and throws for the
 * first view it cannot find. bind can also be used alone on a tree inflated elsewhere.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenneza.equineelite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Layout binding for activity my goods.
 */
public final class ActivityMyGoodsBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Card view.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Constraint layout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout3;

    /**
     * Imageview to navigate back.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Tab layout.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Viewpager of the activity.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Constructor.
     */
    private ActivityMyGoodsBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final CardView cardView,
        @NonNull final ConstraintLayout constraintLayout3,
        @NonNull final ImageView ivBack,
        @NonNull final TabLayout tabLayout,
        @NonNull final ViewPager viewPager
    ) {
        // Each field is set once from bind's checked lookups. Nothing re-reads the tree, so views
        // the caller later removes or replaces are not reflected here.
        this.rootView = rootView;
        this.cardView = cardView;
        this.constraintLayout3 = constraintLayout3;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyGoodsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyGoodsBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent is used only to build layout params at this point; attaching waits for the check
        // below, and attachToParent true needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_my_goods, parent, false);
        // The root is attached before bind runs, so with attachToParent true it stays in parent
        // even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyGoodsBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order is cardView, constraintLayout3, iv_back, tabLayout, view_pager; in this
            // layout the tab strip's id is tabLayout.
            id = R.id.cardView;
            final CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            final ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ActivityMyGoodsBinding((LinearLayout) rootView, cardView, constraintLayout3, ivBack,
                tabLayout, viewPager);
        }
        // Example: cardView and constraintLayout3 are found but iv_back is not. id is R.id.iv_back
        // at the break, so the message ends with package:id/iv_back.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
