/*
 * Declares the data-binding holder for fragment_show_code, with final references to its text,
 * image, scroll and compose views plus nested bindings for the included ad and wait layouts. Three
 * bindable variables, a ShowCodeViewModel, an AdsUIModel and a Boolean shimmer flag, live in
 * protected fields. Their setters are abstract, so the concrete subclass returned by the factories
 * supplies that logic, while the getters here just read the fields back. The static factories pass
 * the layout ID to ViewDataBinding and use DataBindingUtil's default component when none is given.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andzonecomponent.databinding.NonEndemicAdViewBinding;
import com.dornerel.andzonecomponent.databinding.RoktAdViewBinding;
import com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBinding;
import com.dornerel.andzonecomponent.model.AdsUIModel;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel;

public abstract class FragmentShowCodeBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBag;

  @NonNull
  public final AppCompatTextView codeFourTextView;

  @NonNull
  public final AppCompatTextView codeOneTextView;

  @NonNull
  public final AppCompatTextView codeThreeTextView;

  @NonNull
  public final AppCompatTextView codeTwoTextView;

  @NonNull
  public final ComposeView foodItemView;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * Typed as a binding rather than a view because it wraps an included layout; its own views are
   * reached through its fields.
   */
  @NonNull
  public final ViewholderMediumBannerGoogleBinding layoutEndemicGAMBanner;

  @NonNull
  public final RoktAdViewBinding layoutRoktBanner;

  @NonNull
  public final NestedScrollView layoutScrollView;

  @NonNull
  public final NonEndemicAdViewBinding nonEndemicAd;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView sorryForDelayText;

  @NonNull
  public final AdWaitInfoLayoutBinding waitLayout;

  @NonNull
  public final AppCompatTextView weWillBeText;

  /**
   * Protected so the subclass setters can store into it; it stays null until a value is stored.
   */
  @Bindable
  protected AdsUIModel mAemZoneUiModel;

  /**
   * A boxed Boolean, so null is a third state, distinct from true and false, until a value is
   * supplied.
   */
  @Bindable
  protected Boolean mShowShimmer;

  @Bindable
  protected ShowCodeViewModel mViewModel;

  protected FragmentShowCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBag, AppCompatTextView codeFourTextView, AppCompatTextView codeOneTextView,
      AppCompatTextView codeThreeTextView, AppCompatTextView codeTwoTextView,
      ComposeView foodItemView, AppCompatImageView imageView2,
      ViewholderMediumBannerGoogleBinding layoutEndemicGAMBanner,
      RoktAdViewBinding layoutRoktBanner, NestedScrollView layoutScrollView,
      NonEndemicAdViewBinding nonEndemicAd, ConstraintLayout parentLayout,
      AppCompatTextView sorryForDelayText, AdWaitInfoLayoutBinding waitLayout,
      AppCompatTextView weWillBeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBag = barrierBag;
    this.codeFourTextView = codeFourTextView;
    this.codeOneTextView = codeOneTextView;
    this.codeThreeTextView = codeThreeTextView;
    this.codeTwoTextView = codeTwoTextView;
    this.foodItemView = foodItemView;
    this.imageView2 = imageView2;
    this.layoutEndemicGAMBanner = layoutEndemicGAMBanner;
    this.layoutRoktBanner = layoutRoktBanner;
    this.layoutScrollView = layoutScrollView;
    this.nonEndemicAd = nonEndemicAd;
    this.parentLayout = parentLayout;
    this.sorryForDelayText = sorryForDelayText;
    this.waitLayout = waitLayout;
    this.weWillBeText = weWillBeText;
  }

  /**
   * Abstract, so the value is handled by the concrete subclass created by the factories below;
   * getViewModel reads mViewModel directly.
   */
  public abstract void setViewModel(@Nullable ShowCodeViewModel viewModel);

  public abstract void setAemZoneUiModel(@Nullable AdsUIModel aemZoneUiModel);

  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  /**
   * Returns the stored field as is, or null when nothing has been stored yet.
   */
  @Nullable
  public ShowCodeViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public AdsUIModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  @NonNull
  public static FragmentShowCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentShowCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_show_code, including the nested ad and wait layouts, and
    // returns the binding built for it.
    return ViewDataBinding.<FragmentShowCodeBinding>inflateInternal(inflater, R.layout.fragment_show_code, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentShowCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentShowCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root to a container.
    return ViewDataBinding.<FragmentShowCodeBinding>inflateInternal(inflater, R.layout.fragment_show_code, null, false, component);
  }

  @NonNull
  public static FragmentShowCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentShowCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from fragment_show_code instead of inflating a
    // new one.
    return (FragmentShowCodeBinding)bind(component, view, R.layout.fragment_show_code);
  }
}
