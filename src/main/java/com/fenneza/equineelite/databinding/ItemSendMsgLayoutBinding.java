/*
 * Gives typed access to the text and time TextViews of item_send_msg_layout under its LinearLayout
 * root. inflate builds the tree from the layout resource and hands the root to bind, which finds
 * tv_msg_send and tv_send_time by id. The constructor runs only when both are found; otherwise
 * bind throws with the missing view's resource name.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for item_send_msg_layout: a text message I sent.
 */
public final class ItemSendMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Message text. */
  @NonNull
  public final TextView tvMsgSend;

  /** Message time. */
  @NonNull
  public final TextView tvSendTime;

  private ItemSendMsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsgSend,
      @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.tvMsgSend = tvMsgSend;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_send_msg_layout, parent, false);
    // With attachToParent true a non-null parent is required, since the code calls addView on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking here skips the remaining lookups and the constructor. id then still holds the
    // lookup that returned null, for example tv_send_time if only that view is absent.
    missingId: {
      id = R.id.tv_msg_send;
      TextView tvMsgSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSend == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      return new ItemSendMsgLayoutBinding((LinearLayout) rootView, tvMsgSend, tvSendTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
