/*
 * Holds the login screen's views as typed final fields: a send-code button, a country code picker,
 * a phone EditText, a LinearLayout, two TextViews and a plain View. Either inflate overload reads
 * activity_login and passes the tree to bind. bind looks up all seven children by id and either
 * builds the binding or throws for the first one that is absent. A caller that already has the
 * inflated tree can call bind directly.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;
import com.hbb20.CountryCodePicker;

/**
 * Layout binding for activity login.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Root UI component.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Button to send the code.
     */
    @NonNull
    public final AppCompatButton btnSendCode;

    /**
     * Country code picker.
     */
    @NonNull
    public final CountryCodePicker ccp;

    /**
     * Edittext to input the user phone number.
     */
    @NonNull
    public final EditText etPhone;

    /**
     * Linear layout.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Text view.
     */
    @NonNull
    public final TextView textView6;

    /**
     * Text view.
     */
    @NonNull
    public final TextView textView7;

    /**
     * View.
     */
    @NonNull
    public final View view4;

    /**
     * Constructor.
     */
    private ActivityLoginBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatButton btnSendCode,
        @NonNull final CountryCodePicker ccp,
        @NonNull final EditText etPhone,
        @NonNull final LinearLayout linearLayout,
        @NonNull final TextView textView6,
        @NonNull final TextView textView7,
        @NonNull final View view4
    ) {
        // Every argument comes from a lookup that bind has already checked for null, so callers
        // can use these fields without null checks for the life of the binding.
        this.rootView = rootView;
        this.btnSendCode = btnSendCode;
        this.ccp = ccp;
        this.etPhone = etPhone;
        this.linearLayout = linearLayout;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, cast to ConstraintLayout, so the tree the caller
        // shows is the one these fields point into.
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Passing false lets the inflater use parent to build layout params without adding the
        // root; attaching is done below only on request. attachToParent true therefore needs a
        // non-null parent.
        final View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the root is already inside parent
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup, so at a break it still names the view that was just
            // searched for.
            id = R.id.btn_send_code;
            final AppCompatButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.ccp;
            final CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.et_phone;
            final EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.textView6;
            final TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            final TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.view4;
            final View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new ActivityLoginBinding((ConstraintLayout) rootView, btnSendCode, ccp, etPhone,
                linearLayout, textView6, textView7, view4);
        }
        // Example: btn_send_code and ccp are found but et_phone is not. The third check breaks
        // with id equal to R.id.et_phone, and the message ends with its package:id/et_phone name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
