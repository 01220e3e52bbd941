/*
 * Declares typed view fields and two bindable variables, a GamesDetailsViewModel listener and a
 * PrizesUiModel, for the fragment_prizes_games_detail layout, plus static factories that inflate
 * or bind it. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and each bind overload ends in ViewDataBinding.bind. Both use DataBindingUtil's default
 * component when none is given. The setters are abstract, so a concrete subclass stores the values
 * and schedules rebinding, while the getters here return the protected fields that subclass
 * writes.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.episodicgames.model.PrizesUiModel;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentPrizesGamesDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPrizeReward;

  @NonNull
  public final ConstraintLayout designBottomSheet;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPrizeDetail;

  @NonNull
  public final Barrier prizeBarrier;

  @NonNull
  public final AppCompatTextView prizeDisclaimer;

  @NonNull
  public final View prizeSeparator;

  @NonNull
  public final View seperator;

  @NonNull
  public final AppCompatTextView tvPrizeDetails;

  @NonNull
  public final AppCompatTextView tvPrizeExcludes;

  @NonNull
  public final AppCompatTextView tvPrizeExpiryDate;

  @NonNull
  public final AppCompatTextView tvPrizeExplination;

  /**
   * Only the subclass setter writes this; it stays null until setListener is called.
   */
  @Bindable
  protected GamesDetailsViewModel mListener;

  /**
   * Only setUiModel writes this, and getUiModel returns it unchanged, null until set.
   */
  @Bindable
  protected PrizesUiModel mUiModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   * Each view argument is stored unchanged in the matching final field.
   */
  protected FragmentPrizesGamesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPrizeReward, ConstraintLayout designBottomSheet,
      AppCompatImageView ivBack, AppCompatImageView ivPrizeDetail, Barrier prizeBarrier,
      AppCompatTextView prizeDisclaimer, View prizeSeparator, View seperator,
      AppCompatTextView tvPrizeDetails, AppCompatTextView tvPrizeExcludes,
      AppCompatTextView tvPrizeExpiryDate, AppCompatTextView tvPrizeExplination) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrizeReward = btnPrizeReward;
    this.designBottomSheet = designBottomSheet;
    this.ivBack = ivBack;
    this.ivPrizeDetail = ivPrizeDetail;
    this.prizeBarrier = prizeBarrier;
    this.prizeDisclaimer = prizeDisclaimer;
    this.prizeSeparator = prizeSeparator;
    this.seperator = seperator;
    this.tvPrizeDetails = tvPrizeDetails;
    this.tvPrizeExcludes = tvPrizeExcludes;
    this.tvPrizeExpiryDate = tvPrizeExpiryDate;
    this.tvPrizeExplination = tvPrizeExplination;
  }

  /**
   * The concrete setter also registers the listener for change callbacks and schedules a rebind,
   * so callers should use it rather than write mListener directly.
   */
  public abstract void setListener(@Nullable GamesDetailsViewModel listener);

  @Nullable
  public GamesDetailsViewModel getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable PrizesUiModel uiModel);

  @Nullable
  public PrizesUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static FragmentPrizesGamesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrizesGamesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentPrizesGamesDetailBinding>inflateInternal(inflater, R.layout.fragment_prizes_games_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrizesGamesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrizesGamesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentPrizesGamesDetailBinding>inflateInternal(inflater, R.layout.fragment_prizes_games_detail, null, false, component);
  }

  public static FragmentPrizesGamesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrizesGamesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_prizes_games_detail.
    return (FragmentPrizesGamesDetailBinding)bind(component, view, R.layout.fragment_prizes_games_detail);
  }
}
