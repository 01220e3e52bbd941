/*
 * Declares the binding type for layout_fp_carousel_item_type_two: the title and subtitle text
 * views the subclass passes up, the model they display, and static factories. The inflate
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated forms, which hand this layout id to ViewDataBinding.inflateInternal. bind attaches to
 * a view tree already inflated from this layout instead of inflating a new one.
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
 * Binding for layout_fp_carousel_item_type_two.
 */
public abstract class LayoutFpCarouselItemTypeTwoBinding extends ViewDataBinding {
  /**
   * Receives binding slot 2 from the subclass constructor.
   */
  @NonNull
  public final android.widget.TextView tvFpCarouselSubTitle;

  /**
   * Receives binding slot 1 from the subclass constructor.
   */
  @NonNull
  public final android.widget.TextView tvFpCarouselTitle;

  /**
   * Written only through the subclass's setModel, which also flags a rebind; getModel returns it
   * as stored.
   */
  @Bindable
  protected com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel mModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches, which the subclass
   * sets to 0.
   */
  protected LayoutFpCarouselItemTypeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvFpCarouselSubTitle, android.widget.TextView tvFpCarouselTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFpCarouselSubTitle = tvFpCarouselSubTitle;
    this.tvFpCarouselTitle = tvFpCarouselTitle;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel model);

  @Nullable
  public com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutFpCarouselItemTypeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new tree, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCarouselItemTypeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, adding the tree to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutFpCarouselItemTypeTwoBinding>inflateInternal(inflater, R.layout.layout_fp_carousel_item_type_two, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpCarouselItemTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCarouselItemTypeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<LayoutFpCarouselItemTypeTwoBinding>inflateInternal(inflater, R.layout.layout_fp_carousel_item_type_two, null, false, component);
  }

  public static LayoutFpCarouselItemTypeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpCarouselItemTypeTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from this layout id.
    return (LayoutFpCarouselItemTypeTwoBinding)bind(component, view, R.layout.layout_fp_carousel_item_type_two);
  }
}
