/*
 * Binds the activity_check_out layout, a horse summary with two payment choices and a price and
 * total. Its twelve children are reached through typed final fields. Both inflate overloads pass
 * the inflated root to bind. bind looks up every child in a fixed order and builds the binding
 * only if all are present. Otherwise it throws an exception naming the first missing id. The root
 * is cast to LinearLayout, so the layout's top element must be one.
 */
package com.fenneza.equineelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.equineelite.R;

/**
 * Binding for activity_check_out: a LinearLayout root with 12 required views.
 */
public final class ActivityCheckOutBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout. getRoot returns this exact instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The {@code iv_back} ImageView. */
  @NonNull
  public final ImageView ivBack;

  /** The {@code iv_dp} ImageView. */
  @NonNull
  public final ImageView ivDp;

  /** The {@code rb_credit_card} RadioButton. */
  @NonNull
  public final RadioButton rbCreditCard;

  /** The {@code rb_paypal} RadioButton. */
  @NonNull
  public final RadioButton rbPaypal;

  /** The {@code tv_breed} TextView. */
  @NonNull
  public final TextView tvBreed;

  /** The {@code tv_color} TextView. */
  @NonNull
  public final TextView tvColor;

  /** The {@code tv_discipline} TextView. */
  @NonNull
  public final TextView tvDiscipline;

  /** The {@code tv_gender} TextView. */
  @NonNull
  public final TextView tvGender;

  /** The {@code tv_height} TextView. */
  @NonNull
  public final TextView tvHeight;

  /** The {@code tv_horse_name} TextView. */
  @NonNull
  public final TextView tvHorseName;

  /** The {@code tv_price} TextView. */
  @NonNull
  public final TextView tvPrice;

  /** The {@code tv_total_price} TextView. */
  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so a binding can only come from bind after each of the twelve views has been checked.
   */
  private ActivityCheckOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDp, @NonNull RadioButton rbCreditCard, @NonNull RadioButton rbPaypal,
      @NonNull TextView tvBreed, @NonNull TextView tvColor, @NonNull TextView tvDiscipline,
      @NonNull TextView tvGender, @NonNull TextView tvHeight, @NonNull TextView tvHorseName,
      @NonNull TextView tvPrice, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDp = ivDp;
    this.rbCreditCard = rbCreditCard;
    this.rbPaypal = rbPaypal;
    this.tvBreed = tvBreed;
    this.tvColor = tvColor;
    this.tvDiscipline = tvDiscipline;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvHorseName = tvHorseName;
    this.tvPrice = tvPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The short form, which passes a null parent and does not attach.
   */
  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, and parent, if
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_check_out, parent, false);
    // Attaching happens here instead of inside inflate, so bind still receives the layout root. A
    // null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each of the twelve children under rootView in a fixed order and returns the binding, or
   * throws at the first one missing.
   */
  @NonNull
  public static ActivityCheckOutBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return at the end of this block and reaches the throw. Completing the
    // block is the only successful path.
    missingId: {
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

      // No RadioGroup is bound, so the two payment buttons are held only as separate fields here.
      // Any grouping between them comes from the layout, not from this class.
      id = R.id.rb_credit_card;
      RadioButton rbCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCreditCard == null) {
        break missingId;
      }

      id = R.id.rb_paypal;
      RadioButton rbPaypal = ViewBindings.findChildViewById(rootView, id);
      if (rbPaypal == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ActivityCheckOutBinding((LinearLayout) rootView, ivBack, ivDp, rbCreditCard,
          rbPaypal, tvBreed, tvColor, tvDiscipline, tvGender, tvHeight, tvHorseName, tvPrice,
          tvTotalPrice);
    }
    // id still holds the failed lookup's value. For example, if only tv_total_price is missing,
    // the resource name is that of tv_total_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
