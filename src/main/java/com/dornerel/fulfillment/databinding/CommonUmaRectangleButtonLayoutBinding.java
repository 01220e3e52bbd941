/*
 * Declares the typed binding for the rectangle button layout: a card holding one material button,
 * driven by a model object and a click listener. Every inflate and bind helper passes the same
 * layout resource to the data binding runtime and casts the result to this type. A subclass
 * supplies the setters that store values and schedule view updates.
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

public abstract class CommonUmaRectangleButtonLayoutBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Holds the label, description, visibility and enabled state in one object; the subclass reads
   * it when it is set and does not observe it.
   */
  @Bindable
  protected com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel mModel;
  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * Receives views already located by the subclass; _localFieldCount goes to the runtime as the
   * number of observed fields.
   */
  protected CommonUmaRectangleButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      ,com.google.android.material.button.MaterialButton commonSubmitBtn
      ,com.google.android.material.card.MaterialCardView layoutSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonSubmitBtn = commonSubmitBtn;
    this.layoutSubmit = layoutSubmit;
  }
  // views
  public final com.google.android.material.button.MaterialButton commonSubmitBtn;
  /**
   * Both view fields are final and set once at construction; layoutSubmit is the card whose
   * visibility the model controls.
   */
  public final com.google.android.material.card.MaterialCardView layoutSubmit;

  public abstract void setModel(@Nullable com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel model);
  public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

  @Nullable
  public com.dornerel.fulfillment.dugarrival.model.RectangleButtonsModel getModel() {
    return mModel;
  }

  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static CommonUmaRectangleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CommonUmaRectangleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonUmaRectangleButtonLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_uma_rectangle_button_layout, null, false, component);
  }
  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static CommonUmaRectangleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CommonUmaRectangleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CommonUmaRectangleButtonLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_uma_rectangle_button_layout, root, attachToRoot, component);
  }
  /**
   * Binds an already inflated view; the cast to this type holds only for views of
   * common_uma_rectangle_button_layout.
   */
  @NonNull
  public static CommonUmaRectangleButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CommonUmaRectangleButtonLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CommonUmaRectangleButtonLayoutBinding)bind(bindingComponent, view, R.layout.common_uma_rectangle_button_layout);
  }
}
