/*
 * Typed binding for fragment_your_order that keeps five of its views in final fields, plus one
 * bindable variable, mViewmodel. The constructor stores the views it is given; setViewmodel is
 * abstract, and getViewmodel returns the stored field. The inflate overloads create the views
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap existing ones through
 * ViewDataBinding.bind. All of them use R.layout.fragment_your_order, with the default component
 * when none is passed.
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
 * Binding for fragment_your_order.
 */
public abstract class FragmentYourOrderBinding extends ViewDataBinding {
  /**
   * A ComposeView inside this view-based layout; this class only holds the reference.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeViewLiveOrder;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton imageButtonTwoWayChat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageTwoWayChatBadge;

  /**
   * Typed as android.widget.Toolbar, not the AndroidX Toolbar, so callers must use that framework
   * class.
   */
  @NonNull
  public final android.widget.Toolbar toolbarYourOrder;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemDetailsTitle;

  /**
   * Holds the value passed to setViewmodel by the subclass; nothing in this class assigns it.
   */
  @Bindable
  protected com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel mViewmodel;

  /**
   * Views arrive as parameters in the order of the fields, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentYourOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView composeViewLiveOrder,
      androidx.appcompat.widget.AppCompatImageButton imageButtonTwoWayChat,
      androidx.appcompat.widget.AppCompatImageView imageTwoWayChatBadge,
      android.widget.Toolbar toolbarYourOrder,
      androidx.appcompat.widget.AppCompatTextView tvItemDetailsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeViewLiveOrder = composeViewLiveOrder;
    this.imageButtonTwoWayChat = imageButtonTwoWayChat;
    this.imageTwoWayChatBadge = imageTwoWayChatBadge;
    this.toolbarYourOrder = toolbarYourOrder;
    this.tvItemDetailsTitle = tvItemDetailsTitle;
  }

  /**
   * Abstract, so storing the view model and scheduling any rebind are up to the subclass; null is
   * accepted.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentYourOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYourOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentYourOrderBinding>inflateInternal(inflater, R.layout.fragment_your_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYourOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYourOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the caller attaches the returned root.
    return ViewDataBinding.<FragmentYourOrderBinding>inflateInternal(inflater, R.layout.fragment_your_order, null, false, component);
  }

  public static FragmentYourOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYourOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentYourOrderBinding)bind(component, view, R.layout.fragment_your_order);
  }
}
