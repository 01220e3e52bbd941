/*
 * Gives typed access to the fragment_schedule_and_save_drop_down bottom sheet layout. It exposes
 * eleven views and one nested binding as final fields. Two bindable values, the click handler
 * object and a product image URL, are stored by setters the concrete subclass implements. They are
 * read back through plain getters. Instances come from the static inflate and bind methods, whose
 * short overloads supply DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_schedule_and_save_drop_down.
 */
public abstract class FragmentScheduleAndSaveDropDownBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnNotNow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnSnsDropDownClose;

  @NonNull
  public final android.widget.Button btnSubscribe;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView dropDownIcon;

  /**
   * A nested binding for the included frequency dropdown rather than a plain view, so its inner
   * views are reached through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding frequencyDropdownLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSnsProduct;

  /**
   * A field distinct from the inherited getRoot() method; it holds whatever ConstraintLayout the
   * subclass passes in.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout selectFrequencyLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLearnMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSnsDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSnsTitle;

  /**
   * Holds the bottom sheet object as the click handler; it is null until the subclass's
   * setOnClickListener stores one.
   */
  @Bindable
  protected com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet mOnClickListener;

  /**
   * The product image address; it is null until set, and getProductImageUrl returns it as stored.
   */
  @Bindable
  protected java.lang.String mProductImageUrl;

  /**
   * Eleven views and one nested binding arrive in a fixed order from the subclass, so a change to
   * the layout must keep this list and the subclass in step.
   */
  protected FragmentScheduleAndSaveDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatTextView btnNotNow,
      androidx.appcompat.widget.AppCompatImageView btnSnsDropDownClose,
      android.widget.Button btnSubscribe,
      androidx.appcompat.widget.AppCompatImageView dropDownIcon,
      com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding frequencyDropdownLayout,
      androidx.appcompat.widget.AppCompatImageView ivSnsProduct,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.constraintlayout.widget.ConstraintLayout selectFrequencyLayout,
      androidx.appcompat.widget.AppCompatTextView tvLearnMore,
      androidx.appcompat.widget.AppCompatTextView tvSnsDesc,
      androidx.appcompat.widget.AppCompatTextView tvSnsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnNotNow = btnNotNow;
    this.btnSnsDropDownClose = btnSnsDropDownClose;
    this.btnSubscribe = btnSubscribe;
    this.dropDownIcon = dropDownIcon;
    this.frequencyDropdownLayout = frequencyDropdownLayout;
    this.ivSnsProduct = ivSnsProduct;
    this.root = root;
    this.selectFrequencyLayout = selectFrequencyLayout;
    this.tvLearnMore = tvLearnMore;
    this.tvSnsDesc = tvSnsDesc;
    this.tvSnsTitle = tvSnsTitle;
  }

  /**
   * Implemented by the concrete subclass; this class only declares the field and its getter.
   */
  public abstract void setOnClickListener(@Nullable com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener);

  @Nullable
  public com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implemented by the concrete subclass, which is expected to fill mProductImageUrl; this class
   * itself never writes the field.
   */
  public abstract void setProductImageUrl(@Nullable java.lang.String productImageUrl);

  @Nullable
  public java.lang.String getProductImageUrl() {
    return mProductImageUrl;
  }

  @NonNull
  public static FragmentScheduleAndSaveDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleAndSaveDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters for the inflated
    // view.
    return ViewDataBinding.<FragmentScheduleAndSaveDropDownBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_drop_down, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleAndSaveDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleAndSaveDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentScheduleAndSaveDropDownBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_drop_down, null, false, component);
  }

  public static FragmentScheduleAndSaveDropDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleAndSaveDropDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_schedule_and_save_drop_down.
    return (FragmentScheduleAndSaveDropDownBinding)bind(component, view, R.layout.fragment_schedule_and_save_drop_down);
  }
}
