/*
 * Exposes the views of viewholder_loyaltyhub_foru_endless_perks_item and its one bindable
 * variable, a LoyaltyHubForUEndlessPerksUiModel, to the code that fills that item. The concrete
 * subclass maps the inflated tree and hands the six views to the constructor, after which the
 * final fields never change. The model is stored through the abstract setModel and read back with
 * getModel. The inflate and bind overloads without a component delegate to the ones that take
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for viewholder_loyaltyhub_foru_endless_perks_item.
 */
public abstract class ViewholderLoyaltyhubForuEndlessPerksItemBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from what the subclass passes, and is final
   * from then on.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFP;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivForYou;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPerksLine;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutFPSubscribedPerksCoupons;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPerksTitle;

  /**
   * A plain View with no content of its own; code can only change things such as its size,
   * background or visibility.
   */
  @NonNull
  public final android.view.View viewLineTop;

  @Bindable
  protected com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel mModel;

  protected ViewholderLoyaltyhubForuEndlessPerksItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivFP,
      androidx.appcompat.widget.AppCompatImageView ivForYou,
      androidx.appcompat.widget.AppCompatImageView ivPerksLine,
      androidx.constraintlayout.widget.ConstraintLayout layoutFPSubscribedPerksCoupons,
      androidx.appcompat.widget.AppCompatTextView tvPerksTitle,
      android.view.View viewLineTop) {
    // Java requires the super call first; the six view fields are assigned only after
    // ViewDataBinding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFP = ivFP;
    this.ivForYou = ivForYou;
    this.ivPerksLine = ivPerksLine;
    this.layoutFPSubscribedPerksCoupons = layoutFPSubscribedPerksCoupons;
    this.tvPerksTitle = tvPerksTitle;
    this.viewLineTop = viewLineTop;
  }

  /**
   * Left to the concrete subclass; getModel returns whatever it last stored in mModel, or null
   * before any set.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel model);

  @Nullable
  public com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<ViewholderLoyaltyhubForuEndlessPerksItemBinding>inflateInternal(inflater, R.layout.viewholder_loyaltyhub_foru_endless_perks_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, so the caller adds the returned root view to a parent.
    return ViewDataBinding.<ViewholderLoyaltyhubForuEndlessPerksItemBinding>inflateInternal(inflater, R.layout.viewholder_loyaltyhub_foru_endless_perks_item, null, false, component);
  }

  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderLoyaltyhubForuEndlessPerksItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this item's layout, since the result is cast to this binding type.
    return (ViewholderLoyaltyhubForuEndlessPerksItemBinding)bind(component, view, R.layout.viewholder_loyaltyhub_foru_endless_perks_item);
  }
}
