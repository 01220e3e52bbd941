/*
 * Holds the views of the checkout address form (toolbar, scroll area, address and instruction
 * fields, save button, close icon, skip-step text), bindings for its two included layouts, and
 * four bindable variables: an address view model, a profile view model, a UI-disable flag and the
 * fragment. A concrete subclass fills the final fields through the constructor and implements the
 * abstract setters; the getters only return what was stored. Static inflate and bind methods
 * resolve R.layout.checkout_address_fragment through ViewDataBinding and cast the result.
 * Overloads without a component argument pass DataBindingUtil's default component.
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
 * Binding for checkout_address_fragment.
 */
public abstract class CheckoutAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addressBtn;

  @NonNull
  public final android.widget.ImageView bottomSheetClose;

  /**
   * A nested binding for the included layout rather than a view; its views and variables are
   * reached through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.DeliveryStoresErrorItemBinding deliveryStoresErrorLayout;

  /**
   * The form's binding code reads and writes the inner view returned by getEditTextView(), not
   * this view itself.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText edtNewAddress1;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText edtNewAddress2;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText edtNewCity;

  /**
   * Unlike the other address fields, a plain EditText whose text is set and watched directly.
   */
  @NonNull
  public final android.widget.EditText edtNewInstructions;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText edtNewPostal;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText edtNewState;

  @NonNull
  public final android.widget.TextView profileCompletionFooterSkipStep;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarCheckoutAddress;

  /**
   * Nested binding for the included profile-completion header.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding userProfileCompleteHeader;

  /**
   * The source of the form's field texts and of the save button's enabled state; when it is null
   * the fields keep whatever text they show.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel mViewmodel;

  @Bindable
  protected com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel mUserProfileViewModel;

  /**
   * A boxed Boolean, so null is a possible value distinct from false.
   */
  @Bindable
  protected java.lang.Boolean mDisableUiInteraction;

  /**
   * The target of the save button's click; while it is null, a click does nothing.
   */
  @Bindable
  protected com.gg.uma.feature.checkout.CheckoutAddressFragment mFragment;

  protected CheckoutAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addressBtn,
      android.widget.ImageView bottomSheetClose,
      com.dornerel.mcommerce.android.databinding.DeliveryStoresErrorItemBinding deliveryStoresErrorLayout,
      com.dornerel.coreui.customviews.UMAExtEditText edtNewAddress1,
      com.dornerel.coreui.customviews.UMAExtEditText edtNewAddress2,
      com.dornerel.coreui.customviews.UMAExtEditText edtNewCity,
      android.widget.EditText edtNewInstructions,
      com.dornerel.coreui.customviews.UMAExtEditText edtNewPostal,
      com.dornerel.coreui.customviews.UMAExtEditText edtNewState,
      android.widget.TextView profileCompletionFooterSkipStep,
      androidx.core.widget.NestedScrollView scrollLayout,
      androidx.appcompat.widget.Toolbar toolbarCheckoutAddress,
      com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding userProfileCompleteHeader) {
    // The two included bindings arrive already built, taken by slot index from the mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBtn = addressBtn;
    this.bottomSheetClose = bottomSheetClose;
    this.deliveryStoresErrorLayout = deliveryStoresErrorLayout;
    this.edtNewAddress1 = edtNewAddress1;
    this.edtNewAddress2 = edtNewAddress2;
    this.edtNewCity = edtNewCity;
    this.edtNewInstructions = edtNewInstructions;
    this.edtNewPostal = edtNewPostal;
    this.edtNewState = edtNewState;
    this.profileCompletionFooterSkipStep = profileCompletionFooterSkipStep;
    this.scrollLayout = scrollLayout;
    this.toolbarCheckoutAddress = toolbarCheckoutAddress;
    this.userProfileCompleteHeader = userProfileCompleteHeader;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewmodel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setUserProfileViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel userProfileViewModel);

  @Nullable
  public com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel getUserProfileViewModel() {
    return mUserProfileViewModel;
  }

  /**
   * Takes a Boolean object, so callers may pass null.
   */
  public abstract void setDisableUiInteraction(@Nullable java.lang.Boolean disableUiInteraction);

  @Nullable
  public java.lang.Boolean getDisableUiInteraction() {
    return mDisableUiInteraction;
  }

  public abstract void setFragment(@Nullable com.gg.uma.feature.checkout.CheckoutAddressFragment fragment);

  @Nullable
  public com.gg.uma.feature.checkout.CheckoutAddressFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static CheckoutAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params and the returned view stays
    // detached.
    return ViewDataBinding.<CheckoutAddressFragmentBinding>inflateInternal(inflater, R.layout.checkout_address_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the caller must attach the root view.
    return ViewDataBinding.<CheckoutAddressFragmentBinding>inflateInternal(inflater, R.layout.checkout_address_fragment, null, false, component);
  }

  public static CheckoutAddressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutAddressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout's inflation.
    return (CheckoutAddressFragmentBinding)bind(component, view, R.layout.checkout_address_fragment);
  }
}
