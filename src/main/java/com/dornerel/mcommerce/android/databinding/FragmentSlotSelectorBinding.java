/*
 * Holds typed references to the widgets of the fragment_slot_selector layout, plus the five
 * variables that layout binds, so callers can reach each widget through a named field. A caller
 * gets an instance from one of the static inflate or bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_slot_selector.
 * The constructor then receives every widget already resolved and stores it in a final field. The
 * bound variables sit in protected fields read by plain getters, while their setters are abstract,
 * so storing a variable and refreshing the views falls to a concrete subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel;
import com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModel;
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference;
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.dateselector.DateSelectorView;

/**
 * Abstract because the five variable setters have no body here. With a protected constructor,
 * callers don't construct it directly: they go through the static factories, which return the
 * binding object created for the layout.
 */
public abstract class FragmentSlotSelectorBinding extends ViewDataBinding {
  /**
   * The leading capital makes binding.SlotScrollView read like a type name, but it is a field. It
   * is a separate NestedScrollView from scrollView, so code that scrolls or resets position must
   * pick the right one of the two.
   */
  @NonNull
  public final NestedScrollView SlotScrollView;

  /**
   * Also capitalised. It is a separate widget from txtZipError, so setting text here does not
   * touch the error text.
   */
  @NonNull
  public final TextView Zipcode;

  /**
   * Typed as plain View, like bottomSheetHead, emptyView and slotSelectorGroup, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View addressGroup;

  /**
   * Holds a nested binding object rather than a view; its widgets are reached through that
   * binding's own fields, and its root view through getRoot().
   */
  @NonNull
  public final CheckoutAgeRestrictedItemBinding ageRestrictedMsgLayout;

  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatTextView checkoutByTimeTextView;

  /**
   * deliveryChip and dugChip are separate fields, so they can be changed without looking them up
   * inside this ChipGroup.
   */
  @NonNull
  public final ChipGroup chipGroup;

  /**
   * The best, fastest, flash and premium cards each come with a matching set of fields: a label,
   * price, strike price and time text view, plus a ConstraintLayout top view. Code that fills one
   * card can follow the same shape for the others.
   */
  @NonNull
  public final MaterialCardView cvBestSlot;

  @NonNull
  public final MaterialCardView cvFastestSlot;

  @NonNull
  public final MaterialCardView cvFlashSlot;

  @NonNull
  public final MaterialCardView cvMoreDeliveryTimes;

  @NonNull
  public final MaterialCardView cvPremiumSlot;

  @NonNull
  public final DateSelectorView dateWheel;

  @NonNull
  public final UMAChip deliveryChip;

  @NonNull
  public final UMAChip dugChip;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView flashSlotLabelV2;

  /**
   * Another nested binding. The fp banner fields and layoutPremiumDeliveryInfo below work the same
   * way, so reach their children through each binding's fields.
   */
  @NonNull
  public final LayoutFlashUnavailableSlotBinding flashSlotUnavailableSlot;

  @NonNull
  public final LayoutCheckoutFpSubscriptionBinding fpCheckoutSubscription;

  @NonNull
  public final LayoutFpEnrolledBannerBinding fpEnrolledBanner;

  @NonNull
  public final LayoutFpBannerPrebookBinding fpPrebookBanner;

  /**
   * A ConstraintLayout Barrier sits at the outer edge of the views it references, so views
   * constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier fpPrebookBannerBarrier;

  @NonNull
  public final LayoutFpPrebookContextualBannerBinding fpPrebookContextualBanner;

  /**
   * A ConstraintLayout Group pushes its own visibility onto every view it references. Setting
   * visibility on one member alone can be overridden by the group.
   */
  @NonNull
  public final Group groupClouds;

  @NonNull
  public final ImageView imageNewBadge;

  @NonNull
  public final ImageView imgClouds;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LayoutPremiumBannerSmallBannerBinding layoutPremiumDeliveryInfo;

  @NonNull
  public final LayoutSlotChipBinding moreSlotOptionLayout;

  @NonNull
  public final TextView prescriptionRefillPickUpTimeNotice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nothing in this class sets an adapter or layout manager on this list; whoever uses the binding
   * has to supply both before items appear.
   */
  @NonNull
  public final RecyclerView slotRecyclerView;

  /**
   * The only Button typed field; the other tappable targets here are image views, cards, chips or
   * text views.
   */
  @NonNull
  public final Button slotSelectionBtn;

  @NonNull
  public final ConstraintLayout slotSelectionLayout;

  @NonNull
  public final CoordinatorLayout slotSelectionView;

  @NonNull
  public final View slotSelectorGroup;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView textViewFlashDugLegalDisclaimer;

  @NonNull
  public final AppCompatTextView tvBestSlotLabel;

  @NonNull
  public final AppCompatTextView tvBestSlotPrice;

