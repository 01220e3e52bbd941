/*
 * Gives typed access to layout_popup_with_close. It holds six views from the layout as final
 * fields and two bindable variables, a click listener and a HomeViewModel, which are read through
 * getters and written through abstract setters left to the concrete binding. Instances come from
 * the inflate overloads, which build the views from the layout resource, or from bind, which wraps
 * an existing root. Overloads without a component forward DataBindingUtil's default component to
 * the deprecated ones.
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
 * Binding for layout_popup_with_close.
 */
public abstract class LayoutPopupWithCloseBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and then kept for the binding's life.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ibPopupClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewPopupSmallLogo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutPopupWithCloseContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewPopupDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewPopupTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPopupLink;

  /**
   * Stays null until a listener is stored; getClickListener returns it as is.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  /**
   * Stays null until a view model is stored; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel mViewModel;

  /**
   * The six views arrive in the order the fields are declared and are stored as given;
   * _localFieldCount goes straight to the parent.
   */
  protected LayoutPopupWithCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton ibPopupClose,
      androidx.appcompat.widget.AppCompatImageView imageViewPopupSmallLogo,
      androidx.constraintlayout.widget.ConstraintLayout layoutPopupWithCloseContainer,
      androidx.appcompat.widget.AppCompatTextView textViewPopupDescription,
      androidx.appcompat.widget.AppCompatTextView textViewPopupTitle,
      androidx.appcompat.widget.AppCompatTextView tvPopupLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibPopupClose = ibPopupClose;
    this.imageViewPopupSmallLogo = imageViewPopupSmallLogo;
    this.layoutPopupWithCloseContainer = layoutPopupWithCloseContainer;
    this.textViewPopupDescription = textViewPopupDescription;
    this.textViewPopupTitle = textViewPopupTitle;
    this.tvPopupLink = tvPopupLink;
  }

  /**
   * Abstract, so how the listener is stored and rebound is up to the concrete binding.
   */
  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    // Returns the field directly: whatever the setter last stored, or null.
    return mClickListener;
  }

  /**
   * Abstract like setClickListener; the concrete binding decides how the view model is stored.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPopupWithCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopupWithCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters; with
    // true, the new tree is added to it.
    return ViewDataBinding.<LayoutPopupWithCloseBinding>inflateInternal(inflater, R.layout.layout_popup_with_close, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPopupWithCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopupWithCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout attributes have no container to resolve
    // against and the view comes back detached.
    return ViewDataBinding.<LayoutPopupWithCloseBinding>inflateInternal(inflater, R.layout.layout_popup_with_close, null, false, component);
  }

  public static LayoutPopupWithCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPopupWithCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated layout_popup_with_close and casts the result to this
    // type.
    return (LayoutPopupWithCloseBinding)bind(component, view, R.layout.layout_popup_with_close);
  }
}
