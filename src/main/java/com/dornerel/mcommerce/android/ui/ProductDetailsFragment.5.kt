package com.dornerel.mcommerce.android.ui

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.seeall.ui.SeeAllDialogFragment
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DeepLinkMap
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.SnsUtils

private const val PDP = "productdetail"

private const val APPSCREEN = "appscreen"

private const val LANDING_PAGE = "landing-page"

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null
    internal var isChecked = false
    internal var maintainCheckBoxState = false
    private var selectedUndoFrequency: SnsFrequency? = null
    private var showSnsToastMessage = false
    private var frequency: String? = null

    private fun displayGoogleAd(aemZoneUiModel: AEMZoneUiModel) {
        binding?.apply {
            googleAdLayout.apply {
                this.aemZoneUiModel = aemZoneUiModel
                listener = object : OnClick<Any>{
                    override fun onClick(view: View, dataModel: Any?) {
                        super.onClick(view, dataModel)
                        // Clicks on any other view id, or with a model of another type, are
                        // ignored.
                        if (dataModel is AEMZoneUiModel && view.id == R.id.cv_ultra_skinny_banner_google) {
                            dataModel.googleAdObject?.performClick("")
                            setAnalyticsDataForNextScreenLoad(dataModel.ctaText?.replaceMultipleWhiteSpaces()?.lowercase())
                            handleCommonCTALinkTypeClick(dataModel)
                        }
                    }

                    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
                    }
                }
                // The banner is made visible only after its model and listener are set, so a tap
                // never meets a missing listener.
                googleAdLayout.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Does nothing and returns null when ctaText is null or empty. For "shop now", sf.nav becomes
     * "cta:pdp-page|linkclick|shop now".
     */
    private fun setAnalyticsDataForNextScreenLoad(ctaText: String?) =
        ctaText?.takeIf { it.isNotEmpty() }?.let { ctaname ->
            val analyticsData = hashMapOf(
                "sf.nav" to String.format("cta:pdp-page|linkclick|%s", ctaname),
                "sf.mediaplacement" to "ultra-skinny-banner#sponsored#r01#s01"
            )
            AdobeAnalytics.setDeeplinkAnalyticsMap(analyticsData)
        }

    private fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        // For "appscreen" links (any case) the type is the link's query, otherwise the link type
        // itself. A missing value becomes "", which reaches the else branch.
        val ctaType = if (dataModel.ctaLinkType.equals(APPSCREEN, true)
        ) dataModel.ctaLink?.query ?: ""
        else dataModel.ctaLinkType ?: ""
        when {
            // This comparison is case-sensitive, unlike the "couponevent" check below.
            ctaType == LANDING_PAGE || ctaType == "aemlandingpage" -> {
                val fragmentManager = this.activity?.supportFragmentManager?.beginTransaction()
                fragmentManager?.apply {
                    val fragmentTransaction = AemLandingPageFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("aem_landing_page_data", dataModel)
                    fragmentTransaction.arguments = bundle
                    // The same tag and back-stack name let Back return to this page.
                    fragmentManager.replace(R.id.fragment_container, fragmentTransaction, PDP)?.addToBackStack(PDP)?.commit()
                }
            }

            ctaType.lowercase() == "couponevent" -> {
                val dialogFragment = SeeAllDialogFragment()
                val bundle = Bundle().apply {
                    // Passes the coupon link's query, or "" when there is no link.
                    putString("data_model", dataModel.ctaLink?.query ?: "")
                    putString("tab_name", "uma_add_all_coupons")
                }
                dialogFragment.arguments = bundle
                dialogFragment.show(this@ProductDetailsFragment.childFragmentManager, "SeeAllDialogFragment")
            }

            else -> {
                val currentDisplayingFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity?)
                // Only when the page on show is not this one is the ISM dialog hidden and the
                // screen change run before navigating.
                if (currentDisplayingFragment !is ProductDetailsFragment) {
                    mainActivityViewModel.hideIsmDialogScreen()
                    activity?.handleScreenChange(currentDisplayingFragment)
                }

                DeepLinkMap.deepLinkNavigation(
                    ctaType, view, this, com.gg.uma.api.util.Utils.getCurrentFragment(R.id.fragment_uma_container, activity as MainActivity) as? DashBoardFragment, mapOf(
                        "selectedStoreId" to UserPreferences(context).getStoreId(), "actionID" to R.id.navigate_using_deeplink_map,
                        "productModel" to dataModel, "aemZoneAnalyticsValue" to dataModel.aemZoneAnalytics
                    ), parentFragmentManager
                )
            }
        }
    }

    private fun setLayoutForSnsIntegratedCnC(binding: FragmentProductDetailsLayoutBinding?) {
        if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
            setPDSCheckBox()
        }

        // The three branches follow the cart subscription flag: true copies its frequency and
        // checks, false clears, and null (no cart entry) may keep the earlier state.
        if (viewModel.snsSubForProductFromCart?.isSnsSub == true) {
            showSnsToastMessage = false
            mainActivityViewModel._saveScheduleSelectedFrequencyValue.value = viewModel.snsSubForProductFromCart?.let { snsSubObject ->
                snsSubObject.snsFrequency?.let { frequency ->
                    var unit = frequency.unit
                    // Pluralises the unit when count is not 1, e.g. count 2 with unit "week" gives
                    // "2 weeks", while count 1 keeps "week". The label is lowercased and the raw
                    // unit goes in as the fourth argument.
                    if (frequency.count != 1) unit = "${frequency.count} ${unit}s"
                    SnsFrequency(
                        frequency.count,
                        unit?.lowercase(),
                        null,
                        frequency.unit
                    )
                }
            }
            // The cart subscription's frequency is applied first, then the checkbox is marked
            // checked and the layout refreshed from that state.
            updateSnsCheckBoxStatus()
            maintainCheckBoxState = false

        } else if (viewModel.snsSubForProductFromCart?.isSnsSub == false) {
            showSnsToastMessage = false
            setCheckedStateAsPerPDSFlag(false)
            checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())
            maintainCheckBoxState = false
        } else if (viewModel.snsSubForProductFromCart?.isSnsSub == null) {
            // The state is kept after a cart removal started from this page or a return from the
            // info sheet. Otherwise the checkbox starts unchecked.
            if (viewModel.isRemoveCartItemCallFromPDP || maintainCheckBoxState) {
                checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())
            } else {
                setCheckedStateAsPerPDSFlag(false)
                checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())
            }

        }

        binding?.apply {
            // Appends two spaces, e.g. a 40-character description becomes 42.
            scheduleAndSaveCtsView.tvCheckboxDescription?.text = viewModel.saveAndSchedulePDPDescriptionDetail.padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length+2)

            if (mainActivityViewModel.isSnsPDSIntegrationEnabled) {
                setPDSLinkSnsInfo()
            } else {
                scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.text = viewModel.saveAndSchedulePDPDescriptionCTAText
                scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.paintFlags = scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                scheduleAndSaveCtsView.tvLayoutScheduleSaveInfo.setOnClickListener {
                    navigateToSnsInfoBottomSheet()
                }
            }
            scheduleAndSaveCtsView.tvCheckboxRepeatDelivery.paintFlags = scheduleAndSaveCtsView.tvCheckboxRepeatDelivery.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            //Schedule and Save Checkbox
            setFrequencyLayoutVisibility(getCheckedStateAsPerPDSFlag())

            // setCheckedStateAsPerPDSFlag sets this checkbox from code, so without the isPressed
            // guard that would re-run handleSetFrequencyLayout and overwrite isChecked.
            scheduleAndSaveCtsView.cbScheduleAndSubscribe.setOnCheckedChangeListener { buttonView, isChecked ->
                // Only react to changes made by the user
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                this@ProductDetailsFragment.isChecked = isChecked
                handleSetFrequencyLayout()
            }

            scheduleAndSaveCtsView.tvCheckboxDescription?.movementMethod = LinkMovementMethod.getInstance()
            scheduleAndSaveCtsView.tvCheckboxDescriptionPds.apply {
                SnsUtils.setPdsText(
                    this,
                    viewModel.saveAndSchedulePDPDescriptionDetail.padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length+2) ?: "",
                    TextToken.Size.Small,
                    TextToken.Weight.Regular,
                    R.integer.lines_count_2,
                    TextAlign.Start,
                    viewModel.saveAndSchedulePDPDescriptionDetail.padEnd(viewModel.saveAndSchedulePDPDescriptionDetail.length+2) ?: "",
                    TextToken.Color.NeutralHigh
                )
            }
        }
    }

    private fun navigateToSnsInfoBottomSheet() {
        // Set before opening the info sheet so the null-subscription branch of
        // setLayoutForSnsIntegratedCnC keeps the current checked state on return instead of
        // clearing it.
        maintainCheckBoxState = true
        val data = bundleOf(
            Pair(
                "SCHEDULE_SAVE_INFO", mainActivityViewModel.saveAndScheduleBtnLabel(productModelFromObject, false)
            ),
            Pair(
                "PRODUCT_TRACKING", viewModel.product.isProductTrackingDisabled
            ),
            Pair("PRODUCT_TITLE", viewModel.productName),
            Pair("PRODUCT_IMAGE", viewModel.productImageUrl),
            Pair("PRODUCT_SCHEDULED_DATE", mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(viewModel.product.productId)),
            Pair(
                "PRODUCT_SUBSCRIBED", mainActivityViewModel.isProductOptedForSaveAndSchedule(viewModel.product.productId)
            ),
            Pair("PRODUCT_ID", viewModel.product.productId),
            Pair("INFO_ICON", "SCHEDULE_AND_SAVE_INFO_ICON"),
            Pair("SNS_CHECKBOX_CHECKED_STATUS", isChecked)
        )
        mainActivityViewModel.saveScheduleCta(data, true)
    }

    /**
     * With PDS integration the state lives in isChecked, otherwise in the checkbox view. If
     * binding is null, the view path reads false.
     */
    private fun getCheckedStateAsPerPDSFlag(): Boolean {
        return when {
            mainActivityViewModel.isSnsPDSIntegrationEnabled -> isChecked
            else -> binding?.scheduleAndSaveCtsView?.cbScheduleAndSubscribe?.isChecked == true
        }
    }

    /**
     * Keep this in step with getCheckedStateAsPerPDSFlag. In the PDS path both the view model and
     * isChecked are updated. In the view path nothing happens while binding is null.
     */
    private fun setCheckedStateAsPerPDSFlag(state: Boolean) {
        when {
            mainActivityViewModel.isSnsPDSIntegrationEnabled -> {
                viewModel.setPDSSnsChecked(state)
                isChecked = state
            }
            else -> binding?.scheduleAndSaveCtsView?.cbScheduleAndSubscribe?.isChecked = state
        }
    }

    /**
     *   Resets the selected frequency to the product's default frequency value
     * **/
    private fun resetSelectedFrequency() {
        mainActivityViewModel.updateDefaultFrequencyValue(productModelFromObject)
    }

    private fun undoSelectedFrequency() {
        // With no stored frequency the current selection is left as is.
        if (selectedUndoFrequency != null) {
            mainActivityViewModel._saveScheduleSelectedFrequencyValue.value = selectedUndoFrequency
        }
    }

    private fun updateSnsCheckBoxStatus() {
        // A value that is null or not an SnsFrequency yields the string "null" here.
        frequency = "${(mainActivityViewModel._saveScheduleSelectedFrequencyValue.value as? SnsFrequency)?.count}"
        showSnsToastMessage = false
        setCheckedStateAsPerPDSFlag(true)
        checkForSaveAndScheduledProduct(getCheckedStateAsPerPDSFlag())

    }
}
