/*
 * Abstract binding for the viewholder_comm_pref_item layout. It holds four inflated views as final
 * fields, a preference model and a click listener as bindable variables, and static factories that
 * create or attach the binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's id. Both bind overloads end in ViewDataBinding.bind with the same id, so the
 * object returned is the binding the data binding library resolves for that layout. The setters
 * are abstract, and the getters only read back the protected fields, so each returns null until a
 * subclass setter has stored a value.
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
 * Binding for viewholder_comm_pref_item.
 */
public abstract class ViewholderCommPrefItemBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and never reassigned, so callers may keep a
   * reference to it for the life of the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivArrow;

  @NonNull
  public final android.view.View sepLine1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPreferenceName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPreferenceOpts;

  @Bindable
  protected com.gg.uma.feature.communicationpref.response.NewPreferences mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * binding tracks, and the views follow in the same order as the fields they fill.
   */
  protected ViewholderCommPrefItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivArrow,
      android.view.View sepLine1,
      androidx.appcompat.widget.AppCompatTextView tvPreferenceName,
      androidx.appcompat.widget.AppCompatTextView tvPreferenceOpts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.sepLine1 = sepLine1;
    this.tvPreferenceName = tvPreferenceName;
    this.tvPreferenceOpts = tvPreferenceOpts;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.communicationpref.response.NewPreferences model);

  @Nullable
  public com.gg.uma.feature.communicationpref.response.NewPreferences getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderCommPrefItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCommPrefItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCommPrefItemBinding>inflateInternal(inflater, R.layout.viewholder_comm_pref_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCommPrefItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCommPrefItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCommPrefItemBinding>inflateInternal(inflater, R.layout.viewholder_comm_pref_item, null, false, component);
  }

  public static ViewholderCommPrefItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCommPrefItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCommPrefItemBinding)bind(component, view, R.layout.viewholder_comm_pref_item);
  }
}
