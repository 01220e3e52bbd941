/*
 * Typed handle on the layout_cart_schedule_and_save view tree: five views found by id, exposed as
 * final fields, and four variables held in protected fields. The subclass setters write these
 * fields and the getters here only read them back, so the two stay in step without any other copy.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both with R.layout.layout_cart_schedule_and_save.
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
 * Binding for layout_cart_schedule_and_save.
 */
public abstract class LayoutCartScheduleAndSaveBinding extends ViewDataBinding {
  /**
   * The five view fields are filled once in the constructor, in the order in which the subclass
   * reads them from mapped slots 1 to 5.
   */
  @NonNull
  public final android.widget.CheckBox cbScheduleAndSubscribe;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout saveAndScheduleView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout snsSubscribeNew;

  @NonNull
  public final android.widget.TextView tvSnsActiveSubscribed;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSnsFrequency;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Primitive variables default to 0 and false until their setters run, unlike the reference
   * variables, which start as null.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected boolean mSsCartVthree;

  /**
   * Each view argument is stored unchanged; the subclass passes them from the mapBindings array,
   * cast to the declared widget types.
   */
  protected LayoutCartScheduleAndSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbScheduleAndSubscribe,
      androidx.constraintlayout.widget.ConstraintLayout saveAndScheduleView,
      androidx.constraintlayout.widget.ConstraintLayout snsSubscribeNew,
      android.widget.TextView tvSnsActiveSubscribed,
      androidx.appcompat.widget.AppCompatTextView tvSnsFrequency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbScheduleAndSubscribe = cbScheduleAndSubscribe;
    this.saveAndScheduleView = saveAndScheduleView;
    this.snsSubscribeNew = snsSubscribeNew;
    this.tvSnsActiveSubscribed = tvSnsActiveSubscribed;
    this.tvSnsFrequency = tvSnsFrequency;
  }

  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Takes a primitive int, so a position has no null form; setVariable unboxes the Object it
   * receives before calling this.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Like setPosition, the implementation stores the flag, marks its dirty bit and requests a
   * rebind.
   */
  public abstract void setSsCartVthree(boolean ssCartVthree);

  public boolean getSsCartVthree() {
    return mSsCartVthree;
  }

  @NonNull
  public static LayoutCartScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCartScheduleAndSaveBinding>inflateInternal(inflater, R.layout.layout_cart_schedule_and_save, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCartScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartScheduleAndSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach binding.getRoot() to a container itself.
    return ViewDataBinding.<LayoutCartScheduleAndSaveBinding>inflateInternal(inflater, R.layout.layout_cart_schedule_and_save, null, false, component);
  }

  public static LayoutCartScheduleAndSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCartScheduleAndSaveBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCartScheduleAndSaveBinding)bind(component, view, R.layout.layout_cart_schedule_and_save);
  }
}
