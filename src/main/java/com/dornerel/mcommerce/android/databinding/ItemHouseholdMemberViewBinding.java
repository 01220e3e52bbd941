/*
 * Holds references to the views of the item_household_member_view layout, among them a
 * slide-to-reveal layout with an underlay and an overlay, a radio button and a remove icon. It
 * declares five bindable variables: a boxed list position, an OnClick listener, two strings
 * (disableClickAction and clickItem) and a household member UI model. Instances come from the
 * static inflate methods or from bind on an existing view. The abstract setters take the
 * variables, and each getter returns its protected field, which is null until assigned.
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
 * Binding for item_household_member_view.
 */
public abstract class ItemHouseholdMemberViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRootHouseholdMember;

  @NonNull
  public final com.dornerel.coreui.customviews.UMASlideToRevealLayout householdItemLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout householdItemUnderlay;

  @NonNull
  public final android.widget.FrameLayout householdMemberOverlay;

  /**
   * rbHhMember is an AppCompatRadioButton; this class neither sets nor reads its checked state.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton rbHhMember;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView removeHouseholdMember;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStatus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUserName;

  /**
   * listPosition is a boxed Integer and may be null, so code that unboxes it must check first.
   */
  @Bindable
  protected java.lang.Integer mListPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * This class does no parsing or checking of disableClickAction or clickItem; what their values
   * mean is up to whatever reads them.
   */
  @Bindable
  protected java.lang.String mDisableClickAction;

  @Bindable
  protected java.lang.String mClickItem;

  @Bindable
  protected com.gg.uma.feature.household.model.HouseholdMemberUiModel mUiModel;

  /**
   * Takes the nine views in field order and stores each in its final field, once the base class
   * has the binding component, root and observed-field count.
   */
  protected ItemHouseholdMemberViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRootHouseholdMember,
      com.dornerel.coreui.customviews.UMASlideToRevealLayout householdItemLayout,
      androidx.constraintlayout.widget.ConstraintLayout householdItemUnderlay,
      android.widget.FrameLayout householdMemberOverlay,
      androidx.appcompat.widget.AppCompatRadioButton rbHhMember,
      androidx.appcompat.widget.AppCompatImageView removeHouseholdMember,
      androidx.appcompat.widget.AppCompatTextView tvItemName,
      androidx.appcompat.widget.AppCompatTextView tvStatus,
      androidx.appcompat.widget.AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootHouseholdMember = clRootHouseholdMember;
    this.householdItemLayout = householdItemLayout;
    this.householdItemUnderlay = householdItemUnderlay;
    this.householdMemberOverlay = householdMemberOverlay;
    this.rbHhMember = rbHhMember;
    this.removeHouseholdMember = removeHouseholdMember;
    this.tvItemName = tvItemName;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }

  public abstract void setListPosition(@Nullable java.lang.Integer listPosition);

  @Nullable
  public java.lang.Integer getListPosition() {
    return mListPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setDisableClickAction(@Nullable java.lang.String disableClickAction);

  @Nullable
  public java.lang.String getDisableClickAction() {
    return mDisableClickAction;
  }

  public abstract void setClickItem(@Nullable java.lang.String clickItem);

  @Nullable
  public java.lang.String getClickItem() {
    return mClickItem;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.household.model.HouseholdMemberUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.household.model.HouseholdMemberUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Forwards with the default DataBindingComponent, which is null unless
   * DataBindingUtil.setDefaultComponent has set one.
   */
  @NonNull
  public static ItemHouseholdMemberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseholdMemberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_household_member_view and adds it to root when
    // attachToRoot is true; otherwise root only supplies layout params.
    return ViewDataBinding.<ItemHouseholdMemberViewBinding>inflateInternal(inflater, R.layout.item_household_member_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHouseholdMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHouseholdMemberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and the caller must add
    // it to a container.
    return ViewDataBinding.<ItemHouseholdMemberViewBinding>inflateInternal(inflater, R.layout.item_household_member_view, null, false, component);
  }

  public static ItemHouseholdMemberViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHouseholdMemberViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout's id to this class.
    return (ItemHouseholdMemberViewBinding)bind(component, view, R.layout.item_household_member_view);
  }
}
