/*
 * Exposes the views of the deals_add_birthday_card_layout layout. These are a CoordinatorLayout, a
 * NestedScrollView, an inner ConstraintLayout, a text input field with its TextInputLayout, close
 * and confirm controls, an icon, and several text views. Two bindable variables are kept: a
 * listener typed as AddBirthdayBottomSheetDialogFragment and a MemberViewModel. Their abstract
 * setters are implemented by a concrete subclass that stores the value and schedules the dependent
 * views for refresh. Instances come only through inflate or bind, and every view field is assigned
 * once by the constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for deals_add_birthday_card_layout.
 */
public abstract class DealsAddBirthdayCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout birthdayCardLayout;

  /**
   * Typed as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView hintLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView iWillDoLater;

  /**
   * The edit text is a custom subclass, while the TextInputLayout further down is a separate
   * field; code that needs both the field and its wrapper must use both references.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.CustomTextInputEditText inputEditText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBirthdayIcon;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout layout;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtBirthdayAddCard;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtBirthdayTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView umaErrorMessage;

  /**
   * The listener is typed as a concrete fragment class rather than a general callback, so only
   * that fragment type can be bound here.
   */
  @Bindable
  protected com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment mListener;

  @Bindable
  protected com.gg.uma.feature.member.viewmodel.MemberViewModel mViewmodel;

  /**
   * Each argument is copied into the field of the same name. Several parameters share a type, four
   * of them AppCompatTextView, so an argument out of order would compile but wire the wrong view
   * to a field.
   */
  protected DealsAddBirthdayCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout birthdayCardLayout,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatImageView btnClose,
      androidx.appcompat.widget.AppCompatButton btnConfirm,
      androidx.appcompat.widget.AppCompatTextView hintLabel,
      androidx.appcompat.widget.AppCompatTextView iWillDoLater,
      com.dornerel.coreui.customviews.CustomTextInputEditText inputEditText,
      androidx.appcompat.widget.AppCompatImageView ivBirthdayIcon,
      androidx.coordinatorlayout.widget.CoordinatorLayout layout,
      androidx.core.widget.NestedScrollView nestedScrollView,
      com.google.android.material.textfield.TextInputLayout textInputLayout,
      androidx.appcompat.widget.AppCompatTextView txtBirthdayAddCard,
      androidx.appcompat.widget.AppCompatTextView txtBirthdayTitle,
      androidx.appcompat.widget.AppCompatTextView umaErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayCardLayout = birthdayCardLayout;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.hintLabel = hintLabel;
    this.iWillDoLater = iWillDoLater;
    this.inputEditText = inputEditText;
    this.ivBirthdayIcon = ivBirthdayIcon;
    this.layout = layout;
    this.nestedScrollView = nestedScrollView;
    this.textInputLayout = textInputLayout;
    this.txtBirthdayAddCard = txtBirthdayAddCard;
    this.txtBirthdayTitle = txtBirthdayTitle;
    this.umaErrorMessage = umaErrorMessage;
  }

  /**
   * Abstract; the subclass stores the fragment in mListener and marks the expressions that read it
   * for rebinding. The parameter is nullable.
   */
  public abstract void setListener(@Nullable com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment listener);

  /**
   * Returns the last listener set, or null before setListener has run.
   */
  @Nullable
  public com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment getListener() {
    return mListener;
  }

  /**
   * Works like setListener but for the MemberViewModel held in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.member.viewmodel.MemberViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component, which may be null. When root is null and attachToRoot is
   * false, the new tree has no parent until the caller adds it.
   */
  @NonNull
  public static DealsAddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overload lets a caller supply its own component; otherwise it does the same
   * work, through inflateInternal with this layout.
   */
  @NonNull
  @Deprecated
  public static DealsAddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealsAddBirthdayCardLayoutBinding>inflateInternal(inflater, R.layout.deals_add_birthday_card_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply to the root.
   */
  @NonNull
  public static DealsAddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsAddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DealsAddBirthdayCardLayoutBinding>inflateInternal(inflater, R.layout.deals_add_birthday_card_layout, null, false, component);
  }

  public static DealsAddBirthdayCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a deals_add_birthday_card_layout tree.
   */
  @Deprecated
  public static DealsAddBirthdayCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DealsAddBirthdayCardLayoutBinding)bind(component, view, R.layout.deals_add_birthday_card_layout);
  }
}
