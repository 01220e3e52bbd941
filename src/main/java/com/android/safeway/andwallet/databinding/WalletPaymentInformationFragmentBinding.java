/*
 * Holds a typed reference to each view of the wallet_payment_information_fragment layout, plus one
 * bindable PaymentInformationViewModel slot. The static inflate and bind factories either inflate
 * that layout or attach to a view already built from it, always through ViewDataBinding. Because
 * the only constructor is protected and the class is abstract, every instance is a subclass that
 * hands in the views it found, and the constructor stores each one in a public final field. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The view
 * model is written through the abstract setViewModel and read back through getViewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Extending ViewDataBinding gives this class the root view and the tracking of observable local
 * fields, both set up in the super call below. setViewModel has no body here, which is why the
 * class must stay abstract.
 */
public abstract class WalletPaymentInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPaymentMethodHeader;

  @NonNull
  public final LinearLayout addPaymentMethodLayout;

  @NonNull
  public final TextView allocateFundsText;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView bannerCashForwardStroke;

  @NonNull
  public final ImageView bannerCashForwardStrokeGift;

  @NonNull
  public final LinearLayout bannerCashLayout;

  @NonNull
  public final LinearLayout bannerCashOuterLayout;

  /**
   * Held as a plain View rather than a widget subtype, so callers get only the base View API
   * unless they cast. The same applies to bannerCashWallet, dividerAddGiftCard, titleBarView and
   * viewBalanceHistoryDescriptionLayout.
   */
  @NonNull
  public final View bannerCashToggle;

  @NonNull
  public final View bannerCashWallet;

  @NonNull
  public final ConstraintLayout bottomDrawer;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageButton btnCloseBottomDrawer;

  @NonNull
  public final TextView btnContinueDrawer;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView cardLimitText;

  @NonNull
  public final ConstraintLayout credit;

  @NonNull
  public final ImageView creditAmxe;

  @NonNull
  public final ImageView creditDiscover;

  @NonNull
  public final ImageView creditForwardStroke;

  @NonNull
  public final TextView creditOrDebit;

  @NonNull
  public final TextView creditOrDebitLimit;

  @NonNull
  public final ImageView creditVisa;

  @NonNull
  public final ImageView creditimage;

  @NonNull
  public final ConstraintLayout directSpendLayout;

  @NonNull
  public final View dividerAddGiftCard;

  @NonNull
  public final TextView dsLimit;

  @NonNull
  public final TextView ebt;

  @NonNull
  public final ImageView ebtForwardStroke;

  @NonNull
  public final ConstraintLayout ebtLayout;

  @NonNull
  public final ImageView ebtimage;

  @NonNull
  public final TextView encryptedText;

  @NonNull
  public final ImageView errorBoxIcon;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final LinearLayout errorLayoutOuter;

  @NonNull
  public final ConstraintLayout estimatedTotalLayout;

  /**
   * All views sit in final fields, so while this binding is reachable the whole view hierarchy,
   * this WebView included, stays reachable too. Drop the binding reference when the view is
   * destroyed if the WebView should be freed.
   */
  @NonNull
  public final WebView freshPassWebView;

  @NonNull
  public final TextView fsahsa;

  @NonNull
  public final ImageView fsahsaForwardStroke;

  @NonNull
  public final ConstraintLayout fsahsaLayout;

  @NonNull
  public final TextView fsahsaLimit;

  @NonNull
  public final ImageView fsahsaimage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageBottomSheetHeader;

  @NonNull
  public final ImageView ivDirectSpend;

  @NonNull
  public final ImageView ivDirectSpendForwardStroke;

  @NonNull
  public final ImageView ivHandle;

  @NonNull
  public final ImageView ivOtcNetwork;

  @NonNull
  public final LinearLayout llDsCards;

  @NonNull
  public final ConstraintLayout mainWalletFragment;

  @NonNull
  public final ConstraintLayout mainWebViewLayout;

  /**
   * Typed as a ConstraintLayout Barrier, which draws nothing. Its position follows the outer edge
   * of the views it references, so it shifts when their sizes or visibility change rather than
   * sitting at a fixed offset.
   */
  @NonNull
  public final Barrier overlayGuideline;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ConstraintLayout payPalLayout;

  @NonNull
  public final ImageView paymentCardIcon;

  @NonNull
  public final TextView paymentContinue;

  @NonNull
  public final ConstraintLayout paymentContinueLayout;

  @NonNull
  public final CardView paymentContinueLayoutCardView;

  @NonNull
  public final TextView paypal;

  @NonNull
  public final ImageView paypalForwardStroke;

  @NonNull
  public final ImageView paypalimage;

  /**
   * Only the reference is exposed. Nothing in this class sets an adapter or layout manager, so the
   * list shows no items until some other code sets them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView savedPaymentType;

  @NonNull
  public final ConstraintLayout savedPaymentsBottomSheetLayout;

  @NonNull
  public final TextView savedPaymentsHeader;

  @NonNull
  public final LinearLayout savedPaymentsLayout;

  @NonNull
  public final TextView showErrorText;

  @NonNull
  public final TextView textEstimatedAmount;

  @NonNull
  public final TextView textEstimatedTotal;

  @NonNull
  public final View titleBarView;

  /**
   * A Material Components switch. This class registers no listener on it, so its checked state has
   * to be read or observed by the code that holds the binding.
   */
  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDirectSpend;

  @NonNull
  public final TextView tvDrawerText;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvTermsUpdateFragment;

  @NonNull
  public final TextView viewAddGiftCard;

  @NonNull
  public final ConstraintLayout viewAddGiftCardLayout;

  @NonNull
  public final TextView viewBalanceHistory;

  @NonNull
  public final TextView viewBalanceHistoryDescription;

  @NonNull
  public final View viewBalanceHistoryDescriptionLayout;

  @NonNull
  public final ConstraintLayout viewBalanceHistoryLayout;

  @NonNull
  public final ImageView webViewclose;

  @Bindable
  protected PaymentInformationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks, and it is
   * passed to the super call. The view parameters follow the field order one for one, so adding or
   * reordering a view means changing this signature and every caller in step.
   */
  protected WalletPaymentInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addPaymentMethodHeader, LinearLayout addPaymentMethodLayout,
      TextView allocateFundsText, ImageView backArrow, ImageView bannerCashForwardStroke,
      ImageView bannerCashForwardStrokeGift, LinearLayout bannerCashLayout,
      LinearLayout bannerCashOuterLayout, View bannerCashToggle, View bannerCashWallet,
      ConstraintLayout bottomDrawer, TextView btnCancel, ImageButton btnCloseBottomDrawer,
      TextView btnContinueDrawer, ImageView btnCross, TextView cardLimitText,
      ConstraintLayout credit, ImageView creditAmxe, ImageView creditDiscover,
      ImageView creditForwardStroke, TextView creditOrDebit, TextView creditOrDebitLimit,
      ImageView creditVisa, ImageView creditimage, ConstraintLayout directSpendLayout, View dividerAddGiftCard,
      TextView dsLimit, TextView ebt, ImageView ebtForwardStroke,
      ConstraintLayout ebtLayout, ImageView ebtimage, TextView encryptedText, ImageView errorBoxIcon,
      ConstraintLayout errorLayout, LinearLayout errorLayoutOuter,
      ConstraintLayout estimatedTotalLayout, WebView freshPassWebView, TextView fsahsa,
      ImageView fsahsaForwardStroke, ConstraintLayout fsahsaLayout, TextView fsahsaLimit,
      ImageView fsahsaimage, ConstraintLayout headerLayout, ImageView imageBottomSheetHeader,
      ImageView ivDirectSpend, ImageView ivDirectSpendForwardStroke, ImageView ivHandle,
      ImageView ivOtcNetwork, LinearLayout llDsCards, ConstraintLayout mainWalletFragment,
      ConstraintLayout mainWebViewLayout, Barrier overlayGuideline,
      ConstraintLayout overlayLayout, ConstraintLayout payPalLayout, ImageView paymentCardIcon,
      TextView paymentContinue, ConstraintLayout paymentContinueLayout,
      CardView paymentContinueLayoutCardView, TextView paypal, ImageView paypalForwardStroke,
      ImageView paypalimage, RecyclerView recyclerView, TextView savedPaymentType,
      ConstraintLayout savedPaymentsBottomSheetLayout, TextView savedPaymentsHeader,
      LinearLayout savedPaymentsLayout, TextView showErrorText, TextView textEstimatedAmount,
      TextView textEstimatedTotal, View titleBarView, SwitchMaterial toggleSwitch,
      TextView toolbarTitle, TextView tvApply, TextView tvDirectSpend, TextView tvDrawerText,
      TextView tvHeading, TextView tvTermsUpdateFragment, TextView viewAddGiftCard,
      ConstraintLayout viewAddGiftCardLayout, TextView viewBalanceHistory,
      TextView viewBalanceHistoryDescription, View viewBalanceHistoryDescriptionLayout,
      ConstraintLayout viewBalanceHistoryLayout, ImageView webViewclose) {
    // Java requires the super call first. It must run before the field assignments so the root
    // view and local-field tracking exist before any subclass logic reads the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPaymentMethodHeader = addPaymentMethodHeader;
    this.addPaymentMethodLayout = addPaymentMethodLayout;
    this.allocateFundsText = allocateFundsText;
    this.backArrow = backArrow;
    this.bannerCashForwardStroke = bannerCashForwardStroke;
    this.bannerCashForwardStrokeGift = bannerCashForwardStrokeGift;
    this.bannerCashLayout = bannerCashLayout;
    this.bannerCashOuterLayout = bannerCashOuterLayout;
    this.bannerCashToggle = bannerCashToggle;
    this.bannerCashWallet = bannerCashWallet;
    this.bottomDrawer = bottomDrawer;
    this.btnCancel = btnCancel;
    this.btnCloseBottomDrawer = btnCloseBottomDrawer;
    this.btnContinueDrawer = btnContinueDrawer;
    this.btnCross = btnCross;
    this.cardLimitText = cardLimitText;
    this.credit = credit;
    this.creditAmxe = creditAmxe;
    this.creditDiscover = creditDiscover;
    this.creditForwardStroke = creditForwardStroke;
    this.creditOrDebit = creditOrDebit;
    this.creditOrDebitLimit = creditOrDebitLimit;
    this.creditVisa = creditVisa;
    this.creditimage = creditimage;
    this.directSpendLayout = directSpendLayout;
    this.dividerAddGiftCard = dividerAddGiftCard;
    this.dsLimit = dsLimit;
    this.ebt = ebt;
    this.ebtForwardStroke = ebtForwardStroke;
    this.ebtLayout = ebtLayout;
    this.ebtimage = ebtimage;
    this.encryptedText = encryptedText;
    this.errorBoxIcon = errorBoxIcon;
    this.errorLayout = errorLayout;
    this.errorLayoutOuter = errorLayoutOuter;
    this.estimatedTotalLayout = estimatedTotalLayout;
    this.freshPassWebView = freshPassWebView;
    this.fsahsa = fsahsa;
    this.fsahsaForwardStroke = fsahsaForwardStroke;
    this.fsahsaLayout = fsahsaLayout;
    this.fsahsaLimit = fsahsaLimit;
    this.fsahsaimage = fsahsaimage;
    this.headerLayout = headerLayout;
    this.imageBottomSheetHeader = imageBottomSheetHeader;
    this.ivDirectSpend = ivDirectSpend;
    this.ivDirectSpendForwardStroke = ivDirectSpendForwardStroke;
    this.ivHandle = ivHandle;
    this.ivOtcNetwork = ivOtcNetwork;
    this.llDsCards = llDsCards;
    this.mainWalletFragment = mainWalletFragment;
    this.mainWebViewLayout = mainWebViewLayout;
    this.overlayGuideline = overlayGuideline;
    this.overlayLayout = overlayLayout;
    this.payPalLayout = payPalLayout;
    this.paymentCardIcon = paymentCardIcon;
    this.paymentContinue = paymentContinue;
    this.paymentContinueLayout = paymentContinueLayout;
    this.paymentContinueLayoutCardView = paymentContinueLayoutCardView;
    this.paypal = paypal;
    this.paypalForwardStroke = paypalForwardStroke;
    this.paypalimage = paypalimage;
    this.recyclerView = recyclerView;
    this.savedPaymentType = savedPaymentType;
    this.savedPaymentsBottomSheetLayout = savedPaymentsBottomSheetLayout;
    this.savedPaymentsHeader = savedPaymentsHeader;
    this.savedPaymentsLayout = savedPaymentsLayout;
    this.showErrorText = showErrorText;
    this.textEstimatedAmount = textEstimatedAmount;
    this.textEstimatedTotal = textEstimatedTotal;
    this.titleBarView = titleBarView;
    this.toggleSwitch = toggleSwitch;
    this.toolbarTitle = toolbarTitle;
    this.tvApply = tvApply;
    this.tvDirectSpend = tvDirectSpend;
    this.tvDrawerText = tvDrawerText;
    this.tvHeading = tvHeading;
    this.tvTermsUpdateFragment = tvTermsUpdateFragment;
    this.viewAddGiftCard = viewAddGiftCard;
    this.viewAddGiftCardLayout = viewAddGiftCardLayout;
    this.viewBalanceHistory = viewBalanceHistory;
    this.viewBalanceHistoryDescription = viewBalanceHistoryDescription;
    this.viewBalanceHistoryDescriptionLayout = viewBalanceHistoryDescriptionLayout;
    this.viewBalanceHistoryLayout = viewBalanceHistoryLayout;
    this.webViewclose = webViewclose;
  }

  /**
   * Abstract, so each subclass decides how the argument is stored and whether rebinding is
   * scheduled. Passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable PaymentInformationViewModel viewModel);

  /**
   * Returns mViewModel as is, with no fallback. It gives null before any view model has been
   * stored and after null has been set.
   */
  @Nullable
  public PaymentInformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root when attachToRoot is true. When attachToRoot is false, root only supplies
   * layout parameters, which fits a Fragment's onCreateView, where the fragment manager attaches
   * the view itself.
   */
  @NonNull
  public static WalletPaymentInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass a specific DataBindingComponent. A null component is accepted,
   * which is also what getDefaultComponent returns when no default has been set.
   */
  @Deprecated
  @NonNull
  public static WalletPaymentInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result always matches this class's fields.
    // inflateInternal receives root and attachToRoot unchanged.
    return ViewDataBinding.<WalletPaymentInformationFragmentBinding>inflateInternal(inflater, R.layout.wallet_payment_information_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container. The caller must
   * add it to a view hierarchy, and that parent then supplies the parameters.
   */
  @NonNull
  public static WalletPaymentInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletPaymentInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for root and false for attachToRoot, which is the standalone case the
    // one-argument overload relies on.
    return ViewDataBinding.<WalletPaymentInformationFragmentBinding>inflateInternal(inflater, R.layout.wallet_payment_information_fragment, null, false, component);
  }

  /**
   * Use this when the view was already inflated from wallet_payment_information_fragment, for
   * example by a fragment's own inflation, instead of inflating a second copy.
   */
  public static WalletPaymentInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component-taking overload. It exists so a non-default
   * DataBindingComponent can be supplied when binding an existing view.
   */
  @Deprecated
  public static WalletPaymentInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id. The cast narrows it
    // to this class so callers get the typed fields.
    return (WalletPaymentInformationFragmentBinding)bind(component, view, R.layout.wallet_payment_information_fragment);
  }
}
