/*
 * Defines the typed handle for the single-button layout common_uma_button_layout: a MaterialButton
 * inside a MaterialCardView, plus six bindable inputs for visibility, enabled state, isUMAEnabled,
 * label, click listener and content description. The getters return the stored fields. The setters
 * are abstract, so a subclass decides how each value reaches the views. The static inflate and
 * bind methods create or attach the binding, and the shorter overloads supply DataBindingUtil's
 * default component.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerel.fulfillment.R;

public abstract class CommonUmaButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton commonSubmitBtn;

  @NonNull
  public final MaterialCardView layoutSubmit;

  /**
   * The Boolean and reference inputs start null and the primitive mIsUMAEnabled starts false; the
   * getters return these defaults until a setter runs.
   */
  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected boolean mIsUMAEnabled;

  @Bindable
  protected String mButtonLabelName;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mButtonContentDescription;

  /**
   * Only stores the two views found by the caller; no input has a value yet.
   */
  protected CommonUmaButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton commonSubmitBtn, MaterialCardView layoutSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonSubmitBtn = commonSubmitBtn;
    this.layoutSubmit = layoutSubmit;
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

  /**
   * Takes a primitive boolean, so unlike isVisible and isEnabled this input can never be null.
   */
  public abstract void setIsUMAEnabled(boolean isUMAEnabled);

  public boolean getIsUMAEnabled() {
    return mIsUMAEnabled;
  }

  public abstract void setButtonLabelName(@Nullable String buttonLabelName);

  @Nullable
  public String getButtonLabelName() {
    return mButtonLabelName;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setButtonContentDescription(@Nullable String buttonContentDescription);

  @Nullable
  public String getButtonContentDescription() {
    return mButtonContentDescription;
  }

  @NonNull
  public static CommonUmaButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonUmaButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonUmaButtonLayoutBinding>inflateInternal(inflater, R.layout.common_uma_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonUmaButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a view group
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonUmaButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonUmaButtonLayoutBinding>inflateInternal(inflater, R.layout.common_uma_button_layout, null, false, component);
  }

  @NonNull
  public static CommonUmaButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonUmaButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from common_uma_button_layout instead of inflating a new one.
    return (CommonUmaButtonLayoutBinding)bind(component, view, R.layout.common_uma_button_layout);
  }
}
