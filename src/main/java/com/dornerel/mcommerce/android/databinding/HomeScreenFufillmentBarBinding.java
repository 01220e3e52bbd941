/*
 * Declares the binding for the home screen's fulfillment bar layout. It holds final references to
 * the layout's text, image and container views, plus two bindable variables, a view model and a
 * fragment, which a concrete subclass turns into view updates. Callers get an instance from one of
 * the static inflate or bind methods, all of which resolve to the same layout resource. They then
 * pass in the view model and fragment through the abstract setters. The view fields are assigned
 * once in the constructor and keep those references afterwards.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.HomeFragment;
import com.dornerel.mcommerce.android.viewmodel.HomeViewModel;

public abstract class HomeScreenFufillmentBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView editPreferenceText;

  @NonNull
  public final TextView editSlotText;

  @NonNull
  public final ConstraintLayout fulfillbarContainer;

  @NonNull
  public final ImageView preferenceImage;

  @NonNull
  public final TextView preferenceText;

  @NonNull
  public final ConstraintLayout preferenceView;

  @NonNull
  public final ConstraintLayout reservationView;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView slotImage;

  @NonNull
  public final TextView slotText;

  /**
   * Holds the last view model passed to setViewModel; getViewModel only reads it back, so the
   * subclass setter must keep it current.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Holds the last fragment passed to setFragment; getFragment only reads it back.
   */
  @Bindable
  protected HomeFragment mFragment;

  /**
   * Receives every view already located in the inflated hierarchy; the local field count tells the
   * base class how many observable sources this binding may register.
   */
  protected HomeScreenFufillmentBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editPreferenceText, TextView editSlotText,
      ConstraintLayout fulfillbarContainer, ImageView preferenceImage, TextView preferenceText,
      ConstraintLayout preferenceView, ConstraintLayout reservationView, View separator,
      ImageView slotImage, TextView slotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPreferenceText = editPreferenceText;
    this.editSlotText = editSlotText;
    this.fulfillbarContainer = fulfillbarContainer;
    this.preferenceImage = preferenceImage;
    this.preferenceText = preferenceText;
    this.preferenceView = preferenceView;
    this.reservationView = reservationView;
    this.separator = separator;
    this.slotImage = slotImage;
    this.slotText = slotText;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static HomeScreenFufillmentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenFufillmentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeScreenFufillmentBarBinding>inflateInternal(inflater, R.layout.home_screen_fufillment_bar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a view
   * group itself.
   */
  @NonNull
  public static HomeScreenFufillmentBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeScreenFufillmentBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeScreenFufillmentBarBinding>inflateInternal(inflater, R.layout.home_screen_fufillment_bar, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating a new one, using the
   * default component.
   */
  public static HomeScreenFufillmentBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeScreenFufillmentBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeScreenFufillmentBarBinding)bind(component, view, R.layout.home_screen_fufillment_bar);
  }
}
