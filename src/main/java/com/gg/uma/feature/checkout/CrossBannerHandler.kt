package com.gg.uma.feature.checkout

import android.content.Context
import android.view.View
import com.gg.uma.extension.MultiButtonAlertData
import com.gg.uma.extension.TwoButtonAlertData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * A screen that can meet a store or order of another banner (brand) than this app's and then
 * offers to continue in that banner's app. It builds the alert for that case; the modal values
 * name the alert for the screen's analytics (empty when the screen reports none).
 */
interface CrossBannerHandler {

    /** Where the banner mismatch was met. */
    enum class FlowType {
        EDIT_ORDER_FLOW,
        LOCATION_PERMISSION,
        SNS_INTEGRATED_CNC_AR_STORE,
        SNS_INTEGRATED_CNC_AR_STORE_DELIVERY
    }

    fun getModalClickAction(): String = ""

    fun getModalViewAction(): String = ""

    fun getModalOpenValue(): String = ""

    fun getModalViewValue(): String = ""

    fun getModalCancelValue(): String = ""

    fun getModalDownloadValue(): String = ""

    /**
     * The alert for a mismatch whose [message] is already worded: continue runs [onAction], cancel
     * just closes it.
     */
    fun getBannerMismatchAlertData(
        context: Context,
        message: String,
        onAction: () -> Unit,
        flowType: FlowType
    ): TwoButtonAlertData = TwoButtonAlertData(
        title = context.getString(R.string.brand_mismatch_page_title),
        message = message,
        positiveBtnText = context.getString(R.string.continue_text),
        onPositiveBtnClickListener = View.OnClickListener { onAction() },
        negativeBtnText = context.getString(R.string.cancel)
    )

    /**
     * The alert for a store or order of banner [bannerName]. The buttons run either the listener
     * or the lambda given for them ([positiveButtonClick] / [negativeButtonClick] win when both are
     * given); [orderType] is the order's type code when the mismatch comes from one.
     */
    fun getBannerMismatchAlertData(
        context: Context,
        bannerName: String,
        orderType: Int? = null,
        onPositiveBtnClickListener: View.OnClickListener? = null,
        onNegativeBtnClickListener: View.OnClickListener? = null,
        positiveButtonClick: ((View) -> Unit)? = null,
        negativeButtonClick: ((View) -> Unit)? = null,
        isCancelable: Boolean = true,
        flowType: FlowType
    ): TwoButtonAlertData = TwoButtonAlertData(
        title = context.getString(R.string.brand_mismatch_page_title),
        message = context.getString(R.string.delivery_body_different_banner, bannerName),
        positiveBtnText = context.getString(R.string.continue_text),
        onPositiveBtnClickListener = positiveButtonClick?.let { click -> View.OnClickListener { click(it) } }
            ?: onPositiveBtnClickListener,
        negativeBtnText = context.getString(R.string.cancel),
        onNegativeBtnClickListener = negativeButtonClick?.let { click -> View.OnClickListener { click(it) } }
            ?: onNegativeBtnClickListener,
        isCancelable = isCancelable
    )

    /**
     * The choice between the banners of [bannerList] (store id, banner) that serve an address of
     * another banner than [bannerName]. [bannerMismatchFirst] runs when a single banner is offered,
     * [bannerMismatchSecond] when several are; [seller] carries the screen's analytics seller.
     */
    fun getBannerMismatchAlertData(
        context: Context,
        bannerName: String,
        orderType: Int?,
        isFromSavedAddresses: Boolean,
        bannerList: List<Pair<String, String>>,
        bannerMismatchFirst: () -> Unit,
        bannerMismatchSecond: () -> Unit,
        flowType: FlowType,
        seller: HashMap<DataKeys, Any?>? = null
    ): MultiButtonAlertData = MultiButtonAlertData(
        title = context.getString(R.string.brand_mismatch_page_title),
        message = context.getString(
            if (bannerList.any { it.second.equals(bannerName, true) }) R.string.delivery_body_same_banner
            else R.string.delivery_body_different_banner,
            bannerName
        ),
        bannerList = bannerList,
        cancelText = context.getString(R.string.cancel),
        onFirstBannerShown = bannerMismatchFirst,
        onSecondBannerShown = bannerMismatchSecond
    )
}
