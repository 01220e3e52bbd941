/*
 * Typed binding for layout_scan_bottomsheet that exposes seven of its views as final fields and
 * offers inflate and bind factories for that layout id. The protected constructor receives views
 * that are already located and stores them, so a subclass must pass them in exactly this parameter
 * order. The class declares no bindable variables, so it has no setters or getters beyond the view
 * fields.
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
 * Binding for layout_scan_bottomsheet.
 */
public abstract class LayoutScanBottomsheetBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it cannot be reassigned
   * after inflation.
   */
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final androidx.cardview.widget.CardView rootBottomSheet;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvScanDeal;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvScanProduct;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvScanHintText;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout scanSnackbarCoordinator;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The views follow in
   * the same positional order a subclass supplies them.
   */
  protected LayoutScanBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnClose,
      androidx.cardview.widget.CardView rootBottomSheet,
      androidx.recyclerview.widget.RecyclerView rvScanDeal,
      androidx.recyclerview.widget.RecyclerView rvScanProduct,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView tvScanHintText,
      androidx.coordinatorlayout.widget.CoordinatorLayout scanSnackbarCoordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order has no effect, because each final field is written exactly once before the
    // constructor returns.
    this.scanSnackbarCoordinator = scanSnackbarCoordinator;
    this.btnClose = btnClose;
    this.rootBottomSheet = rootBottomSheet;
    this.rvScanDeal = rvScanDeal;
    this.rvScanProduct = rvScanProduct;
    this.tabLayout = tabLayout;
    this.tvScanHintText = tvScanHintText;
  }

  @NonNull
  public static LayoutScanBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScanBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated; attachToRoot decides whether the result is
    // added to root.
    return ViewDataBinding.<LayoutScanBottomsheetBinding>inflateInternal(inflater, R.layout.layout_scan_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScanBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScanBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false give a detached view.
    return ViewDataBinding.<LayoutScanBottomsheetBinding>inflateInternal(inflater, R.layout.layout_scan_bottomsheet, null, false, component);
  }

  public static LayoutScanBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScanBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared lookup's result, so the view must come from layout_scan_bottomsheet for the
    // cast to hold.
    return (LayoutScanBottomsheetBinding)bind(component, view, R.layout.layout_scan_bottomsheet);
  }
}
