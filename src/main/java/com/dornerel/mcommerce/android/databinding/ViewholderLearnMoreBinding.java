/*
 * Binds the viewholder_learn_more layout, which has one button and three bindable variables: a
 * LearnMoreUiModel, a position and an OnClick listener. A concrete subclass stores these variables
 * through the abstract setters. Instances are made through the static inflate and bind methods,
 * which hand this layout id to ViewDataBinding and fill in the default DataBindingComponent when
 * none is passed. The getters read back the protected fields and return null until the matching
 * setter has run.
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
 * Binding for viewholder_learn_more.
 */
public abstract class ViewholderLearnMoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLearnMore;

  @Bindable
  protected com.gg.uma.feature.member.uimodel.LearnMoreUiModel mModel;

  /**
   * Integer, not int, so an unset position reads back as null rather than 0.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewholderLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLearnMore = btnLearnMore;
  }

  /**
   * Abstract, like the other two setters, so the subclass decides how the value reaches the
   * button; getModel returns what it stored.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.member.uimodel.LearnMoreUiModel model);

  @Nullable
  public com.gg.uma.feature.member.uimodel.LearnMoreUiModel getModel() {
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
  public static ViewholderLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument picks the DataBindingComponent used during binding; the overloads
   * without it pass DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ViewholderLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderLearnMoreBinding>inflateInternal(inflater, R.layout.viewholder_learn_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderLearnMoreBinding>inflateInternal(inflater, R.layout.viewholder_learn_more, null, false, component);
  }

  /**
   * For a view already inflated from viewholder_learn_more, using the default component.
   */
  public static ViewholderLearnMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderLearnMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderLearnMoreBinding)bind(component, view, R.layout.viewholder_learn_more);
  }
}
