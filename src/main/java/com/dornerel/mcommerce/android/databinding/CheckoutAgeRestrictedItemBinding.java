/*
 * Gives typed access to the views of the checkout_age_restricted_item layout and holds one Boolean
 * layout variable. An instance comes from an inflate overload, which builds new views, or from a
 * bind overload, which wraps an existing root. The concrete subclass fills both view fields once
 * in the constructor. The variable is written through the abstract setter and read back through
 * the getter.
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
 * Binding for checkout_age_restricted_item.
 */
public abstract class CheckoutAgeRestrictedItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ageRestrictedMsgTv;

  @NonNull
  public final android.widget.ImageView ivAlertIcon;

  /**
   * Boxed, so it stays null until the setter runs; readers must treat null as a case of its own,
   * apart from true and false.
   */
  @Bindable
  protected java.lang.Boolean mIsNewAlcoholWarningMessageEnabled;

  /**
   * The views arrive already found in the layout; _localFieldCount tells the parent class how many
   * observable values to track.
   */
  protected CheckoutAgeRestrictedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView ageRestrictedMsgTv,
      android.widget.ImageView ivAlertIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRestrictedMsgTv = ageRestrictedMsgTv;
    this.ivAlertIcon = ivAlertIcon;
  }

  public abstract void setIsNewAlcoholWarningMessageEnabled(@Nullable java.lang.Boolean isNewAlcoholWarningMessageEnabled);

  @Nullable
  public java.lang.Boolean getIsNewAlcoholWarningMessageEnabled() {
    return mIsNewAlcoholWarningMessageEnabled;
  }

  /**
   * Passes the default component, which is null if none was ever set; root supplies LayoutParams
   * even when attachToRoot is false.
   */
  @NonNull
  public static CheckoutAgeRestrictedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutAgeRestrictedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutAgeRestrictedItemBinding>inflateInternal(inflater, R.layout.checkout_age_restricted_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the root element's layout_ attributes are not
   * turned into LayoutParams until the caller adds getRoot() to a parent.
   */
  @NonNull
  public static CheckoutAgeRestrictedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutAgeRestrictedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckoutAgeRestrictedItemBinding>inflateInternal(inflater, R.layout.checkout_age_restricted_item, null, false, component);
  }

  /**
   * Use for a view that is already the root of this layout, instead of creating new views.
   */
  public static CheckoutAgeRestrictedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent; the cast assumes that the view's layout maps
   * to this class.
   */
  @Deprecated
  public static CheckoutAgeRestrictedItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckoutAgeRestrictedItemBinding)bind(component, view, R.layout.checkout_age_restricted_item);
  }
}
