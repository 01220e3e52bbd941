/*
 * Declares the view handles and two bindable variables for the pick-up error screen's layout, plus
 * static factories that either inflate that layout or wrap a view already inflated from it.
 * Callers get an instance from inflate or bind, then pass a click handler and the fragment through
 * the abstract setters; the subclass implements those to mark state dirty and schedule a rebind.
 * The toolbar and button card are included layouts, so they are exposed as their own binding
 * objects whose variables can be set directly. Each getter returns the value last passed to its
 * setter, or null before any call.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.DugPickUpErrorFragment;
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler;

public abstract class FragmentDugPickUpErrorUmaBinding extends ViewDataBinding {
  /**
   * Binding of the included button-card layout; assigned once in the constructor and never
   * replaced.
   */
  @NonNull
  public final CommonUmaButtonLayoutBinding cardViewButtonLayout;

  @NonNull
  public final DugToolBarBinding dugToolbar;

  @NonNull
  public final AppCompatImageView imageViewDug;

  @NonNull
  public final AppCompatTextView textViewErrorMessage;

  /**
   * Holds the handler last given to setHandler; the subclass reads it when the bottom button is
   * tapped, so a null value makes that tap do nothing.
   */
  @Bindable
  protected DugArrivalSuccessAndErrorClickHandler mHandler;

  /**
   * Holds the fragment last given to setFragment; the toolbar click calls its back-arrow method
   * only when this is non-null.
   */
  @Bindable
  protected DugPickUpErrorFragment mFragment;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the subclass passes 2,
   * one per included binding.
   */
  protected FragmentDugPickUpErrorUmaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonUmaButtonLayoutBinding cardViewButtonLayout, DugToolBarBinding dugToolbar,
      AppCompatImageView imageViewDug, AppCompatTextView textViewErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewButtonLayout = cardViewButtonLayout;
    this.dugToolbar = dugToolbar;
    this.imageViewDug = imageViewDug;
    this.textViewErrorMessage = textViewErrorMessage;
  }

  public abstract void setHandler(@Nullable DugArrivalSuccessAndErrorClickHandler handler);

  @Nullable
  public DugArrivalSuccessAndErrorClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setFragment(@Nullable DugPickUpErrorFragment fragment);

  @Nullable
  public DugPickUpErrorFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params and the
   * caller must add the returned view itself.
   */
  @NonNull
  public static FragmentDugPickUpErrorUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugPickUpErrorUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDugPickUpErrorUmaBinding>inflateInternal(inflater, R.layout.fragment_dug_pick_up_error_uma, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * params.
   */
  @NonNull
  public static FragmentDugPickUpErrorUmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugPickUpErrorUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDugPickUpErrorUmaBinding>inflateInternal(inflater, R.layout.fragment_dug_pick_up_error_uma, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this screen's layout instead of inflating a new one.
   */
  public static FragmentDugPickUpErrorUmaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugPickUpErrorUmaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDugPickUpErrorUmaBinding)bind(component, view, R.layout.fragment_dug_pick_up_error_uma);
  }
}
