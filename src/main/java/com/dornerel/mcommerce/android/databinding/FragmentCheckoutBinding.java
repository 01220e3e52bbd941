/*
 * Holds typed references to the views of the fragment_checkout layout and to two variables, a
 * progressive-flow view model and a checkout view model. The library builds a concrete subclass
 * through inflate or bind. It passes each view found by id into the constructor, which stores it
 * in a final field. The subclass implements the two abstract setters and writes the protected
 * fields, and the getters read those fields back. Included layouts appear as nested bindings
 * rather than views, so their inner views are reached through those bindings.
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
 * Binding for fragment_checkout.
 */
public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  /**
   * Barriers are not drawn; ConstraintLayout places each at the outermost edge of the views it
   * references, so moving or hiding one of those views can shift everything constrained to the
   * barrier.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierFooters;

  @NonNull
  public final android.widget.Button btnCheckout;

  /**
   * cartErrorTextView, paymentErrorTextView and slotErrorTextView use the androidx
   * AppCompatTextView, while most other text fields here are the framework TextView.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cartErrorTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout checkoutContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout checkoutHost;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOrderSummaryContainer;

  /**
   * Visibility set on a ConstraintLayout Group is applied to every view it references at layout
   * time, overriding visibility set on those views directly. estimatedTotalGroup and
   * promoCodeGroup behave the same.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group coaGroup;

  /**
   * coaItem and promoCodeItem are separate instances of the same custom view type.
   */
  @NonNull
  public final com.gg.uma.feature.checkout.UMACheckoutActionView coaItem;

  @NonNull
  public final android.widget.TextView contactPreviewSmsAlert;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvCartPreview;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvContactPreview;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvSlotAddressPreview;

  @NonNull
  public final android.view.View dividerLine3;

  @NonNull
  public final android.view.View dividerLine4;

  @NonNull
  public final android.view.View dividerLine5;

  @NonNull
  public final android.view.View dividerSlotAddress;

  @NonNull
  public final androidx.constraintlayout.widget.Group estimatedTotalGroup;

  /**
   * Like rvCartPreviewIcons, this list shows nothing until code gives it an adapter and, unless
   * the layout declares one, a layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView estimatedTotalList;

  @NonNull
  public final android.widget.TextView estimatedTotalText;

  @NonNull
  public final android.widget.TextView estimatedTotalValue;

  /**
   * The androidx CardView, unlike the MaterialCardView fields above.
   */
  @NonNull
  public final androidx.cardview.widget.CardView footerWysiwyg;

  @NonNull
  public final android.widget.TextView fpSubscriberDisclaimerMessage;

  @NonNull
  public final android.widget.TextView fullAuthMessage;

  /**
   * An invisible Guideline; its position comes from the layout, and other views can be constrained
   * to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline glCheckoutCards;

  @NonNull
  public final android.widget.ImageView ivCartPreview;

  @NonNull
  public final android.widget.ImageView ivCartRightArrow;

  @NonNull
  public final android.widget.ImageView ivContactPreview;

  @NonNull
  public final android.widget.ImageView ivContactRightArrow;

  /**
   * A nested binding for an included layout, not a view. Its root view comes from getRoot() and
   * its own fields give its inner views. layoutPaymentSection and layoutTippingSection work the
   * same way.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LogoImageViewBinding ivSlotAddress;

  @NonNull
  public final android.widget.ImageView ivSlotAddressRightArrow;

  @NonNull
  public final android.widget.ImageView ivSlotTimeRightArrow;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutNewCheckoutPaymentSectionBinding layoutPaymentSection;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding layoutTippingSection;

  @NonNull
  public final com.dornerel.coreui.customviews.MessageExperience messageExperience;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView paymentErrorTextView;

  @NonNull
  public final androidx.constraintlayout.widget.Group promoCodeGroup;

  @NonNull
  public final com.gg.uma.feature.checkout.UMACheckoutActionView promoCodeItem;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCartPreviewIcons;

  /**
   * A ScrollView accepts only one direct child, so new sections must go inside that child rather
   * than beside it.
   */
  @NonNull
  public final android.widget.ScrollView scroller;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView slotErrorTextView;

  @NonNull
  public final android.widget.TextView subscriptionSaving;

  /**
   * The framework Toolbar, not the androidx.appcompat one, so it pairs with Activity.setActionBar
   * rather than AppCompatActivity.setSupportActionBar.
   */
  @NonNull
  public final android.widget.Toolbar tbCheckout;

  @NonNull
  public final android.widget.TextView termsUse;

  @NonNull
  public final android.widget.TextView tvAddressSubheader;

  @NonNull
  public final android.widget.TextView tvCartPreviewHeader;

  @NonNull
  public final android.widget.TextView tvContactEmail;

  @NonNull
  public final android.widget.TextView tvContactFirstAndLastName;

  @NonNull
  public final android.widget.TextView tvContactPhone;

  @NonNull
  public final android.widget.TextView tvDifference;

  @NonNull
  public final android.widget.TextView tvEstimatedTotal;

  @NonNull
  public final android.widget.TextView tvOrderSummaryHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRewardsTitle;

  @NonNull
  public final android.widget.TextView tvSlotAddressPreviewHeader;

  @NonNull
  public final android.widget.TextView tvSlotTime;

  @NonNull
  public final android.widget.TextView txtTotalAmount;

  /**
   * The same custom view type as the two progress fields in the store picker binding.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  @NonNull
  public final android.widget.CheckBox wheelChairCheckBox;

  @Bindable
  protected com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel mProgressiveFlowViewModel;

  /**
   * Follows the same pattern for the checkout view model. It is protected so the concrete subclass
   * can write it inside its setter.
   */
  @Bindable
  protected com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel mViewModel;

  /**
   * Assigns each argument to the field of the same name without any null check. The fields are
   * final, so the set of views is fixed for the life of the binding.
   */
  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier,
      androidx.constraintlayout.widget.Barrier barrierFooters,
      android.widget.Button btnCheckout,
      androidx.appcompat.widget.AppCompatTextView cartErrorTextView,
      androidx.constraintlayout.widget.ConstraintLayout checkoutContainer,
      androidx.constraintlayout.widget.ConstraintLayout checkoutHost,
      androidx.constraintlayout.widget.ConstraintLayout clOrderSummaryContainer,
      androidx.constraintlayout.widget.Group coaGroup,
      com.gg.uma.feature.checkout.UMACheckoutActionView coaItem,
      android.widget.TextView contactPreviewSmsAlert,
      com.google.android.material.card.MaterialCardView cvCartPreview,
      com.google.android.material.card.MaterialCardView cvContactPreview,
      com.google.android.material.card.MaterialCardView cvSlotAddressPreview,
      android.view.View dividerLine3,
      android.view.View dividerLine4,
      android.view.View dividerLine5,
      android.view.View dividerSlotAddress,
      androidx.constraintlayout.widget.Group estimatedTotalGroup,
      androidx.recyclerview.widget.RecyclerView estimatedTotalList,
      android.widget.TextView estimatedTotalText,
      android.widget.TextView estimatedTotalValue,
      androidx.cardview.widget.CardView footerWysiwyg,
      android.widget.TextView fpSubscriberDisclaimerMessage,
      android.widget.TextView fullAuthMessage,
      androidx.constraintlayout.widget.Guideline glCheckoutCards,
      android.widget.ImageView ivCartPreview,
      android.widget.ImageView ivCartRightArrow,
      android.widget.ImageView ivContactPreview,
      android.widget.ImageView ivContactRightArrow,
      com.dornerel.mcommerce.android.databinding.LogoImageViewBinding ivSlotAddress,
      android.widget.ImageView ivSlotAddressRightArrow,
      android.widget.ImageView ivSlotTimeRightArrow,
      com.dornerel.mcommerce.android.databinding.LayoutNewCheckoutPaymentSectionBinding layoutPaymentSection,
      com.dornerel.mcommerce.android.databinding.CheckoutPreSelectedTippingLayoutBinding layoutTippingSection,
      com.dornerel.coreui.customviews.MessageExperience messageExperience,
      androidx.appcompat.widget.AppCompatTextView paymentErrorTextView,
      androidx.constraintlayout.widget.Group promoCodeGroup,
      com.gg.uma.feature.checkout.UMACheckoutActionView promoCodeItem,
      androidx.recyclerview.widget.RecyclerView rvCartPreviewIcons,
      android.widget.ScrollView scroller,
      androidx.appcompat.widget.AppCompatTextView slotErrorTextView,
      android.widget.TextView subscriptionSaving,
      android.widget.Toolbar tbCheckout,
      android.widget.TextView termsUse,
      android.widget.TextView tvAddressSubheader,
      android.widget.TextView tvCartPreviewHeader,
      android.widget.TextView tvContactEmail,
      android.widget.TextView tvContactFirstAndLastName,
      android.widget.TextView tvContactPhone,
      android.widget.TextView tvDifference,
      android.widget.TextView tvEstimatedTotal,
      android.widget.TextView tvOrderSummaryHeader,
      androidx.appcompat.widget.AppCompatTextView tvRewardsTitle,
      android.widget.TextView tvSlotAddressPreviewHeader,
      android.widget.TextView tvSlotTime,
      android.widget.TextView txtTotalAmount,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog,
      android.widget.CheckBox wheelChairCheckBox) {
    // The super constructor sizes its table of listeners for observed variables from
    // _localFieldCount, so the subclass must pass the count it actually uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrierFooters = barrierFooters;
    this.btnCheckout = btnCheckout;
    this.cartErrorTextView = cartErrorTextView;
    this.checkoutContainer = checkoutContainer;
    this.checkoutHost = checkoutHost;
    this.clOrderSummaryContainer = clOrderSummaryContainer;
    this.coaGroup = coaGroup;
    this.coaItem = coaItem;
    this.contactPreviewSmsAlert = contactPreviewSmsAlert;
    this.cvCartPreview = cvCartPreview;
    this.cvContactPreview = cvContactPreview;
    this.cvSlotAddressPreview = cvSlotAddressPreview;
    this.dividerLine3 = dividerLine3;
    this.dividerLine4 = dividerLine4;
    this.dividerLine5 = dividerLine5;
    this.dividerSlotAddress = dividerSlotAddress;
    this.estimatedTotalGroup = estimatedTotalGroup;
    this.estimatedTotalList = estimatedTotalList;
    this.estimatedTotalText = estimatedTotalText;
    this.estimatedTotalValue = estimatedTotalValue;
    this.footerWysiwyg = footerWysiwyg;
    this.fpSubscriberDisclaimerMessage = fpSubscriberDisclaimerMessage;
    this.fullAuthMessage = fullAuthMessage;
    this.glCheckoutCards = glCheckoutCards;
    this.ivCartPreview = ivCartPreview;
    this.ivCartRightArrow = ivCartRightArrow;
    this.ivContactPreview = ivContactPreview;
    this.ivContactRightArrow = ivContactRightArrow;
    this.ivSlotAddress = ivSlotAddress;
    this.ivSlotAddressRightArrow = ivSlotAddressRightArrow;
    this.ivSlotTimeRightArrow = ivSlotTimeRightArrow;
    this.layoutPaymentSection = layoutPaymentSection;
    this.layoutTippingSection = layoutTippingSection;
    this.messageExperience = messageExperience;
    this.paymentErrorTextView = paymentErrorTextView;
    this.promoCodeGroup = promoCodeGroup;
    this.promoCodeItem = promoCodeItem;
    this.rvCartPreviewIcons = rvCartPreviewIcons;
    this.scroller = scroller;
    this.slotErrorTextView = slotErrorTextView;
    this.subscriptionSaving = subscriptionSaving;
    this.tbCheckout = tbCheckout;
    this.termsUse = termsUse;
    this.tvAddressSubheader = tvAddressSubheader;
    this.tvCartPreviewHeader = tvCartPreviewHeader;
    this.tvContactEmail = tvContactEmail;
    this.tvContactFirstAndLastName = tvContactFirstAndLastName;
    this.tvContactPhone = tvContactPhone;
    this.tvDifference = tvDifference;
    this.tvEstimatedTotal = tvEstimatedTotal;
    this.tvOrderSummaryHeader = tvOrderSummaryHeader;
    this.tvRewardsTitle = tvRewardsTitle;
    this.tvSlotAddressPreviewHeader = tvSlotAddressPreviewHeader;
    this.tvSlotTime = tvSlotTime;
    this.txtTotalAmount = txtTotalAmount;
    this.umaProgressDialog = umaProgressDialog;
    this.wheelChairCheckBox = wheelChairCheckBox;
  }

  public abstract void setProgressiveFlowViewModel(@Nullable com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel progressiveFlowViewModel);

  /**
   * Returns the field directly, so it is null until the setter has run and reflects only what the
   * subclass wrote.
   */
  @Nullable
  public com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel getProgressiveFlowViewModel() {
    return mProgressiveFlowViewModel;
  }

  /**
   * Same contract as setProgressiveFlowViewModel, for the checkout view model read back by
   * getViewModel.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which is null
    // unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * LayoutInflater uses a non-null root to build layout parameters for the inflated root element.
   * When attachToRoot is true, it also adds the inflated view to root.
   */
  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the result is unattached and the root element's layout attributes
   * have no parent to resolve against.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_checkout; the cast in the two-argument form
   * holds only if the library maps that layout to this type.
   */
  public static FragmentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckoutBinding)bind(component, view, R.layout.fragment_checkout);
  }
}
