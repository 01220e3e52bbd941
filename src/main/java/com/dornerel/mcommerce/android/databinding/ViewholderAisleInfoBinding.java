/*
 * Declares the binding type for the aisle-info layout. It holds the two text views that show an
 * aisle-save title and info text, plus the bound AisleSaveInfoUiData. Static factories either
 * inflate R.layout.viewholder_aisle_info or wrap a view already inflated from it. The concrete
 * subclass supplies setAisleInfo and the actual rendering into the views.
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

import com.gg.uma.feature.onboard.aisle.uimodel.AisleSaveInfoUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAisleInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textInfoSaveAisle;

  @NonNull
  public final AppCompatTextView textTitleSaveAisle;

  /**
   * This is read by getAisleInfo and is written through the subclass's setAisleInfo.
   */
  @Bindable
  protected AisleSaveInfoUiData mAisleInfo;

  protected ViewholderAisleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textInfoSaveAisle, AppCompatTextView textTitleSaveAisle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInfoSaveAisle = textInfoSaveAisle;
    this.textTitleSaveAisle = textTitleSaveAisle;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than immediately.
   */
  public abstract void setAisleInfo(@Nullable AisleSaveInfoUiData aisleInfo);

  @Nullable
  public AisleSaveInfoUiData getAisleInfo() {
    return mAisleInfo;
  }

  @NonNull
  public static ViewholderAisleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component held by DataBindingUtil. attachToRoot decides whether the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAisleInfoBinding>inflateInternal(inflater, R.layout.viewholder_aisle_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAisleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return ViewDataBinding.<ViewholderAisleInfoBinding>inflateInternal(inflater, R.layout.viewholder_aisle_info, null, false, component);
  }

  public static ViewholderAisleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAisleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from viewholder_aisle_info.
    return (ViewholderAisleInfoBinding)bind(component, view, R.layout.viewholder_aisle_info);
  }
}