  @NonNull
  public final AppCompatTextView tvBestSlotStrikePrice;

  @NonNull
  public final AppCompatTextView tvBestSlotTime;

  @NonNull
  public final ConstraintLayout tvBestTopView;

  @NonNull
  public final TextView tvChangeAddressStore;

  @NonNull
  public final TextView tvEditSlotHeading;

  @NonNull
  public final AppCompatTextView tvFastestSlotLabel;

  @NonNull
  public final AppCompatTextView tvFastestSlotPrice;

  @NonNull
  public final AppCompatTextView tvFastestSlotStrikePrice;

  @NonNull
  public final AppCompatTextView tvFastestSlotTime;

  @NonNull
  public final ConstraintLayout tvFastestTopView;

  @NonNull
  public final AppCompatTextView tvFlashSlotLabel;

  @NonNull
  public final AppCompatTextView tvFlashSlotPrice;

  @NonNull
  public final AppCompatTextView tvFlashSlotStrikePrice;

  @NonNull
  public final AppCompatTextView tvFlashSlotTime;

  @NonNull
  public final ConstraintLayout tvFlashTopView;

  @NonNull
  public final AppCompatTextView tvLegal;

  @NonNull
  public final AppCompatTextView tvMoreDeliveryTimesCta;

  @NonNull
  public final AppCompatTextView tvMoreDeliveryTimesEditCta;

  @NonNull
  public final AppCompatTextView tvMoreDeliveryTimesPremiumText;

  @NonNull
  public final ConstraintLayout tvMoreDeliveryTimesTopView;

  @NonNull
  public final AppCompatTextView tvNoSlotsAvailable;

  @NonNull
  public final AppCompatTextView tvPremiumInfoLabel;

  @NonNull
  public final AppCompatTextView tvPremiumSlotLabel;

  @NonNull
  public final AppCompatTextView tvPremiumSlotPrice;

  @NonNull
  public final AppCompatTextView tvPremiumSlotStrikePrice;

  @NonNull
  public final AppCompatTextView tvPremiumSlotTime;

  @NonNull
  public final ConstraintLayout tvPremiumTopView;

  /**
   * Unlike the four card groups, the reserved price and strike price pair has no card, label, time
   * or top view field of its own.
   */
  @NonNull
  public final AppCompatTextView tvReservedSlotPrice;

  @NonNull
  public final AppCompatTextView tvReservedSlotStrikePrice;

  @NonNull
  public final TextView txtCutOff;

  @NonNull
  public final TextView txtZipError;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ProgressiveFlowViewModel mProgressiveViewModel;

  @Bindable
  protected ScheduleSlotSelectorViewModel mScheduleSlotSelectorViewModel;

  @Bindable
  protected SNSOrderPreference mSnsPreference;

  /**
   * The primary slot selector view model, kept alongside the progressive flow and schedule view
   * models as independent variables. Setting one does not set the others.
   */
  @Bindable
  protected SlotSelectorViewModel mViewModel;

