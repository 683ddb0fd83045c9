/*
 * Binds the support chat layout's root LinearLayout and six required child views: send, back and
 * attach images, the message input, the message list and the title. inflate builds the layout and
 * passes its root to bind. bind finds each view in order and returns a binding through the private
 * constructor, or throws NullPointerException naming the first view it cannot find.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for activity_support_chat: the messages of one support issue.
 */
public final class ActivitySupportChatBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /** Sends the typed message. */
  @NonNull
  public final ImageView btnSend;

  /** Message input. */
  @NonNull
  public final EditText etMsg;

  /** Back arrow. */
  @NonNull
  public final ImageView ivBack;

  /** Attach a file. */
  @NonNull
  public final ImageView ivLink;

  /** The messages. */
  @NonNull
  public final RecyclerView rvChats;

  /** Issue title. */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only source of instances, and every argument has already been checked
   * for null.
   */
  private ActivitySupportChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSend,
      @NonNull EditText etMsg, @NonNull ImageView ivBack, @NonNull ImageView ivLink,
      @NonNull RecyclerView rvChats, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMsg = etMsg;
    this.ivBack = ivBack;
    this.ivLink = ivLink;
    this.rvChats = rvChats;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_support_chat, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportChatBinding bind(@NonNull View rootView) {
    // Ends up holding the id of the view whose lookup failed, which the exception message uses.
    int id;
    // A failed lookup breaks out of this block, and the return at its end is reached only after
    // all six views are found.
    missingId: {
      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.rv_chats;
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivitySupportChatBinding((LinearLayout) rootView, btnSend, etMsg, ivBack, ivLink,
          rvChats, tvTitle);
    }
    // getResourceName converts the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
