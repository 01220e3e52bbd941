/*
 * Declares the typed binding for the viewholder_header layout. It holds one title text view and
 * one bindable HeaderTextUiModel. Callers get an instance from the static inflate or bind methods,
 * which pass the layout id to ViewDataBinding and receive the concrete subclass. After that,
 * setModel stores the model, and ViewholderHeaderBindingImpl writes its title into tvHeaderTitle
 * on the next rebind.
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
 * Binding for viewholder_header.
 */
public abstract class ViewholderHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHeaderTitle;

  /**
   * Holds the last model passed to setModel, and getModel reads it back; it stays null until a
   * model is set.
   */
  @Bindable
  protected com.gg.uma.feature.deals.uimodel.HeaderTextUiModel mModel;

  protected ViewholderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeaderTitle = tvHeaderTitle;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.deals.uimodel.HeaderTextUiModel model);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.HeaderTextUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component so callers need not supply one. With attachToRoot
    // false, root only supplies layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderHeaderBinding>inflateInternal(inflater, R.layout.viewholder_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ViewholderHeaderBinding>inflateInternal(inflater, R.layout.viewholder_header, null, false, component);
  }

  public static ViewholderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a viewholder_header layout, and the result is cast to this
    // type.
    return (ViewholderHeaderBinding)bind(component, view, R.layout.viewholder_header);
  }
}
