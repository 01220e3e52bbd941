/*
 * Declares the data-binding view holder for uma_warning_msg_view, with final references to its
 * icon, label and enclosing layout. The class is abstract: every static factory hands the layout
 * ID to ViewDataBinding, which inflates or maps the views and returns the concrete subclass
 * registered for that layout. The overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated overloads that take one.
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

public abstract class UmaWarningMsgViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivWarningIcon;

  @NonNull
  public final AppCompatTextView tvLabelText;

  @NonNull
  public final ConstraintLayout warningMsgLayout;

  /**
   * Called by the concrete subclass once its views are mapped; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected UmaWarningMsgViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivWarningIcon, AppCompatTextView tvLabelText,
      ConstraintLayout warningMsgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWarningIcon = ivWarningIcon;
    this.tvLabelText = tvLabelText;
    this.warningMsgLayout = warningMsgLayout;
  }

  @NonNull
  public static UmaWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static UmaWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; the type argument
    // only fixes the static return type.
    return ViewDataBinding.<UmaWarningMsgViewBinding>inflateInternal(inflater, R.layout.uma_warning_msg_view, parent, attachToParent, component);
  }

  @NonNull
  public static UmaWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static UmaWarningMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attaching.
    return ViewDataBinding.<UmaWarningMsgViewBinding>inflateInternal(inflater, R.layout.uma_warning_msg_view, null, false, component);
  }

  @NonNull
  public static UmaWarningMsgViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static UmaWarningMsgViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout ID on an existing view, so the view must
    // have been inflated from uma_warning_msg_view.
    return (UmaWarningMsgViewBinding)bind(component, view, R.layout.uma_warning_msg_view);
  }
}
