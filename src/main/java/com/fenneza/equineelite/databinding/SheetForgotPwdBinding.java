/*
 * Binds the forgot-password bottom sheet layout and gives typed access to its send button, email
 * field and a center view. inflate creates the layout and passes its root to bind, which finds
 * each required child by id and throws a NullPointerException naming the first one absent. The
 * root must be a CoordinatorLayout, and it is exposed both through getRoot and through the
 * bottomsheet field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

public final class SheetForgotPwdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayoutId;

  @NonNull
  public final CoordinatorLayout bottomsheet;

  @NonNull
  public final AppCompatButton btnSend;

  /**
   * Typed as a plain View, so any widget carrying the center_view id satisfies the lookup.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final EditText etEmail;

  private SheetForgotPwdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayoutId, @NonNull CoordinatorLayout bottomsheet,
      @NonNull AppCompatButton btnSend, @NonNull View centerView, @NonNull EditText etEmail) {
    this.rootView = rootView;
    this.bottomSheetLayoutId = bottomSheetLayoutId;
    this.bottomsheet = bottomsheet;
    this.btnSend = btnSend;
    this.centerView = centerView;
    this.etEmail = etEmail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here leaves attaching to the step below, while a given parent still provides layout
    // params for the root.
    View root = inflater.inflate(R.layout.sheet_forgot_pwd, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetForgotPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bottom_sheet_layout_id, btn_send, center_view, et_email, and id
    // holds the one being tried, so the first absent view is the one named in the exception.
    missingId: {
      id = R.id.bottom_sheet_layout_id;
      LinearLayout bottomSheetLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayoutId == null) {
        break missingId;
      }

      // No lookup: the root view is the sheet itself, and the cast throws ClassCastException for a
      // root that is not a CoordinatorLayout.
      CoordinatorLayout bottomsheet = (CoordinatorLayout) rootView;

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      return new SheetForgotPwdBinding((CoordinatorLayout) rootView, bottomSheetLayoutId,
          bottomsheet, btnSend, centerView, etEmail);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
