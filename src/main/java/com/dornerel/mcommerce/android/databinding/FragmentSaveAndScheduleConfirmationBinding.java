/*
 * Declares the typed view holder and variable surface for the save-and-schedule confirmation
 * layout. It keeps final references to the layout's views and four nullable bindable values:
 * product title, scheduled date, product image URL and the fragment that receives clicks. It also
 * offers static factories that inflate or bind the layout. Setters are abstract, so a concrete
 * subclass decides how a new value reaches the views, and the getters here only return the last
 * value stored in the protected fields. The factories without a component argument pass the
 * default data binding component on to the deprecated overloads, which do the real work.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.saveandschedule.ui.ScheduleConfirmationFragment;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Instances come from the static inflate and bind factories below, which look the layout up by
 * resource id; the protected constructor expects every view to be located already.
 */
public abstract class FragmentSaveAndScheduleConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView continueShopping;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productTitles;

  /**
   * This field is the layout's ConstraintLayout, held apart from the _root view that is handed to
   * the superclass constructor.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView saveScheduleDescTxt;

  @NonNull
  public final AppCompatTextView saveScheduleInfoTxt;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @NonNull
  public final AppCompatTextView upcomingOrderText;

  @NonNull
  public final AppCompatTextView visitAccount;

  /**
   * These four protected fields are written by the subclass setters and read back by the getters
   * below, and each may be null until it is set.
   */
  @Bindable
  protected String mProductTitle;

  @Bindable
  protected String mScheduledDate;

  @Bindable
  protected ScheduleConfirmationFragment mOnClickListener;

  @Bindable
  protected String mProductImageUrl;

  /**
   * The argument order must match the order in which the subclass pulls views from its lookup
   * array; the fields are final, so each view is stored once.
   */
  protected FragmentSaveAndScheduleConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, AppCompatImageView btnClose,
      AppCompatTextView continueShopping, AppCompatImageView productImage,
      AppCompatTextView productTitles, ConstraintLayout root, AppCompatTextView saveScheduleDescTxt,
      AppCompatTextView saveScheduleInfoTxt, UMAProgressDialog umaProgressDialog,
      AppCompatTextView upcomingOrderText, AppCompatTextView visitAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.continueShopping = continueShopping;
    this.productImage = productImage;
    this.productTitles = productTitles;
    this.root = root;
    this.saveScheduleDescTxt = saveScheduleDescTxt;
    this.saveScheduleInfoTxt = saveScheduleInfoTxt;
    this.umaProgressDialog = umaProgressDialog;
    this.upcomingOrderText = upcomingOrderText;
    this.visitAccount = visitAccount;
  }

  public abstract void setProductTitle(@Nullable String productTitle);

  @Nullable
  public String getProductTitle() {
    return mProductTitle;
  }

  public abstract void setScheduledDate(@Nullable String scheduledDate);

  @Nullable
  public String getScheduledDate() {
    return mScheduledDate;
  }

  /**
   * The click target is typed as the confirmation fragment itself rather than as a listener
   * interface, so clicks in the layout call into that class.
   */
  public abstract void setOnClickListener(@Nullable ScheduleConfirmationFragment onClickListener);

  @Nullable
  public ScheduleConfirmationFragment getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setProductImageUrl(@Nullable String productImageUrl);

  @Nullable
  public String getProductImageUrl() {
    return mProductImageUrl;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a null root leaves the layout
   * params of the top XML element unresolved against any parent.
   */
  @NonNull
  public static FragmentSaveAndScheduleConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveAndScheduleConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveAndScheduleConfirmationBinding>inflateInternal(inflater, R.layout.fragment_save_and_schedule_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaveAndScheduleConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveAndScheduleConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentSaveAndScheduleConfirmationBinding>inflateInternal(inflater, R.layout.fragment_save_and_schedule_confirmation, null, false, component);
  }

  @NonNull
  public static FragmentSaveAndScheduleConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveAndScheduleConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the superclass lookup returns for fragment_save_and_schedule_confirmation, so
    // the view passed in must be the root of that layout.
    return (FragmentSaveAndScheduleConfirmationBinding)bind(component, view, R.layout.fragment_save_and_schedule_confirmation);
  }
}
