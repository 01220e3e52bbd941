/*
 * Declares the binding for one communication-preference row. It holds three non-null views and
 * three bindable inputs (a Preferences model, a position and a click listener), with getters over
 * the stored fields. Instances come from the inflate overloads for
 * R.layout.viewholder_com_pref_item or from bind on an existing root view. The setters are
 * abstract, and the concrete subclass decides whether each one schedules a rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.communicationpref.response.Preferences;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderComPrefItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lytPreferenceItem;

  @NonNull
  public final View sepLine1;

  @NonNull
  public final AppCompatTextView tvOffersPromotions;

  /**
   * Supplies the row label, and the subclass hands it to the listener on click.
   */
  @Bindable
  protected Preferences mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is the number of observable fields the base watches; the subclass passes
   * zero.
   */
  protected ViewholderComPrefItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout lytPreferenceItem, View sepLine1,
      AppCompatTextView tvOffersPromotions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytPreferenceItem = lytPreferenceItem;
    this.sepLine1 = sepLine1;
    this.tvOffersPromotions = tvOffersPromotions;
  }

  public abstract void setModel(@Nullable Preferences model);

  @Nullable
  public Preferences getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderComPrefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderComPrefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderComPrefItemBinding>inflateInternal(inflater, R.layout.viewholder_com_pref_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderComPrefItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderComPrefItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return ViewDataBinding.<ViewholderComPrefItemBinding>inflateInternal(inflater, R.layout.viewholder_com_pref_item, null, false, component);
  }

  public static ViewholderComPrefItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderComPrefItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which expects view to be this layout's root.
    return (ViewholderComPrefItemBinding)bind(component, view, R.layout.viewholder_com_pref_item);
  }
}
