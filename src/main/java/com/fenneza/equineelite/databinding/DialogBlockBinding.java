/*
 * Gives typed access to the four required views of the dialog_block layout under its LinearLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind, which can also be
 * called on a root inflated elsewhere. bind fails with a NullPointerException naming the first
 * missing ID, so a returned instance has every field set.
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
 * Binding for dialog_block: confirms blocking the chat partner.
 */
public final class DialogBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Blocks the user. */
  @NonNull
  public final AppCompatButton btnBlock;

  /** Closes the dialog. */
  @NonNull
  public final AppCompatButton btnCancel;

  /** Explanation text. */
  @NonNull
  public final TextView textView2;

  /** Dialog title. */
  @NonNull
  public final TextView tvTitle;

  private DialogBlockBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnBlock,
      @NonNull AppCompatButton btnCancel, @NonNull TextView textView2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnCancel = btnCancel;
    this.textView2 = textView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_block, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below; only finding all four views
    // returns.
    missingId: {
      // Lookups run in this order, so if several views are missing the error names the earliest,
      // starting with btn_block.
      id = R.id.btn_block;
      AppCompatButton btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogBlockBinding((LinearLayout) rootView, btnBlock, btnCancel, textView2,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
