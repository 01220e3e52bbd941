/*
 * Declares the typed binding for the common_button_layout layout. It exposes the submit Button and
 * its CardView container as final fields and holds six bindable values: visibility, enabled state,
 * label, click listener, content description and a UMA flag. The setters are abstract, so a
 * concrete subclass stores each value and schedules the view update, while the getters here only
 * return the stored fields. The static inflate and bind overloads either inflate that layout or
 * attach to an existing view. The overloads that take no component fall back to DataBindingUtil's
 * default component.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class CommonButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button commonSubmitBtn;

  @NonNull
  public final CardView layoutSubmit;

  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected String mButtonLabelName;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  @Bindable
  protected String mButtonContentDescription;

  /**
   * Primitive, so it starts false and can never be null, while the Boolean fields above start
   * null.
   */
  @Bindable
  protected boolean mIsUMAEnabled;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding; the two views are kept as final fields for direct access.
   */
  protected CommonButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commonSubmitBtn, CardView layoutSubmit) {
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

  public abstract void setButtonLabelName(@Nullable String buttonLabelName);

  @Nullable
  public String getButtonLabelName() {
    return mButtonLabelName;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setButtonContentDescription(@Nullable String buttonContentDescription);

  @Nullable
  public String getButtonContentDescription() {
    return mButtonContentDescription;
  }

  public abstract void setIsUMAEnabled(boolean isUMAEnabled);

  public boolean getIsUMAEnabled() {
    return mIsUMAEnabled;
  }

  @NonNull
  public static CommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the common_button_layout resource and returns its binding; with
    // attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<CommonButtonLayoutBinding>inflateInternal(inflater, R.layout.common_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<CommonButtonLayoutBinding>inflateInternal(inflater, R.layout.common_button_layout, null, false, component);
  }

  public static CommonButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from common_button_layout, the layout id
    // passed to the lookup.
    return (CommonButtonLayoutBinding)bind(component, view, R.layout.common_button_layout);
  }
}
