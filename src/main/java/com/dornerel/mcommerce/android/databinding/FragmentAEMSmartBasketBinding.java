/*
 * Declares the binding contract for the smart basket fragment layout. Each view from the layout
 * sits in a public final field. Four bindable variables (counter content description, fragment,
 * main view model and quick basket view model) are kept in protected fields and read through
 * getters. Writing those variables is left abstract to the subclass, which also decides when views
 * refresh. The static inflate and bind methods are the entry points; all of them resolve against
 * R.layout.fragment_a_e_m_smart_basket, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment;
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView;

public abstract class FragmentAEMSmartBasketBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView qcSubtitle;

  @NonNull
  public final AppCompatTextView qcTitle;

  @NonNull
  public final AppCompatImageView qcsBack;

  @NonNull
  public final AppCompatImageView qcsCart;

  @NonNull
  public final AppCompatTextView qcsCartCount;

  @NonNull
  public final ConstraintLayout qcsContainer;

  @NonNull
  public final ConstraintLayout qcsHeader;

  /**
   * Binding of the included sticky call-to-action layout rather than a plain view, so values reach
   * that layout through this object's own setters.
   */
  @NonNull
  public final QcsStickyCtaBinding qcsStickyCta;

  @NonNull
  public final ComposeView qscComposeList;

  @NonNull
  public final ButtonAnnouncingTextView tvBiaLp;

  @NonNull
  public final AppCompatTextView tvQscOption;

  /**
   * The bindable variable fields are written only by the subclass setters, so they stay null until
   * those run.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected AEMSmartBasketFragment mFragment;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected QuickBasketViewModel mQuickBasketViewModel;

  /**
   * Receives views that the subclass has already located; _localFieldCount tells the base class
   * how many observable slots to track for change callbacks.
   */
  protected FragmentAEMSmartBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView qcSubtitle, AppCompatTextView qcTitle,
      AppCompatImageView qcsBack, AppCompatImageView qcsCart, AppCompatTextView qcsCartCount,
      ConstraintLayout qcsContainer, ConstraintLayout qcsHeader, QcsStickyCtaBinding qcsStickyCta,
      ComposeView qscComposeList, ButtonAnnouncingTextView tvBiaLp, AppCompatTextView tvQscOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.qcSubtitle = qcSubtitle;
    this.qcTitle = qcTitle;
    this.qcsBack = qcsBack;
    this.qcsCart = qcsCart;
    this.qcsCartCount = qcsCartCount;
    this.qcsContainer = qcsContainer;
    this.qcsHeader = qcsHeader;
    this.qcsStickyCta = qcsStickyCta;
    this.qscComposeList = qscComposeList;
    this.tvBiaLp = tvBiaLp;
    this.tvQscOption = tvQscOption;
  }

  /**
   * These setters are abstract because the implementation must mark which views need refreshing
   * along with storing the value.
   */
  public abstract void setQuickBasketViewModel(@Nullable QuickBasketViewModel quickBasketViewModel);

  public abstract void setFragment(@Nullable AEMSmartBasketFragment fragment);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public QuickBasketViewModel getQuickBasketViewModel() {
    return mQuickBasketViewModel;
  }

  @Nullable
  public AEMSmartBasketFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  /**
   * Inflates a fresh layout; with attachToRoot false the root only supplies layout parameters, as
   * with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentAEMSmartBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAEMSmartBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAEMSmartBasketBinding>inflateInternal(inflater, R.layout.fragment_a_e_m_smart_basket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAEMSmartBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAEMSmartBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and not added to any view group.
    return ViewDataBinding.<FragmentAEMSmartBasketBinding>inflateInternal(inflater, R.layout.fragment_a_e_m_smart_basket, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of the smart basket layout for the
   * cast to hold.
   */
  public static FragmentAEMSmartBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAEMSmartBasketBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAEMSmartBasketBinding)bind(component, view, R.layout.fragment_a_e_m_smart_basket);
  }
}
