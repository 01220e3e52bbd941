package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.ActionBarTheme
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.util.setOnClickWithDebounce
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol,
    ProductListResultsListener {
    private var showMapLinkTooltipOnce: Boolean = false
    private var showTooltipOnce: Boolean = false

    companion object {
        @JvmField
        var IS_FROM_WAYFINDER_FRAGMENT = false
    }

    internal var tooltip: TooltipPopup? = null

    private var isFromOfferDetails = false

    private var isFromQuickAdd = false

    private var mPdpApiIsSuccess = false

    /**
     * Creates and displays the store map tooltip anchored to the aisle info.
     *
     * @param tooltipMessage the main message shown to the user, StringRes ID.
     *
     * @see createToolTip
     * @see createProductListIconToolTip
     */
    private fun createWayFinderToolTip(tooltipMessage: Int) {
        val context = Settings.GetSingltone().getAppContext()
        // Nothing is shown unless showMapLinkTooltipOnce is true, the tutorial is still due and
        // the screen's way-finder tooltip switch is on.
        if (context != null && !GeoExt.isNull(activity) && showMapLinkTooltipOnce &&
            UserUtils.shouldShowWayFinderTutorial(context) &&
            TooltipConstants.PDP_SCREEN_WAY_FINDER_TOOLTIP_ACTIVE
        ) {
            tooltip = TooltipPopup(
                activity,
                getTooltipTutorialData(tooltipMessage)
            ).apply {
                if (isVisible) {
                    setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                        override fun onCloseBtnClick() {
                            // Both the close button and an outside tap record the tutorial as
                            // shown.
                            UserUtils.setWayFinderTutorialShown(context)
                        }
                    })

                    setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onOutsideClick() {
                            UserUtils.setWayFinderTutorialShown(context)
                        }
                    })
                    setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    show {
                        PdpAnalyticKT.trackPDPWayFinderTooltipDisplay(
                            context
                        )
                    }
                }
            }
        }
    }

    /**
     * Creates and displays a product list icon tooltip.
     *
     * ## Preconditions:
     * - Visits the PDP screen
     * - Configuration is set to TRUE and the product is not yet saved in the product list.
     * - Tooltip is not shown to the user previously
     *
     *
     * @see createWayFinderToolTip
     * @see createToolTip
     */
    internal fun createProductListIconToolTip() {
        val context = Settings.GetSingltone().getAppContext()
        // Skipped when the product is already in the product list.
        if (context != null && !GeoExt.isNull(activity) && !viewModel.isAddedToProductList() &&
            UserUtils.shouldShowPdpProductListIconTutorial(
                context
            ) && TooltipConstants.PDP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE
        ) {
            tooltip = TooltipPopup(
                activity,
                ArrayList<TooltipData>().apply {
                    add(
                        TooltipData(
                            tooltipMessage = R.string.product_list_tooltip_message,
                            anchorViewId = R.id.stickyCTA,
                            clipViewId = R.id.stickyCTA,
                            clearLocationProducts = true,
                            tooltipHookBtnMsg = getString(R.string.common_text_got_it),
                            showSkipButton = true,
                            showCloseButton = true,
                            showDoneOnPressOffset = 14,
                            overLayColor = R.color.white,
                            isMultiSkipActive = true
                        )
                    )
                }
            ).apply {
                if (isVisible) {
                    setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                        override fun onCloseBtnClick() {
                            // Both the close button and an outside tap record the product list
                            // icon tutorial as shown.
                            UserUtils.setUaeEnableProductListIconTutorial(context)
                        }
                    })

                    setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onOutsideClick() {
                            UserUtils.setUaeEnableProductListIconTutorial(context)
                        }
                    })
                    setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    show {
                        PdpAnalyticKT.trackPDPProductListTooltipDisplay(
                            context
                        )
                    }
                }
            }
        }
    }

    private fun getTooltipTutorialData(tooltipMessage: Int): ArrayList<TooltipData> {
        return ArrayList<TooltipData>().apply {
            add(
                TooltipData(
                    tooltipMessage = tooltipMessage,
                    anchorViewId = R.id.aisleTooltipLayout,
                    clearLocationProducts = true,
                    tooltipHookBtnMsg = getString(R.string.clip_deal_tooltip_dismiss),
                    showDoneOnPressOffset = 10,
                    overLayColor = R.color.white,
                    isMultiSkipActive = true,
                )
            )
        }
    }

    /**
     * requireView() throws if the fragment has no view, so this may run only between view creation
     * and destruction.
     */
    private fun getSnsTooltipTutorialData(tooltipMessage: Int): ArrayList<TooltipData> {
        return ArrayList<TooltipData>().apply {
            add(
                TooltipData(
                    tooltipMessage = tooltipMessage,
                    anchorViewId = requireView().findViewById<View>(R.id.tv_checkbox_repeat_delivery).id,
                    clipView = requireView().findViewById<View?>(R.id.tv_checkbox_repeat_delivery),
                    showHookBtn = true,
                    showDoneOnPressOffset = -12,
                    marginLeft = -16,
                    isFromPdp = true,
                    isMultiSkipActive = true,
                    isBelowView = true,
                    isHideClearIcon = true,
                    clearLocationProducts = false

                )
            )
        }
    }

    private fun setTitlePage(
        title: String, subTitle: String,
        hasValidCoordinates: Boolean = viewModel.hasValidAisleCoordinates(),
        hasValidDepartments: Boolean = viewModel.hasValidAisleDepartments()
    ) {
        // Branch order decides the toolbar: marketplace, then wine walled garden, offer details,
        // quick add, then default. The first two never call aisleLocationWithToolTip, so they get
        // no aisle info and no tooltips.
        val actionBarProperties: ActionBarProperties = if (viewModel.isFromMarketplace()) {
            ActionBarProperties(8, 8, 8, false, true, viewModel.getSellerLogo()).apply {
                actionBarTheme = ActionBarTheme.MARKETPLACE
                showSellerLogo = true
                sellerLogoDescription =
                    viewModel.getSellerName() +
                            getString(R.string.marketplace_content_description_seller_logo_image)
            }
        } else if (viewModel.getWineWalledGardenProgram()) {
            ActionBarProperties(0, 8, 8, title).apply {
                actionBarTheme = ActionBarTheme.WINE_WALLED_GARDEN
                defaultNavButtonId = R.drawable.ic_back_primary
                showSellerLogo = false
            }
        } else if (isFromOfferDetails) {
            ActionBarProperties(0, 8, 8, title).apply {
                isWhiteToolBar = true
                showSellerLogo = false
            }.also {
                // Aisle info and tooltips are set up only when toolBarView exists.
                toolBarView?.let {
                    aisleLocationWithToolTip(
                        title = title,
                        mSubTitle = subTitle,
                        addMargin = true,
                        hasValidCoordinates = hasValidCoordinates,
                        hasValidDepartments = hasValidDepartments
                    )
                }
            }
        } else if (isFromQuickAdd) {
            ActionBarProperties(8, 8, 8, "", true, true).also {
                toolBarView?.let {
                    aisleLocationWithToolTip(
                        title = title,
                        mSubTitle = subTitle,
                        addMargin = true,
                        hasValidCoordinates = hasValidCoordinates,
                        hasValidDepartments = hasValidDepartments
                    )
                }
            }
        } else {
            ActionBarProperties(0, 8, 8, title).also {
                toolBarView?.let {
                    aisleLocationWithToolTip(
                        title = title,
                        mSubTitle = subTitle,
                        addMargin = mainActivityViewModel.isDftaActive(),
                        hasValidCoordinates = hasValidCoordinates,
                        hasValidDepartments = hasValidDepartments
                    )
                }
            }
        }

        // The cross button is hidden whichever branch built the properties.
        actionBarProperties.setCrossButtonVisible(false)
        showCustomActionBar(true, this, null, actionBarProperties)
    }

    /**
     * Updates the toolbar UI with product title, aisle information, and way finder map link.
     * Shows the aisle info layout, sets up click listeners for the way finder map,
     * handles truncation of long aisle subtitles, formats subtitle text based on aisle data availability,
     * and triggers appropriate tutorial tooltips (way finder or product list)
     * with analytics tracking.
     *
     *
     * @see createToolTip
     * @see createWayFinderToolTip
     * @see createProductListIconToolTip
     */
    private fun aisleLocationWithToolTip(
        title: String,
        mSubTitle: String,
        addMargin: Boolean,
        hasValidCoordinates: Boolean,
        hasValidDepartments: Boolean,
    ) {
        var subTitle = mSubTitle
        val tvTitle = toolBarView.findViewById<TextView>(R.id.tvTitle)
        val tvAisleTitle = toolBarView.findViewById<TextView>(R.id.tvAisleTitle)
        val tvAisleSubTitle = toolBarView.findViewById<TextView>(R.id.tvAisleSubTitle)
        val aisleInfoTitleLayout = toolBarView.findViewById<LinearLayout>(R.id.aisleInfo_layout)
        val wayfinderMapLink = toolBarView.findViewById<TextView>(R.id.tvWayFinderMapLink)

        wayfinderMapLink.setOnClickWithDebounce {
            val storeId = userPreferences.getStoreId()
            // A tap does nothing when store link and map are disabled for the current store.
            if (Utils.isStoreLinkAndMapEnabled(storeId)) {
                val bundle = Bundle().apply {
                    putInt("wayFinderRoute", 1)
                    putBoolean("IS_FROM_PRODUCT_DETAILS_PAGE", true)
                    putParcelable("ExtraMapCoordinates", viewModel.getAisleInfo())
                    putParcelable("ExtraProductCardDetails", viewModel.getProductCardDetails())
                    putString("storeId", storeId)
                }
                // The flag lives in the companion, so it is shared by every instance and stays set
                // until other code clears it.
                IS_FROM_WAYFINDER_FRAGMENT = true
                activity.navigateToWayFinderFragment(bundle)
            }
        }

        tvTitle.isVisible = false
        aisleInfoTitleLayout.isVisible = true

        tvAisleTitle.text = setToolbarTitle(title, subTitle, tvAisleSubTitle)
        // From here on subTitle holds what setToolbarSubTitle returned, not the caller's
        // mSubTitle.
        subTitle = setToolbarSubTitle(subTitle, tvAisleSubTitle)

        if (addMargin) {
            // These params replace the existing ones entirely, so any earlier margins or rules are
            // dropped. setMargins takes pixels, so the right margin is 140 px on every density.
            aisleInfoTitleLayout.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(0, 0, 140, 0)
            }
        }
        tvAisleSubTitle.apply {
            // Only the displayed text is cut: more than 18 characters shows the first 18 plus
            // "...", so a 25-character subtitle becomes 21 characters. The subTitle variable keeps
            // the full text for the checks below.
            text = if (subTitle.length > 18) {
                subTitle.take(18) + "..."
            } else {
                subTitle
            }
        }

        // && binds tighter than ||, so this reads (ismWrapper && isInISM()) ||
        // isInStoreSelected(); in-store selection alone is enough to enter.
        if (ismWrapper && mainActivityViewModel.isInISM() || mainActivityViewModel.isInStoreSelected()) {
            val isStoreLinkAndMapEnabled = Utils.isStoreLinkAndMapEnabled(userPreferences.getStoreId())
            // 1 when in store with way finder enabled, 0 otherwise
            val isInsideStoreAndMapEnabled = if (mainActivityViewModel.isInISM() && isStoreLinkAndMapEnabled) {
                1
            } else {
                0
            }

            // The ask-associate text replaces an empty subtitle only after the PDP call succeeded.
            // Before that, an empty subtitle falls to the else branch, where neither check
            // matches, so nothing is restyled or scheduled.
            if (subTitle.isEmpty() && mPdpApiIsSuccess) {
                tvAisleSubTitle.text = getString(R.string.ask_associate)
                tvAisleSubTitle.let {
                    it.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimension(
                            if (isInsideStoreAndMapEnabled == 0) R.dimen.text_size_14
                            else R.dimen.text_size_20
                        )
                    )
                }
                // The aisle title stays visible only when way finder is not enabled in ISM.
                tvAisleTitle.isVisible = isInsideStoreAndMapEnabled == 0
            } else {
                val context = Settings.GetSingltone().getAppContext()
                // Strings come from the app context here, while the sizes below use the fragment's
                // resources.
                val resource = context.resources
                subTitle.let {
                    // The ask-associate comparison ignores case, but the in-stock and out-of-stock
                    // comparisons are exact. Any of these three texts means there is no aisle to
                    // show.
                    if (it.isNotNullOrEmpty() && !it.equals(
                            resource.getString(R.string.ask_associate), true
                        ) && it != resource.getString(R.string.in_stock) &&
                        it != resource.getString(R.string.cartv2_out_of_stock_product)
                        ) {
                        // The map link needs way finder enabled for the store and at least one of
                        // valid coordinates or valid departments.
                        val isStoreMapLinkVisible = isStoreLinkAndMapEnabled && (hasValidCoordinates || hasValidDepartments)

                        if (mainActivityViewModel.isInISM()) {
                            run {
                                tvAisleSubTitle.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(
                                        if (isStoreLinkAndMapEnabled) R.dimen.text_size_20 else R.dimen.text_size_14
                                    )
                                )

                                val convertedSubText = it.let {
                                    // The " -" separator is appended only when the map link is
                                    // shown beside the subtitle.
                                    val separator = if (isStoreMapLinkVisible)" -" else ""
                                    // This formats the already truncated text on screen, not
                                    // subTitle, so the aisle text inside the message is at most 18
                                    // characters plus "...".
                                    if (isStoreLinkAndMapEnabled) resource.getString(R.string.in_aisle_info, tvAisleSubTitle.text).plus(separator)
                                    else tvAisleSubTitle.text.toString() + separator
                                }

                                tvAisleSubTitle.text = convertedSubText
                                tvAisleSubTitle.setTextColor(
                                    ContextCompat.getColor(
                                        Settings.GetSingltone().getAppContext(),
                                        if (isStoreMapLinkVisible) R.color.uma_primary_500 else R.color.unified_neutral_n_800
                                    )
                                )

                                wayfinderMapLink.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimension(
                                        if (!isStoreLinkAndMapEnabled) R.dimen.text_size_14 else R.dimen.text_size_20
                                    )
                                )

                                wayfinderMapLink.isVisible = isStoreMapLinkVisible
                                // With way finder enabled the aisle title is hidden, and the
                                // subtitle carries the in-aisle text instead.
                                tvAisleTitle.isVisible = !isStoreLinkAndMapEnabled
                            }

                            if (isStoreMapLinkVisible) trackStateForWayFinder()
                        }

                        // The page is tracked for every real aisle subtitle, inside or outside
                        // ISM.
                        trackUAEPDPPage()
                        //Tooltip Show Implementation
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(2000L)

                            // When both the PDP and way-finder tutorials are already done, only
                            // the product list icon tooltip is considered.
                            if (!UserUtils.shouldShowPdpTutorial(Settings.GetSingltone().getAppContext()) &&
                                !UserUtils.shouldShowWayFinderTutorial(Settings.GetSingltone().getAppContext())
                            ) {
                                createProductListIconToolTip()
                                return@launch
                            }


                            // The way-finder tooltip is chosen only in ISM with the map link
                            // visible; in every other case the general PDP tooltip is used.
                            if (mainActivityViewModel.isInISM() && isStoreMapLinkVisible) {
                                createWayFinderToolTip(R.string.pdp_tooltip_storemap_message)
                                setShowMapLinkTooltipOnce(false)
                            } else createToolTip(R.string.pdp_tooltip_message)
                        }
                    } else {
                        // Only an exact match gets the ask-associate sizing and the product list
                        // tooltip; the in-stock and out-of-stock texts get neither.
                        if (subTitle == getString(R.string.ask_associate)) {
                            tvAisleSubTitle.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(
                                    if (isInsideStoreAndMapEnabled == 0) R.dimen.text_size_14
                                    else R.dimen.text_size_20
                                )
                            )
                            tvAisleTitle.isVisible = isInsideStoreAndMapEnabled == 0
                            trackUAEPDPPage()
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(2000L)
                                createProductListIconToolTip()
                            }
                        }
                    }
                }
            }
        } else {
            // The flag is cleared before the launch, so outside store mode this path schedules the
            // tooltip once for each time showTooltipOnce is set.
            if (showTooltipOnce) {
                showTooltipOnce = false
                trackUAEPDPPage()
                CoroutineScope(Dispatchers.Main).launch {
                    delay(2000L)
                    createProductListIconToolTip()
                }
            }
        }
    }
}
