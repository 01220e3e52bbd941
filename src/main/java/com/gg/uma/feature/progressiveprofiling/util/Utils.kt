/*
 * Groups helpers for the progressive-profiling screens: log tag constants, enums whose names are
 * server error codes, predicates that sort a code into named groups, alert dialog construction
 * with default button labels, and A/B test lookups. Each matcher builds a fixed list from enum
 * names and tests exact membership, so a null or unlisted code yields false.
 * getPhase2PointsAllocationStatus waits on getIsElevatedUserABTestValue and only then reads its
 * feature flag. skippedSteps is process-wide mutable state read by isNotSkipped.
 */
package com.gg.uma.feature.progressiveprofiling.util

import android.content.DialogInterface
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import androidx.appcompat.app.AlertDialog

import com.obdaria.core.analytics.audit.logDebug
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import org.json.JSONObject

object Utils {
    /**
     * The FAILED and FAILD tags end in a colon and a space, so text appended after them stays
     * separated. The success tags have no such ending.
     */
    const val PP_PHONE_UPDATE_SUCCES = "PP_PHONE_UPDATE_SUCCES"
    const val PP_PHONE_UPDATE_FAILED = "PP_PHONE_UPDATE_FAILED: "
    const val PP_EMAIL_UPDATE_SUCCES = "PP_EMAIL_UPDATE_SUCCES"
    const val PP_EMAIL_UPDATE_FAILED = "PP_EMAIL_UPDATE_FAILED: "
    const val PP_EMAIL_SEARCH_SUCCESS = "PP_EMAIL_SEARCH_SUCCESS"
    const val PP_EMAIL_SEARCH_ASSOCIATED_ACCOUNT = "PP_EMAIL_SEARCH_ASSOCIATED_ACCOUNT"
    const val PP_EMAIL_SEARCH_FAILD = "PP_EMAIL_SEARCH_FAILD: "
    const val PP_PHONE_SEARCH_SUCCESS = "PP_PHONE_SEARCH_SUCCESS"
    const val PP_PHONE_SEARCH_ASSOCIATED_ACCOUNT = "PP_PHONE_SEARCH_ASSOCIATED_ACCOUNT"
    const val PP_PHONE_SEARCH_FAILD = "PP_PHONE_SEARCH_FAILD: "
    const val IDENTITY_PROFILE = "Identity-Profile"
    const val METHOD_VERIFY_OTP = "_Verify_OTP"
    const val METHOD_SEND_OTP = "_Send_OTP"
    const val METHOD_RESEND_OTP = "_ReSend_OTP"
    const val METHOD_PHONE_SEARCH = "_Phone_Search"
    const val TECHNICAL_DIFFICULTIES = "Sorry, we're having technical difficulties, please check back later."
    const val SUCCESS = "_Success"
    const val FAILED = "_Failed"
    /**
     * PP_SHOWN and PP_TYPE also end in a colon and a space. PP_TYPE is joined to PP_ERROR in
     * sendAppDLogsForProgressiveFlow.
     */
    const val PP_SHOWN = "PP-SHOWN : "
    const val PP_TYPE = "ProgressiveType : "
    const val PP_ERROR = "PP-PROFILE-ERROR"
    const val X_ABS_USER_EXP_JOURNEY= "x-abs-user-exp-journey"
    const val TAG_PROFILE_COMPLETION="User_Profile_Completion"
    const val TAG_PP="Progressive_Profile"
    const val TAG_INSTORE = "Phone_Number_Used_In_Store"
    /**
     * Because Utils is an object, this set is shared across the whole process. Any name added here
     * makes isNotSkipped return false for that screen until it is removed.
     */
    var skippedSteps = mutableSetOf<String>()

    enum class PPApiCall {
        VERIFY_OTP,
        RESEND_OTP,
        PHONE_SEARCH,
        SEND_OTP,
        PHONE_NUMBER_REINSTATE
    }

    /**
     * The enum names are the exact strings the matchers compare against. CSMS0160 and CSMS0149
     * appear here and also in PPResendOTPApi and PPVerifyOTPApi, so one code can satisfy several
     * predicates.
     */
    enum class PPSendOTPApi {
        CSMS0183,
        CSMS0207,
        CSMS0238,
        CSMS0139,
        CSMS0189,
        CSMS0241,
        CSMS0160,
        CSMS0149,
    }

