/*
 * Declares the binding for a status row layout. It holds final references to the row's arrow and
 * status icons, select button, two text lines, colored bar and root layout, plus one bindable
 * StatusViewHelper that a subclass turns into view state. The static inflate and bind methods all
 * resolve to the same layout resource. Callers then pass the helper through setStatus to fill the
 * row.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewholders.StatusViewHelper;

public abstract class HomeStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView firstLineTv;

  @NonNull
  public final TextView secondLineTv;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout statusRootLayout;

  /**
   * Holds the last helper passed to setStatus; getStatus only returns it.
   */
  @Bindable
  protected StatusViewHelper mStatus;

  /**
   * Receives the views already located in the inflated hierarchy and assigns each one once.
   */
  protected HomeStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, Button btnSelect, TextView firstLineTv, TextView secondLineTv,
      View statusBar, ImageView statusIcon, ConstraintLayout statusRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.btnSelect = btnSelect;
    this.firstLineTv = firstLineTv;
    this.secondLineTv = secondLineTv;
    this.statusBar = statusBar;
    this.statusIcon = statusIcon;
    this.statusRootLayout = statusRootLayout;
  }

  public abstract void setStatus(@Nullable StatusViewHelper status);

  @Nullable
  public StatusViewHelper getStatus() {
    return mStatus;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only provides layout
   * parameters.
   */
  @NonNull
  public static HomeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeStatusLayoutBinding>inflateInternal(inflater, R.layout.home_status_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the returned root.
   */
  @NonNull
  public static HomeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeStatusLayoutBinding>inflateInternal(inflater, R.layout.home_status_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating one, using the default
   * component.
   */
  public static HomeStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeStatusLayoutBinding)bind(component, view, R.layout.home_status_layout);
  }
}
