/*
 * Inflates the activity_edit_real_estate layout and holds typed references to its ScrollView root
 * and sixteen child views, so callers read fields instead of calling findViewById. Both inflate
 * overloads end in bind. bind looks up each id under the root in a fixed order, then either builds
 * the binding or throws, naming the first id it could not find. Every field is final and set once
 * in the private constructor, so one binding always refers to one inflated view tree.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Layout binding for activity edit real estate.
 */
public final class ActivityEditRealEstateBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Button to save the changes.
     */
    @NonNull
    public final AppCompatButton btnUpdate;

    /**
     * Placeholder shown while no video is picked.
     */
    @NonNull
    public final ConstraintLayout dottedLayout;

    /**
     * Number of bathrooms.
     */
    @NonNull
    public final EditText etBathrooms;

    /**
     * Number of bedrooms.
     */
    @NonNull
    public final EditText etBedrooms;

    /**
     * City.
     */
    @NonNull
    public final EditText etCity;

    /**
     * Country.
     */
    @NonNull
    public final EditText etCountry;

    /**
     * Deed restrictions.
     */
    @NonNull
    public final EditText etDeed;

    /**
     * Outbuildings.
     */
    @NonNull
    public final EditText etOutbuildings;

    /**
     * Price.
     */
    @NonNull
    public final EditText etPrice;

    /**
     * Property size in acres.
     */
    @NonNull
    public final EditText etPropertySize;

    /**
     * State.
     */
    @NonNull
    public final EditText etState;

    /**
     * Back button.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Video thumbnail; tap to pick a video.
     */
    @NonNull
    public final ImageView ivVideo;

    /**
     * Feature checkboxes.
     */
    @NonNull
    public final RecyclerView rvFeatures;

    /**
     * Picked and stored images.
     */
    @NonNull
    public final RecyclerView rvImages;

    /**
     * Property type.
     */
    @NonNull
    public final Spinner spCategory;

    /**
     * Constructor.
     */
    private ActivityEditRealEstateBinding(
        @NonNull final ScrollView rootView,
        @NonNull final AppCompatButton btnUpdate,
        @NonNull final ConstraintLayout dottedLayout,
        @NonNull final EditText etBathrooms,
        @NonNull final EditText etBedrooms,
        @NonNull final EditText etCity,
        @NonNull final EditText etCountry,
        @NonNull final EditText etDeed,
        @NonNull final EditText etOutbuildings,
        @NonNull final EditText etPrice,
        @NonNull final EditText etPropertySize,
        @NonNull final EditText etState,
        @NonNull final ImageView ivBack,
        @NonNull final ImageView ivVideo,
        @NonNull final RecyclerView rvFeatures,
        @NonNull final RecyclerView rvImages,
        @NonNull final Spinner spCategory
    ) {
        // Only bind calls this constructor, and only after it has checked each looked-up view for
        // null, so every @NonNull field really holds a view.
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.dottedLayout = dottedLayout;
        this.etBathrooms = etBathrooms;
        this.etBedrooms = etBedrooms;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etDeed = etDeed;
        this.etOutbuildings = etOutbuildings;
        this.etPrice = etPrice;
        this.etPropertySize = etPropertySize;
        this.etState = etState;
        this.ivBack = ivBack;
        this.ivVideo = ivVideo;
        this.rvFeatures = rvFeatures;
        this.rvImages = rvImages;
        this.spCategory = spCategory;
    }

    /**
     * Returns the same ScrollView that bind received, so it can be handed directly to
     * setContentView or returned from a fragment's onCreateView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root's layout parameters from the XML are then
     * not resolved against any parent.
     */
    @NonNull
    public static ActivityEditRealEstateBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, then binds. When attachToParent is true, parent must not be null, because addView
     * is called on it directly.
     */
    @NonNull
    public static ActivityEditRealEstateBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater is always told not to attach, even when attachToParent is true. parent is
        // passed only so the root's layout parameters are generated against it; attaching is done
        // by hand below.
        final View root = inflater.inflate(R.layout.activity_edit_real_estate, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent. If parent is null and attachToParent is
            // true, this throws NullPointerException.
            parent.addView(root);
        }
        // Inflating and binding an existing view share one path, so the lookups and the
        // missing-view error are the same for both.
        return bind(root);
    }

    /**
     * Binds an already inflated view. rootView must be the layout's ScrollView root, and each of
     * the sixteen ids must be found among its children, or the method throws.
     */
    @NonNull
    public static ActivityEditRealEstateBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that, when one fails, the code after the block can
            // still report which id it was. Lookups run in declaration order, so a layout missing
            // both btn_update and et_city reports only btn_update.
            id = R.id.btn_update;
            // findChildViewById returns null when no child carries the id. The result is assigned
            // to a typed local, so a view of another class under this id fails with
            // ClassCastException rather than null.
            final AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.dottedLayout;
            final ConstraintLayout dottedLayout = ViewBindings.findChildViewById(rootView, id);
            if (dottedLayout == null) {
                break missingId;
            }

            id = R.id.etBathrooms;
            final EditText etBathrooms = ViewBindings.findChildViewById(rootView, id);
            if (etBathrooms == null) {
                break missingId;
            }

            id = R.id.etBedrooms;
            final EditText etBedrooms = ViewBindings.findChildViewById(rootView, id);
            if (etBedrooms == null) {
                break missingId;
            }

            id = R.id.et_city;
            final EditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.et_country;
            final EditText etCountry = ViewBindings.findChildViewById(rootView, id);
            if (etCountry == null) {
                break missingId;
            }

            id = R.id.etDeed;
            final EditText etDeed = ViewBindings.findChildViewById(rootView, id);
            if (etDeed == null) {
                break missingId;
            }

            id = R.id.etOutbuildings;
            final EditText etOutbuildings = ViewBindings.findChildViewById(rootView, id);
            if (etOutbuildings == null) {
                break missingId;
            }

            id = R.id.etPrice;
            final EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.etPropertySize;
            final EditText etPropertySize = ViewBindings.findChildViewById(rootView, id);
            if (etPropertySize == null) {
                break missingId;
            }

            id = R.id.et_state;
            final EditText etState = ViewBindings.findChildViewById(rootView, id);
            if (etState == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_video;
            final ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.rvFeatures;
            final RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
            if (rvFeatures == null) {
                break missingId;
            }

            id = R.id.rv_images;
            final RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.sp_category;
            // The spinner is the last lookup; getting past it means all sixteen ids resolved.
            final Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
            if (spCategory == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ScrollView.
            return new ActivityEditRealEstateBinding((ScrollView) rootView, btnUpdate,
                dottedLayout, etBathrooms, etBedrooms, etCity, etCountry, etDeed, etOutbuildings,
                etPrice, etPropertySize, etState, ivBack, ivVideo, rvFeatures, rvImages,
                spCategory);
        }
        // getResourceName turns the numeric id into its full resource name for the message, for
        // example a name ending in id/sp_category when the spinner is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any required view ends here, and no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
