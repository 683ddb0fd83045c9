/*
 * Exposes the fifteen required views of the edit-profile layout: a save button, a counter, ten
 * text-entry fields and three image views, under a LinearLayout root. Both inflate overloads
 * inflate the layout without letting the inflater attach it, optionally add it to a parent, and
 * then call bind. bind searches for the ids one at a time in constructor order and stops at the
 * first one absent, throwing NullPointerException with that id's resource name. The constructor is
 * reached only on full success, and the final fields keep one fixed view tree per binding.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding for the activity_edit_profile layout.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * AppCompatButton with ID {@code btn_save}.
     */
    @NonNull
    public final AppCompatButton btnSave;

    /**
     * TextView with ID {@code counterTxt}.
     */
    @NonNull
    public final TextView counterTxt;

    /**
     * EditText with ID {@code etYearsExperience}.
     */
    @NonNull
    public final EditText etYearsExperience;

    /**
     * EditText with ID {@code et_about}.
     */
    @NonNull
    public final EditText etAbout;

    /**
     * EditText with ID {@code et_business_name}.
     */
    @NonNull
    public final EditText etBusinessName;

    /**
     * EditText with ID {@code et_city}.
     */
    @NonNull
    public final EditText etCity;

    /**
     * EditText with ID {@code et_country}.
     */
    @NonNull
    public final EditText etCountry;

    /**
     * EditText with ID {@code et_discipline}.
     */
    @NonNull
    public final EditText etDiscipline;

    /**
     * EditText with ID {@code et_first_name}.
     */
    @NonNull
    public final EditText etFirstName;

    /**
     * EditText with ID {@code et_last_name}.
     */
    @NonNull
    public final EditText etLastName;

    /**
     * EditText with ID {@code et_state}.
     */
    @NonNull
    public final EditText etState;

    /**
     * EditText with ID {@code et_username}.
     */
    @NonNull
    public final EditText etUsername;

    /**
     * ImageView with ID {@code iv_back}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * ImageView with ID {@code iv_camera}.
     */
    @NonNull
    public final ImageView ivCamera;

    /**
     * ImageView with ID {@code iv_img}.
     */
    @NonNull
    public final ImageView ivImg;

    /**
     * Constructor.
     */
    private ActivityEditProfileBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final AppCompatButton btnSave,
        @NonNull final TextView counterTxt,
        @NonNull final EditText etYearsExperience,
        @NonNull final EditText etAbout,
        @NonNull final EditText etBusinessName,
        @NonNull final EditText etCity,
        @NonNull final EditText etCountry,
        @NonNull final EditText etDiscipline,
        @NonNull final EditText etFirstName,
        @NonNull final EditText etLastName,
        @NonNull final EditText etState,
        @NonNull final EditText etUsername,
        @NonNull final ImageView ivBack,
        @NonNull final ImageView ivCamera,
        @NonNull final ImageView ivImg
    ) {
        // Only bind calls this, after all fifteen lookups have returned views, so none of these
        // fields is ever null.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.counterTxt = counterTxt;
        this.etYearsExperience = etYearsExperience;
        this.etAbout = etAbout;
        this.etBusinessName = etBusinessName;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etDiscipline = etDiscipline;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etState = etState;
        this.etUsername = etUsername;
        this.ivBack = ivBack;
        this.ivCamera = ivCamera;
        this.ivImg = ivImg;
    }

    /**
     * Returns the same LinearLayout that bind was given, so getRoot and the typed fields share one
     * tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root is returned detached, without layout
        // params derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            // Adding the view by hand keeps root equal to the inflated layout root. Letting the
            // inflater attach would make it return the parent instead, and the cast in bind would
            // fail.
            parent.addView(root);
        }
        // bind runs for both attached and detached roots, so a missing id surfaces at inflate time
        // rather than on first field access.
        return bind(root);
    }

    /**
     * Works on any already-inflated view, but succeeds only if the view is a LinearLayout
     * containing all fifteen ids.
     */
    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // A break skips all later lookups. For example, if counterTxt is absent, id stays on
        // counterTxt and none of the text fields is searched.
        missingId: {
            id = R.id.btn_save;
            final AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.counterTxt;
            final TextView counterTxt = ViewBindings.findChildViewById(rootView, id);
            if (counterTxt == null) {
                break missingId;
            }

            // Searched right after counterTxt and before et_about, in the same order as the
            // constructor arguments. A missing et_about is reported only once this view has been
            // found.
            id = R.id.etYearsExperience;
            final EditText etYearsExperience = ViewBindings.findChildViewById(rootView, id);
            if (etYearsExperience == null) {
                break missingId;
            }

            id = R.id.et_about;
            final EditText etAbout = ViewBindings.findChildViewById(rootView, id);
            if (etAbout == null) {
                break missingId;
            }

            id = R.id.et_business_name;
            final EditText etBusinessName = ViewBindings.findChildViewById(rootView, id);
            if (etBusinessName == null) {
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

            id = R.id.et_discipline;
            final EditText etDiscipline = ViewBindings.findChildViewById(rootView, id);
            if (etDiscipline == null) {
                break missingId;
            }

            id = R.id.et_first_name;
            final EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.et_last_name;
            final EditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.et_state;
            final EditText etState = ViewBindings.findChildViewById(rootView, id);
            if (etState == null) {
                break missingId;
            }

            id = R.id.et_username;
            final EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_camera;
            final ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.iv_img;
            final ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout. It runs only
            // after every child was found, so a missing id is reported before a wrong root type.
            return new ActivityEditProfileBinding((LinearLayout) rootView, btnSave, counterTxt,
                etYearsExperience, etAbout, etBusinessName, etCity, etCountry, etDiscipline,
                etFirstName, etLastName, etState, etUsername, ivBack, ivCamera, ivImg);
        }
        // getResourceName turns the numeric id into its full package, type and entry name. It
        // throws Resources.NotFoundException if the id has no name in these resources.
        final String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without the camera image fails with a message ending in
        // id/iv_camera.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
