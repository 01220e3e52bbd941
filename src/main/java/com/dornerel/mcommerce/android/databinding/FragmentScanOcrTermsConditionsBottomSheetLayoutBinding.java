/*
 * Gives typed access to the fragment_scan_ocr_terms_conditions_bottom_sheet_layout layout: five
 * views exposed as final fields and one bindable list view model. The view references reach the
 * constructor from the concrete subclass and are fixed for the life of the binding. The view model
 * is stored by a setter the subclass implements and is read back through getViewmodel. Instances
 * come from the static inflate and bind methods; the short overloads supply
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
 * Binding for fragment_scan_ocr_terms_conditions_bottom_sheet_layout.
 */
public abstract class FragmentScanOcrTermsConditionsBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton agree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView handleLine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView importTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton scanOcrTermsClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewDetails;

  /**
   * Null until the subclass's setViewmodel stores a value; getViewmodel returns whatever was last
   * stored here.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mViewmodel;

  /**
   * The five views arrive in a fixed order (button, handle image, title, close button, details
   * text), so this list and the subclass must change together.
   */
  protected FragmentScanOcrTermsConditionsBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton agree,
      androidx.appcompat.widget.AppCompatImageView handleLine,
      androidx.appcompat.widget.AppCompatTextView importTitle,
      androidx.appcompat.widget.AppCompatImageButton scanOcrTermsClose,
      androidx.appcompat.widget.AppCompatTextView viewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.handleLine = handleLine;
    this.importTitle = importTitle;
    this.scanOcrTermsClose = scanOcrTermsClose;
    this.viewDetails = viewDetails;
  }

  /**
   * Implemented by the concrete subclass; this class only declares the field and its getter.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<FragmentScanOcrTermsConditionsBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_scan_ocr_terms_conditions_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere until the caller adds
    // it.
    return ViewDataBinding.<FragmentScanOcrTermsConditionsBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_scan_ocr_terms_conditions_bottom_sheet_layout, null, false, component);
  }

  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanOcrTermsConditionsBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this bottom sheet layout.
    return (FragmentScanOcrTermsConditionsBottomSheetLayoutBinding)bind(component, view, R.layout.fragment_scan_ocr_terms_conditions_bottom_sheet_layout);
  }
}
