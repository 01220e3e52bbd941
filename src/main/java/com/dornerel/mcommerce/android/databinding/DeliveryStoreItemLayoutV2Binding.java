/*
 * Gives typed access to the views of the second version of the delivery store row layout: seven
 * final view fields and five bindable variables. The variables include two nullable Boolean flags
 * for expanded and unavailable state, alongside store, position and click listener. The inflate
 * and bind overloads work as in the first version: each one without a component argument forwards
 * to a deprecated twin with the default component, then inflates or binds
 * R.layout.delivery_store_item_layout_v2. Setters are abstract, and getters return whatever was
 * last stored, including null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;

public abstract class DeliveryStoreItemLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accordionText;

  @NonNull
  public final ImageView bannerLogoDelivery;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout dugAddressContainer;

  @NonNull
  public final TextView messageBodyDelivery;

  @NonNull
  public final AppCompatTextView storeCardInfo;

  @NonNull
  public final LinearLayout unAvailableLayout;

  /**
   * Declared as Boolean, not boolean, so it is null until a value is set. Unboxing the getter's
   * result without a null check throws NullPointerException.
   */
  @Bindable
  protected Boolean mIsItemExpanded;

  @Bindable
  protected Boolean mIsItemUnAvailable;

  @Bindable
  protected ItemClickListener mItemClickListener;

  @Bindable
  protected int mPosition;

  @Bindable
  protected DugObject mStore;

  /**
   * A subclass resolves the views and passes them in here. Each one is stored once in its final
   * field, and _localFieldCount gives the number of observable fields to watch.
   */
  protected DeliveryStoreItemLayoutV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accordionText, ImageView bannerLogoDelivery,
      Barrier barrier, ConstraintLayout dugAddressContainer, TextView messageBodyDelivery,
      AppCompatTextView storeCardInfo, LinearLayout unAvailableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionText = accordionText;
    this.bannerLogoDelivery = bannerLogoDelivery;
    this.barrier = barrier;
    this.dugAddressContainer = dugAddressContainer;
    this.messageBodyDelivery = messageBodyDelivery;
    this.storeCardInfo = storeCardInfo;
    this.unAvailableLayout = unAvailableLayout;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the row is not added to it.
   */
  @NonNull
  public static DeliveryStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryStoreItemLayoutV2Binding>inflateInternal(inflater, R.layout.delivery_store_item_layout_v2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no container layout parameters until it is
   * attached.
   */
  @NonNull
  public static DeliveryStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliveryStoreItemLayoutV2Binding>inflateInternal(inflater, R.layout.delivery_store_item_layout_v2, null, false, component);
  }

  /**
   * The view must be inflated from delivery_store_item_layout_v2; the deprecated overload casts
   * the result to this type.
   */
  @NonNull
  public static DeliveryStoreItemLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoreItemLayoutV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeliveryStoreItemLayoutV2Binding)bind(component, view, R.layout.delivery_store_item_layout_v2);
  }

  /**
   * Accepts null, which getIsItemExpanded then returns unchanged.
   */
  public abstract void setIsItemExpanded(@Nullable Boolean IsItemExpanded);

  @Nullable
  public Boolean getIsItemExpanded() {
    return mIsItemExpanded;
  }

  /**
   * Null is accepted here as well, so callers reading getIsItemUnAvailable must treat null as a
   * possible third state.
   */
  public abstract void setIsItemUnAvailable(@Nullable Boolean IsItemUnAvailable);

  @Nullable
  public Boolean getIsItemUnAvailable() {
    return mIsItemUnAvailable;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener ItemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setStore(@Nullable DugObject Store);

  @Nullable
  public DugObject getStore() {
    return mStore;
  }
}
