/*
 * Declares typed handles to the views of the games landing screen, along with two variables: a
 * nullable Integer position and a GamesViewModel. Instances come from the static inflate methods,
 * which inflate R.layout.fragment_games_landing, or from bind on an existing view. The setters are
 * abstract and are implemented by FragmentGamesLandingBindingImpl, while the getters return the
 * protected fields directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentGamesLandingBinding extends ViewDataBinding {
  /**
   * Every view field is final and is set once in the constructor from the views located in the
   * layout.
   */
  @NonNull
  public final AppCompatButton btnFlavorAdvStart;

  @NonNull
  public final ConstraintLayout carouselLayout;

  @NonNull
  public final AppCompatTextView dashSeperator;

  @NonNull
  public final TabLayout episodicCarouselIndicator;

  @NonNull
  public final ViewPager2 episodicGamesRv;

  @NonNull
  public final ConstraintLayout faqinfo;

  @NonNull
  public final AppCompatTextView faqs;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTitleFlavorAdventure;

  @NonNull
  public final AppCompatTextView legalResidentTv;

  @NonNull
  public final AppCompatTextView officialRules;

  /**
   * The position is boxed, so it can be null; getPosition returns whatever the setter last stored.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The view model is the only variable observed for changes; the subclass registers it in slot 0.
   */
  @Bindable
  protected GamesViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
   * passes 1.
   */
  protected FragmentGamesLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnFlavorAdvStart, ConstraintLayout carouselLayout,
      AppCompatTextView dashSeperator, TabLayout episodicCarouselIndicator,
      ViewPager2 episodicGamesRv, ConstraintLayout faqinfo, AppCompatTextView faqs,
      AppCompatImageView ivBack, AppCompatImageView ivTitleFlavorAdventure,
      AppCompatTextView legalResidentTv, AppCompatTextView officialRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlavorAdvStart = btnFlavorAdvStart;
    this.carouselLayout = carouselLayout;
    this.dashSeperator = dashSeperator;
    this.episodicCarouselIndicator = episodicCarouselIndicator;
    this.episodicGamesRv = episodicGamesRv;
    this.faqinfo = faqinfo;
    this.faqs = faqs;
    this.ivBack = ivBack;
    this.ivTitleFlavorAdventure = ivTitleFlavorAdventure;
    this.legalResidentTv = legalResidentTv;
    this.officialRules = officialRules;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable GamesViewModel viewModel);

  @Nullable
  public GamesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot follows LayoutInflater rules.
   */
  @NonNull
  public static FragmentGamesLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGamesLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesLandingBinding>inflateInternal(inflater, R.layout.fragment_games_landing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  @NonNull
  public static FragmentGamesLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGamesLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesLandingBinding>inflateInternal(inflater, R.layout.fragment_games_landing, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_games_landing instead of creating a new tree.
   */
  @NonNull
  public static FragmentGamesLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamesLandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGamesLandingBinding)bind(component, view, R.layout.fragment_games_landing);
  }
}
