/*
 * Declares the typed view and variable fields for the geo-fence broken dialog layout and the
 * static ways to get a binding for it. Every inflate or bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_dialog_geo_fence_broken_uma, and the result is
 * cast to this type. Storing the fragment and view model, and deciding when views refresh, is left
 * to the subclass.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class FragmentDialogGeoFenceBrokenUmaBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The view fields are final and are set once from the constructor arguments.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final android.widget.ImageView imageHandleBottomSheet;

  /**
   * A binding for the included double vertical button layout, not a plain view.
   */
  @NonNull
  public final com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding layoutButtons;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewTitle;

  /**
   * Written by the subclass setter; the getter only returns the stored value.
   */
  @Bindable
  protected com.dornerel.fulfillment.dugarrival.ui.onTheWay.GeoFenceBrokenDialogFragment mFragment;

  @Bindable
  protected com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class and sets how many observed fields the
   * subclass may register.
   */
  protected FragmentDialogGeoFenceBrokenUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView btnClose,
      android.widget.ImageView imageHandleBottomSheet,
      com.dornerel.fulfillment.databinding.CommonLayoutDoubleVerticalButtonUmaBinding layoutButtons,
      androidx.appcompat.widget.AppCompatTextView textViewSubTitle,
      androidx.appcompat.widget.AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imageHandleBottomSheet = imageHandleBottomSheet;
    this.layoutButtons = layoutButtons;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setFragment(
      @Nullable com.dornerel.fulfillment.dugarrival.ui.onTheWay.GeoFenceBrokenDialogFragment Fragment);

  @Nullable
  public com.dornerel.fulfillment.dugarrival.ui.onTheWay.GeoFenceBrokenDialogFragment getFragment(
      ) {
    return mFragment;
  }

  public abstract void setViewModel(
      @Nullable com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel ViewModel);

  @Nullable
  public com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel getViewModel(
      ) {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogGeoFenceBrokenUmaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component; with no parent given, the view is inflated detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogGeoFenceBrokenUmaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and false, so no parent layout params are applied.
    return (FragmentDialogGeoFenceBrokenUmaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_geo_fence_broken_uma, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDialogGeoFenceBrokenUmaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogGeoFenceBrokenUmaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentDialogGeoFenceBrokenUmaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_geo_fence_broken_uma, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDialogGeoFenceBrokenUmaBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default binding component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogGeoFenceBrokenUmaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to produce for the view.
    return (FragmentDialogGeoFenceBrokenUmaBinding)bind(bindingComponent, view, R.layout.fragment_dialog_geo_fence_broken_uma);
  }
}
