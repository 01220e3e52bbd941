/*
 * Declares the binding type for the radio-button option row, exposing the row's views as public
 * final fields along with a bindable model. A concrete subclass supplies setModel and the view
 * updates. Each static inflate and bind factory resolves to R.layout.item_mto_radio_btn_layout,
 * and the overloads without a component pass DataBindingUtil's default component to the
 * component-taking versions.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMtoRadioBtnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView calTv;

  @NonNull
  public final TextView outOfStockTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RadioButton rbMtoModifier;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected MTOOptionsUiModel mModel;

  /**
   * Receives views already located in the inflated hierarchy, and _localFieldCount sizes the base
   * class's observer slots.
   */
  protected ItemMtoRadioBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calTv, TextView outOfStockTv, TextView priceTv, RadioButton rbMtoModifier,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calTv = calTv;
    this.outOfStockTv = outOfStockTv;
    this.priceTv = priceTv;
    this.rbMtoModifier = rbMtoModifier;
    this.rootLayout = rootLayout;
  }

  public abstract void setModel(@Nullable MTOOptionsUiModel model);

  @Nullable
  public MTOOptionsUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMtoRadioBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoRadioBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true the
    // new view is added to root.
    return ViewDataBinding.<ItemMtoRadioBtnLayoutBinding>inflateInternal(inflater, R.layout.item_mto_radio_btn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMtoRadioBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoRadioBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against until the caller adds the view somewhere.
    return ViewDataBinding.<ItemMtoRadioBtnLayoutBinding>inflateInternal(inflater, R.layout.item_mto_radio_btn_layout, null, false, component);
  }

  public static ItemMtoRadioBtnLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMtoRadioBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMtoRadioBtnLayoutBinding)bind(component, view, R.layout.item_mto_radio_btn_layout);
  }
}
