/*
 * Gives typed access to the fragment_partner_offers_page layout, whose one named view is a
 * ComposeView and which has no variables. The inflate methods build the view tree and the binding
 * together, while bind attaches a binding to a tree that already exists. Each overload without a
 * component argument forwards DataBindingUtil's default component to the overload that takes one.
 * The subclass supplies the ComposeView through the constructor, so the field is set once per
 * binding.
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
 * Binding for fragment_partner_offers_page.
 */
public abstract class FragmentPartnerOffersPageBinding extends ViewDataBinding {
  /**
   * Found by the id cv_partner_offers in the subclass; it is the view other code fills with
   * Compose content.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView cvPartnerOffers;

  /**
   * _localFieldCount counts the observable fields the subclass tracks; cvPartnerOffers comes from
   * slot 1 of the mapped array.
   */
  protected FragmentPartnerOffersPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView cvPartnerOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPartnerOffers = cvPartnerOffers;
  }

  @NonNull
  public static FragmentPartnerOffersPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerOffersPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentPartnerOffersPageBinding>inflateInternal(inflater, R.layout.fragment_partner_offers_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartnerOffersPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerOffersPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentPartnerOffersPageBinding>inflateInternal(inflater, R.layout.fragment_partner_offers_page, null, false, component);
  }

  public static FragmentPartnerOffersPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartnerOffersPageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_partner_offers_page; the base bind result is
    // cast to this type.
    return (FragmentPartnerOffersPageBinding)bind(component, view, R.layout.fragment_partner_offers_page);
  }
}
