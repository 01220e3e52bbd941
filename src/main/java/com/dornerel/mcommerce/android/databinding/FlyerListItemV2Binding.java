/*
 * Declares the typed binding for flyer_list_item_v2: three views (preview image, title and expiry
 * text) in final fields, and the same two @Bindable variables as flyer_list_item, model and
 * flipItemClickListener. The setters are abstract, and the getters return the stored fields. The
 * inflate and bind overloads work like those of the other bindings, all using this layout id.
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
 * Binding for flyer_list_item_v2.
 */
public abstract class FlyerListItemV2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView flyerPreview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView flyerTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView expiresInTxt;

  /**
   * Written by the subclass's setters; null until set.
   */
  @Bindable
  protected com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mFlipItemClickListener;

  /**
   * The parameters arrive as preview, title and expiry, and the body assigns them in another
   * order; each still goes to its own final field before the constructor returns.
   */
  protected FlyerListItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView flyerPreview,
      androidx.appcompat.widget.AppCompatTextView flyerTitle,
      androidx.appcompat.widget.AppCompatTextView expiresInTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiresInTxt = expiresInTxt;
    this.flyerTitle = flyerTitle;
    this.flyerPreview = flyerPreview;
  }

  /**
   * Abstract: the subclass decides what a new model triggers.
   */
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
  public static FlyerListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when it is true, the view
    // is added to root.
    return ViewDataBinding.<FlyerListItemV2Binding>inflateInternal(inflater, R.layout.flyer_list_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FlyerListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlyerListItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates the view detached and without a parent.
    return ViewDataBinding.<FlyerListItemV2Binding>inflateInternal(inflater, R.layout.flyer_list_item_v2, null, false, component);
  }

  public static FlyerListItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlyerListItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view under this layout id.
    return (FlyerListItemV2Binding)bind(component, view, R.layout.flyer_list_item_v2);
  }
}
