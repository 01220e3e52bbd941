/*
 * Gives typed access to the viewholder_aem_zone_hero_carousel layout. The layout holds two
 * ViewPager2 pagers, two TabLayout indicators, playback-style image controls, a slide indicator
 * text view and two ConstraintLayout containers. Its bindable variables are a HeroCarouselUiModel,
 * an OnClick listener and two boolean flags. Instances come from the static inflate overloads or
 * from bind on an existing view, and values enter through setters implemented in a concrete
 * subclass. Each getter returns the protected field that subclass writes; the booleans read false
 * and the objects null until set.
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
 * Binding for viewholder_aem_zone_hero_carousel.
 */
public abstract class ViewholderAemZoneHeroCarouselBinding extends ViewDataBinding {
  /**
   * One of two TabLayouts exposed here; heroCollectionIndicator is the other, and each is a
   * separate view.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout heroCarouselIndicator;

  /**
   * One of two ViewPager2 fields, alongside indicatorViewPager; code paging the carousel must pick
   * the right one.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 heroCarouselViewPager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout heroCollectionIndicator;

  /**
   * Despite its name, this field is typed as a ConstraintLayout, not a progress widget, so only
   * ConstraintLayout methods are available on it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout heroCollectionProgressBar;

  /**
   * Three AppCompatImageView controls are exposed (icNextControl, icPlayPauseControl,
   * pauseButton), each as its own field.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icNextControl;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icPlayPauseControl;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 indicatorViewPager;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView pauseButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout playerControlUnit;

  /**
   * A text view, so any slide position shown here is set as text.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView slideIndicator;

  /**
   * Typed as HeroCarouselUiModel, unlike the AEMZoneUiModel used by the flex-module bindings; null
   * until setModel runs.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * A primitive boolean, so it reads false until setIsHeroUnitUpdateEnabled stores a value; there
   * is no null state.
   */
  @Bindable
  protected boolean mIsHeroUnitUpdateEnabled;

  /**
   * Also a primitive that defaults to false until setIsFromIsm is called.
   */
  @Bindable
  protected boolean mIsFromIsm;

  /**
   * Ten view arguments are taken in alphabetical field order, from heroCarouselIndicator to
   * slideIndicator. A subclass must match that order exactly, since the two TabLayout and two
   * ViewPager2 arguments share types and could be swapped without a compile error.
   */
  protected ViewholderAemZoneHeroCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout heroCarouselIndicator,
      androidx.viewpager2.widget.ViewPager2 heroCarouselViewPager,
      com.google.android.material.tabs.TabLayout heroCollectionIndicator,
      androidx.constraintlayout.widget.ConstraintLayout heroCollectionProgressBar,
      androidx.appcompat.widget.AppCompatImageView icNextControl,
      androidx.appcompat.widget.AppCompatImageView icPlayPauseControl,
      androidx.viewpager2.widget.ViewPager2 indicatorViewPager,
      androidx.appcompat.widget.AppCompatImageView pauseButton,
      androidx.constraintlayout.widget.ConstraintLayout playerControlUnit,
      androidx.appcompat.widget.AppCompatTextView slideIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroCarouselIndicator = heroCarouselIndicator;
    this.heroCarouselViewPager = heroCarouselViewPager;
    this.heroCollectionIndicator = heroCollectionIndicator;
    this.heroCollectionProgressBar = heroCollectionProgressBar;
    this.icNextControl = icNextControl;
    this.icPlayPauseControl = icPlayPauseControl;
    this.indicatorViewPager = indicatorViewPager;
    this.pauseButton = pauseButton;
    this.playerControlUnit = playerControlUnit;
    this.slideIndicator = slideIndicator;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel getModel() {
    // Returns the stored carousel model, or null before any model is set.
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    // Returns the last listener stored, possibly null.
    return mListener;
  }

  public abstract void setIsHeroUnitUpdateEnabled(boolean isHeroUnitUpdateEnabled);

  public boolean getIsHeroUnitUpdateEnabled() {
    // Reads the flag the subclass setter writes; false if it was never set.
    return mIsHeroUnitUpdateEnabled;
  }

  public abstract void setIsFromIsm(boolean isFromIsm);

  public boolean getIsFromIsm() {
    // Reads the stored flag, false by default.
    return mIsFromIsm;
  }

  @NonNull
  public static ViewholderAemZoneHeroCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; with attachToRoot false, root only
    // lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneHeroCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneHeroCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_hero_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneHeroCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneHeroCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ViewholderAemZoneHeroCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_hero_carousel, null, false, component);
  }

  public static ViewholderAemZoneHeroCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneHeroCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by this layout's id and casts the base binding to this class.
    return (ViewholderAemZoneHeroCarouselBinding)bind(component, view, R.layout.viewholder_aem_zone_hero_carousel);
  }
}
