/*
 * Exposes the six views of viewholder_gas_station_card as final fields and holds three bindable
 * variables: a GasStationCardUiModel, a position and a click listener. A subclass implements the
 * abstract setters, and the getters here return the stored values. The static inflate and bind
 * overloads create or wrap the layout, substituting DataBindingUtil.getDefaultComponent() when no
 * component is passed.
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
 * Binding for viewholder_gas_station_card.
 */
public abstract class ViewholderGasStationCardBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor. The view fields below follow the same rule, including the
   * Guideline, a ConstraintLayout helper that positions other views rather than drawing anything.
   */
  @NonNull
  public final android.widget.LinearLayout clGasStationCardBg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGasStationCardRoot;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline gasStationCardGuideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFuelRewardsArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivIconGas;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFuelRewards;

  /**
   * Null until setModel runs; getModel returns this field directly.
   */
  @Bindable
  protected com.gg.uma.feature.reward.uimodel.GasStationCardUiModel mModel;

  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Initialises ViewDataBinding first, then stores each view argument in the field of the same
   * name. The two AppCompatImageView arguments share a type, so passing them in the wrong order
   * would swap the arrow and the icon without any error.
   */
  protected ViewholderGasStationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clGasStationCardBg,
      androidx.constraintlayout.widget.ConstraintLayout clGasStationCardRoot,
      androidx.constraintlayout.widget.Guideline gasStationCardGuideline,
      androidx.appcompat.widget.AppCompatImageView ivFuelRewardsArrow,
      androidx.appcompat.widget.AppCompatImageView ivIconGas,
      androidx.appcompat.widget.AppCompatTextView tvFuelRewards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGasStationCardBg = clGasStationCardBg;
    this.clGasStationCardRoot = clGasStationCardRoot;
    this.gasStationCardGuideline = gasStationCardGuideline;
    this.ivFuelRewardsArrow = ivFuelRewardsArrow;
    this.ivIconGas = ivIconGas;
    this.tvFuelRewards = tvFuelRewards;
  }

  /**
   * The base class never writes mModel; the subclass setter does, and getModel reads the value
   * back.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.reward.uimodel.GasStationCardUiModel model);

  @Nullable
  public com.gg.uma.feature.reward.uimodel.GasStationCardUiModel getModel() {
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
  public static ViewholderGasStationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderGasStationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated card to root. False leaves it detached and uses root
    // only for layout params.
    return ViewDataBinding.<ViewholderGasStationCardBinding>inflateInternal(inflater, R.layout.viewholder_gas_station_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderGasStationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderGasStationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached card with no parent layout params, for callers that add the root view
    // themselves.
    return ViewDataBinding.<ViewholderGasStationCardBinding>inflateInternal(inflater, R.layout.viewholder_gas_station_card, null, false, component);
  }

  public static ViewholderGasStationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderGasStationCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library maps to this layout id, cast to this type.
    return (ViewholderGasStationCardBinding)bind(component, view, R.layout.viewholder_gas_station_card);
  }
}
