/*
 * Gives typed access to the views of the delivery store row layout, plus four bindable variables:
 * store, position, banner image and click listener. The concrete subclass passes each view into
 * the constructor, which stores it in a final field. Callers get an instance from the inflate
 * overloads, which inflate R.layout.delivery_store_item_layout, or from bind, which wraps a view
 * that is already inflated. Each overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component. The setters are abstract, and the getters return
 * only what those setters last stored, which is not necessarily what the views show yet.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;

public abstract class DeliveryStoreItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accordionText;

  @NonNull
  public final ImageView bannerLogoDelivery;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RadioButton btnSelectDelivery;

  @NonNull
  public final ConstraintLayout dugAddressContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageBodyDelivery;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView storeCardInfo;

  @NonNull
  public final View storeItemLayout;

  @NonNull
  public final View stroeItemDivider;

  /**
   * The bindable variables are written only through the abstract setters below, and the getters
   * return them unchanged.
   */
  @Bindable
  protected int mBannerImage;

  @Bindable
  protected ItemClickListener mItemClickListener;

  @Bindable
  protected int mPosition;

  @Bindable
  protected DugObject mStore;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0. The views arrive already resolved, so each view field is assigned once here and never
   * changes.
   */
  protected DeliveryStoreItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accordionText, ImageView bannerLogoDelivery, Barrier barrier,
      RadioButton btnSelectDelivery, ConstraintLayout dugAddressContainer, Guideline guideline,
      TextView messageBodyDelivery, ProgressBar progressBar, AppCompatTextView storeCardInfo,
      View storeItemLayout, View stroeItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionText = accordionText;
    this.bannerLogoDelivery = bannerLogoDelivery;
    this.barrier = barrier;
    this.btnSelectDelivery = btnSelectDelivery;
    this.dugAddressContainer = dugAddressContainer;
    this.guideline = guideline;
    this.messageBodyDelivery = messageBodyDelivery;
    this.progressBar = progressBar;
    this.storeCardInfo = storeCardInfo;
    this.storeItemLayout = storeItemLayout;
    this.stroeItemDivider = stroeItemDivider;
  }

  /**
   * With attachToRoot true the inflated row is added to root; otherwise root only supplies layout
   * parameters for the row's root view.
   */
  @NonNull
  public static DeliveryStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, typed
    // through the explicit type argument.
    return ViewDataBinding.<DeliveryStoreItemLayoutBinding>inflateInternal(inflater, R.layout.delivery_store_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static DeliveryStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliveryStoreItemLayoutBinding>inflateInternal(inflater, R.layout.delivery_store_item_layout, null, false, component);
  }

  /**
   * The view must come from delivery_store_item_layout, because the layout id passed along selects
   * the binding, and the result is cast to this type.
   */
  @NonNull
  public static DeliveryStoreItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoreItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeliveryStoreItemLayoutBinding)bind(component, view, R.layout.delivery_store_item_layout);
  }

  /**
   * Each concrete setter stores its value, marks it dirty and requests a rebind; the views change
   * later, not inside the setter.
   */
  public abstract void setBannerImage(int BannerImage);

  public int getBannerImage() {
    return mBannerImage;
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
