/*
 * Binds one savings entry made of a container layout, a count text and a title text. Its three
 * bindable variables are a SavingsItemUiData model, a nullable position and a click listener. They
 * change only through abstract setters that a concrete subclass implements, and the getters just
 * read the protected fields. Instances are built from viewholder_savings_item by the inflate
 * overloads, or wrapped around an existing tree by bind.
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
 * Binding for viewholder_savings_item.
 */
public abstract class ViewholderSavingsItemBinding extends ViewDataBinding {
  /**
   * The container and the two text views are separate fields, so count and title can be set
   * independently of the container.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSavingsEvent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSavingCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSavingTitle;

  @Bindable
  protected com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData mModel;

  /**
   * Boxed Integer: null until setPosition runs, and unboxing getPosition() into an int before then
   * throws NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewholderSavingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutSavingsEvent,
      androidx.appcompat.widget.AppCompatTextView tvSavingCount,
      androidx.appcompat.widget.AppCompatTextView tvSavingTitle) {
    // Java runs the base constructor before the three view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSavingsEvent = layoutSavingsEvent;
    this.tvSavingCount = tvSavingCount;
    this.tvSavingTitle = tvSavingTitle;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData model);

  @Nullable
  public com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderSavingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload; with attachToRoot
    // false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSavingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSavingsItemBinding>inflateInternal(inflater, R.layout.viewholder_savings_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSavingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSavingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attaching, so the returned view gets layout parameters only once a parent
    // adds it.
    return ViewDataBinding.<ViewholderSavingsItemBinding>inflateInternal(inflater, R.layout.viewholder_savings_item, null, false, component);
  }

  public static ViewholderSavingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSavingsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of the base bind; the view should be the root of
    // viewholder_savings_item.
    return (ViewholderSavingsItemBinding)bind(component, view, R.layout.viewholder_savings_item);
  }
}
