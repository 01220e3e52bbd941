/*
 * Gives typed access to the fragment_schedule_order layout: its constructor receives each view of
 * the layout and keeps it in a public final field, and one bindable variable holds a
 * ScheduleOrderViewModel. The setter for that variable is abstract and left to the concrete
 * subclass, while the getter reads the protected field directly. The static inflate and bind
 * methods, like those of the other bindings, reduce to ViewDataBinding helpers keyed by this
 * layout id.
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
 * Binding for fragment_schedule_order.
 */
public abstract class FragmentScheduleOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View backgroundContactInfo;

  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final android.widget.Button btnCheckout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout checkoutContainer;

  @NonNull
  public final android.widget.TextView contactPreviewSmsAlert;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvEmailPreview;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvPaymentPreview;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cvSlotAddressPreview;

  @NonNull
  public final android.view.View dividerEnterPayment;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and does not draw, so it
   * has no visible content to change.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline glCheckoutCards;

  @NonNull
  public final android.widget.ImageView ivBackButton;

  @NonNull
  public final android.widget.ImageView ivContactRightArrow;

  @NonNull
  public final android.widget.ImageView ivEmailPreview;

  @NonNull
  public final android.widget.ImageView ivPaymentPreview;

  @NonNull
  public final android.widget.ImageView ivPaymentRightArrow;

  @NonNull
  public final android.widget.ImageView ivSlotAddress;

  @NonNull
  public final android.widget.ImageView ivSlotTimeRightArrow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView paymentErrorTextView;

  @NonNull
  public final android.widget.ImageView paymentIcon;

  /**
   * This field is separate from the _root passed to super, which getRoot returns; the code does
   * not show them to be the same view, so pick the one actually meant.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView slotErrorTextView;

  @NonNull
  public final android.widget.TextView textviewConfirmCvv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCancellationLink;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCardDescription;

  @NonNull
  public final android.widget.TextView tvContactFirstAndLastName;

  @NonNull
  public final android.widget.TextView tvContactInfoTitle;

  @NonNull
  public final android.widget.TextView tvDeliveryToHeader;

  @NonNull
  public final android.widget.TextView tvEmail;

  @NonNull
  public final android.widget.TextView tvEnterDeliveryAddress;

  @NonNull
  public final android.widget.TextView tvEnterMobileNumber;

  @NonNull
  public final android.widget.TextView tvEnterPaymentMethod;

  @NonNull
  public final android.widget.TextView tvPaymentMethod;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSnsTerms;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  @Bindable
  protected com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel mScheduleOrderViewModel;

  /**
   * Views arrive positionally in the same order as the fields; many share the TextView or
   * ImageView type, so swapping two arguments still compiles and quietly attaches the wrong view
   * to a field.
   */
  protected FragmentScheduleOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundContactInfo,
      android.view.View bottomSheetHead,
      android.widget.Button btnCheckout,
      androidx.appcompat.widget.AppCompatImageView btnClose,
      androidx.constraintlayout.widget.ConstraintLayout checkoutContainer,
      android.widget.TextView contactPreviewSmsAlert,
      com.google.android.material.card.MaterialCardView cvEmailPreview,
      com.google.android.material.card.MaterialCardView cvPaymentPreview,
      com.google.android.material.card.MaterialCardView cvSlotAddressPreview,
      android.view.View dividerEnterPayment,
      androidx.constraintlayout.widget.Guideline glCheckoutCards,
      android.widget.ImageView ivBackButton,
      android.widget.ImageView ivContactRightArrow,
      android.widget.ImageView ivEmailPreview,
      android.widget.ImageView ivPaymentPreview,
      android.widget.ImageView ivPaymentRightArrow,
      android.widget.ImageView ivSlotAddress,
      android.widget.ImageView ivSlotTimeRightArrow,
      androidx.appcompat.widget.AppCompatTextView paymentErrorTextView,
      android.widget.ImageView paymentIcon,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.appcompat.widget.AppCompatTextView slotErrorTextView,
      android.widget.TextView textviewConfirmCvv,
      androidx.appcompat.widget.AppCompatTextView tvCancellationLink,
      androidx.appcompat.widget.AppCompatTextView tvCardDescription,
      android.widget.TextView tvContactFirstAndLastName,
      android.widget.TextView tvContactInfoTitle,
      android.widget.TextView tvDeliveryToHeader,
      android.widget.TextView tvEmail,
      android.widget.TextView tvEnterDeliveryAddress,
      android.widget.TextView tvEnterMobileNumber,
      android.widget.TextView tvEnterPaymentMethod,
      android.widget.TextView tvPaymentMethod,
      androidx.appcompat.widget.AppCompatTextView tvSnsTerms,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
    // ViewDataBinding records the root and the observed-field count here; every view field is then
    // set exactly once, as final fields demand.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundContactInfo = backgroundContactInfo;
    this.bottomSheetHead = bottomSheetHead;
    this.btnCheckout = btnCheckout;
    this.btnClose = btnClose;
    this.checkoutContainer = checkoutContainer;
    this.contactPreviewSmsAlert = contactPreviewSmsAlert;
    this.cvEmailPreview = cvEmailPreview;
    this.cvPaymentPreview = cvPaymentPreview;
    this.cvSlotAddressPreview = cvSlotAddressPreview;
    this.dividerEnterPayment = dividerEnterPayment;
    this.glCheckoutCards = glCheckoutCards;
    this.ivBackButton = ivBackButton;
    this.ivContactRightArrow = ivContactRightArrow;
    this.ivEmailPreview = ivEmailPreview;
    this.ivPaymentPreview = ivPaymentPreview;
    this.ivPaymentRightArrow = ivPaymentRightArrow;
    this.ivSlotAddress = ivSlotAddress;
    this.ivSlotTimeRightArrow = ivSlotTimeRightArrow;
    this.paymentErrorTextView = paymentErrorTextView;
    this.paymentIcon = paymentIcon;
    this.root = root;
    this.slotErrorTextView = slotErrorTextView;
    this.textviewConfirmCvv = textviewConfirmCvv;
    this.tvCancellationLink = tvCancellationLink;
    this.tvCardDescription = tvCardDescription;
    this.tvContactFirstAndLastName = tvContactFirstAndLastName;
    this.tvContactInfoTitle = tvContactInfoTitle;
    this.tvDeliveryToHeader = tvDeliveryToHeader;
    this.tvEmail = tvEmail;
    this.tvEnterDeliveryAddress = tvEnterDeliveryAddress;
    this.tvEnterMobileNumber = tvEnterMobileNumber;
    this.tvEnterPaymentMethod = tvEnterPaymentMethod;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSnsTerms = tvSnsTerms;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Implemented by the concrete subclass; null is accepted, per the annotation.
   */
  public abstract void setScheduleOrderViewModel(@Nullable com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel scheduleOrderViewModel);

  @Nullable
  public com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel getScheduleOrderViewModel() {
    // Returns the stored field as is, so it reflects whatever was last written to
    // mScheduleOrderViewModel and is null before that.
    return mScheduleOrderViewModel;
  }

  @NonNull
  public static FragmentScheduleOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Pulls the default component, possibly null, and forwards to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_schedule_order through DataBindingUtil, attaching it to
    // root only when asked, and returns the binding created for its root.
    return ViewDataBinding.<FragmentScheduleOrderBinding>inflateInternal(inflater, R.layout.fragment_schedule_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the same detached inflation as the two-argument variant, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the view comes back detached, with no layout params
    // taken from a container.
    return ViewDataBinding.<FragmentScheduleOrderBinding>inflateInternal(inflater, R.layout.fragment_schedule_order, null, false, component);
  }

  /**
   * Lets a caller holding a view already inflated from this layout recover the typed fields; the
   * default component is looked up on each call.
   */
  public static FragmentScheduleOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_schedule_order; the library's generic
    // binding is cast down to this class.
    return (FragmentScheduleOrderBinding)bind(component, view, R.layout.fragment_schedule_order);
  }
}
