/*
 * Binds a card split into a deals section and a rewards section, each with its own container,
 * count text and see-all button, inside a root ConstraintLayout. Two bindable variables feed it, a
 * deals model and a rewards model. There is no listener or position variable, so those two models
 * are the only values the card takes in through this class. Instances come from the inflate
 * overloads, which build the tree from viewholder_rewards_deals_card, or from bind over an
 * existing tree.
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
 * Binding for viewholder_rewards_deals_card.
 */
public abstract class ViewholderRewardsDealsCardBinding extends ViewDataBinding {
  /**
   * The two see-all buttons are separate fields, so each can be wired or hidden without affecting
   * the other section.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnClippedDealsSeeAll;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnClippedRewardsSeeAll;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDeals;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRewards;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dealsCountTv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardsCountTv;

  /**
   * The two model fields are independent: each stays null until its own setter runs, and setting
   * one leaves the other untouched.
   */
  @Bindable
  protected com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel mDealsModel;

  @Bindable
  protected com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel mRewardsModel;

  protected ViewholderRewardsDealsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnClippedDealsSeeAll,
      androidx.appcompat.widget.AppCompatButton btnClippedRewardsSeeAll,
      androidx.constraintlayout.widget.ConstraintLayout clDeals,
      androidx.constraintlayout.widget.ConstraintLayout clRewards,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      androidx.appcompat.widget.AppCompatTextView dealsCountTv,
      androidx.appcompat.widget.AppCompatTextView rewardsCountTv) {
    // Java runs the base constructor before the seven view fields are assigned; the arguments
    // arrive in the same order as the field declarations.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClippedDealsSeeAll = btnClippedDealsSeeAll;
    this.btnClippedRewardsSeeAll = btnClippedRewardsSeeAll;
    this.clDeals = clDeals;
    this.clRewards = clRewards;
    this.clRoot = clRoot;
    this.dealsCountTv = dealsCountTv;
    this.rewardsCountTv = rewardsCountTv;
  }

  public abstract void setDealsModel(@Nullable com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel dealsModel);

  @Nullable
  public com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel getDealsModel() {
    return mDealsModel;
  }

  /**
   * Abstract; a concrete subclass writes mRewardsModel, so getRewardsModel reflects only what that
   * body stores.
   */
  public abstract void setRewardsModel(@Nullable com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel rewardsModel);

  @Nullable
  public com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel getRewardsModel() {
    return mRewardsModel;
  }

  @NonNull
  public static ViewholderRewardsDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, then the four-argument overload inflates; a list adapter
    // passing its parent with false, for example, gets layout parameters from that parent without
    // the view being added to it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderRewardsDealsCardBinding>inflateInternal(inflater, R.layout.viewholder_rewards_deals_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsDealsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null and attachToRoot false, so the returned view has no layout parameters from its
    // XML until some parent adds it.
    return ViewDataBinding.<ViewholderRewardsDealsCardBinding>inflateInternal(inflater, R.layout.viewholder_rewards_deals_card, null, false, component);
  }

  public static ViewholderRewardsDealsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsDealsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of the base bind; the view should be the root of
    // viewholder_rewards_deals_card.
    return (ViewholderRewardsDealsCardBinding)bind(component, view, R.layout.viewholder_rewards_deals_card);
  }
}
