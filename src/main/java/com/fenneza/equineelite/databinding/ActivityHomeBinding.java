/*
 * Wraps the activity_home layout, whose root is a DrawerLayout rather than a LinearLayout. Its 17
 * public fields cover the drawer, a floating action button, six ImageViews, four LinearLayouts, a
 * NavigationView, a Toolbar, two TextViews and a ViewPager. inflate creates the tree and hands its
 * root to bind. bind takes drawerLayout straight from that root and looks up the other 16 by id in
 * field order. It returns the binding only when all are found and otherwise throws
 * NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenneza.equineelite.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding for the activity_home layout.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * DrawerLayout with ID {@code drawer_layout}.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * FloatingActionButton with ID {@code fab_add}.
     */
    @NonNull
    public final FloatingActionButton fabAdd;

    /**
     * ImageView with ID {@code iv_circle}.
     */
    @NonNull
    public final ImageView ivCircle;

    /**
     * ImageView with ID {@code iv_home}.
     */
    @NonNull
    public final ImageView ivHome;

    /**
     * ImageView with ID {@code iv_messanger}.
     */
    @NonNull
    public final ImageView ivMessanger;

    /**
     * ImageView with ID {@code iv_notification}.
     */
    @NonNull
    public final ImageView ivNotification;

    /**
     * ImageView with ID {@code iv_profile}.
     */
    @NonNull
    public final ImageView ivProfile;

    /**
     * ImageView with ID {@code iv_search}.
     */
    @NonNull
    public final ImageView ivSearch;

    /**
     * LinearLayout with ID {@code layout}.
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * LinearLayout with ID {@code ll_home}.
     */
    @NonNull
    public final LinearLayout llHome;

    /**
     * LinearLayout with ID {@code ll_icons}.
     */
    @NonNull
    public final LinearLayout llIcons;

    /**
     * LinearLayout with ID {@code ll_profile}.
     */
    @NonNull
    public final LinearLayout llProfile;

    /**
     * NavigationView with ID {@code navigation_view}.
     */
    @NonNull
    public final NavigationView navigationView;

    /**
     * Toolbar with ID {@code toolbar}.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * TextView with ID {@code tv_home}.
     */
    @NonNull
    public final TextView tvHome;

    /**
     * TextView with ID {@code tv_profile}.
     */
    @NonNull
    public final TextView tvProfile;

    /**
     * ViewPager with ID {@code viewPager}.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Constructor.
     */
    private ActivityHomeBinding(
        @NonNull final DrawerLayout rootView,
        @NonNull final DrawerLayout drawerLayout,
        @NonNull final FloatingActionButton fabAdd,
        @NonNull final ImageView ivCircle,
        @NonNull final ImageView ivHome,
        @NonNull final ImageView ivMessanger,
        @NonNull final ImageView ivNotification,
        @NonNull final ImageView ivProfile,
        @NonNull final ImageView ivSearch,
        @NonNull final LinearLayout layout,
        @NonNull final LinearLayout llHome,
        @NonNull final LinearLayout llIcons,
        @NonNull final LinearLayout llProfile,
        @NonNull final NavigationView navigationView,
        @NonNull final Toolbar toolbar,
        @NonNull final TextView tvHome,
        @NonNull final TextView tvProfile,
        @NonNull final ViewPager viewPager
    ) {
        // bind passes the same object for rootView and drawerLayout, so both fields refer to one
        // DrawerLayout.
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.fabAdd = fabAdd;
        this.ivCircle = ivCircle;
        this.ivHome = ivHome;
        this.ivMessanger = ivMessanger;
        this.ivNotification = ivNotification;
        this.ivProfile = ivProfile;
        this.ivSearch = ivSearch;
        this.layout = layout;
        this.llHome = llHome;
        this.llIcons = llIcons;
        this.llProfile = llProfile;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.tvHome = tvHome;
        this.tvProfile = tvProfile;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // getRoot's return type is narrowed from View to DrawerLayout, so callers can use drawer
        // methods without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_home, parent, false);
        // attachToParent true needs a non-null parent; addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, while success
        // returns from inside, so the throw runs only when a child is missing.
        missingId: {
            // findChildViewById searches only the root's children, so the root itself is taken by
            // a cast instead. It has no null check and is never reported as the missing id, and a
            // root that is not a DrawerLayout fails here with ClassCastException before any child
            // is searched.
            final DrawerLayout drawerLayout = (DrawerLayout) rootView;

            // id is set before each lookup, so after a break it holds the missing child's id; if
            // only the toolbar is absent, the 12 lookups from fab_add to navigation_view succeed,
            // id becomes R.id.toolbar and the message names toolbar.
            id = R.id.fab_add;
            final FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }

            id = R.id.iv_circle;
            final ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle == null) {
                break missingId;
            }

            id = R.id.iv_home;
            final ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.iv_messanger;
            final ImageView ivMessanger = ViewBindings.findChildViewById(rootView, id);
            if (ivMessanger == null) {
                break missingId;
            }

            id = R.id.iv_notification;
            final ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.iv_profile;
            final ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.iv_search;
            final ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.layout;
            final LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.ll_home;
            final LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.ll_icons;
            final LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
            if (llIcons == null) {
                break missingId;
            }

            id = R.id.ll_profile;
            final LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.navigation_view;
            final NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This is the androidx.appcompat Toolbar, so a view at this id that is only the
            // platform android.widget.Toolbar would fail the assignment cast.
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_home;
            final TextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tv_profile;
            final TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // viewPager is only bound; no adapter is set on it in this class.
            final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast again for the first argument; it and drawerLayout are the same
            // object.
            return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, fabAdd, ivCircle,
                ivHome, ivMessanger, ivNotification, ivProfile, ivSearch, layout, llHome, llIcons,
                llProfile, navigationView, toolbar, tvHome, tvProfile, viewPager);
        }
        // Reached only after a break; getResourceName gives a package:id/entry name for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
