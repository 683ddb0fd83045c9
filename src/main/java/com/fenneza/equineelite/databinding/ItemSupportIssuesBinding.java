/*
 * Gives typed access to the issue-title TextView of item_support_issues under its LinearLayout
 * root. inflate creates the tree from the layout resource and hands its root to bind. bind looks
 * up tvIssueTitle by id and throws a NullPointerException naming that id if it is absent, so a
 * returned binding's field is never null.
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
 * Binding for item_support_issues: one support issue row.
 */
public final class ItemSupportIssuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Issue title. */
  @NonNull
  public final TextView tvIssueTitle;

  private ItemSupportIssuesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIssueTitle) {
    this.rootView = rootView;
    this.tvIssueTitle = tvIssueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_support_issues, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportIssuesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is looked up, so a break always reports tvIssueTitle.
      id = R.id.tvIssueTitle;
      TextView tvIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another type throws
      // ClassCastException.
      return new ItemSupportIssuesBinding((LinearLayout) rootView, tvIssueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
