/*
 * Declares the typed view references and bindable variables for the second version of the store
 * row layout, while a concrete subclass implements the setters. The static inflate methods build
 * the view tree from R.layout.dug_store_item_layout_v2 and bind it in one step. bind instead
 * attaches to a view that is already inflated. Each getter returns the field that the setters
 * write.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;

public abstract class DugStoreItemLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accordionText;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView bannerLogo;

  @NonNull
  public final Barrier bannerLogoBottomBarrier;

  @NonNull
  public final AppCompatTextView bannerLogoPlaceholderTv;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ConstraintLayout dugAddressContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatTextView storeCardInfo;

  @NonNull
  public final TextView storeInfoButtonLayout;

  @NonNull
  public final TextView storeType;

  @NonNull
  public final LinearLayout unAvailableLayout;

  /**
   * Boxed, so it stays null until a caller sets it.
   */
  @Bindable
  protected Boolean mIsItemExpanded;

  @Bindable
  protected Boolean mIsItemUnAvailable;

  @Bindable
  protected ItemClickListener mItemClickListener;

  /**
   * A primitive int, so it reads 0 before setPosition runs.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected DugObject mStore;

  /**
   * The subclass passes in the views it has already found in the inflated layout, and
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected DugStoreItemLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accordionText, TextView address, ImageView bannerLogo,
      Barrier bannerLogoBottomBarrier, AppCompatTextView bannerLogoPlaceholderTv, TextView distance,
      ConstraintLayout dugAddressContainer, Guideline guideline, Guideline guideline1,
      AppCompatTextView storeCardInfo, TextView storeInfoButtonLayout, TextView storeType,
      LinearLayout unAvailableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionText = accordionText;
    this.address = address;
    this.bannerLogo = bannerLogo;
    this.bannerLogoBottomBarrier = bannerLogoBottomBarrier;
    this.bannerLogoPlaceholderTv = bannerLogoPlaceholderTv;
    this.distance = distance;
    this.dugAddressContainer = dugAddressContainer;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.storeCardInfo = storeCardInfo;
    this.storeInfoButtonLayout = storeInfoButtonLayout;
    this.storeType = storeType;
    this.unAvailableLayout = unAvailableLayout;
  }

  /**
   * Left to the subclass; getIsItemExpanded returns whatever value ends up in mIsItemExpanded.
   */
  public abstract void setIsItemExpanded(@Nullable Boolean isItemExpanded);

  @Nullable
  public Boolean getIsItemExpanded() {
    return mIsItemExpanded;
  }

  public abstract void setIsItemUnAvailable(@Nullable Boolean isItemUnAvailable);

  @Nullable
  public Boolean getIsItemUnAvailable() {
    return mIsItemUnAvailable;
  }

  /**
   * The listener is stored like any other variable, and getItemClickListener returns it unchanged.
   */
  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setStore(@Nullable DugObject store);

  @Nullable
  public DugObject getStore() {
    return mStore;
  }

  @NonNull
  public static DugStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. Following LayoutInflater rules,
    // with attachToRoot false the parent only supplies layout parameters and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DugStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DugStoreItemLayoutV2Binding>inflateInternal(inflater, R.layout.dug_store_item_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DugStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DugStoreItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the layout root gets no parent layout parameters during
    // inflation.
    return ViewDataBinding.<DugStoreItemLayoutV2Binding>inflateInternal(inflater, R.layout.dug_store_item_layout_v2, null, false, component);
  }

  public static DugStoreItemLayoutV2Binding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DugStoreItemLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is given this layout id and its result is cast to the v2 binding type.
    return (DugStoreItemLayoutV2Binding)bind(component, view, R.layout.dug_store_item_layout_v2);
  }
}
