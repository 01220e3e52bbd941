/*
 * Declares the binding for cannot_reclaim_bottom_sheet_dialog_layout. Seven of its views are final
 * fields: head and footer views, a close button image, an info icon, a card container, and title
 * and detail text views. Its one bindable variable is a listener typed as the bottom sheet dialog
 * fragment itself, set through an abstract setter and returned by getListener. Static inflate and
 * bind methods produce the typed binding from the layout or from an already inflated view.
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
 * Binding for cannot_reclaim_bottom_sheet_dialog_layout.
 */
public abstract class CannotReclaimBottomSheetDialogLayoutBinding extends ViewDataBinding {
  /**
   * The head and footer are typed only as plain View, not as a more specific widget.
   */
  @NonNull
  public final android.view.View bottomSheetFooter;

  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivInfoIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout redeemCardLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCannotReclaimDetails;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCannotReclaimTitle;

  @Bindable
  protected com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment mListener;

  /**
   * Runs super first with the component, root and local field count, then stores each of the seven
   * views exactly once.
   */
  protected CannotReclaimBottomSheetDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetFooter,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatImageView btnClose,
      androidx.appcompat.widget.AppCompatImageView ivInfoIcon,
      androidx.constraintlayout.widget.ConstraintLayout redeemCardLayout,
      androidx.appcompat.widget.AppCompatTextView txtCannotReclaimDetails,
      androidx.appcompat.widget.AppCompatTextView txtCannotReclaimTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFooter = bottomSheetFooter;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.ivInfoIcon = ivInfoIcon;
    this.redeemCardLayout = redeemCardLayout;
    this.txtCannotReclaimDetails = txtCannotReclaimDetails;
    this.txtCannotReclaimTitle = txtCannotReclaimTitle;
  }

  public abstract void setListener(@Nullable com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment listener);

  @Nullable
  public com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment getListener() {
    // Returns the last listener set, or null if setListener has not been called.
    return mListener;
  }

  @NonNull
  public static CannotReclaimBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CannotReclaimBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root.
    return ViewDataBinding.<CannotReclaimBottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.cannot_reclaim_bottom_sheet_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CannotReclaimBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CannotReclaimBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is returned detached.
    return ViewDataBinding.<CannotReclaimBottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.cannot_reclaim_bottom_sheet_dialog_layout, null, false, component);
  }

  public static CannotReclaimBottomSheetDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CannotReclaimBottomSheetDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of this layout, and the result is cast to this type.
    return (CannotReclaimBottomSheetDialogLayoutBinding)bind(component, view, R.layout.cannot_reclaim_bottom_sheet_dialog_layout);
  }
}
