/*
 * Typed binding for fragment_merge_account_info. Ten view references, among them a
 * CoordinatorLayout and a ComposeView, are fixed at construction, and two @Bindable fields hold a
 * MergeAccountInfoBottomSheet and a MergeAccountInfoUiModel. Those are set through abstract
 * setters left to a subclass, and the getters return whatever was stored. Static inflate and bind
 * overloads use R.layout.fragment_merge_account_info, and the ones without a component substitute
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_merge_account_info.
 */
public abstract class FragmentMergeAccountInfoBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same view for the binding's
   * whole life.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheetCoordinator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView maAvatar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout maBody;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView maClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView maInfoDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView maTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton maUserContinueBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView maUserFooterSkipStep;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * A ComposeView: its content is set through Compose, not by this class.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView sheetComposeView;

  /**
   * Protected, so subclasses and same-package classes can write it; it is null until a value is
   * stored.
   */
  @Bindable
  protected com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet mFragment;

  @Bindable
  protected com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel mUiModel;

  /**
   * Each of the ten view arguments is copied into the field of the same name after the
   * ViewDataBinding constructor runs.
   */
  protected FragmentMergeAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheetCoordinator,
      androidx.appcompat.widget.AppCompatImageView maAvatar,
      androidx.constraintlayout.widget.ConstraintLayout maBody,
      androidx.appcompat.widget.AppCompatImageView maClose,
      androidx.appcompat.widget.AppCompatTextView maInfoDesc,
      androidx.appcompat.widget.AppCompatTextView maTitle,
      androidx.appcompat.widget.AppCompatButton maUserContinueBtn,
      androidx.appcompat.widget.AppCompatTextView maUserFooterSkipStep,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.compose.ui.platform.ComposeView sheetComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCoordinator = bottomSheetCoordinator;
    this.maAvatar = maAvatar;
    this.maBody = maBody;
    this.maClose = maClose;
    this.maInfoDesc = maInfoDesc;
    this.maTitle = maTitle;
    this.maUserContinueBtn = maUserContinueBtn;
    this.maUserFooterSkipStep = maUserFooterSkipStep;
    this.rootLayout = rootLayout;
    this.sheetComposeView = sheetComposeView;
  }

  /**
   * Declared abstract: storing the sheet and reacting to it is the subclass's job.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet fragment);

  @Nullable
  public com.gg.uma.feature.mergeaccount.ui.MergeAccountInfoBottomSheet getFragment() {
    return mFragment;
  }

  /**
   * Same pattern as setFragment; getUiModel returns the stored value, or null if none was stored.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static FragmentMergeAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding, typed here as this class.
    return ViewDataBinding.<FragmentMergeAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_merge_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMergeAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false: the inflated view is returned unattached.
    return ViewDataBinding.<FragmentMergeAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_merge_account_info, null, false, component);
  }

  public static FragmentMergeAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMergeAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing cast on the result of ViewDataBinding.bind for this layout id.
    return (FragmentMergeAccountInfoBinding)bind(component, view, R.layout.fragment_merge_account_info);
  }
}
