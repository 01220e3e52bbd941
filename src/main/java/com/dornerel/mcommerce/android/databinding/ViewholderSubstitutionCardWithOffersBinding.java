/*
 * Connects the layout viewholder_substitution_card_with_offers to code: it holds references to
 * nine of its views and five bindable variables, and leaves each variable setter abstract so a
 * subclass decides how a new value is stored and when the views are refreshed. Callers get an
 * instance through the static inflate overloads, which build the view tree from the layout, or
 * through bind, which attaches to a view already inflated from it. Each overload without a
 * component argument delegates with DataBindingUtil.getDefaultComponent(). The getters only return
 * the last stored value.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel;
import com.dornerel.coreui.customviews.MiddleMultilineTextView;
import com.dornerel.coreui.customviews.UmaSelectionButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.UMACouponSubstitutionView;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class ViewholderSubstitutionCardWithOffersBinding extends ViewDataBinding {
  /**
   * Each view field is final, assigned once in the constructor and marked non-null, so callers can
   * use it without checks for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clSubstitutionCard;

  @NonNull
  public final AppCompatImageView ivSubstitutionImage;

  @NonNull
  public final UMACouponSubstitutionView offersView;

  @NonNull
  public final RadioButton rbSelectedSubstitute;

  @NonNull
  public final UmaSelectionButton substitutionSelected;

  /**
   * Held as a plain View, so only View methods are available on the past-choice tag without a
   * cast.
   */
  @NonNull
  public final View tagPastChoice;

  @NonNull
  public final AppCompatTextView tvCartPricePerQuantity;

  @NonNull
  public final MiddleMultilineTextView tvSubstitutionDescription;

  @NonNull
  public final AppCompatTextView tvSubstitutionTitlePrice;

  /**
   * Bindable variables are protected so the subclass setters can assign them; they start as null,
   * except mPosition.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected Boolean mIsSearchScreen;

  /**
   * A primitive int, so getPosition returns 0, not null, before setPosition has run.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ProductModel mDataModel;

  @Bindable
  protected SubstitutionV2FlowViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will register
   * for change callbacks; the view arguments are the views already found under _root.
   */
  protected ViewholderSubstitutionCardWithOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSubstitutionCard,
      AppCompatImageView ivSubstitutionImage, UMACouponSubstitutionView offersView,
      RadioButton rbSelectedSubstitute, UmaSelectionButton substitutionSelected, View tagPastChoice,
      AppCompatTextView tvCartPricePerQuantity, MiddleMultilineTextView tvSubstitutionDescription,
      AppCompatTextView tvSubstitutionTitlePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSubstitutionCard = clSubstitutionCard;
    this.ivSubstitutionImage = ivSubstitutionImage;
    this.offersView = offersView;
    this.rbSelectedSubstitute = rbSelectedSubstitute;
    this.substitutionSelected = substitutionSelected;
    this.tagPastChoice = tagPastChoice;
    this.tvCartPricePerQuantity = tvCartPricePerQuantity;
    this.tvSubstitutionDescription = tvSubstitutionDescription;
    this.tvSubstitutionTitlePrice = tvSubstitutionTitlePrice;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setIsSearchScreen(@Nullable Boolean isSearchScreen);

  @Nullable
  public Boolean getIsSearchScreen() {
    return mIsSearchScreen;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setDataModel(@Nullable ProductModel dataModel);

  @Nullable
  public ProductModel getDataModel() {
    return mDataModel;
  }

  public abstract void setViewModel(@Nullable SubstitutionV2FlowViewModel viewModel);

  @Nullable
  public SubstitutionV2FlowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderSubstitutionCardWithOffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionCardWithOffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ViewholderSubstitutionCardWithOffersBinding>inflateInternal(inflater, R.layout.viewholder_substitution_card_with_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSubstitutionCardWithOffersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionCardWithOffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree without a parent and without
    // parent-derived layout parameters.
    return ViewDataBinding.<ViewholderSubstitutionCardWithOffersBinding>inflateInternal(inflater, R.layout.viewholder_substitution_card_with_offers, null, false, component);
  }

  public static ViewholderSubstitutionCardWithOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSubstitutionCardWithOffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class looks up the binding for this layout id, and the cast narrows it to this
    // type.
    return (ViewholderSubstitutionCardWithOffersBinding)bind(component, view, R.layout.viewholder_substitution_card_with_offers);
  }
}
