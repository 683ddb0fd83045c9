/*
 * Binds fragment_service_chat: a FrameLayout root holding a ProgressBar and a RecyclerView of
 * chats, both required. The two inflate overloads inflate without attaching, attach to parent only
 * when asked, and delegate to bind. bind finds progress_bar and then rv_chat under the root, and
 * either returns the holder or throws with the missing ID's name.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for fragment_service_chat: the inbox tab of service chats.
 */
public final class FragmentServiceChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** Shown while the chats load. */
  @NonNull
  public final ProgressBar progressBar;

  /** The chats. */
  @NonNull
  public final RecyclerView rvChat;

  private FragmentServiceChatBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_service_chat, parent, false);
    // Only this line touches parent, so passing null is allowed while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceChatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when the break fires it names the view not found. For
    // instance, a missing rv_chat leaves id as R.id.rv_chat after progress_bar succeeded.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a FrameLayout for the cast.
      return new FragmentServiceChatBinding((FrameLayout) rootView, progressBar, rvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
