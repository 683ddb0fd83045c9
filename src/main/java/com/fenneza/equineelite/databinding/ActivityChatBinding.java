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
 * Binding for activity_chat: a one-to-one chat with no listing.
 */
public final class ActivityChatBinding implements ViewBinding {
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

  /** The other user's picture; opens the profile. */
  @NonNull
  public final ImageView ivDp;

  /** Attach a picture or video (pro plan only). */
  @NonNull
  public final ImageView ivLink;

  /** Opens the block/report menu. */
  @NonNull
  public final ImageView ivMore;

  /** Input bar; hidden while blocked. */
  @NonNull
  public final LinearLayout layoutChat;

  /** The messages. */
  @NonNull
  public final RecyclerView rvChats;

  /** Blocked notice shown instead of the input bar. */
  @NonNull
  public final TextView tvBlock;

  /** The other user's name; opens the profile. */
  @NonNull
  public final TextView tvName;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSend,
      @NonNull EditText etMsg, @NonNull ImageView ivBack, @NonNull ImageView ivDp,
      @NonNull ImageView ivLink, @NonNull ImageView ivMore, @NonNull LinearLayout layoutChat,
      @NonNull RecyclerView rvChats, @NonNull TextView tvBlock, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMsg = etMsg;
    this.ivBack = ivBack;
    this.ivDp = ivDp;
    this.ivLink = ivLink;
    this.ivMore = ivMore;
    this.layoutChat = layoutChat;
    this.rvChats = rvChats;
    this.tvBlock = tvBlock;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.rv_chats;
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, btnSend, etMsg, ivBack, ivDp, ivLink,
          ivMore, layoutChat, rvChats, tvBlock, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
