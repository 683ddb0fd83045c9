/*
 * Gives typed access to the two TextViews of item_receive_msg_layout, the message text and its
 * time, under a LinearLayout root. inflate builds the tree from the layout resource and passes its
 * root to bind, which resolves both children by id before construction. A missing child makes bind
 * throw, so a returned binding never holds a null field.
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
 * Binding for item_receive_msg_layout: a text message I received.
 */
public final class ItemReceiveMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Message text. */
  @NonNull
  public final TextView tvMsgRec;

  /** Message time. */
  @NonNull
  public final TextView tvRecTime;

  private ItemReceiveMsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsgRec,
      @NonNull TextView tvRecTime) {
    this.rootView = rootView;
    this.tvMsgRec = tvMsgRec;
    this.tvRecTime = tvRecTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_receive_msg_layout, parent, false);
    // Adding the view only after inflating keeps the returned root as the layout root; a true
    // attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tv_msg_rec is checked before tv_rec_time, and id keeps whichever lookup failed first, so
    // when both are missing the error names tv_msg_rec.
    missingId: {
      id = R.id.tv_msg_rec;
      TextView tvMsgRec = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgRec == null) {
        break missingId;
      }

      id = R.id.tv_rec_time;
      TextView tvRecTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecTime == null) {
        break missingId;
      }

      return new ItemReceiveMsgLayoutBinding((LinearLayout) rootView, tvMsgRec, tvRecTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
