/*
 * Declares the data-binding type for uma_savings_header_layout, exposing an image view, the root
 * ConstraintLayout and a text view. The overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with this layout id. UmaSavingsHeaderLayoutBindingImpl
 * supplies the views through the protected constructor.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class UmaSavingsHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgFPLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView txvPriceYear;

  /**
   * The views are assigned in parameter order, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected UmaSavingsHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgFPLogo, ConstraintLayout rootLayout,
      AppCompatTextView txvPriceYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFPLogo = imgFPLogo;
    this.rootLayout = rootLayout;
    this.txvPriceYear = txvPriceYear;
  }

  @NonNull
  public static UmaSavingsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaSavingsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null for the layout to be added to it; with false,
    // root only provides layout parameters.
    return ViewDataBinding.<UmaSavingsHeaderLayoutBinding>inflateInternal(inflater, R.layout.uma_savings_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UmaSavingsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaSavingsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place getRoot into a container.
    return ViewDataBinding.<UmaSavingsHeaderLayoutBinding>inflateInternal(inflater, R.layout.uma_savings_header_layout, null, false, component);
  }

  @NonNull
  public static UmaSavingsHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaSavingsHeaderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding resolves for this layout id; the component argument
    // may be null.
    return (UmaSavingsHeaderLayoutBinding)bind(component, view, R.layout.uma_savings_header_layout);
  }
}
