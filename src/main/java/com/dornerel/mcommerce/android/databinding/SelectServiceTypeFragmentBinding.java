/*
 * Binds the select_service_type_fragment layout. It keeps final references to twenty of its views
 * and holds two variables, the SelectServiceTypeFragment and its SelectServiceTypeViewModel. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * component forms, which call ViewDataBinding.inflateInternal or the base bind with
 * R.layout.select_service_type_fragment. A concrete subclass passes the views to the protected
 * constructor in field order and implements setFragment and setViewModel. The getters return the
 * protected fields.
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
 * Binding for select_service_type_fragment.
 */
public abstract class SelectServiceTypeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bannerLogo;

  @NonNull
  public final android.widget.TextView deliveryZipcode;

  @NonNull
  public final android.widget.TextView fulfilledBanner;

  @NonNull
  public final android.widget.ImageView fulfilledBannerLogo;

  @NonNull
  public final android.widget.TextView howDoWantText;

  /**
   * Typed as AppCompatTextView, so only that class or a subclass can be passed in, unlike the
   * plain TextView fields such as pickupTitle.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView instoreTitle;

  @NonNull
  public final android.widget.ImageView ivDeliverySelected;

  /**
   * Likewise typed as AppCompatImageView, while ivDeliverySelected and ivPickupSelected are plain
   * ImageViews.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivInstoreSelected;

  @NonNull
  public final android.widget.ImageView ivPickupSelected;

  @NonNull
  public final androidx.cardview.widget.CardView layoutSave;

  @NonNull
  public final android.widget.TextView pickupTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDugStores;

  @NonNull
  public final androidx.core.widget.NestedScrollView scroller;

  @NonNull
  public final android.widget.Button startShopping;

  @NonNull
  public final android.widget.TextView tvDeliveryNotAvailable;

  @NonNull
  public final android.widget.TextView tvDugNotAvailable;

  /**
   * One of four CardView fields. Which view each receives depends only on argument position in the
   * constructor.
   */
  @NonNull
  public final androidx.cardview.widget.CardView typeDeliveryCard;

  @NonNull
  public final androidx.cardview.widget.CardView typeInstoreCard;

  @NonNull
  public final androidx.cardview.widget.CardView typePickupCard;

  /**
   * A FormEditText from the coreui custom views rather than a platform EditText, so callers reach
   * that class's own methods through this field.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.FormEditText zipCodeEditText;

  @Bindable
  protected com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment mFragment;

  /**
   * Same rules as mFragment, for the view model variable.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel mViewModel;

  /**
   * Arguments arrive in field order and are stored one to one, after the base constructor receives
   * the component, root and local field count. Same-typed arguments could be swapped and still
   * compile: the CardViews layoutSave, typeDeliveryCard, typeInstoreCard and typePickupCard, or
   * the several TextViews. The fields would then point at the wrong views.
   */
  protected SelectServiceTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bannerLogo,
      android.widget.TextView deliveryZipcode,
      android.widget.TextView fulfilledBanner,
      android.widget.ImageView fulfilledBannerLogo,
      android.widget.TextView howDoWantText,
      androidx.appcompat.widget.AppCompatTextView instoreTitle,
      android.widget.ImageView ivDeliverySelected,
      androidx.appcompat.widget.AppCompatImageView ivInstoreSelected,
      android.widget.ImageView ivPickupSelected,
      androidx.cardview.widget.CardView layoutSave,
      android.widget.TextView pickupTitle,
      androidx.recyclerview.widget.RecyclerView rvDugStores,
      androidx.core.widget.NestedScrollView scroller,
      android.widget.Button startShopping,
      android.widget.TextView tvDeliveryNotAvailable,
      android.widget.TextView tvDugNotAvailable,
      androidx.cardview.widget.CardView typeDeliveryCard,
      androidx.cardview.widget.CardView typeInstoreCard,
      androidx.cardview.widget.CardView typePickupCard,
      com.dornerel.coreui.customviews.FormEditText zipCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLogo = bannerLogo;
    this.deliveryZipcode = deliveryZipcode;
    this.fulfilledBanner = fulfilledBanner;
    this.fulfilledBannerLogo = fulfilledBannerLogo;
    this.howDoWantText = howDoWantText;
    this.instoreTitle = instoreTitle;
    this.ivDeliverySelected = ivDeliverySelected;
    this.ivInstoreSelected = ivInstoreSelected;
    this.ivPickupSelected = ivPickupSelected;
    this.layoutSave = layoutSave;
    this.pickupTitle = pickupTitle;
    this.rvDugStores = rvDugStores;
    this.scroller = scroller;
    this.startShopping = startShopping;
    this.tvDeliveryNotAvailable = tvDeliveryNotAvailable;
    this.tvDugNotAvailable = tvDugNotAvailable;
    this.typeDeliveryCard = typeDeliveryCard;
    this.typeInstoreCard = typeInstoreCard;
    this.typePickupCard = typePickupCard;
    this.zipCodeEditText = zipCodeEditText;
  }

  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment fragment);

  @Nullable
  public com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment getFragment() {
    // Returns the field directly, so it is null until a fragment has been assigned.
    return mFragment;
  }

  /**
   * Same contract as setFragment, for the SelectServiceTypeViewModel.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.SelectServiceTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, as the other overloads without a component do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, LayoutInflater uses root only for layout
    // parameters.
    return ViewDataBinding.<SelectServiceTypeFragmentBinding>inflateInternal(inflater, R.layout.select_service_type_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectServiceTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the inflated root is returned detached.
    return ViewDataBinding.<SelectServiceTypeFragmentBinding>inflateInternal(inflater, R.layout.select_service_type_fragment, null, false, component);
  }

  public static SelectServiceTypeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectServiceTypeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for R.layout.select_service_type_fragment to this type.
    return (SelectServiceTypeFragmentBinding)bind(component, view, R.layout.select_service_type_fragment);
  }
}
