/*
 * Holds references to the card, arrow icon, parent ConstraintLayout and see-all button of the
 * item_eligible_see_all_card_view layout. It declares five bindable variables: a click listener, a
 * boxed Integer position, an offer type, a deals UI model and a list view model. An instance comes
 * from the static inflate methods, or from bind on a view already inflated from the layout. The
 * abstract setters then supply the variables, and the getters read them back from the protected
 * fields.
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
 * Binding for item_eligible_see_all_card_view.
 */
public abstract class ItemEligibleSeeAllCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView dealsCardview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemParentLayout;

  /**
   * The button reference is exposed for other code to wire or style; this class attaches no click
   * handler to it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton seeAllEligibleItemsCta;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  /**
   * position is a boxed Integer and can be null, unlike a primitive int. Readers must check for
   * null before unboxing, or they get a NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.obdaria.listservices.Constants.OfferType mOfferType;

  @Bindable
  protected com.gg.uma.feature.mylist.MyListDealsUiModel mUiModel;

  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mMyListViewModel;

  /**
   * Stores the four views after the base class is set up with the binding component, root and
   * count of observed fields.
   */
  protected ItemEligibleSeeAllCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView dealsCardview,
      androidx.appcompat.widget.AppCompatImageView icArrow,
      androidx.constraintlayout.widget.ConstraintLayout itemParentLayout,
      androidx.appcompat.widget.AppCompatButton seeAllEligibleItemsCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsCardview = dealsCardview;
    this.icArrow = icArrow;
    this.itemParentLayout = itemParentLayout;
    this.seeAllEligibleItemsCta = seeAllEligibleItemsCta;
  }

  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    return mClickListener;
  }

  /**
   * Accepts null, matching the boxed field.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setOfferType(@Nullable com.obdaria.listservices.Constants.OfferType offerType);

  @Nullable
  public com.obdaria.listservices.Constants.OfferType getOfferType() {
    return mOfferType;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListDealsUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mylist.MyListDealsUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ItemEligibleSeeAllCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEligibleSeeAllCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEligibleSeeAllCardViewBinding>inflateInternal(inflater, R.layout.item_eligible_see_all_card_view, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root comes back detached and carries no layout params from
   * a container.
   */
  @NonNull
  public static ItemEligibleSeeAllCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEligibleSeeAllCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEligibleSeeAllCardViewBinding>inflateInternal(inflater, R.layout.item_eligible_see_all_card_view, null, false, component);
  }

  /**
   * For a view already inflated from this layout, returns the binding for it, built with the
   * default component.
   */
  public static ItemEligibleSeeAllCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEligibleSeeAllCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEligibleSeeAllCardViewBinding)bind(component, view, R.layout.item_eligible_see_all_card_view);
  }
}
