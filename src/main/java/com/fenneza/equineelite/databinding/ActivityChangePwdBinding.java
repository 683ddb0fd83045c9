package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * View binding for the activity_change_pwd layout.
 */
public final class ActivityChangePwdBinding implements ViewBinding {
    /**
     * Root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * AppCompatButton with ID {@code btn_change_pwd}.
     */
    @NonNull
    public final AppCompatButton btnChangePwd;

    /**
     * EditText with ID {@code et_cnfrm_pwd}.
     */
    @NonNull
    public final EditText etCnfrmPwd;

    /**
     * EditText with ID {@code et_new_pwd}.
     */
    @NonNull
    public final EditText etNewPwd;

    /**
     * EditText with ID {@code et_old_password}.
     */
    @NonNull
    public final EditText etOldPassword;

    /**
     * ImageView with ID {@code iv_back}.
     */
    @NonNull
    public final ImageView ivBack;

    /**
     * Constructor.
     */
    private ActivityChangePwdBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final AppCompatButton btnChangePwd,
        @NonNull final EditText etCnfrmPwd,
        @NonNull final EditText etNewPwd,
        @NonNull final EditText etOldPassword,
        @NonNull final ImageView ivBack
    ) {
        this.rootView = rootView;
        this.btnChangePwd = btnChangePwd;
        this.etCnfrmPwd = etCnfrmPwd;
        this.etNewPwd = etNewPwd;
        this.etOldPassword = etOldPassword;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // parent only supplies layout params; attaching is done below.
        final View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePwdBinding bind(@NonNull final View rootView) {
        // Holds the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_change_pwd;
            final AppCompatButton btnChangePwd = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePwd == null) {
                break missingId;
            }

            id = R.id.et_cnfrm_pwd;
            final EditText etCnfrmPwd = ViewBindings.findChildViewById(rootView, id);
            if (etCnfrmPwd == null) {
                break missingId;
            }

            id = R.id.et_new_pwd;
            final EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (etNewPwd == null) {
                break missingId;
            }

            id = R.id.et_old_password;
            final EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            return new ActivityChangePwdBinding((LinearLayout) rootView, btnChangePwd, etCnfrmPwd,
                etNewPwd, etOldPassword, ivBack);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
