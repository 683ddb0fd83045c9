/*
 * Gives typed access to the submit button and issue title input of the dialog_issue_title layout
 * under a LinearLayout root. Each inflate overload inflates the layout and hands its root to bind,
 * which finds both views or throws a NullPointerException naming the first ID it could not find;
 * the binding only holds references and reads no text from the input.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for dialog_issue_title: asks for a new support issue's title.
 */
public final class DialogIssueTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Creates the issue. */
  @NonNull
  public final AppCompatButton btnSubmit;

  /** Issue title input. */
  @NonNull
  public final EditText etIssue;

  private DialogIssueTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etIssue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIssue = etIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIssueTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIssueTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_issue_title, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIssueTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_submit is checked before et_issue, so if both are missing the error names btn_submit.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_issue;
      EditText etIssue = ViewBindings.findChildViewById(rootView, id);
      if (etIssue == null) {
        break missingId;
      }

      return new DialogIssueTitleBinding((LinearLayout) rootView, btnSubmit, etIssue);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
