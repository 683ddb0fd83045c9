/*
 * Connects the settings screen's layout to typed fields: a toolbar, four clickable rows and a dark
 * mode switch. inflate creates the tree and passes its root to bind, which looks up the six views
 * in declaration order. bind builds the binding only if every lookup succeeds; otherwise it throws
 * with the first missing id. The fields are final and fixed once bind succeeds.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_settings layout.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * LinearLayout with ID {@code ll_about}.
     */
    @NonNull
    public final LinearLayout llAbout;

    /**
     * LinearLayout with ID {@code ll_help}.
     */
    @NonNull
    public final LinearLayout llHelp;

    /**
     * LinearLayout with ID {@code ll_noti_setting}.
     */
    @NonNull
    public final LinearLayout llNotiSetting;

    /**
     * LinearLayout with ID {@code ll_terms}.
     */
    @NonNull
    public final LinearLayout llTerms;

    /**
     * SwitchCompat with ID {@code swDarkMode}.
     */
    @NonNull
    public final SwitchCompat swDarkMode;

    /**
     * Toolbar with ID {@code toolbar}.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Constructor.
     */
    private ActivitySettingsBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final LinearLayout llAbout,
        @NonNull final LinearLayout llHelp,
        @NonNull final LinearLayout llNotiSetting,
        @NonNull final LinearLayout llTerms,
        @NonNull final SwitchCompat swDarkMode,
        @NonNull final Toolbar toolbar
    ) {
        // Only bind calls this, after all six views were found. Four parameters share the
        // LinearLayout type, so their order must match the call in bind or rows get bound to the
        // wrong fields without a compile error.
        this.rootView = rootView;
        this.llAbout = llAbout;
        this.llHelp = llHelp;
        this.llNotiSetting = llNotiSetting;
        this.llTerms = llTerms;
        this.swDarkMode = swDarkMode;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root comes back detached and its layout params are not resolved against
     * a container.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // Attaching is done here rather than by the inflater. A true flag therefore needs a
        // non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // Any lookup that returns null breaks out with id set to that view's id. Only a full run
        // of all six reaches the return inside. For example, if ll_about and ll_help exist but
        // ll_noti_setting does not, id is R.id.ll_noti_setting when break runs, and that id is
        // reported even if later views are missing too.
        missingId: {
            id = R.id.ll_about;
            final LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.ll_help;
            final LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
            if (llHelp == null) {
                break missingId;
            }

            id = R.id.ll_noti_setting;
            final LinearLayout llNotiSetting = ViewBindings.findChildViewById(rootView, id);
            if (llNotiSetting == null) {
                break missingId;
            }

            id = R.id.ll_terms;
            final LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
            if (llTerms == null) {
                break missingId;
            }

            // The lookup is typed by the assignment. A view with this id that is not a
            // SwitchCompat fails with ClassCastException rather than being reported as missing.
            id = R.id.swDarkMode;
            final SwitchCompat swDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (swDarkMode == null) {
                break missingId;
            }

            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root that is not a LinearLayout fails
            // here with ClassCastException.
            return new ActivitySettingsBinding((LinearLayout) rootView, llAbout, llHelp,
                llNotiSetting, llTerms, swDarkMode, toolbar);
        }
        // Converts the numeric id into its package:id/entry resource name, so the exception
        // message names the missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
