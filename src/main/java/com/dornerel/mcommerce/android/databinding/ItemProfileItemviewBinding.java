/*
 * Binds the item_profile_itemview layout, which exposes no views and four bindable inputs: a
 * profile item UI model, a click listener and two Boolean flags for a birthday navigation button
 * and a birthday info icon. Each input has an abstract setter that the concrete subclass
 * implements and a getter that reads the matching protected field. Instances come from the inflate
 * overloads, which build a tree from R.layout.item_profile_itemview, or from bind, which wraps an
 * existing one.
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
 * Binding for item_profile_itemview.
 */
public abstract class ItemProfileItemviewBinding extends ViewDataBinding {
  /**
   * Written only through setUiModel in the subclass; may be null, and getUiModel returns it
   * unchanged.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.ProfileItemUiModel mUiModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Boxed Boolean rather than boolean, so null is a third state distinct from false; code that
   * unboxes these values must check for null first.
   */
  @Bindable
  protected java.lang.Boolean mBirthdayNavButton;

  @Bindable
  protected java.lang.Boolean mBirthdayInfoIcon;

  /**
   * Stores no views, since the layout exposes none; it only forwards to ViewDataBinding.
   */
  protected ItemProfileItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.ProfileItemUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.ProfileItemUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Abstract like the other setters, leaving storage and rebinding to the subclass.
   */
  public abstract void setBirthdayNavButton(@Nullable java.lang.Boolean birthdayNavButton);

  @Nullable
  public java.lang.Boolean getBirthdayNavButton() {
    return mBirthdayNavButton;
  }

  public abstract void setBirthdayInfoIcon(@Nullable java.lang.Boolean birthdayInfoIcon);

  @Nullable
  public java.lang.Boolean getBirthdayInfoIcon() {
    return mBirthdayInfoIcon;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the four-argument overload.
   */
  @NonNull
  public static ItemProfileItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only to build layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemProfileItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileItemviewBinding>inflateInternal(inflater, R.layout.item_profile_itemview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout parameters are not applied until the
   * caller attaches the view.
   */
  @NonNull
  public static ItemProfileItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileItemviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileItemviewBinding>inflateInternal(inflater, R.layout.item_profile_itemview, null, false, component);
  }

  /**
   * Wraps an already inflated item_profile_itemview tree using the default component.
   */
  public static ItemProfileItemviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileItemviewBinding)bind(component, view, R.layout.item_profile_itemview);
  }
}
