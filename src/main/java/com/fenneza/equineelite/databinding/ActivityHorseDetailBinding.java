/*
 * Connects the horse detail screen's layout to typed fields, so activity code can reach its
 * buttons, image pager, page indicator and text views without looking them up itself. A caller
 * either inflates the layout through one of the two inflate methods or passes an already inflated
 * root to bind. Both paths end in bind, which resolves each required view and only then calls the
 * private constructor. A missing view stops bind with an exception that names it, so any binding
 * that is returned has every field non-null. All fields are final and set once, so a binding stays
 * tied to the single view tree it was built from.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import com.fenneza.equineelite.R;

/**
 * Binding for activity_horse_detail: a LinearLayout root with 29 required views.
 */
public final class ActivityHorseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout, so
   * a root of any other type fails there with ClassCastException and never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The {@code btn_chat} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnChat;

  /** The {@code btn_delete} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnDelete;

  /** The {@code btn_edit} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnEdit;

  /** The {@code btn_mark} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnMark;

  /** The {@code btn_review} AppCompatButton. */
  @NonNull
  public final AppCompatButton btnReview;

  /** The {@code circle_indicator} CircleIndicator. */
  @NonNull
  public final CircleIndicator circleIndicator;

  /** The {@code iv_back} ImageView. */
  @NonNull
  public final ImageView ivBack;

  /** The {@code iv_dp} ImageView. */
  @NonNull
  public final ImageView ivDp;

  /** The {@code layout} LinearLayout. */
  @NonNull
  public final LinearLayout layout;

  /** The {@code ll_profile} LinearLayout. */
  @NonNull
  public final LinearLayout llProfile;

  /** The {@code myLayout} ConstraintLayout. */
  @NonNull
  public final ConstraintLayout myLayout;

  /** The {@code progressBar} ProgressBar. */
  @NonNull
  public final ProgressBar progressBar;

  /** The {@code tv_age} TextView. */
  @NonNull
  public final TextView tvAge;

  /** The {@code tv_bookmarks} TextView. */
  @NonNull
  public final TextView tvBookmarks;

  /** The {@code tv_breed} TextView. */
  @NonNull
  public final TextView tvBreed;

  /** The {@code tv_color} TextView. */
  @NonNull
  public final TextView tvColor;

  /** The {@code tv_desc} TextView. */
  @NonNull
  public final TextView tvDesc;

  /** The {@code tv_discipline} TextView. */
  @NonNull
  public final TextView tvDiscipline;

  /** The {@code tv_gender} TextView. */
  @NonNull
  public final TextView tvGender;

  /** The {@code tv_headline} TextView. */
  @NonNull
  public final TextView tvHeadline;

  /** The {@code tv_height} TextView. */
  @NonNull
  public final TextView tvHeight;

  /** The {@code tv_horse_name} TextView. */
  @NonNull
  public final TextView tvHorseName;

  /** The {@code tv_name} TextView. */
  @NonNull
  public final TextView tvName;

  /** The {@code tv_price} TextView. */
  @NonNull
  public final TextView tvPrice;

  /** The {@code tv_rating} TextView. */
  @NonNull
  public final TextView tvRating;

  /** The {@code tv_registration} TextView. */
  @NonNull
  public final TextView tvRegistration;

  /** The {@code tv_viewed_by} TextView. */
  @NonNull
  public final TextView tvViewedBy;

  /** The {@code tv_weight} TextView. */
  @NonNull
  public final TextView tvWeight;

  /** The {@code viewPager} ViewPager. */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has returned a view. The parameter order
   * must match the argument order in bind. Most parameters share the TextView type, so swapping
   * two of them would still compile but would bind the wrong views silently.
   */
  private ActivityHorseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnChat, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnMark,
      @NonNull AppCompatButton btnReview, @NonNull CircleIndicator circleIndicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivDp, @NonNull LinearLayout layout,
      @NonNull LinearLayout llProfile, @NonNull ConstraintLayout myLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAge, @NonNull TextView tvBookmarks,
      @NonNull TextView tvBreed, @NonNull TextView tvColor, @NonNull TextView tvDesc,
      @NonNull TextView tvDiscipline, @NonNull TextView tvGender, @NonNull TextView tvHeadline,
      @NonNull TextView tvHeight, @NonNull TextView tvHorseName, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRating, @NonNull TextView tvRegistration,
      @NonNull TextView tvViewedBy, @NonNull TextView tvWeight, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnMark = btnMark;
    this.btnReview = btnReview;
    this.circleIndicator = circleIndicator;
    this.ivBack = ivBack;
    this.ivDp = ivDp;
    this.layout = layout;
    this.llProfile = llProfile;
    this.myLayout = myLayout;
    this.progressBar = progressBar;
    this.tvAge = tvAge;
    this.tvBookmarks = tvBookmarks;
    this.tvBreed = tvBreed;
    this.tvColor = tvColor;
    this.tvDesc = tvDesc;
    this.tvDiscipline = tvDiscipline;
    this.tvGender = tvGender;
    this.tvHeadline = tvHeadline;
    this.tvHeight = tvHeight;
    this.tvHorseName = tvHorseName;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvRegistration = tvRegistration;
    this.tvViewedBy = tvViewedBy;
    this.tvWeight = tvWeight;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that was passed to bind. When the binding came from inflate, that is the
   * inflated layout root, not the parent it was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and with no layout params
   * resolved from a container. The caller must attach it somewhere before it is shown.
   */
  @NonNull
  public static ActivityHorseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHorseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent. A
    // non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_horse_detail, parent, false);
    // Attaching happens by hand. So attachToParent true with a null parent throws
    // NullPointerException at addView, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so its lookups search the root's own subtree the same
    // way in both cases.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from activity_horse_detail, not only on trees built by
   * inflate. It either returns a fully populated binding or throws; it never returns a partial
   * one.
   */
  @NonNull
  public static ActivityHorseDetailBinding bind(@NonNull View rootView) {
    // Written before each lookup. It is read only after the labeled block exits through break, and
    // at that point it holds the id whose lookup returned null.
    int id;
    // Every lookup that fails breaks out of this block. The success path returns from inside the
    // block, so the code after it runs only when a view is missing.
    missingId: {
      // Lookups run in field order, and the first miss ends the search. For example, if btn_chat
      // is found but btn_delete is not, id holds R.id.btn_delete when break runs. Only btn_delete
      // is reported, even if later views are also absent.
      id = R.id.btn_chat;
      AppCompatButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_mark;
      AppCompatButton btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      id = R.id.btn_review;
      AppCompatButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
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

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.myLayout;
      ConstraintLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bookmarks;
      TextView tvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarks == null) {
        break missingId;
      }

      id = R.id.tv_breed;
      TextView tvBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBreed == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discipline;
      TextView tvDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscipline == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_horse_name;
      TextView tvHorseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHorseName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      id = R.id.tv_viewed_by;
      TextView tvViewedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedBy == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes after all 29 lookups have succeeded. So a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityHorseDetailBinding((LinearLayout) rootView, btnChat, btnDelete, btnEdit,
          btnMark, btnReview, circleIndicator, ivBack, ivDp, layout, llProfile, myLayout,
          progressBar, tvAge, tvBookmarks, tvBreed, tvColor, tvDesc, tvDiscipline, tvGender,
          tvHeadline, tvHeight, tvHorseName, tvName, tvPrice, tvRating, tvRegistration, tvViewedBy,
          tvWeight, viewPager);
    }
    // getResourceName turns the numeric id into its package:id/entry form, for example
    // com.fenneza.equineelite:id/btn_delete, so the message names the view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no handler. A layout that no longer matches
    // these fields fails right at bind, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
