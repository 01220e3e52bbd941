/*
 * Declares the view binding for the share-location bottom sheet layout. It holds typed references
 * to the close button, the drag handle, the sheet container, the title texts and an included
 * double-button layout, plus two bindable variables: a view model and a fragment. Every inflate
 * and bind overload resolves to the fragment_dug_share_location_uma layout. The subclass
 * implements the setters so that setting either variable schedules a rebind. The getters only
 * return the last stored value, so they give null until a setter runs.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.sharelocation.DugShareLocationFragment;
import com.dornerel.fulfillment.dugarrival.viewmodel.DugShareLocationViewModel;

public abstract class FragmentDugShareLocationUmaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ImageView imageHandleBottomSheet;

  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  /**
   * This is the binding of the included two-button layout, not a raw view. The subclass forwards
   * lifecycle owner, invalidation and pending-binding checks to it.
   */
  @NonNull
  public final CommonLayoutDoubleVerticalButtonUmaBinding layoutButtons;

  @NonNull
  public final AppCompatTextView textViewSubTitle;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * These back the bindable variables and are written only through the abstract setters, which
   * mark them dirty and request a rebind.
   */
  @Bindable
  protected DugShareLocationViewModel mViewModel;

  @Bindable
  protected DugShareLocationFragment mFragment;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * come from the array it maps out of the inflated hierarchy.
   */
  protected FragmentDugShareLocationUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, ImageView imageHandleBottomSheet,
      ConstraintLayout layoutBottomSheet, CommonLayoutDoubleVerticalButtonUmaBinding layoutButtons,
      AppCompatTextView textViewSubTitle, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imageHandleBottomSheet = imageHandleBottomSheet;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutButtons = layoutButtons;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setViewModel(@Nullable DugShareLocationViewModel viewModel);

  @Nullable
  public DugShareLocationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable DugShareLocationFragment fragment);

  @Nullable
  public DugShareLocationFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated hierarchy is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDugShareLocationUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugShareLocationUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDugShareLocationUmaBinding>inflateInternal(inflater, R.layout.fragment_dug_share_location_uma, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentDugShareLocationUmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugShareLocationUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDugShareLocationUmaBinding>inflateInternal(inflater, R.layout.fragment_dug_share_location_uma, null, false, component);
  }

  /**
   * The view must have been inflated from the same layout, because the result is cast to this
   * binding type.
   */
  public static FragmentDugShareLocationUmaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugShareLocationUmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDugShareLocationUmaBinding)bind(component, view, R.layout.fragment_dug_share_location_uma);
  }
}
