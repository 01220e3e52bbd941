/*
 * Declares the typed binding for the dug_tool_bar layout, which exposes a back button and a title
 * view. It has two bindable variables: a click listener for the back button and a flag that hides
 * it. The static helpers inflate or bind that layout through the data binding runtime and cast the
 * result to this type, and a subclass supplies the setters.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class DugToolBarBinding extends androidx.databinding.ViewDataBinding {

  @Bindable
  protected android.view.View.OnClickListener mOnClick;
  /**
   * Boxed so it can be null; the implementation treats null as false and keeps the back button
   * shown.
   */
  @Bindable
  protected java.lang.Boolean mHideBackButton;

  /**
   * Receives the views the subclass located; the layout's root view is held by the subclass, not
   * here.
   */
  protected DugToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,android.widget.ImageButton dugBack
      ,android.widget.TextView dugBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dugBack = dugBack;
    this.dugBarTitle = dugBarTitle;
  }
  // views
  public final android.widget.ImageButton dugBack;
  public final android.widget.TextView dugBarTitle;

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
  public abstract void setHideBackButton(@Nullable java.lang.Boolean hideBackButton);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @Nullable
  public java.lang.Boolean getHideBackButton() {
    return mHideBackButton;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static DugToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DugToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DugToolBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dug_tool_bar, null, false, component);
  }
  @NonNull
  public static DugToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DugToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DugToolBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dug_tool_bar, root, attachToRoot, component);
  }
  /**
   * Binds an existing view; the cast holds only for views of dug_tool_bar.
   */
  @NonNull
  public static DugToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DugToolBarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DugToolBarBinding)bind(bindingComponent, view, R.layout.dug_tool_bar);
  }
}
