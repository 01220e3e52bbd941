/*
 * Declares the view handles and three bindable variables for the pick-up finished screen, plus
 * static factories that inflate its layout or wrap a view already inflated from it. Unlike the
 * error screen binding, it includes a progress section and holds a view model whose progress data
 * the subclass feeds into that section. Callers set the handler, fragment and view model through
 * the abstract setters, and each getter returns the value last set, or null before that.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.DugPickupFinishedFragment;
import com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler;
import com.dornerel.fulfillment.dugarrival.viewmodel.DugPickupFinishedViewModel;

public abstract class FragmentDugPickupFinishedUmaBinding extends ViewDataBinding {
  /**
   * Binding of the included button-card layout; assigned once in the constructor.
   */
  @NonNull
  public final CommonUmaButtonLayoutBinding cardViewButtonLayout;

  @NonNull
  public final DugToolBarBinding dugToolbar;

  @NonNull
  public final ImageView imagePickUpFinished;

  /**
   * Binding of the included progress section; the subclass sets its model from the view model's
   * progress data whenever that data or the view model changes.
   */
  @NonNull
  public final LayoutCommonProgressSectionUmaBinding layoutProgress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textViewThanksForShopping;

  /**
   * Read at tap time by the bottom button's listener; null makes that tap do nothing.
   */
  @Bindable
  protected DugArrivalSuccessAndErrorClickHandler mHandler;

  /**
   * Read when the toolbar is clicked; the back-arrow method is called only when this is non-null.
   */
  @Bindable
  protected DugPickupFinishedFragment mFragment;

  /**
   * View model whose progressModelData field the subclass observes; setting a new one moves
   * observation to the new instance.
   */
  @Bindable
  protected DugPickupFinishedViewModel mViewModel;

  /**
   * The subclass passes 5 for _localFieldCount: the three included bindings, the view model, and
   * its progress field.
   */
  protected FragmentDugPickupFinishedUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonUmaButtonLayoutBinding cardViewButtonLayout,
      DugToolBarBinding dugToolbar, ImageView imagePickUpFinished,
      LayoutCommonProgressSectionUmaBinding layoutProgress, ScrollView scrollView,
      AppCompatTextView textViewThanksForShopping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewButtonLayout = cardViewButtonLayout;
    this.dugToolbar = dugToolbar;
    this.imagePickUpFinished = imagePickUpFinished;
    this.layoutProgress = layoutProgress;
    this.scrollView = scrollView;
    this.textViewThanksForShopping = textViewThanksForShopping;
  }

  public abstract void setHandler(@Nullable DugArrivalSuccessAndErrorClickHandler handler);

  @Nullable
  public DugArrivalSuccessAndErrorClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setFragment(@Nullable DugPickupFinishedFragment fragment);

  @Nullable
  public DugPickupFinishedFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable DugPickupFinishedViewModel viewModel);

  @Nullable
  public DugPickupFinishedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FragmentDugPickupFinishedUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugPickupFinishedUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDugPickupFinishedUmaBinding>inflateInternal(inflater, R.layout.fragment_dug_pickup_finished_uma, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static FragmentDugPickupFinishedUmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugPickupFinishedUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDugPickupFinishedUmaBinding>inflateInternal(inflater, R.layout.fragment_dug_pickup_finished_uma, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this screen's layout instead of inflating a new one.
   */
  public static FragmentDugPickupFinishedUmaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugPickupFinishedUmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDugPickupFinishedUmaBinding)bind(component, view, R.layout.fragment_dug_pickup_finished_uma);
  }
}
