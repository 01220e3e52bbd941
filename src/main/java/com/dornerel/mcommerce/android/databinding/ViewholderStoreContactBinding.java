/*
 * Gives typed access to the store contact row: its service title and number views and two bindable
 * inputs, a contact model and a view model, plus factories that inflate the contact row layout or
 * wrap a view already inflated from it. Callers set both inputs through the abstract setters,
 * which a concrete subclass implements. The getters return the stored values unchanged.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.storedetails.StoreDetailContactUiModel;
import com.gg.uma.feature.storedetails.view.StoreDetailsContactViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderStoreContactBinding extends ViewDataBinding {
  /**
   * Final view references, each set once from the constructor arguments.
   */
  @NonNull
  public final AppCompatTextView tvStoreServiceNumber;

  @NonNull
  public final AppCompatTextView tvStoreServiceTitle;

  /**
   * Both inputs have no initializer, so they stay null until their setter runs, and the getters
   * can return null.
   */
  @Bindable
  protected StoreDetailContactUiModel mContactModel;

  @Bindable
  protected StoreDetailsContactViewModel mViewModel;

  protected ViewholderStoreContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvStoreServiceNumber,
      AppCompatTextView tvStoreServiceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStoreServiceNumber = tvStoreServiceNumber;
    this.tvStoreServiceTitle = tvStoreServiceTitle;
  }

  /**
   * Both setters are abstract here, so the subclass decides how each value reaches the views.
   */
  public abstract void setContactModel(@Nullable StoreDetailContactUiModel contactModel);

  @Nullable
  public StoreDetailContactUiModel getContactModel() {
    return mContactModel;
  }

  public abstract void setViewModel(@Nullable StoreDetailsContactViewModel viewModel);

  @Nullable
  public StoreDetailsContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderStoreContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStoreContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderStoreContactBinding>inflateInternal(inflater, R.layout.viewholder_store_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderStoreContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderStoreContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ViewholderStoreContactBinding>inflateInternal(inflater, R.layout.viewholder_store_contact, null, false, component);
  }

  public static ViewholderStoreContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderStoreContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated contact row view, passing the contact row layout id with it, and
    // casts the result to this type.
    return (ViewholderStoreContactBinding)bind(component, view, R.layout.viewholder_store_contact);
  }
}
