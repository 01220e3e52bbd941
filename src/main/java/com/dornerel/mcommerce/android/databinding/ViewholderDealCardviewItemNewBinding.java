/*
 * Abstract binding for viewholder_deal_cardview_item_new, a deal card with thirteen views as final
 * fields and four bindable variables: a click listener, a utilities object, a deal UI model and
 * the item's position. One of the view fields is the nested binding of an included
 * strikethrough-price layout. The constructor receives every view already found by the concrete
 * subclass and stores each one in the matching field. The setters are abstract and that subclass
 * implements them, while the getters only return the protected fields, so each is null until its
 * setter has run. Static inflate and bind factories route to ViewDataBinding with
 * R.layout.viewholder_deal_cardview_item_new, and the shorter overloads supply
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
 * Binding for viewholder_deal_cardview_item_new.
 */
public abstract class ViewholderDealCardviewItemNewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View backgroundView;

  @NonNull
  public final android.view.View backgroundViewChallenge;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the views it references
   * and draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierDealprice;

  @NonNull
  public final com.dornerel.coreui.customviews.BonusPathActivateButton btnClipChallenge;

  /**
   * This is not a View but the binding of an included layout, so its own views are reached through
   * this field, for example dealPriceStrikeThroughLayout.getRoot() for its root.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.DealpriceWithStrikethroughBinding dealPriceStrikeThroughLayout;

  @NonNull
  public final androidx.cardview.widget.CardView dealsCardview;

  @NonNull
  public final com.dornerel.coreui.customviews.UMATagBadgeView imageBuyAgain;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDealImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealExpiry;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOfferDetailsLink;

  @NonNull
  public final com.dornerel.coreui.customviews.UMATagBadgeView umaTagChallengeNew;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * It is stored like the other variables, and nothing in this class calls into it.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.util.Utils mUtils;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.DealUiModel mModel;

  /**
   * It is a boxed Integer rather than an int so it can stay null until setPosition is called, and
   * code reading getPosition must handle null before unboxing.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * The views arrive in the same order as the fields they fill, so adding or removing a view
   * changes this signature and the subclass that calls it.
   */
  protected ViewholderDealCardviewItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundView,
      android.view.View backgroundViewChallenge,
      androidx.constraintlayout.widget.Barrier barrierDealprice,
      com.dornerel.coreui.customviews.BonusPathActivateButton btnClipChallenge,
      com.dornerel.mcommerce.android.databinding.DealpriceWithStrikethroughBinding dealPriceStrikeThroughLayout,
      androidx.cardview.widget.CardView dealsCardview,
      com.dornerel.coreui.customviews.UMATagBadgeView imageBuyAgain,
      androidx.appcompat.widget.AppCompatImageView ivDealImage,
      androidx.appcompat.widget.AppCompatTextView tvDealDesc,
      androidx.appcompat.widget.AppCompatTextView tvDealExpiry,
      androidx.appcompat.widget.AppCompatTextView tvDealName,
      androidx.appcompat.widget.AppCompatTextView tvOfferDetailsLink,
      com.dornerel.coreui.customviews.UMATagBadgeView umaTagChallengeNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.backgroundViewChallenge = backgroundViewChallenge;
    this.barrierDealprice = barrierDealprice;
    this.btnClipChallenge = btnClipChallenge;
    this.dealPriceStrikeThroughLayout = dealPriceStrikeThroughLayout;
    this.dealsCardview = dealsCardview;
    this.imageBuyAgain = imageBuyAgain;
    this.ivDealImage = ivDealImage;
    this.tvDealDesc = tvDealDesc;
    this.tvDealExpiry = tvDealExpiry;
    this.tvDealName = tvDealName;
    this.tvOfferDetailsLink = tvOfferDetailsLink;
    this.umaTagChallengeNew = umaTagChallengeNew;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setUtils(@Nullable com.dornerel.mcommerce.android.util.Utils utils);

  @Nullable
  public com.dornerel.mcommerce.android.util.Utils getUtils() {
    return mUtils;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel model);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.DealUiModel getModel() {
    return mModel;
  }

  /**
   * It takes a nullable Integer, so an int argument is autoboxed.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderDealCardviewItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit component, and the three-argument inflate forwards
   * here with the default one.
   */
  @NonNull
  @Deprecated
  public static ViewholderDealCardviewItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderDealCardviewItemNewBinding>inflateInternal(inflater, R.layout.viewholder_deal_cardview_item_new, root, attachToRoot, component);
  }

  /**
   * It creates the card with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ViewholderDealCardviewItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDealCardviewItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderDealCardviewItemNewBinding>inflateInternal(inflater, R.layout.viewholder_deal_cardview_item_new, null, false, component);
  }

  public static ViewholderDealCardviewItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderDealCardviewItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from viewholder_deal_cardview_item_new.
    return (ViewholderDealCardviewItemNewBinding)bind(component, view, R.layout.viewholder_deal_cardview_item_new);
  }
}
