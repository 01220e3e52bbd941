/*
 * Holds the view references and bindable variables for the modifier header layout: a title,
 * subheading and required label, a success icon, two constraint layouts and a RecyclerView of
 * options. Subclasses implement the five abstract setters. The getters here return the protected
 * fields those setters write. The static inflate and bind methods all resolve
 * item_mto_modifier_header_layout through ViewDataBinding. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter;
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

public abstract class ItemMtoModifierHeaderLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they keep pointing at the
   * views found when the layout was mapped.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView modifierHeaderTv;

  @NonNull
  public final TextView modifierSubHeaderTv;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final ConstraintLayout requiredContraintLayout;

  @NonNull
  public final TextView requiredTv;

  @NonNull
  public final ImageView successIv;

  /**
   * Bindable variables are protected so subclass setters can write them. Each can be null until
   * its setter runs.
   */
  @Bindable
  protected MTOModifiersUiModel mModel;

  @Bindable
  protected ProductDetailsAdapter.RequiredOptionSelectedListener mIsRequiredOptionListener;

  @Bindable
  protected ProductDetailsViewModelV2 mProductDetailsViewmodel;

  @Bindable
  protected List<BaseUiModel> mOptionList;

  @Bindable
  protected MainActivityViewModel mMainActivityVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots a subclass may register. The
   * views arrive already resolved from the mapped bindings array.
   */
  protected ItemMtoModifierHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout headerLayout, TextView modifierHeaderTv,
      TextView modifierSubHeaderTv, RecyclerView optionRv, ConstraintLayout requiredContraintLayout,
      TextView requiredTv, ImageView successIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.modifierHeaderTv = modifierHeaderTv;
    this.modifierSubHeaderTv = modifierSubHeaderTv;
    this.optionRv = optionRv;
    this.requiredContraintLayout = requiredContraintLayout;
    this.requiredTv = requiredTv;
    this.successIv = successIv;
  }

  /**
   * Each setter implementation decides which dirty bit to set and whether to observe the value, so
   * these getters only reflect the last value set.
   */
  public abstract void setModel(@Nullable MTOModifiersUiModel Model);

  @Nullable
  public MTOModifiersUiModel getModel() {
    return mModel;
  }

  public abstract void setIsRequiredOptionListener(
      @Nullable ProductDetailsAdapter.RequiredOptionSelectedListener IsRequiredOptionListener);

  @Nullable
  public ProductDetailsAdapter.RequiredOptionSelectedListener getIsRequiredOptionListener() {
    return mIsRequiredOptionListener;
  }

  public abstract void setProductDetailsViewmodel(
      @Nullable ProductDetailsViewModelV2 ProductDetailsViewmodel);

  @Nullable
  public ProductDetailsViewModelV2 getProductDetailsViewmodel() {
    return mProductDetailsViewmodel;
  }

  public abstract void setOptionList(@Nullable List<BaseUiModel> OptionList);

  @Nullable
  public List<BaseUiModel> getOptionList() {
    return mOptionList;
  }

  public abstract void setMainActivityVm(@Nullable MainActivityViewModel MainActivityVm);

  @Nullable
  public MainActivityViewModel getMainActivityVm() {
    return mMainActivityVm;
  }

  @NonNull
  public static ItemMtoModifierHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component. attachToRoot follows
    // LayoutInflater: when it is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoModifierHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id and returns the binding cast to this type.
    return ViewDataBinding.<ItemMtoModifierHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_mto_modifier_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMtoModifierHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the layout's root element are not applied
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoModifierHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMtoModifierHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_mto_modifier_header_layout, null, false, component);
  }

  @NonNull
  public static ItemMtoModifierHeaderLayoutBinding bind(@NonNull View view) {
    // Binds an existing view. The view must come from item_mto_modifier_header_layout for the cast
    // below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoModifierHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMtoModifierHeaderLayoutBinding)bind(component, view, R.layout.item_mto_modifier_header_layout);
  }
}
