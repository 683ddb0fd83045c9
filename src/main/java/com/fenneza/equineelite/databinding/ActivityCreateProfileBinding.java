/*
 * Exposes the seventeen required views of the create-profile layout: a save button, counter and
 * status text, ten text-entry fields, three image views and a progress bar, all under a ScrollView
 * root. Both inflate overloads build the view tree, optionally attach it to a parent, then pass
 * the root to bind. bind searches for each id in a fixed order and either hands every found view
 * to the private constructor or throws NullPointerException naming the first id it could not find.
 * The fields are final and are never reassigned, so a binding always describes exactly one view
 * tree.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_create_profile layout.
 */
public final class ActivityCreateProfileBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final ScrollView rootView;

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
     * EditText with ID {@code et_experience}.
     */
    @NonNull
    public final EditText etExperience;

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
     * ImageView with ID {@code ivStatus}.
     */
    @NonNull
    public final ImageView ivStatus;

    /**
     * ImageView with ID {@code iv_add_img}.
     */
    @NonNull
    public final ImageView ivAddImg;

    /**
     * ImageView with ID {@code iv_img}.
     */
    @NonNull
    public final ImageView ivImg;

    /**
     * ProgressBar with ID {@code progressBar2}.
     */
    @NonNull
    public final ProgressBar progressBar2;

    /**
     * TextView with ID {@code tvStatus}.
     */
    @NonNull
    public final TextView tvStatus;

    /**
     * Constructor.
     */
    private ActivityCreateProfileBinding(
        @NonNull final ScrollView rootView,
        @NonNull final AppCompatButton btnSave,
        @NonNull final TextView counterTxt,
        @NonNull final EditText etAbout,
        @NonNull final EditText etBusinessName,
        @NonNull final EditText etCity,
        @NonNull final EditText etCountry,
        @NonNull final EditText etDiscipline,
        @NonNull final EditText etExperience,
        @NonNull final EditText etFirstName,
        @NonNull final EditText etLastName,
        @NonNull final EditText etState,
        @NonNull final EditText etUsername,
        @NonNull final ImageView ivStatus,
        @NonNull final ImageView ivAddImg,
        @NonNull final ImageView ivImg,
        @NonNull final ProgressBar progressBar2,
        @NonNull final TextView tvStatus
    ) {
        // Only bind reaches this private constructor, and only after all seventeen lookups have
        // returned views. That is what lets every field be marked @NonNull.
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.counterTxt = counterTxt;
        this.etAbout = etAbout;
        this.etBusinessName = etBusinessName;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etDiscipline = etDiscipline;
        this.etExperience = etExperience;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etState = etState;
        this.etUsername = etUsername;
        this.ivStatus = ivStatus;
        this.ivAddImg = ivAddImg;
        this.ivImg = ivImg;
        this.progressBar2 = progressBar2;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the same ScrollView that bind received, so the typed fields and any further lookups
     * from getRoot work on one tree.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateProfileBinding inflate(@NonNull final LayoutInflater inflater) {
        // Equivalent to passing no parent and no attaching. The root comes back detached, with
        // layout params that were not derived from any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_create_profile and binds it. When attachToParent is true, parent must be
     * non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityCreateProfileBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_create_profile, parent, false);
        if (attachToParent) {
            // Attaching here, rather than letting the inflater attach, keeps the inflater's return
            // value as the layout root itself. With attaching enabled, inflate returns the parent
            // instead, which bind could not cast to ScrollView.
            parent.addView(root);
        }
        // Binding runs even for a detached root, so a layout that lacks a required id fails here
        // at inflate time, not later on first field use.
        return bind(root);
    }

    /**
     * Checks that every required id exists somewhere under rootView. Any absent one aborts the
     * whole bind, so no partly filled binding is ever returned.
     */
    @NonNull
    public static ActivityCreateProfileBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // The order of lookups decides which id is reported. If both et_city and tvStatus are
        // absent, the break at et_city fires first and tvStatus is never searched.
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

            id = R.id.et_experience;
            final EditText etExperience = ViewBindings.findChildViewById(rootView, id);
            if (etExperience == null) {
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

            id = R.id.ivStatus;
            final ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.iv_add_img;
            final ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
            if (ivAddImg == null) {
                break missingId;
            }

            id = R.id.iv_img;
            final ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            final ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            final TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast runs only after every child lookup has succeeded. A root of the wrong type
            // that also lacks a child therefore reports the missing id, not a ClassCastException.
            return new ActivityCreateProfileBinding((ScrollView) rootView, btnSave, counterTxt,
                etAbout, etBusinessName, etCity, etCountry, etDiscipline, etExperience, etFirstName,
                etLastName, etState, etUsername, ivStatus, ivAddImg, ivImg, progressBar2, tvStatus);
        }
        // getResourceName turns the numeric id into its full package, type and entry name. It
        // throws Resources.NotFoundException if the id has no name in these resources.
        final String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without the save button yields a message ending in id/btn_save,
        // which points straight at the layout entry to restore.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
