/*
 * Binds the fragment_profile layout, a LinearLayout root whose twelve required child views become
 * public final fields: four TextViews, a button, an image and six LinearLayout rows. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing tree to
 * bind. Both paths end in bind, which looks each ID up in a fixed order. An instance only holds
 * references, none reassigned after construction, and getRoot returns the same LinearLayout the
 * views were found under.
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
 * View binding for the fragment_profile layout.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * TextView with ID {@code avgRating}.
     */
    @NonNull
    public final TextView avgRating;

    /**
     * AppCompatButton with ID {@code btn_edit_profile}.
     */
    @NonNull
    public final AppCompatButton btnEditProfile;

    /**
     * ImageView with ID {@code iv_img}.
     */
    @NonNull
    public final ImageView ivImg;

    /**
     * LinearLayout with ID {@code ll_logout}.
     */
    @NonNull
    public final LinearLayout llLogout;

    /**
     * LinearLayout with ID {@code ll_my_goods}.
     */
    @NonNull
    public final LinearLayout llMyGoods;

    /**
     * LinearLayout with ID {@code ll_my_horses}.
     */
    @NonNull
    public final LinearLayout llMyHorses;

    /**
     * LinearLayout with ID {@code ll_my_real_estate}.
     */
    @NonNull
    public final LinearLayout llMyRealEstate;

    /**
     * LinearLayout with ID {@code ll_my_services}.
     */
    @NonNull
    public final LinearLayout llMyServices;

    /**
     * LinearLayout with ID {@code ll_settings}.
     */
    @NonNull
    public final LinearLayout llSettings;

    /**
     * TextView with ID {@code totalReviews}.
     */
    @NonNull
    public final TextView totalReviews;

    /**
     * TextView with ID {@code tvUsername}.
     */
    @NonNull
    public final TextView tvUsername;

    /**
     * TextView with ID {@code tv_name}.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Constructor.
     */
    private FragmentProfileBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final TextView avgRating,
        @NonNull final AppCompatButton btnEditProfile,
        @NonNull final ImageView ivImg,
        @NonNull final LinearLayout llLogout,
        @NonNull final LinearLayout llMyGoods,
        @NonNull final LinearLayout llMyHorses,
        @NonNull final LinearLayout llMyRealEstate,
        @NonNull final LinearLayout llMyServices,
        @NonNull final LinearLayout llSettings,
        @NonNull final TextView totalReviews,
        @NonNull final TextView tvUsername,
        @NonNull final TextView tvName
    ) {
        // Every argument has already been checked non-null by bind, the only caller in this class,
        // so the fields are stored without further checks.
        this.rootView = rootView;
        this.avgRating = avgRating;
        this.btnEditProfile = btnEditProfile;
        this.ivImg = ivImg;
        this.llLogout = llLogout;
        this.llMyGoods = llMyGoods;
        this.llMyHorses = llMyHorses;
        this.llMyRealEstate = llMyRealEstate;
        this.llMyServices = llMyServices;
        this.llSettings = llSettings;
        this.totalReviews = totalReviews;
        this.tvUsername = tvUsername;
        this.tvName = tvName;
    }

    /**
     * Returns the LinearLayout that bind received, which is the tree every bound field was found
     * under.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent: the root gets no layout params from a container and
     * is not attached anywhere.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind a tree inflated elsewhere, as long as its root is a LinearLayout and it
     * contains all twelve IDs looked up below.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // Each lookup sets id before searching, so a break out of this labeled block leaves id
        // naming the missing view and skips every later lookup. For example, if iv_img is absent,
        // avgRating and btn_edit_profile are found, id becomes R.id.iv_img, and the error names
        // that ID.
        missingId: {
            id = R.id.avgRating;
            // findChildViewById returns null when no view has the ID. Its result takes the
            // declared type, so a view of another class under this ID throws ClassCastException
            // instead.
            final TextView avgRating = ViewBindings.findChildViewById(rootView, id);
            if (avgRating == null) {
                break missingId;
            }

            id = R.id.btn_edit_profile;
            final AppCompatButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnEditProfile == null) {
                break missingId;
            }

            id = R.id.iv_img;
            final ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ll_logout;
            final LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
            if (llLogout == null) {
                break missingId;
            }

            id = R.id.ll_my_goods;
            final LinearLayout llMyGoods = ViewBindings.findChildViewById(rootView, id);
            if (llMyGoods == null) {
                break missingId;
            }

            id = R.id.ll_my_horses;
            final LinearLayout llMyHorses = ViewBindings.findChildViewById(rootView, id);
            if (llMyHorses == null) {
                break missingId;
            }

            id = R.id.ll_my_real_estate;
            final LinearLayout llMyRealEstate = ViewBindings.findChildViewById(rootView, id);
            if (llMyRealEstate == null) {
                break missingId;
            }

            id = R.id.ll_my_services;
            final LinearLayout llMyServices = ViewBindings.findChildViewById(rootView, id);
            if (llMyServices == null) {
                break missingId;
            }

            id = R.id.ll_settings;
            final LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
            if (llSettings == null) {
                break missingId;
            }

            id = R.id.totalReviews;
            final TextView totalReviews = ViewBindings.findChildViewById(rootView, id);
            if (totalReviews == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            final TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_name;
            final TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new FragmentProfileBinding((LinearLayout) rootView, avgRating, btnEditProfile,
                ivImg, llLogout, llMyGoods, llMyHorses, llMyRealEstate, llMyServices, llSettings,
                totalReviews, tvUsername, tvName);
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // local variable may share the label's name because labels live in a separate namespace.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled by an exception rather than a null return, so callers never
        // receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