    enum class EmailSearchAPI {
        IAUC0223,
        IAUC0196,
        IAUC0197,
    }

    enum class PPResendOTPApi {
        CSMS0139,
        CSMS0160,
        CSMS0149,
    }

    enum class PhoneSearchAPI {
        IAUC0217,
        IAUC0142,
        IAUC0089,
    }

    enum class PPVerifyOTPApi {
        CSMS0213,
        CSMS0120,
        CSMS0160,
        CSMS0149
    }
    enum class PointsAllocationStatus{
        SUCCESS,
        FAILURE
    }

    /**
     * These codes feed three predicates below. A code's enum name, not its position in this list,
     * decides which predicates match it.
     */
    enum class SendInviteAPI {
        IAUC0265,
        IAUC0267,
        IAUC0268,
        IAUC0270,
        IAUC0271,
        IAUC0272,
        IAUC0273,
        IAUC0278,
        IAUC0280,
        IAUC0284,
        IAUC0285,
        IAUC0286,
        IAUC0287,
        IAUC0288,
        IAUC0290,
        IAUC0296,
        IAUC0305,
        IAUC0037,
        IAUC0274,
        IAUC0126,
        IAUC0269,
        IAUC0277,
        IAUC0276,
        IAUC0279,
        IAUC0289
    }

    enum class RemoveMemberAPICodes {
        IAUC0261,
        IAUC0263,
        IAUC0264
    }

    /**
     * Returns true only for CSMS0213 or CSMS0120; CSMS0160 and CSMS0149 from the same enum go to
     * the disabled-user check instead. A null code makes let return null, and null == true is
     * false.
     */
    fun isMatchingWithPPVerifyInlineCodes(
        errorCode: String?,
    ): Boolean {
        val errorInListState =
            listOf(
                PPVerifyOTPApi.CSMS0213.toString(),
                PPVerifyOTPApi.CSMS0120.toString(),
            )
        // Matching is exact and case-sensitive: "CSMS0213" gives true, while "csms0213" gives
        // false.
        return errorCode?.let { errorInListState.contains(it) } == true
    }

    fun isMatchingWithPPVerifyInlineDisabledUserCodes(
        errorCode: String?,
    ): Boolean {
        val errorInListState =
            listOf(
                PPVerifyOTPApi.CSMS0160.toString(),
                PPVerifyOTPApi.CSMS0149.toString(),
            )
        return errorCode?.let { errorInListState.contains(it) } == true
    }

    /**
     * Covers every PPSendOTPApi constant, so any send-OTP enum name returns true. The list is
     * rebuilt on each call.
     */
    fun isMatchingWithPPSendOtpInlineCodes(
        errorCode: String?
    ): Boolean {
        val errorInListState = listOf(
            PPSendOTPApi.CSMS0207.toString(),
            PPSendOTPApi.CSMS0183.toString(),
            PPSendOTPApi.CSMS0139.toString(),
            PPSendOTPApi.CSMS0189.toString(),
            PPSendOTPApi.CSMS0241.toString(),
            PPSendOTPApi.CSMS0238.toString(),
            PPSendOTPApi.CSMS0160.toString(),
            PPSendOTPApi.CSMS0149.toString()
        )
        return errorCode?.let { errorInListState.contains(it) } == true
    }

    /**
     * Includes only CSMS0139, CSMS0160 and CSMS0149. Other send-OTP codes, such as CSMS0183,
     * return false here.
     */
    fun isMatchingWithPPReSendOtpInlineCodes(
        errorCode: String?
    ): Boolean {
        val errorInListState = listOf(
            PPResendOTPApi.CSMS0139.toString(),
            PPResendOTPApi.CSMS0160.toString(),
            PPResendOTPApi.CSMS0149.toString()
        )
        return errorCode?.let { errorInListState.contains(it) } == true
    }

    fun isItMatchingWithPhoneSearchApiInlineErrorCodes(
        errorCode: String?,
    ): Boolean {
        val errorInListState =
            listOf(
                PhoneSearchAPI.IAUC0089.toString(),
                PhoneSearchAPI.IAUC0142.toString(),
                PhoneSearchAPI.IAUC0217.toString()
            )
        return errorCode?.let { errorInListState.contains(it) } == true
    }

    /**
     * Writes one fixed message, PP_ERROR followed by a space and PP_TYPE, under the tag "Utils".
     * It takes no arguments, so nothing about the failing step is added.
     */
    fun sendAppDLogsForProgressiveFlow() {
        logDebug(
            "Utils", PP_ERROR + " " + PP_TYPE, true
        )
    }

