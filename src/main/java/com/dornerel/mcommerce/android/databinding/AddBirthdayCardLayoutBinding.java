/*
 * Declares the typed binding for the add-birthday card layout. It holds final references to the
 * layout's views, each assigned once in the constructor, plus two bindable variables: a
 * ProvideBirthdayDateFragment listener and a MemberViewModel. The abstract setters are implemented
 * by a subclass that records the change and schedules a rebind, while the getters here only return
 * the stored fields. The static inflate and bind methods create or attach an instance for
 * R.layout.add_birthday_card_layout, and fall back to the default binding component when none is
 * given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.member.ui.ProvideBirthdayDateFragment;
import com.gg.uma.feature.member.viewmodel.MemberViewModel;
import com.dornerel.coreui.customviews.DateEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class AddBirthdayCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout birthdayCardLayout;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatImageView ivBirthdayIcon;

  @NonNull
  public final DateEditText textInputLayout;

  @NonNull
  public final TextView txtBirthdayAddCard;

  @NonNull
  public final TextView txtBirthdayTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Receives the close and confirm clicks; it stays null until setListener is called, and while it
   * is null clicks do nothing.
   */
  @Bindable
  protected ProvideBirthdayDateFragment mListener;

  /**
   * Supplies the birthday date field and the confirm button state; while it is null the bound
   * views get empty or false values.
   */
  @Bindable
  protected MemberViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable objects this binding can track at
   * once; the view arguments come already resolved from the inflated hierarchy and are stored
   * unchanged.
   */
  protected AddBirthdayCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout birthdayCardLayout, View bottomSheetHead, AppCompatImageView btnClose,
      AppCompatButton btnConfirm, AppCompatImageView ivBirthdayIcon, DateEditText textInputLayout,
      TextView txtBirthdayAddCard, TextView txtBirthdayTitle, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayCardLayout = birthdayCardLayout;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.ivBirthdayIcon = ivBirthdayIcon;
    this.textInputLayout = textInputLayout;
    this.txtBirthdayAddCard = txtBirthdayAddCard;
    this.txtBirthdayTitle = txtBirthdayTitle;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setListener(@Nullable ProvideBirthdayDateFragment Listener);

  @Nullable
  public ProvideBirthdayDateFragment getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable MemberViewModel Viewmodel);

  @Nullable
  public MemberViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component; attachToRoot follows LayoutInflater rules, so root still supplies
   * layout parameters when attachToRoot is false.
   */
  @NonNull
  public static AddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddBirthdayCardLayoutBinding>inflateInternal(inflater, R.layout.add_birthday_card_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static AddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddBirthdayCardLayoutBinding>inflateInternal(inflater, R.layout.add_birthday_card_layout, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated view, which is expected to be the root of
   * add_birthday_card_layout, since that layout id is what the lookup uses.
   */
  public static AddBirthdayCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddBirthdayCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddBirthdayCardLayoutBinding)bind(component, view, R.layout.add_birthday_card_layout);
  }
}
