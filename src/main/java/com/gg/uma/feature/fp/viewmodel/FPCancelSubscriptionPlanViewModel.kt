/*
 * Backs the subscription cancellation screens: it loads cancellation reasons and submits a
 * cancellation through the repository, tracks the chosen reason for the confirm button, and routes
 * clicks to one-shot events or navigation. The reason screen fills reasonsList and
 * selectedReasonPosition. FP_NEXT_STEP_CANCEL then passes the selected ReasonItem and flowType to
 * the plan fragment. After the cancel request, navigateToCancelConfirmationScreen turns its
 * response into refund and renewal arguments. The three toolbar methods pick colors and the icon
 * from the same two flow checks.
 */
package com.gg.uma.feature.fp.viewmodel

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.TimeUtil

class FPCancelSubscriptionPlanViewModel(
    fPRepository: FPRepository,
    private val accountRepository: AccountRepository
) : FPBaseViewModel(fPRepository, accountRepository), OnClick<Any> {
    /**
     * Each lazy delegate creates its SingleLiveEvent on first access; call() then delivers one
     * event to the current observer.
     */
    private val clickFpCancelSubscriptionDelegate: Lazy<SingleLiveEvent<Any>> =
        lazy { SingleLiveEvent<Any>() }
    val clickFpCancelSubscription: SingleLiveEvent<Any> by clickFpCancelSubscriptionDelegate

    private val clickFpNavigateToHomeScreenDelegate: Lazy<SingleLiveEvent<Any>> =
        lazy { SingleLiveEvent<Any>() }
    val clickFpNavigateToHomeScreen: SingleLiveEvent<Any> by clickFpNavigateToHomeScreenDelegate

    @get:Bindable
    var reasonsList: List<ReasonItem> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.reasonsList)
        }

    /**
     * NONE means no reason is chosen. The setter notifies confirmCancelEnable rather than its own
     * property, because the button state is derived from this value.
     */
    var selectedReasonPosition = NONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.confirmCancelEnable)
        }

    @get:Bindable
    var fpUserEligibleForRefund = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpUserEligibleForRefund)
        }

    @get:Bindable
    var fpUserRenewalDate = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpUserRenewalDate)
        }

    /**
     * Example: position 2 gives true; after a reset to NONE (-1) it gives false.
     */
    @get:Bindable
    val confirmCancelEnable: Boolean
        get() = selectedReasonPosition != NONE


    /**
     * Each call builds a new LiveData whose block runs the repository fetch once it gains an
     * active observer, so calling this again fetches again.
     */
    fun fetchDeliverySubscriptionCancelReasons(): LiveData<DataWrapper<CancellationReasons>> = liveData {
        val deliverySubscriptionCancelReasonsRetrieved =
            fPRepository.fetchDeliverySubscriptionCancelReasons()
        emit(deliverySubscriptionCancelReasonsRetrieved)
    }

    /**
     * Same pattern as above; userComments defaults to empty when the user wrote none.
     */
    fun fetchCancelSubscription(
        fpCancelPlanReasonItem: ReasonItem,
        userComments: String = ""
    ): LiveData<DataWrapper<CancelSubscriptionResponse>> =
        liveData {
            val results = fPRepository.fetchCancelSubscription(fpCancelPlanReasonItem, userComments)
            emit(results)
        }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug("FreshPass cancel flow", " clicked $tag")
        // Unlisted tags are only logged.
        when (tag) {
            "FRESH_PASS_CUSTOMER_SERVICE" -> screenNavigationLiveData.value =
                ScreenNavigation(10001)

            "FRESH_PASS_CANCEL" -> clickFpCancelSubscription.call()

            "NAVIGATE_TO_HOME_SCREEN" -> clickFpNavigateToHomeScreen.call()

            "FP_NEXT_STEP_CANCEL" -> {
                val args = Bundle()
                args.putString("fpFlowType", flowType)
                // Expects selectedReasonPosition to index reasonsList; while it is NONE,
                // confirmCancelEnable is false.
                args.putSerializable("fpCancelPlanReasonItem", reasonsList.get(selectedReasonPosition))
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.fPCancelPlanFragment, args)
            }
        }
    }

    fun navigateToCancelConfirmationScreen(cancelSubscriptionData: CancelSubscriptionData?) {
        val args = Bundle()
        // The refund flag is true only when the status equals the localized cancelled string; a
        // null response or status gives false.
        args.putBoolean(
            "fpCancelPlanEligibleForRefund",
            cancelSubscriptionData?.status.equals(getString(R.string.cancelled))
        )
        var renewalDate = ""
        // The expiry date is reformatted from inputDateFormat to full month name, two-digit day
        // and four-digit year. A missing date or a null format result leaves an empty string.
        cancelSubscriptionData?.curentPlanExpiryDate?.let{
            renewalDate = TimeUtil.formattedDate(it, inputDateFormat, "MMMM dd, yyyy") ?: ""
        }
        args.putString("fpCancelPlanRenewalDate", renewalDate)
        screenNavigationLiveData.value =
            ScreenNavigation(R.id.fPCancelPlanConfirmationFragment, args)
    }

    /**
     * Header-title or member-tab V2 flows get a white toolbar, and the others get the green tea
     * color; tbTitleTextColor switches the text color to match.
     */
    fun tbBackground(): Int =
        if (FPUtils.isHeaderTitleBackgroundFlow() ||
            Util.isFromMemberTabV2()
        ) {
            ContextCompat.getColor(
                Settings.GetSingltone().appContext,
                com.obrelia.sdk.R.color.white
            )
        } else ContextCompat.getColor(
            Settings.GetSingltone().appContext,
            com.dornerel.andztp.R.color.fresh_pass_color_green_tea
        )

    fun tbNavigationIcon(): Drawable? =
        if (isChangePlanConfirmScreen) {
            null
        } else if (FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()) ContextCompat.getDrawable(
            Settings.GetSingltone().appContext,
            R.drawable.ic_back_schedule_save
        ) else
            ContextCompat.getDrawable(
                Settings.GetSingltone().appContext,
                R.drawable.ic_back_white
            )

    fun tbTitleTextColor(): Int =
        if (FPUtils.isHeaderTitleBackgroundFlow() ||
            Util.isFromMemberTabV2()
        ) ContextCompat.getColor(
            Settings.GetSingltone().appContext,
            R.color.fp_plan_txt_color
        ) else ContextCompat.getColor(Settings.GetSingltone().appContext, com.obrelia.sdk.R.color.white)

    companion object {
        // A position sentinel that never indexes reasonsList.
        const val NONE = -1
    }
}
