/*
 * Declares the typed binding for flyer_list_item: five views (Details, ExpiresInTxt, FlyerPreview,
 * FlyerTitle and the CardView item) held in final fields, and two @Bindable variables, a
 * FlyerListItemUIModel model and a click listener, whose setters a subclass implements. The
 * getters return the fields as they were stored. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id, bind attaches to an existing view, and the
 * overloads without a component use DataBindingUtil's default.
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
 * Binding for flyer_list_item.
 */
public abstract class FlyerListItemBinding extends ViewDataBinding {
  /**
   * Field names begin with capitals, so Details, ExpiresInTxt and the rest read like type names at
   * call sites.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout Details;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ExpiresInTxt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView FlyerPreview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView FlyerTitle;

  @NonNull
  public final androidx.cardview.widget.CardView item;

  /**
   * Null until setModel is called; getModel returns whatever was last set.
   */
  @Bindable
  protected com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mFlipItemClickListener;

  /**
   * All five views are stored exactly as passed, so the subclass's call must list them in this
   * parameter order.
   */
  protected FlyerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout Details,
      androidx.appcompat.widget.AppCompatTextView ExpiresInTxt,
      androidx.appcompat.widget.AppCompatImageView FlyerPreview,
      androidx.appcompat.widget.AppCompatTextView FlyerTitle,
      androidx.cardview.widget.CardView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Details = Details;
    this.ExpiresInTxt = ExpiresInTxt;
    this.FlyerPreview = FlyerPreview;
    this.FlyerTitle = FlyerTitle;
    this.item = item;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel model);

  @Nullable
  public com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel getModel() {
    return mModel;
  }

  public abstract void setFlipItemClickListener(@Nullable com.gg.uma.base.listener.OnClick flipItemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getFlipItemClickListener() {
    return mFlipItemClickListener;
  }

  @NonNull
  public static FlyerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the component from DataBindingUtil and inflates through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false leaves it detached, with root used
    // only for layout parameters.
    return ViewDataBinding.<FlyerListItemBinding>inflateInternal(inflater, R.layout.flyer_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FlyerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<FlyerListItemBinding>inflateInternal(inflater, R.layout.flyer_list_item, null, false, component);
  }

  public static FlyerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlyerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under this layout id, cast to this type.
    return (FlyerListItemBinding)bind(component, view, R.layout.flyer_list_item);
  }
}
