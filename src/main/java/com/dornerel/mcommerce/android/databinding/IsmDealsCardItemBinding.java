/*
 * Holds the ten views of ism_deals_card_item, its ConstraintLayout root among them, with no
 * bindable variables. The static inflate overloads create the card from the layout id, and bind
 * wraps a card that already exists. The concrete subclass maps the views and passes them to the
 * constructor.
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
 * Binding for ism_deals_card_item.
 */
public abstract class IsmDealsCardItemBinding extends ViewDataBinding {
  /**
   * clipLayout and clippedLayout are both RelativeLayouts; the field name is the only thing that
   * tells them apart.
   */
  @NonNull
  public final android.widget.RelativeLayout clipLayout;

  @NonNull
  public final android.widget.RelativeLayout clippedLayout;

  /**
   * dealsDesc, expiryDate, ismDealsLabel and tvOriginalPrice are all plain TextViews, so the
   * compiler will not catch a mix-up between them.
   */
  @NonNull
  public final android.widget.TextView dealsDesc;

  @NonNull
  public final android.widget.ImageView dealsImage;

  @NonNull
  public final android.widget.LinearLayout dealsPriceLayout;

  @NonNull
  public final android.widget.LinearLayout dealsTextLayout;

  @NonNull
  public final android.widget.TextView expiryDate;

  /**
   * The layout's root view, also available through getRoot.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ismDealsConstraintLayout;

  @NonNull
  public final android.widget.TextView ismDealsLabel;

  @NonNull
  public final android.widget.TextView tvOriginalPrice;

  /**
   * Parameters follow the field order; the subclass must pass each view in that order, since equal
   * types mean a swapped argument still compiles.
   */
  protected IsmDealsCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout clipLayout,
      android.widget.RelativeLayout clippedLayout,
      android.widget.TextView dealsDesc,
      android.widget.ImageView dealsImage,
      android.widget.LinearLayout dealsPriceLayout,
      android.widget.LinearLayout dealsTextLayout,
      android.widget.TextView expiryDate,
      androidx.constraintlayout.widget.ConstraintLayout ismDealsConstraintLayout,
      android.widget.TextView ismDealsLabel,
      android.widget.TextView tvOriginalPrice) {
    // The count of observed fields is forwarded unchanged; this type adds none of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.clipLayout = clipLayout;
    this.clippedLayout = clippedLayout;
    this.dealsDesc = dealsDesc;
    this.dealsImage = dealsImage;
    this.dealsPriceLayout = dealsPriceLayout;
    this.dealsTextLayout = dealsTextLayout;
    this.expiryDate = expiryDate;
    this.ismDealsConstraintLayout = ismDealsConstraintLayout;
    this.ismDealsLabel = ismDealsLabel;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @NonNull
  public static IsmDealsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IsmDealsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to create the views and the matching binding.
    return ViewDataBinding.<IsmDealsCardItemBinding>inflateInternal(inflater, R.layout.ism_deals_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static IsmDealsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IsmDealsCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<IsmDealsCardItemBinding>inflateInternal(inflater, R.layout.ism_deals_card_item, null, false, component);
  }

  public static IsmDealsCardItemBinding bind(@NonNull View view) {
    // Wraps an already inflated card with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IsmDealsCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of ism_deals_card_item.
    return (IsmDealsCardItemBinding)bind(component, view, R.layout.ism_deals_card_item);
  }
}
