/*
 * Declares the binding for layout_your_order_privacy_policy: four views from the layout (an
 * ImageView, two plain Views and a TextView) and one bindable privacy-policy model. A subclass
 * supplies setModel; getModel reads back what that setter stored. The inflate overloads create the
 * view tree from the layout resource, and the bind overloads wrap a tree that is already inflated.
 * The overloads without a component fall through to the deprecated ones, passing DataBindingUtil's
 * default component.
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
 * Binding for layout_your_order_privacy_policy.
 */
public abstract class LayoutYourOrderPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.view.View newLineView;

  @NonNull
  public final android.widget.TextView tvPrivacyPolicy;

  /**
   * Null until setModel is called, so a reader must handle null.
   */
  @Bindable
  protected com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy mModel;

  /**
   * Stores the views the mapper found, in the same order as the parameters; the base class keeps
   * _localFieldCount slots for observed fields.
   */
  protected LayoutYourOrderPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivIcon,
      android.view.View lineView,
      android.view.View newLineView,
      android.widget.TextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.lineView = lineView;
    this.newLineView = newLineView;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy model);

  @Nullable
  public com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy getModel() {
    // Returns whatever the subclass setter last stored, or null if it has not run.
    return mModel;
  }

  /**
   * A non-null parent supplies layout params for the root; attachToRoot decides whether the root
   * is also added to that parent.
   */
  @NonNull
  public static LayoutYourOrderPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutYourOrderPrivacyPolicyBinding>inflateInternal(inflater, R.layout.layout_your_order_privacy_policy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static LayoutYourOrderPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutYourOrderPrivacyPolicyBinding>inflateInternal(inflater, R.layout.layout_your_order_privacy_policy, null, false, component);
  }

  public static LayoutYourOrderPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYourOrderPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for layout_your_order_privacy_policy being this type.
    return (LayoutYourOrderPrivacyPolicyBinding)bind(component, view, R.layout.layout_your_order_privacy_policy);
  }
}
