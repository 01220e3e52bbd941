/*
 * Declares the binding for fragment_quick_basket. It holds seven final view fields that the
 * constructor fills once, four bindable variables kept in protected fields, and static factories
 * that inflate or bind the layout. The setters are abstract, so the concrete binding decides which
 * dirty bit each one marks and schedules the rebind. The getters here return whatever value was
 * last stored, which is null until a setter runs. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component and then funnel into the deprecated
 * overloads. Those overloads call ViewDataBinding with R.layout.fragment_quick_basket.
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
 * Binding for fragment_quick_basket.
 */
public abstract class FragmentQuickBasketBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView qcsBack;

  @NonNull
  public final android.widget.ImageView qcsCart;

  @NonNull
  public final android.widget.TextView qcsCartCount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView qcsList;

  /**
   * The sticky call-to-action is an included layout, so this field holds that layout's own binding
   * rather than a view. Its root view is reached through the binding.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding qcsStickyCta;

  @NonNull
  public final android.widget.ImageView suggestionClose;

  @NonNull
  public final android.widget.TextView tvQscOption;

  /**
   * The subclass setters write these four fields, and until a setter runs, the matching getter
   * returns null.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel mQuickBasketViewModel;

  @Bindable
  protected com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment mFragment;

  /**
   * The subclass passes in the views it found in the inflated tree, in this fixed order. Because
   * the fields are final, a binding keeps the same views for its whole lifetime.
   */
  protected FragmentQuickBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView qcsBack,
      android.widget.ImageView qcsCart,
      android.widget.TextView qcsCartCount,
      androidx.recyclerview.widget.RecyclerView qcsList,
      com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding qcsStickyCta,
      android.widget.ImageView suggestionClose,
      android.widget.TextView tvQscOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qcsBack = qcsBack;
    this.qcsCart = qcsCart;
    this.qcsCartCount = qcsCartCount;
    this.qcsList = qcsList;
    this.qcsStickyCta = qcsStickyCta;
    this.suggestionClose = suggestionClose;
    this.tvQscOption = tvQscOption;
  }

  /**
   * The concrete setter stores the value, notifies property listeners with the matching BR id, and
   * requests a rebind.
   */
  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setQuickBasketViewModel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickBasketViewModel);

  @Nullable
  public com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel getQuickBasketViewModel() {
    return mQuickBasketViewModel;
  }

  public abstract void setFragment(@Nullable com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment fragment);

  @Nullable
  public com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentQuickBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root, while false uses root only for its layout
    // parameters.
    return ViewDataBinding.<FragmentQuickBasketBinding>inflateInternal(inflater, R.layout.fragment_quick_basket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tree gets no container layout parameters, and the caller attaches the
    // returned root later.
    return ViewDataBinding.<FragmentQuickBasketBinding>inflateInternal(inflater, R.layout.fragment_quick_basket, null, false, component);
  }

  public static FragmentQuickBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_quick_basket, because the base class
    // resolves the binding by that layout id.
    return (FragmentQuickBasketBinding)bind(component, view, R.layout.fragment_quick_basket);
  }
}