    fun isMatchingWithEmailSearchInlineCodes(
        errorCode: String?
    ): Boolean {
        val errorInListState =
            listOf(
                EmailSearchAPI.IAUC0223.toString(),
                EmailSearchAPI.IAUC0196.toString(),
                EmailSearchAPI.IAUC0197.toString(),
            )
        return errorCode?.let { errorInListState.contains(it) } == true
    }

    /**
     * Lists 17 SendInviteAPI codes. IAUC0037, IAUC0274 and IAUC0126 are left to the
     * technical-difficulties check. IAUC0269, IAUC0276, IAUC0277, IAUC0279 and IAUC0289 match only
     * the accept-invite check.
     */
    fun isMatchingWithSendInviteAPIInlineCodes(
        errorCode: String?
    ): Boolean {
        val errorInListState =
            listOf(
                SendInviteAPI.IAUC0265.toString(),
                SendInviteAPI.IAUC0267.toString(),
                SendInviteAPI.IAUC0268.toString(),
                SendInviteAPI.IAUC0270.toString(),
                SendInviteAPI.IAUC0271.toString(),
                SendInviteAPI.IAUC0272.toString(),
                SendInviteAPI.IAUC0273.toString(),
                SendInviteAPI.IAUC0278.toString(),
                SendInviteAPI.IAUC0280.toString(),
                SendInviteAPI.IAUC0284.toString(),
                SendInviteAPI.IAUC0285.toString(),
                SendInviteAPI.IAUC0286.toString(),
                SendInviteAPI.IAUC0287.toString(),
                SendInviteAPI.IAUC0288.toString(),
                SendInviteAPI.IAUC0290.toString(),
                SendInviteAPI.IAUC0296.toString(),
                SendInviteAPI.IAUC0305.toString()
            )
        return errorCode?.let { errorInListState.contains(it) } == true
    }

    fun isMatchingWithSendInviteAPITechnicalDifficultiesCodes(
        errorCode: String?
    ): Boolean {
        val errorInListState =
            listOf(
                SendInviteAPI.IAUC0037.toString(),
                SendInviteAPI.IAUC0274.toString(),
                SendInviteAPI.IAUC0126.toString()
            )
        return errorCode?.let { errorInListState.contains(it) } == true
    }

    /**
     * IAUC0265, IAUC0270 and IAUC0273 are also in the inline send-invite list, so a caller testing
     * both predicates gets true from each for those three codes.
     */
    fun isMatchingWithAcceptInviteAPICodes(
        errorCode: String?
    ): Boolean {
        val errorInListState = listOf(
            SendInviteAPI.IAUC0265.toString(),
            SendInviteAPI.IAUC0273.toString(),
            SendInviteAPI.IAUC0277.toString(),
            SendInviteAPI.IAUC0270.toString(),
            SendInviteAPI.IAUC0276.toString(),
            SendInviteAPI.IAUC0279.toString(),
            SendInviteAPI.IAUC0269.toString(),
            SendInviteAPI.IAUC0289.toString()
        )
        return errorCode?.let { errorInListState.contains(it) } == true
    }

    fun isMatchingWithRemoveMemberCode(
        errorCode: String?
    ): Boolean {
        val errorInListState = listOf(
            RemoveMemberAPICodes.IAUC0261.toString(),
            RemoveMemberAPICodes.IAUC0263.toString(),
            RemoveMemberAPICodes.IAUC0264.toString()
        )
        return errorCode?.let { errorInListState.contains(it) } == true
    }

    /**
     * Builds the dialog through the app-wide showAlertMessageDialog, passing null as its fourth
     * and sixth arguments. A null tryAgainListener or dismissListener yields a null button rather
     * than a button with no action. showListener is not registered on the dialog; it is called
     * once, directly, right after the dialog is returned.
     */
    fun displayAlertError(
        errorTitle: String?,
        errorDesc: String?,
        tryAgainListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnClickListener?,
        showListener: DialogInterface.OnShowListener?,
        gravity: Int,
        retryText: String? = null,
        dismissText: String? = null
    ): AlertDialog {
        return com.dornerel.mcommerce.android.util.Utils.showAlertMessageDialog(
            errorTitle,
            errorDesc,
            getRetryDialogButton(tryAgainListener, retryText),
            null,
            getDismissDialogButton(dismissListener, dismissText),
            null,
            gravity
        ).also { dialog -> showListener?.onShow(dialog) }
    }

