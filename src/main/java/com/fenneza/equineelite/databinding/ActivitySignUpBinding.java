/*
 * Binds the sign-up layout's root ScrollView and its seven required child views into final fields,
 * so callers reach each view without searching for it again. A caller either calls inflate, which
 * builds the layout and passes its root to bind, or calls bind on a root that already exists. The
 * constructor is private, so bind is the only way to get an instance. bind looks the views up in a
 * fixed order and throws NullPointerException naming the first one it cannot find.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_sign_up layout.
 */
public final class ActivitySignUpBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * AppCompatButton with ID {@code btn_sign_up}.
     */
    @NonNull
    public final AppCompatButton btnSignUp;

    /**
     * EditText with ID {@code et_cnfrm_pwd}.
     */
    @NonNull
    public final EditText etCnfrmPwd;

    /**
     * EditText with ID {@code et_email}.
     */
    @NonNull
    public final EditText etEmail;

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
     * EditText with ID {@code et_pwd}.
     */
    @NonNull
    public final EditText etPwd;

    /**
     * LinearLayout with ID {@code ll_signin}.
     */
    @NonNull
    public final LinearLayout llSignin;

    /**
     * Constructor.
     */
    private ActivitySignUpBinding(
        @NonNull final ScrollView rootView,
        @NonNull final AppCompatButton btnSignUp,
        @NonNull final EditText etCnfrmPwd,
        @NonNull final EditText etEmail,
        @NonNull final EditText etFirstName,
        @NonNull final EditText etLastName,
        @NonNull final EditText etPwd,
        @NonNull final LinearLayout llSignin
    ) {
        // Only bind calls this, and only after every lookup has returned a view, so none of these
        // fields is ever null.
        this.rootView = rootView;
        this.btnSignUp = btnSignUp;
        this.etCnfrmPwd = etCnfrmPwd;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPwd = etPwd;
        this.llSignin = llSignin;
    }

    /**
     * Returns the same root that bind received, typed as ScrollView rather than plain View.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * A null parent with false means no container resolves the root's layout attributes, and the
     * view comes back detached.
     */
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A view id missing from the inflated layout surfaces here, as the exception thrown by
        // bind.
        return bind(root);
    }

    @NonNull
    public static ActivitySignUpBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        // Each failed lookup leaves the block with id still set to that view's id, and the return
        // inside is reached only when all seven lookups succeed. For example, if et_email is
        // absent, btn_sign_up and et_cnfrm_pwd are found, id becomes R.id.et_email, and the break
        // skips the remaining lookups, so the message names et_email.
        missingId: {
            id = R.id.btn_sign_up;
            // findChildViewById returns null when no view with this id is found under rootView,
            // and the null check below turns that into a break.
            final AppCompatButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btnSignUp == null) {
                break missingId;
            }

            id = R.id.et_cnfrm_pwd;
            final EditText etCnfrmPwd = ViewBindings.findChildViewById(rootView, id);
            if (etCnfrmPwd == null) {
                break missingId;
            }

            id = R.id.et_email;
            final EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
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

            id = R.id.et_pwd;
            final EditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.ll_signin;
            final LinearLayout llSignin = ViewBindings.findChildViewById(rootView, id);
            if (llSignin == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ScrollView, so bind must be
            // given this layout's root.
            return new ActivitySignUpBinding((ScrollView) rootView, btnSignUp, etCnfrmPwd, etEmail,
                etFirstName, etLastName, etPwd, llSignin);
        }
        // getResourceName turns the numeric id into its readable resource name, so the message
        // names the view instead of giving a bare integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
