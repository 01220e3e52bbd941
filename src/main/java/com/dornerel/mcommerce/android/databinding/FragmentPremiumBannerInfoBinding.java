/*
 * Declares the typed handle for fragment_premium_banner_info: ten views taken from the layout and
 * held as final public fields, plus one Boolean variable, isPremiumPillSelected. The static
 * inflate and bind overloads build an instance from the layout resource, with the shorter forms
 * supplying DataBindingUtil's default component. The variable's setter is abstract, so the
 * concrete subclass decides how a new value is stored and reflected; the getter here only returns
 * the field, which stays null until a setter call.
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
 * Binding for fragment_premium_banner_info.
 */
public abstract class FragmentPremiumBannerInfoBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonPremiumInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewPremiumDelivery;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewDescriptionOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewDescriptionThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewDescriptionTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewMayBeLater;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewTitleOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewTitleThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewTitleTwo;

  @Bindable
  protected java.lang.Boolean mIsPremiumPillSelected;

  /**
   * Takes the ten views in field order after the base arguments; each is stored in the matching
   * final field, so the fields never change after construction.
   */
  protected FragmentPremiumBannerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatButton buttonPremiumInfo,
      androidx.appcompat.widget.AppCompatImageView imageViewPremiumDelivery,
      androidx.appcompat.widget.AppCompatTextView textViewDescriptionOne,
      androidx.appcompat.widget.AppCompatTextView textViewDescriptionThree,
      androidx.appcompat.widget.AppCompatTextView textViewDescriptionTwo,
      androidx.appcompat.widget.AppCompatTextView textViewMayBeLater,
      androidx.appcompat.widget.AppCompatTextView textViewTitleOne,
      androidx.appcompat.widget.AppCompatTextView textViewTitleThree,
      androidx.appcompat.widget.AppCompatTextView textViewTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.buttonPremiumInfo = buttonPremiumInfo;
    this.imageViewPremiumDelivery = imageViewPremiumDelivery;
    this.textViewDescriptionOne = textViewDescriptionOne;
    this.textViewDescriptionThree = textViewDescriptionThree;
    this.textViewDescriptionTwo = textViewDescriptionTwo;
    this.textViewMayBeLater = textViewMayBeLater;
    this.textViewTitleOne = textViewTitleOne;
    this.textViewTitleThree = textViewTitleThree;
    this.textViewTitleTwo = textViewTitleTwo;
  }

  /**
   * Abstract: the concrete subclass stores the value and decides how the binding reacts to it.
   */
  public abstract void setIsPremiumPillSelected(@Nullable java.lang.Boolean isPremiumPillSelected);

  /**
   * Returns the last stored value, or null if no setter has run.
   */
  @Nullable
  public java.lang.Boolean getIsPremiumPillSelected() {
    return mIsPremiumPillSelected;
  }

  @NonNull
  public static FragmentPremiumBannerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBannerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag, then builds this binding through the
    // supplied component.
    return ViewDataBinding.<FragmentPremiumBannerInfoBinding>inflateInternal(inflater, R.layout.fragment_premium_banner_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBannerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the root detached, leaving attachment to the caller.
    return ViewDataBinding.<FragmentPremiumBannerInfoBinding>inflateInternal(inflater, R.layout.fragment_premium_banner_info, null, false, component);
  }

  public static FragmentPremiumBannerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBannerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding created for this layout id to be this type.
    return (FragmentPremiumBannerInfoBinding)bind(component, view, R.layout.fragment_premium_banner_info);
  }
}
