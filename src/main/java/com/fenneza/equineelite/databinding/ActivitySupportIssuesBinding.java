/*
 * Binds the support issues layout's root ConstraintLayout with four required views: a floating add
 * button, a list, a toolbar and a text view. inflate builds the layout and passes the root to
 * bind, which finds each view in order and builds the binding through the private constructor. If
 * any view is missing, it throws NullPointerException naming the first one.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_support_issues: the user's support issues.
 */
public final class ActivitySupportIssuesBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** Opens a new issue. */
  @NonNull
  public final FloatingActionButton fabAdd;

  /** The issues. */
  @NonNull
  public final RecyclerView recyclerView;

  /** Toolbar with the back arrow. */
  @NonNull
  public final Toolbar toolbar;

  /** Shown when there are no issues. */
  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, after each lookup has returned a view, so no field is null.
   */
  private ActivitySupportIssuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_support_issues, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportIssuesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. For example, if
    // toolbar is missing, fab_add and recyclerView are found, and the break skips tv_no_data.
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivitySupportIssuesBinding((ConstraintLayout) rootView, fabAdd, recyclerView,
          toolbar, tvNoData);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
