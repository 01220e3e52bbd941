/*
 * Declares the binding for view_holder_deals_welcome_card. It exposes four AppCompatTextViews,
 * filled once by the constructor. It also keeps two variables, the card's ui model and an OnClick
 * listener, whose setters a subclass supplies. The static inflate and bind overloads reach
 * inflateInternal or the library's bind with R.layout.view_holder_deals_welcome_card. The ones
 * without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for view_holder_deals_welcome_card.
 */
public abstract class ViewHolderDealsWelcomeCardBinding extends ViewDataBinding {
  /**
   * Like the other three text views, this field is set once in the constructor and never
   * reassigned, because it is final.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWelcomeCardActionClip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWelcomeCardActionShop;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWelcomeCardActionView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewWelcomeCardGotIt;

  /**
   * The model handed to the listener along with the tapped view. It stays null until
   * setDealsWelcomeCardUiModel is called.
   */
  @Bindable
  protected com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel mDealsWelcomeCardUiModel;

  /**
   * The receiver of clicks from the card's four text views. While it is null, taps are dropped.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewHolderDealsWelcomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvWelcomeCardActionClip,
      androidx.appcompat.widget.AppCompatTextView tvWelcomeCardActionShop,
      androidx.appcompat.widget.AppCompatTextView tvWelcomeCardActionView,
      androidx.appcompat.widget.AppCompatTextView viewWelcomeCardGotIt) {
    // _localFieldCount is the number of observed values, which the implementation passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWelcomeCardActionClip = tvWelcomeCardActionClip;
    this.tvWelcomeCardActionShop = tvWelcomeCardActionShop;
    this.tvWelcomeCardActionView = tvWelcomeCardActionView;
    this.viewWelcomeCardGotIt = viewWelcomeCardGotIt;
  }

  public abstract void setDealsWelcomeCardUiModel(@Nullable com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel dealsWelcomeCardUiModel);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel getDealsWelcomeCardUiModel() {
    // Returns the stored model as is, which may be null.
    return mDealsWelcomeCardUiModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    // Returns the stored listener, null if none was set.
    return mListener;
  }

  @NonNull
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_holder_deals_welcome_card and returns the binding
    // typed as this class.
    return ViewDataBinding.<ViewHolderDealsWelcomeCardBinding>inflateInternal(inflater, R.layout.view_holder_deals_welcome_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderDealsWelcomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated card's root gets no container
    // layout parameters.
    return ViewDataBinding.<ViewHolderDealsWelcomeCardBinding>inflateInternal(inflater, R.layout.view_holder_deals_welcome_card, null, false, component);
  }

  public static ViewHolderDealsWelcomeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderDealsWelcomeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a card view already inflated from this layout, with the lookup keyed
    // by its layout id.
    return (ViewHolderDealsWelcomeCardBinding)bind(component, view, R.layout.view_holder_deals_welcome_card);
  }
}
