/*
 * Declares the typed holder for the item_inspire_build_list layout: an image view and a
 * call-to-action text view, plus two bindable inputs, a click listener and an
 * InspireBuildListUiModel. The static inflate and bind factories all end in ViewDataBinding with
 * R.layout.item_inspire_build_list. Subclasses implement setListener and setUiModel, and the
 * getters return whatever those setters last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.InspireBuildListUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemInspireBuildListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivInspireBuildList;

  @NonNull
  public final AppCompatTextView tvInspireBuildListCtaTitle;

  /**
   * Click handler for the row; null until setListener stores one.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * UI model the row is bound to; null until setUiModel stores one.
   */
  @Bindable
  protected InspireBuildListUiModel mUiModel;

  /**
   * Receives the two views resolved from the layout so each public field is assigned once;
   * _localFieldCount is the number of observable objects the superclass may track.
   */
  protected ItemInspireBuildListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivInspireBuildList,
      AppCompatTextView tvInspireBuildListCtaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInspireBuildList = ivInspireBuildList;
    this.tvInspireBuildListCtaTitle = tvInspireBuildListCtaTitle;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable InspireBuildListUiModel uiModel);

  @Nullable
  public InspireBuildListUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters, and the caller adds the root.
   */
  @NonNull
  public static ItemInspireBuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemInspireBuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInspireBuildListBinding>inflateInternal(inflater, R.layout.item_inspire_build_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout parameters until it is attached.
   */
  @NonNull
  public static ItemInspireBuildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemInspireBuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInspireBuildListBinding>inflateInternal(inflater, R.layout.item_inspire_build_list, null, false, component);
  }

  /**
   * For a view already inflated from item_inspire_build_list; the overload below casts the result
   * to this type.
   */
  @NonNull
  public static ItemInspireBuildListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemInspireBuildListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInspireBuildListBinding)bind(component, view, R.layout.item_inspire_build_list);
  }
}
