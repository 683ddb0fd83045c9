/*
 * Gives typed access to the fifteen child views of activity_chat_horse. It follows the same shape
 * as the goods chat, but the two listing lines are the horse's discipline and name. Either inflate
 * overload hands the new root to bind, which checks each required child in a fixed order. bind
 * either returns a binding with every field filled or throws for the first view it cannot find.
 * The root view is cast to LinearLayout, so the layout's top element has to be one.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for activity_chat_horse: a chat about a horse listing.
 */
public final class ActivityChatHorseBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /** Mark as Sold / Give Review / Review Buyer; hidden until known. */
  @NonNull
  public final AppCompatButton btnMark;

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

  /** Listing picture. */
  @NonNull
  public final ImageView ivListing;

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

  /** Horse discipline. */
  @NonNull
  public final TextView tvDiscipline;

  /** Horse name. */
  @NonNull
  public final TextView tvHorseName;

  /** Listing city, state and country. */
  @NonNull
  public final TextView tvLocation;

  /** The other user's name; opens the profile. */
  @NonNull
  public final TextView tvName;

  private ActivityChatHorseBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnMark,
      @NonNull ImageView btnSend, @NonNull EditText etMsg, @NonNull ImageView ivBack,
      @NonNull ImageView ivDp, @NonNull ImageView ivLink, @NonNull ImageView ivListing,
      @NonNull ImageView ivMore, @NonNull LinearLayout layoutChat, @NonNull RecyclerView rvChats,
      @NonNull TextView tvBlock, @NonNull TextView tvDiscipline, @NonNull TextView tvHorseName,
      @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnMark = btnMark;
    this.btnSend = btnSend;
    this.etMsg = etMsg;
    this.ivBack = ivBack;
    this.ivDp = ivDp;
    this.ivLink = ivLink;
    this.ivListing = ivListing;
    this.ivMore = ivMore;
    this.layoutChat = layoutChat;
    this.rvChats = rvChats;
    this.tvBlock = tvBlock;
    this.tvDiscipline = tvDiscipline;
    this.tvHorseName = tvHorseName;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, leaving it to the caller to place the returned
   * root.
   */
  @NonNull
  public static ActivityChatHorseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally appends the root to parent, then binds. Setting attachToParent to true
   * requires a non-null parent, or addView throws.
   */
  @NonNull
  public static ActivityChatHorseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_chat_horse, parent, false);
    // The layout is never inflated with attachToRoot true, because then inflate would return the
    // parent instead of the layout root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the fifteen children under rootView one at a time, stopping at the first id that
   * resolves to null.
   */
  @NonNull
  public static ActivityChatHorseBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives to the error path below it.
    int id;
    // Any break leaves this block early and lands on the throw. Finishing the block means
    // returning a binding.
    missingId: {
      // The id is set before each lookup. So if, say, everything through tv_discipline is present
      // but tv_horse_name is missing, the exception names tv_horse_name.
      id = R.id.btn_mark;
      AppCompatButton btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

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

      id = R.id.iv_listing;
      ImageView ivListing = ViewBindings.findChildViewById(rootView, id);
      if (ivListing == null) {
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

      id = R.id.tv_discipline;
      TextView tvDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscipline == null) {
        break missingId;
      }

      id = R.id.tv_horse_name;
      TextView tvHorseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHorseName == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All lookups succeeded here. A layout whose root is not a LinearLayout fails at this cast
      // with ClassCastException.
      return new ActivityChatHorseBinding((LinearLayout) rootView, btnMark, btnSend, etMsg, ivBack,
          ivDp, ivLink, ivListing, ivMore, layoutChat, rvChats, tvBlock, tvDiscipline, tvHorseName,
          tvLocation, tvName);
    }
    // Looks up the resource name for the failed id, giving a readable package:id/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException at bind time, not left as a null field
    // for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
