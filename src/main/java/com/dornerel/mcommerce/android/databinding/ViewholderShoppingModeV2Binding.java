/*
 * Gives typed access to the shopping mode card: its twelve views, a bindable card model and a
 * click listener, plus static factories that inflate the card layout or wrap a view already
 * inflated from it. A caller sets the model and the listener. The concrete subclass fills the
 * addresses, the delivery mode and the reserve button from the model, and it sends taps on the
 * store address area, the my-address area and the reserve button to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderShoppingModeV2Binding extends ViewDataBinding {
  /**
   * All view fields are final and are set once in the constructor, in the order of its parameters;
   * the subclass supplies them from its mapped view array by index.
   */
  @NonNull
  public final View addressDivider;

  @NonNull
  public final ConstraintLayout addressList;

  @NonNull
  public final AppCompatButton btnReserveTime;

  @NonNull
  public final ConstraintLayout clPickUpDetails;

  @NonNull
  public final AppCompatTextView deliveryMode;

  @NonNull
  public final AppCompatTextView myAddress;

  @NonNull
  public final ConstraintLayout myAddressLayout;

  @NonNull
  public final AppCompatTextView myAddressTag;

  @NonNull
  public final ConstraintLayout resrveatimeAndDeliverymode;

  @NonNull
  public final AppCompatTextView storeAddress;

  @NonNull
  public final ConstraintLayout storeAddressLayout;

  @NonNull
  public final AppCompatTextView storeAddressTag;

  /**
   * Card data; it may be null, in which case the subclass passes null values to every model-driven
   * adapter.
   */
  @Bindable
  protected ShoppingModeUiData mModel;

  /**
   * The subclass reads this when a tap happens, not during binding, so replacing it changes which
   * handler runs without redrawing any view.
   */
  @Bindable
  protected OnClick mItemClickListener;

  protected ViewholderShoppingModeV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View addressDivider, ConstraintLayout addressList,
      AppCompatButton btnReserveTime, ConstraintLayout clPickUpDetails, AppCompatTextView deliveryMode,
      AppCompatTextView myAddress, ConstraintLayout myAddressLayout, AppCompatTextView myAddressTag,
      ConstraintLayout resrveatimeAndDeliverymode, AppCompatTextView storeAddress,
      ConstraintLayout storeAddressLayout, AppCompatTextView storeAddressTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDivider = addressDivider;
    this.addressList = addressList;
    this.btnReserveTime = btnReserveTime;
    this.clPickUpDetails = clPickUpDetails;
    this.deliveryMode = deliveryMode;
    this.myAddress = myAddress;
    this.myAddressLayout = myAddressLayout;
    this.myAddressTag = myAddressTag;
    this.resrveatimeAndDeliverymode = resrveatimeAndDeliverymode;
    this.storeAddress = storeAddress;
    this.storeAddressLayout = storeAddressLayout;
    this.storeAddressTag = storeAddressTag;
  }

  /**
   * The subclass stores the model and requests a rebind; the views change on the next binding pass
   * and not inside this call.
   */
  public abstract void setModel(@Nullable ShoppingModeUiData model);

  @Nullable
  public ShoppingModeUiData getModel() {
    return mModel;
  }

  /**
   * The subclass stores the listener and marks it changed, but none of its binding steps reads it.
   */
  public abstract void setItemClickListener(@Nullable OnClick itemClickListener);

  @Nullable
  public OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ViewholderShoppingModeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShoppingModeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderShoppingModeV2Binding>inflateInternal(inflater, R.layout.viewholder_shopping_mode_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderShoppingModeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShoppingModeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<ViewholderShoppingModeV2Binding>inflateInternal(inflater, R.layout.viewholder_shopping_mode_v2, null, false, component);
  }

  public static ViewholderShoppingModeV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderShoppingModeV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the shopping mode card layout instead of inflating a new
    // one.
    return (ViewholderShoppingModeV2Binding)bind(component, view, R.layout.viewholder_shopping_mode_v2);
  }
}