  /**
   * All widget arguments are positional, and many share a type such as AppCompatTextView. Swapping
   * two same-typed arguments still compiles but wires a field to the wrong widget, so argument
   * order must track field order.
   */
  protected FragmentSlotSelectorBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull NestedScrollView SlotScrollView, @NonNull TextView Zipcode,
      @NonNull View addressGroup, @NonNull CheckoutAgeRestrictedItemBinding ageRestrictedMsgLayout,
      @NonNull ImageView bottomSheetClose, @NonNull View bottomSheetHead,
      @NonNull AppCompatTextView checkoutByTimeTextView, @NonNull ChipGroup chipGroup,
      @NonNull MaterialCardView cvBestSlot, @NonNull MaterialCardView cvFastestSlot,
      @NonNull MaterialCardView cvFlashSlot, @NonNull MaterialCardView cvMoreDeliveryTimes,
      @NonNull MaterialCardView cvPremiumSlot, @NonNull DateSelectorView dateWheel,
      @NonNull UMAChip deliveryChip, @NonNull UMAChip dugChip, @NonNull View emptyView,
      @NonNull ImageView flashSlotLabelV2,
      @NonNull LayoutFlashUnavailableSlotBinding flashSlotUnavailableSlot,
      @NonNull LayoutCheckoutFpSubscriptionBinding fpCheckoutSubscription,
      @NonNull LayoutFpEnrolledBannerBinding fpEnrolledBanner,
      @NonNull LayoutFpBannerPrebookBinding fpPrebookBanner,
      @NonNull Barrier fpPrebookBannerBarrier,
      @NonNull LayoutFpPrebookContextualBannerBinding fpPrebookContextualBanner,
      @NonNull Group groupClouds, @NonNull ImageView imageNewBadge, @NonNull ImageView imgClouds,
      @NonNull ImageView ivBackButton,
      @NonNull LayoutPremiumBannerSmallBannerBinding layoutPremiumDeliveryInfo,
      @NonNull LayoutSlotChipBinding moreSlotOptionLayout,
      @NonNull TextView prescriptionRefillPickUpTimeNotice, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView slotRecyclerView,
      @NonNull Button slotSelectionBtn, @NonNull ConstraintLayout slotSelectionLayout,
      @NonNull CoordinatorLayout slotSelectionView, @NonNull View slotSelectorGroup,
      @NonNull Space space, @NonNull AppCompatTextView textViewFlashDugLegalDisclaimer,
      @NonNull AppCompatTextView tvBestSlotLabel, @NonNull AppCompatTextView tvBestSlotPrice,
      @NonNull AppCompatTextView tvBestSlotStrikePrice, @NonNull AppCompatTextView tvBestSlotTime,
      @NonNull ConstraintLayout tvBestTopView, @NonNull TextView tvChangeAddressStore,
      @NonNull TextView tvEditSlotHeading, @NonNull AppCompatTextView tvFastestSlotLabel,
      @NonNull AppCompatTextView tvFastestSlotPrice,
      @NonNull AppCompatTextView tvFastestSlotStrikePrice,
      @NonNull AppCompatTextView tvFastestSlotTime, @NonNull ConstraintLayout tvFastestTopView,
      @NonNull AppCompatTextView tvFlashSlotLabel, @NonNull AppCompatTextView tvFlashSlotPrice,
      @NonNull AppCompatTextView tvFlashSlotStrikePrice, @NonNull AppCompatTextView tvFlashSlotTime,
      @NonNull ConstraintLayout tvFlashTopView, @NonNull AppCompatTextView tvLegal,
      @NonNull AppCompatTextView tvMoreDeliveryTimesCta,
      @NonNull AppCompatTextView tvMoreDeliveryTimesEditCta,
      @NonNull AppCompatTextView tvMoreDeliveryTimesPremiumText,
      @NonNull ConstraintLayout tvMoreDeliveryTimesTopView,
      @NonNull AppCompatTextView tvNoSlotsAvailable, @NonNull AppCompatTextView tvPremiumInfoLabel,
      @NonNull AppCompatTextView tvPremiumSlotLabel, @NonNull AppCompatTextView tvPremiumSlotPrice,
      @NonNull AppCompatTextView tvPremiumSlotStrikePrice,
      @NonNull AppCompatTextView tvPremiumSlotTime, @NonNull ConstraintLayout tvPremiumTopView,
      @NonNull AppCompatTextView tvReservedSlotPrice,
      @NonNull AppCompatTextView tvReservedSlotStrikePrice, @NonNull TextView txtCutOff,
      @NonNull TextView txtZipError) {
    // Must run first, as Java requires. It hands the binding component, root view and local field
    // count to ViewDataBinding before any widget field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.SlotScrollView = SlotScrollView;
    this.Zipcode = Zipcode;
    this.addressGroup = addressGroup;
    this.ageRestrictedMsgLayout = ageRestrictedMsgLayout;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.checkoutByTimeTextView = checkoutByTimeTextView;
    this.chipGroup = chipGroup;
    this.cvBestSlot = cvBestSlot;
    this.cvFastestSlot = cvFastestSlot;
    this.cvFlashSlot = cvFlashSlot;
    this.cvMoreDeliveryTimes = cvMoreDeliveryTimes;
    this.cvPremiumSlot = cvPremiumSlot;
    this.dateWheel = dateWheel;
    this.deliveryChip = deliveryChip;
    this.dugChip = dugChip;
    this.emptyView = emptyView;
    this.flashSlotLabelV2 = flashSlotLabelV2;
    this.flashSlotUnavailableSlot = flashSlotUnavailableSlot;
    this.fpCheckoutSubscription = fpCheckoutSubscription;
    this.fpEnrolledBanner = fpEnrolledBanner;
    this.fpPrebookBanner = fpPrebookBanner;
    this.fpPrebookBannerBarrier = fpPrebookBannerBarrier;
    this.fpPrebookContextualBanner = fpPrebookContextualBanner;
    this.groupClouds = groupClouds;
    this.imageNewBadge = imageNewBadge;
    this.imgClouds = imgClouds;
    this.ivBackButton = ivBackButton;
    this.layoutPremiumDeliveryInfo = layoutPremiumDeliveryInfo;
    this.moreSlotOptionLayout = moreSlotOptionLayout;
    this.prescriptionRefillPickUpTimeNotice = prescriptionRefillPickUpTimeNotice;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.slotRecyclerView = slotRecyclerView;
    this.slotSelectionBtn = slotSelectionBtn;
    this.slotSelectionLayout = slotSelectionLayout;
    this.slotSelectionView = slotSelectionView;
    this.slotSelectorGroup = slotSelectorGroup;
    this.space = space;
    this.textViewFlashDugLegalDisclaimer = textViewFlashDugLegalDisclaimer;
    this.tvBestSlotLabel = tvBestSlotLabel;
    this.tvBestSlotPrice = tvBestSlotPrice;
    this.tvBestSlotStrikePrice = tvBestSlotStrikePrice;
    this.tvBestSlotTime = tvBestSlotTime;
    this.tvBestTopView = tvBestTopView;
    this.tvChangeAddressStore = tvChangeAddressStore;
    this.tvEditSlotHeading = tvEditSlotHeading;
    this.tvFastestSlotLabel = tvFastestSlotLabel;
    this.tvFastestSlotPrice = tvFastestSlotPrice;
    this.tvFastestSlotStrikePrice = tvFastestSlotStrikePrice;
    this.tvFastestSlotTime = tvFastestSlotTime;
    this.tvFastestTopView = tvFastestTopView;
    this.tvFlashSlotLabel = tvFlashSlotLabel;
    this.tvFlashSlotPrice = tvFlashSlotPrice;
    this.tvFlashSlotStrikePrice = tvFlashSlotStrikePrice;
    this.tvFlashSlotTime = tvFlashSlotTime;
    this.tvFlashTopView = tvFlashTopView;
    this.tvLegal = tvLegal;
    this.tvMoreDeliveryTimesCta = tvMoreDeliveryTimesCta;
    this.tvMoreDeliveryTimesEditCta = tvMoreDeliveryTimesEditCta;
    this.tvMoreDeliveryTimesPremiumText = tvMoreDeliveryTimesPremiumText;
    this.tvMoreDeliveryTimesTopView = tvMoreDeliveryTimesTopView;
    this.tvNoSlotsAvailable = tvNoSlotsAvailable;
    this.tvPremiumInfoLabel = tvPremiumInfoLabel;
    this.tvPremiumSlotLabel = tvPremiumSlotLabel;
    this.tvPremiumSlotPrice = tvPremiumSlotPrice;
    this.tvPremiumSlotStrikePrice = tvPremiumSlotStrikePrice;
    this.tvPremiumSlotTime = tvPremiumSlotTime;
    this.tvPremiumTopView = tvPremiumTopView;
    this.tvReservedSlotPrice = tvReservedSlotPrice;
    this.tvReservedSlotStrikePrice = tvReservedSlotStrikePrice;
    this.txtCutOff = txtCutOff;
    this.txtZipError = txtZipError;
  }

  /**
   * Delegates with the default component and no parent, so the returned root view is detached and
   * the caller must add it to a container.
   */
  @NonNull
  public static FragmentSlotSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlotSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the XML root's layout parameters are not
    // resolved against a parent. The root view is returned unattached.
    return ViewDataBinding.<FragmentSlotSelectorBinding>inflateInternal(inflater, R.layout.fragment_slot_selector, null, false, component);
  }

  @NonNull
  public static FragmentSlotSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the parentless overload, but the given root can supply layout parameters and,
    // when attachToRoot is true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlotSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads end here or in the parentless inflateInternal call, with the same
    // layout id.
    return ViewDataBinding.<FragmentSlotSelectorBinding>inflateInternal(inflater, R.layout.fragment_slot_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSlotSelectorBinding bind(@NonNull View view) {
    // Used when the layout has already been inflated elsewhere; the view passed in should be the
    // root of fragment_slot_selector.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlotSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, and the cast narrows it. A binding of any other
    // class would make the cast throw ClassCastException.
    return (FragmentSlotSelectorBinding)bind(component, view, R.layout.fragment_slot_selector);
  }

  @Nullable
  public OnClick getListener() {
    // Returns the stored listener, or null if no setter has stored one.
    return mListener;
  }

  /**
   * Abstract like the other four setters. Each implementation must both store the value in its
   * protected field and bring the views up to date.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public ProgressiveFlowViewModel getProgressiveViewModel() {
    return mProgressiveViewModel;
  }

  public abstract void setProgressiveViewModel(
      @Nullable ProgressiveFlowViewModel progressiveViewModel);

  @Nullable
  public ScheduleSlotSelectorViewModel getScheduleSlotSelectorViewModel() {
    return mScheduleSlotSelectorViewModel;
  }

  public abstract void setScheduleSlotSelectorViewModel(
      @Nullable ScheduleSlotSelectorViewModel scheduleSlotSelectorViewModel);

  @Nullable
  public SNSOrderPreference getSnsPreference() {
    return mSnsPreference;
  }

  public abstract void setSnsPreference(@Nullable SNSOrderPreference snsPreference);

  @Nullable
  public SlotSelectorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SlotSelectorViewModel viewModel);
}
