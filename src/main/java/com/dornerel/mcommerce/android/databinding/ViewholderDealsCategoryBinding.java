/*
 * Declares the typed binding for viewholder_deals_category. A subclass constructor hands in three
 * views, and the subclass supplies the setter for one bindable uiModel slot. Static factories
 * inflate or bind the layout through the data-binding library. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.viewholder_deals_category and cast the result to this type.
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
 * Binding for viewholder_deals_category.
 */
public abstract class ViewholderDealsCategoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnUncheckAllFromList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUncheckAllFromList;

  @NonNull
  public final android.widget.ImageView icForward;

  /**
   * Holds the model last given to setUiModel; the getter returns it unchanged and gives null
   * before any set.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.MyListUiModel mUiModel;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it; the
   * implementation below passes 0.
   */
  protected ViewholderDealsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnUncheckAllFromList,
      androidx.constraintlayout.widget.ConstraintLayout clUncheckAllFromList,
      android.widget.ImageView icForward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUncheckAllFromList = btnUncheckAllFromList;
    this.clUncheckAllFromList = clUncheckAllFromList;
    this.icForward = icForward;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x1, notifies BR.uiModel and requests a
   * rebind.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mylist.MyListUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ViewholderDealsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDealsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the returned binding belongs to the inflated layout root whether or not it
    // is attached to root.
    return ViewDataBinding.<ViewholderDealsCategoryBinding>inflateInternal(inflater, R.layout.viewholder_deals_category, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderDealsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDealsCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<ViewholderDealsCategoryBinding>inflateInternal(inflater, R.layout.viewholder_deals_category, null, false, component);
  }

  public static ViewholderDealsCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderDealsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout, so the library resolves it to
    // this binding class.
    return (ViewholderDealsCategoryBinding)bind(component, view, R.layout.viewholder_deals_category);
  }
}
