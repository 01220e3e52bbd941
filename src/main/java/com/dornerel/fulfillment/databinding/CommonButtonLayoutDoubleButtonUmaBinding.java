/*
 * Declares the typed binding for the common_button_layout_double_button_uma layout. It exposes two
 * buttons, a ConstraintLayout, a Guideline and a CardView container as final view fields. It holds
 * eight bindable values: visibility, enabled state, a label and a click listener for each side,
 * one content description and an EntryPointClickHandler. The setters are abstract and the getters
 * return the stored fields. Its inflate and bind overloads work like the single-button binding,
 * falling back to DataBindingUtil's default component when none is given.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler;

public abstract class CommonButtonLayoutDoubleButtonUmaBinding extends ViewDataBinding {
  @NonNull
  public final Button commonSubmitBtnLeftUMA;

  @NonNull
  public final Button commonSubmitBtnRightUMA;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView layoutSubmit;

  /**
   * The Boolean fields here start null, unlike a primitive flag.
   */
  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected String mButtonLabelNameRight;

  @Bindable
  protected String mButtonLabelNameLeft;

  @Bindable
  protected View.OnClickListener mOnClickLeft;

  @Bindable
  protected String mButtonContentDescription;

  @Bindable
  protected View.OnClickListener mOnClickRight;

  /**
   * Unlike the other bindables, this one has a project-specific handler type, so the layout can
   * call into it directly.
   */
  @Bindable
  protected EntryPointClickHandler mEntryPointHandler;

  /**
   * The view arguments arrive in a fixed order: left button, right button, constraint layout,
   * guideline, then card. A subclass must pass them in that order, since each is stored into the
   * field of the matching name.
   */
  protected CommonButtonLayoutDoubleButtonUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button commonSubmitBtnLeftUMA, Button commonSubmitBtnRightUMA,
      ConstraintLayout constraintLayout, Guideline guideline, CardView layoutSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonSubmitBtnLeftUMA = commonSubmitBtnLeftUMA;
    this.commonSubmitBtnRightUMA = commonSubmitBtnRightUMA;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.layoutSubmit = layoutSubmit;
  }

  public abstract void setEntryPointHandler(@Nullable EntryPointClickHandler entryPointHandler);

  @Nullable
  public EntryPointClickHandler getEntryPointHandler() {
    return mEntryPointHandler;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  public abstract void setButtonLabelNameRight(@Nullable String buttonLabelNameRight);

  @Nullable
  public String getButtonLabelNameRight() {
    return mButtonLabelNameRight;
  }

  public abstract void setButtonLabelNameLeft(@Nullable String buttonLabelNameLeft);

  @Nullable
  public String getButtonLabelNameLeft() {
    return mButtonLabelNameLeft;
  }

  public abstract void setOnClickLeft(@Nullable View.OnClickListener onClickLeft);

  @Nullable
  public View.OnClickListener getOnClickLeft() {
    return mOnClickLeft;
  }

  public abstract void setButtonContentDescription(@Nullable String buttonContentDescription);

  @Nullable
  public String getButtonContentDescription() {
    return mButtonContentDescription;
  }

  public abstract void setOnClickRight(@Nullable View.OnClickListener onClickRight);

  @Nullable
  public View.OnClickListener getOnClickRight() {
    return mOnClickRight;
  }

  @NonNull
  public static CommonButtonLayoutDoubleButtonUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonButtonLayoutDoubleButtonUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the common_button_layout_double_button_uma resource and returns its
    // binding; with attachToRoot true, the view is added to root.
    return ViewDataBinding.<CommonButtonLayoutDoubleButtonUmaBinding>inflateInternal(inflater, R.layout.common_button_layout_double_button_uma, root, attachToRoot, component);
  }

  @NonNull
  public static CommonButtonLayoutDoubleButtonUmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonButtonLayoutDoubleButtonUmaBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<CommonButtonLayoutDoubleButtonUmaBinding>inflateInternal(inflater, R.layout.common_button_layout_double_button_uma, null, false, component);
  }

  public static CommonButtonLayoutDoubleButtonUmaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonButtonLayoutDoubleButtonUmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from common_button_layout_double_button_uma, the layout
    // id passed to the lookup.
    return (CommonButtonLayoutDoubleButtonUmaBinding)bind(component, view, R.layout.common_button_layout_double_button_uma);
  }
}
