/*
 * Exposes the views of viewholder_games_prize_redemptions_item as final fields. It also holds four
 * bindable variables, a position, a prize transaction, a click listener and a view model, which a
 * subclass sets through the abstract setters. The constructor stores the view references the
 * subclass passes in, and the getters return whatever was last stored. The static inflate and bind
 * overloads create or wrap the layout and return it as this type, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Binding for viewholder_games_prize_redemptions_item.
 */
public abstract class ViewholderGamesPrizeRedemptionsItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, since each view field is final.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView gamesPrizesImg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView prizesDateTxt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView prizesSubtitleTxt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView prizesTitleTxt;

  /**
   * Bindable variables are protected so the subclass setters can write them. Each getter returns
   * the stored value, which is null until its setter runs.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.feature.episodicgames.model.PrizeTransaction mPrizeTransaction;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel mViewmodel;

  /**
   * Calls super first, then copies each view argument into the field of the same name.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   * Three arguments share the AppCompatTextView type, so swapping two of them compiles but puts
   * the wrong widget behind a field.
   */
  protected ViewholderGamesPrizeRedemptionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView gamesPrizesImg,
      androidx.constraintlayout.widget.ConstraintLayout layout,
      androidx.appcompat.widget.AppCompatTextView prizesDateTxt,
      androidx.appcompat.widget.AppCompatTextView prizesSubtitleTxt,
      androidx.appcompat.widget.AppCompatTextView prizesTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gamesPrizesImg = gamesPrizesImg;
    this.layout = layout;
    this.prizesDateTxt = prizesDateTxt;
    this.prizesSubtitleTxt = prizesSubtitleTxt;
    this.prizesTitleTxt = prizesTitleTxt;
  }

  /**
   * Abstract, so the subclass decides how a new position is stored and whether a rebind follows.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setPrizeTransaction(@Nullable com.gg.uma.feature.episodicgames.model.PrizeTransaction prizeTransaction);

  @Nullable
  public com.gg.uma.feature.episodicgames.model.PrizeTransaction getPrizeTransaction() {
    return mPrizeTransaction;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewholderGamesPrizeRedemptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderGamesPrizeRedemptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id. attachToRoot true adds the new view to root; false uses root, if
    // given, only for layout params.
    return ViewDataBinding.<ViewholderGamesPrizeRedemptionsItemBinding>inflateInternal(inflater, R.layout.viewholder_games_prize_redemptions_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderGamesPrizeRedemptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderGamesPrizeRedemptionsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root, so the view is returned unattached and without parent layout params.
    return ViewDataBinding.<ViewholderGamesPrizeRedemptionsItemBinding>inflateInternal(inflater, R.layout.viewholder_games_prize_redemptions_item, null, false, component);
  }

  public static ViewholderGamesPrizeRedemptionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderGamesPrizeRedemptionsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout id to this type, so the view should have been
    // inflated from this layout.
    return (ViewholderGamesPrizeRedemptionsItemBinding)bind(component, view, R.layout.viewholder_games_prize_redemptions_item);
  }
}
