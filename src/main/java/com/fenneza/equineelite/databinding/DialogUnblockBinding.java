/*
 * Gives typed access to the cancel and unblock buttons and the title text of the dialog_unblock
 * layout, whose root is a LinearLayout. Inflation through either inflate overload ends in bind,
 * which finds each of the three views beneath the root or throws a NullPointerException carrying
 * the resource name of the first one absent.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for dialog_unblock: confirms unblocking the chat partner.
 */
public final class DialogUnblockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Closes the dialog. */
  @NonNull
  public final AppCompatButton btnCancel;

  /** Unblocks the user. */
  @NonNull
  public final AppCompatButton btnUnblock;

  /** Dialog title. */
  @NonNull
  public final TextView tvTitle;

  private DialogUnblockBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnUnblock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUnblock = btnUnblock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnblockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_unblock, parent, false);
    // The root is attached only on request; a null parent here throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnblockBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor call.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_unblock;
      AppCompatButton btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for this cast to succeed.
      return new DialogUnblockBinding((LinearLayout) rootView, btnCancel, btnUnblock, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name in package:id/entry form, for example ending in
    // id/btn_unblock when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
