/*
 * Binds a savings section: a header text, a ComposeView for a section header, a RecyclerView for
 * the item list, a RadioGroup named hyphenContainer, and containers that include one for a see-all
 * control. Its two bindable variables are a SavingsUiData model and a click listener; there is no
 * position variable. The class only hands out view references and stored variables: it sets no
 * adapter on the list and no content on the ComposeView. Instances come from inflate, which builds
 * viewholder_savings, or from bind over an existing tree.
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
 * Binding for viewholder_savings.
 */
public abstract class ViewholderSavingsBinding extends ViewDataBinding {
  /**
   * Typed as a RadioGroup, so its checked-child methods are available on the field directly.
   */
  @NonNull
  public final android.widget.RadioGroup hyphenContainer;

  @NonNull
  public final android.widget.RelativeLayout relContainer;

  /**
   * No adapter or layout manager is set on it in this class, and the list shows nothing until both
   * are supplied.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSavingsItemList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout savingsContainer;

  /**
   * A ComposeView draws nothing until setContent is called on it, and this class never calls it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView savingsSectionHeaderComposeView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSavingsHeader;

  /**
   * Despite the tv prefix this field is a RelativeLayout, so it has no setText.
   */
  @NonNull
  public final android.widget.RelativeLayout tvSeeAllContainer;

  /**
   * Stays null until setModel runs; the listener below is likewise null until set.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewholderSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioGroup hyphenContainer,
      android.widget.RelativeLayout relContainer,
      androidx.recyclerview.widget.RecyclerView rvSavingsItemList,
      androidx.constraintlayout.widget.ConstraintLayout savingsContainer,
      androidx.compose.ui.platform.ComposeView savingsSectionHeaderComposeView,
      androidx.appcompat.widget.AppCompatTextView tvSavingsHeader,
      android.widget.RelativeLayout tvSeeAllContainer) {
    // Java runs the base constructor before the seven view fields are assigned; the arguments
    // follow the field declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.hyphenContainer = hyphenContainer;
    this.relContainer = relContainer;
    this.rvSavingsItemList = rvSavingsItemList;
    this.savingsContainer = savingsContainer;
    this.savingsSectionHeaderComposeView = savingsSectionHeaderComposeView;
    this.tvSavingsHeader = tvSavingsHeader;
    this.tvSeeAllContainer = tvSeeAllContainer;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload, which inflates
    // viewholder_savings under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSavingsBinding>inflateInternal(inflater, R.layout.viewholder_savings, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attaching, so the returned view has no parent or XML layout parameters
    // until the caller adds it.
    return ViewDataBinding.<ViewholderSavingsBinding>inflateInternal(inflater, R.layout.viewholder_savings, null, false, component);
  }

  public static ViewholderSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSavingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general type, hence the cast; the view should be the root of
    // viewholder_savings.
    return (ViewholderSavingsBinding)bind(component, view, R.layout.viewholder_savings);
  }
}
