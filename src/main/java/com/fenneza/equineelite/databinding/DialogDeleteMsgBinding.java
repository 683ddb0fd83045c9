/*
 * Gives typed access to the cancel and delete buttons of the dialog_delete_msg layout, whose root
 * is a LinearLayout. Inflating through either inflate overload ends in bind, which looks up both
 * buttons beneath the root and throws a NullPointerException naming the first missing ID rather
 * than return a partial binding.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for dialog_delete_msg: confirms deleting a chat from the inbox.
 */
public final class DialogDeleteMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Closes the dialog. */
  @NonNull
  public final AppCompatButton cancelBtn;

  /** Deletes the chat. */
  @NonNull
  public final AppCompatButton deleteBtn;

  private DialogDeleteMsgBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancelBtn,
      @NonNull AppCompatButton deleteBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false returns a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_delete_msg, parent, false);
    // Callers passing true must also pass a parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMsgBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the throw below can report which view was absent.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      AppCompatButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      return new DialogDeleteMsgBinding((LinearLayout) rootView, cancelBtn, deleteBtn);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
