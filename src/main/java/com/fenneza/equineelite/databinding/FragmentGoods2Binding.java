/*
 * Wraps the fragment_goods2 layout: a FrameLayout root holding a RecyclerView (rv_saved) and a
 * TextView (tv_no_data). Callers get a holder either from inflate, which builds the views and then
 * calls bind, or from bind on a view they already have. bind checks that both children exist, so a
 * holder never carries a null field.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

public final class FragmentGoods2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.rv_saved; bind looks for it before tvNoData.
   */
  @NonNull
  public final RecyclerView rvSaved;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragmentGoods2Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSaved,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvSaved = rvSaved;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoods2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no container: the root keeps no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoods2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the layout root; when attachToParent is true the
    // code adds it to parent itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_goods2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoods2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_saved;
      // Lookups run in declared order, so if both views are absent the error names rv_saved, the
      // first one checked.
      RecyclerView rvSaved = ViewBindings.findChildViewById(rootView, id);
      if (rvSaved == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root class throws ClassCastException
      // instead of the NullPointerException below.
      return new FragmentGoods2Binding((FrameLayout) rootView, rvSaved, tvNoData);
    }
    // Reached only through break, when id holds the lookup that failed, e.g. R.id.tv_no_data after
    // rv_saved was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