    /**
     * Uses retryText when given, otherwise the tryagain_placeholder string resource. The label is
     * resolved only when a listener exists.
     */
    private fun getRetryDialogButton(
        listener: DialogInterface.OnClickListener?,
        retryText: String? = null,

        ): DialogButton? {
        return listener?.let {
            DialogButton(
                retryText ?: BannerUtils.getString(R.string.tryagain_placeholder),
                it
            )
        }
    }

    /**
     * When dismissText is null, it falls back to the dismiss string from the pharmacy module's
     * resources, not the main R.
     */
    private fun getDismissDialogButton(
        listener: DialogInterface.OnClickListener?,
        dismissText: String? = null
    ): DialogButton? {
        return listener?.let {
            DialogButton(
                dismissText ?: BannerUtils.getString(com.dornerel.pharmacy.R.string.dismiss),
                it
            )
        }
    }

    /**
     * Returns true when the screen is not in skippedSteps, so with an empty set every screen
     * counts as not skipped.
     */
    fun isNotSkipped(screen: String): Boolean=screen !in   Utils.skippedSteps

    /**
     * Null and false are treated alike. Entries are joined with the default ", " separator. Both
     * true gives "uma-email-verified, uma-phone-verified", only phone gives "uma-phone-verified",
     * and neither gives an empty string.
     */
    fun getImpressionInfo(isEmailVerified: Boolean?, isPhoneVerified: Boolean?): String {
        val impressionList = mutableListOf<String>().apply {
            if (isEmailVerified == true) add("uma-email-verified")
            if (isPhoneVerified == true) add("uma-phone-verified")
        }
        return impressionList.joinToString()
    }

    /**
     * A null value leaves a trailing space: the label "Name:" with null gives "Name: ", with
     * characters 0 to 5 bold. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of
     * the label from becoming bold.
     */
    fun getBoldFormattedText(label: String, value: String?): SpannableStringBuilder {
        val fullText = "$label ${value ?: ""}"
        val spannable = SpannableStringBuilder(fullText)

        // Make only the label bold
        val boldEnd = label.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }
    /**
     * Looks up the elevated first-time-user campaign location and reports the result through
     * callback rather than as a return value, whenever callRetrieveData is invoked. A response of
     * another subtype, or one with a null abTestValue, is reported as an empty string, because
     * value starts empty.
     */
    fun getIsElevatedUserABTestValue(callback: (String) -> Unit) {
        var value = ""
        val location = ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            location,
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2) {
                    retrievedContentFromCallBackString((responseV2 as? com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2.PrefetchElevatedUserFlow)?.abTestValue)
                }

                // The closure captures value and overwrites it only with a non-null message, so
                // callback always receives a non-null String.
                fun retrievedContentFromCallBackString(msg: String?) {
                    msg?.let {
                        value = it
                    }
                    callback.invoke(value)
                }

                fun retrievedContentFromCallBack(msg: JSONObject?) {
                }

                fun retrievedErrorFromCallBack(msg: String?) {
                }
            })
    }

    /**
     * Sends a notification for the dietary-preferences member tab location only while the member
     * dietary preferences flag is on. Otherwise it does nothing.
     */
    fun performDietaryPrefsAdobeTargetNotificationCall() {
        if (UtilFeatureFlagRetriever.isMemberDietaryPreferencesEnabled()) {
            ABTestingHelper.performAdobeTargetNotification(
                listOf(ABTestingHelper.PrefetchLocation.PREFETCH_DIETARY_PREFS_MEMBER_TAB.campaignId)
            )
        }
    }

    /**
     * The result is true only when all three conditions hold: the phase 2 flag is on, the A/B
     * value is non-empty, and it equals the mbox_content_b string ignoring case. For example, an
     * empty value or a disabled flag gives false. The flag is read inside the callback, when the
     * A/B response arrives, not when this method is called.
     */
    fun getPhase2PointsAllocationStatus(callback: (Boolean) -> Unit) {
        getIsElevatedUserABTestValue { value ->
            val  pointsAllocationStatus = UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() &&
                    value.isNotEmpty() && value.equals(BannerUtils.getString(R.string.mbox_content_b), true)

            callback.invoke(pointsAllocationStatus)
        }
    }
}
