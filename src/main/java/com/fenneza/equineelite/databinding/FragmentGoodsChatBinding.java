/*
 * Wraps the fragment_goods_chat layout: a FrameLayout root with a ProgressBar (progress_bar) and a
 * RecyclerView (rv_chat). inflate creates the tree and hands its root to bind. bind checks the
 * progress bar first, then the chat list, and returns a holder only when both are found.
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

public final class FragmentGoodsChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Checked first in bind, so when both views are missing the error names progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * Private; bind calls it only after both lookups have succeeded.
   */
  private FragmentGoodsChatBinding(@NonNull FrameLayout rootView,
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
  public static FragmentGoodsChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so this returns the layout root; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_goods_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      // The result is cast to RecyclerView; a different view class under rv_chat throws
      // ClassCastException instead of breaking out.
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new FragmentGoodsChatBinding((FrameLayout) rootView, progressBar, rvChat);
    }
    // id holds whichever of the two lookups returned null, e.g. R.id.rv_chat once the progress bar
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
