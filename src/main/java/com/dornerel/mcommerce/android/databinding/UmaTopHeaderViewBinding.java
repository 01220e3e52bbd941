/*
 * Binding for uma_top_header_view that exposes one ComposeView, headerPartComposeView, and three
 * bindable values: a header view model, an item click listener and a counter content description
 * string. Callers get an instance by inflating the layout resource or by binding views that
 * already exist, then set the values. Setters are abstract, so storing them and refreshing views
 * falls to a concrete subclass, while the getters read back the protected fields.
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
 * Binding for uma_top_header_view.
 */
public abstract class UmaTopHeaderViewBinding extends ViewDataBinding {
  /**
   * A ComposeView, so any content inside it is set as Compose UI rather than through this
   * binding's views.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView headerPartComposeView;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mHeaderViewmodel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  @Bindable
  protected java.lang.String mCounterContentDescription;

  protected UmaTopHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView headerPartComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once; the field is final, so it always names the ComposeView passed in here.
    this.headerPartComposeView = headerPartComposeView;
  }

  /**
   * The getter returns mHeaderViewmodel, which this class never assigns; it holds what a subclass
   * stores through this setter.
   */
  public abstract void setHeaderViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel headerViewmodel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getHeaderViewmodel() {
    return mHeaderViewmodel;
  }

  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Takes a plain String, so null is allowed and is what getCounterContentDescription returns
   * before any value is set.
   */
  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @NonNull
  public static UmaTopHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the header to root; false uses root only to build layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaTopHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.uma_top_header_view and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<UmaTopHeaderViewBinding>inflateInternal(inflater, R.layout.uma_top_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static UmaTopHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaTopHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the header's root layout attributes become LayoutParams only once it is
    // added to a container.
    return ViewDataBinding.<UmaTopHeaderViewBinding>inflateInternal(inflater, R.layout.uma_top_header_view, null, false, component);
  }

  public static UmaTopHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaTopHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this class assumes the view tree came from uma_top_header_view.
    return (UmaTopHeaderViewBinding)bind(component, view, R.layout.uma_top_header_view);
  }
}
