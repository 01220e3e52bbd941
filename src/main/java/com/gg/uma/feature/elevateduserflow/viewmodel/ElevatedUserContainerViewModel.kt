/*
 * Holds the shared state of the elevated user flow's container. Screens set the header and footer
 * LiveData through the setHeaderUIModel and setFooterUIModel overloads. The footer overloads all
 * end in one full-argument builder, and the header overload does the same. Footer and back actions
 * come back as string events. The current screenName decides where a continue click is sent.
 * Together with userElevatedType and the A/B test value, it also decides which analytics page name
 * getAnalyticsScreenName returns.
 */
package com.gg.uma.feature.elevateduserflow.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.elevateduserflow.model.ElevatedUserFooterModel
import com.gg.uma.feature.elevateduserflow.model.ElevatedUserHeaderUIModel
import com.gg.uma.feature.newmember.utils.getBannerReplacedText
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils

class ElevatedUserContainerViewModel : BaseViewModel() {

    /* ---------------------------------------------------------------------
     * UI state
     * ------------------------------------------------------------------- */

    lateinit var userElevatedType: String

    lateinit var userElevatedValue: String

    /**
     * Each setFooterUIModel call replaces this whole. enableOrDisableFooterContinueButton instead
     * changes the model already held here.
     */
    var elevatedUserFooterUIModel = MutableLiveData<ElevatedUserFooterModel>()

    var elevatedUserHeaderUIModel = MutableLiveData<ElevatedUserHeaderUIModel>()

    var isIdentityVerified = false

    var isPointsAllocationStatusSuccess = false

    var welcomeOfferResponse: DealUiModel? = null

    /**
     * The hosting screen sets this, and it is matched against fixed names such as "PHONE_EMAIL".
     * Any value that matches no name sends continue clicks to clickEvent and gives an empty
     * analytics name.
     */
    var screenName = ""

    /**
     * Compared with the mbox_content_b string, ignoring case, to pick the earn-points or no-points
     * analytics names.
     */
    var abTestingElevatedMboxValue = ""

    /* ---------------------------------------------------------------------
     * Navigation events
     * ------------------------------------------------------------------- */
    val phoneEmailContinueClick by lazy { SingleLiveEvent<String>() }

    /**
     * Carries footer and back actions as the strings "CANCEL_ICON", "CONTINUE" and "DO_LATER". It
     * is created on first access.
     */
    val clickEvent by lazy { SingleLiveEvent<String>() }

    fun onBackPressed() {
        clickEvent.value = "CANCEL_ICON"
    }

    /**
     * Handles continue button click based on the current [screenName].
     */
    fun onContinueButtonClicked() {
        // On the phone/email screen, a continue click goes to its own event so it is handled apart
        // from clickEvent. Every other screen, including an empty screenName, uses clickEvent.
        when (screenName) {
            "PHONE_EMAIL" -> phoneEmailContinueClick.value =
                "CONTINUE"

            else -> clickEvent.value = "CONTINUE"
        }
    }

    /**
     * Handles do later link click events.
     */
    fun onDoLaterLinkClicked() {
        clickEvent.value = "DO_LATER"
    }

    fun updateFooterData(footerData: ElevatedUserFooterModel) {
        // Uses LiveData setValue, so it must run on the main thread.
        elevatedUserFooterUIModel.value = footerData
    }

    private fun updateHeaderData(headerData: ElevatedUserHeaderUIModel) {
        elevatedUserHeaderUIModel.value = headerData
    }

    /**
     * Every footer overload ends here. enableButton defaults to false and neither overload passes
     * it, so their footers start disabled until enableOrDisableFooterContinueButton changes that.
     */
    fun setFooterUIModel(
        buttonText: String = "",
        skipText: String = "",
        buttonTextVisibility: Boolean = true,
        skipTextVisibility: Boolean = true,
        enableButton: Boolean = false,
    ) {
        updateFooterData(
            ElevatedUserFooterModel(
                buttonText = buttonText,
                skipText = skipText,
                buttonTextVisibility = buttonTextVisibility,
                skipTextVisibility = skipTextVisibility,
                enableButton = enableButton,
            )
        )
    }

    fun enableOrDisableFooterContinueButton(value: Boolean) {
        // Does nothing while no footer has been posted. Otherwise it changes the held model
        // instead of posting a new one, so LiveData observers are not called again.
        elevatedUserFooterUIModel.value?.continueButtonEnabled?.set(value)
    }

    /**
     * Must run before getAnalyticsScreenName on the phone/email, verification or points-success
     * screens, because those read the lateinit userElevatedType and would throw if it were unset.
     * The value "user-phone" selects the phone names, and any other value selects the email ones.
     */
    fun setUserType(type: String) {
        userElevatedType = type
    }

    fun setUserValue(value: String) {
        userElevatedValue = value
    }

    /**
     * Full header builder behind the other overload. isHeaderSubTitleVisible goes to the model's
     * headerSubTitleVisibility, while headerSubTitleVisibility goes to headerSubTitleVisible, so
     * these are two separate flags.
     */
    fun setHeaderUIModel(
        headerImage: Int? = 0,
        heading: String = "",
        headerBgBottomImage: Int = 0,
        headingTextImage: Int? = 0,
        isHeadingTextImageVisible: Boolean = false,
        headerTitle: String = "",
        headerSubTitle: String = "",
        isHeaderSubTitleVisible: Boolean = false,
        headerTitleVisibility: Boolean = true,
        headerSubTitleVisibility: Boolean = true,
        headerBgBottomImageVisibility: Boolean = true,
    ) {
        updateHeaderData(
            ElevatedUserHeaderUIModel(
                headerImage = headerImage,
                heading = heading,
                headerBottomImage = headerBgBottomImage,
                headingTextImage = headingTextImage,
                isHeadingTextVisible = isHeadingTextImageVisible,
                headerTitle = headerTitle,
                headerSubTitle = headerSubTitle,
                headerSubTitleVisibility = isHeaderSubTitleVisible,
                headerTitleVisible = headerTitleVisibility,
                headerSubTitleVisible = headerSubTitleVisibility,
                headerBottomImageVisible = headerBgBottomImageVisibility,
            )
        )
    }

    /**
     * The footer as the welcome and success screens give it: the continue button [buttonText],
     * shown with [primaryButtonShow]; [secondaryButtonShow] shows the "do later" link.
     */
    fun setFooterUIModel(buttonText: String, secondaryButtonShow: Boolean, primaryButtonShow: Boolean) {
        // skipText stays empty here, so only the visibility of the do later link is set.
        setFooterUIModel(
            buttonText = buttonText,
            buttonTextVisibility = primaryButtonShow,
            skipTextVisibility = secondaryButtonShow
        )
    }

    /** The footer with the continue button [buttonText] and the "do later" link [skipText], shown with [showDoLaterButton]. */
    fun setFooterUIModel(buttonText: String, skipText: String, showDoLaterButton: Boolean) {
        setFooterUIModel(buttonText = buttonText, skipText = skipText, skipTextVisibility = showDoLaterButton)
    }

    /**
     * The header as the welcome and success screens give it: the background image
     * [headerImageRes], the heading [headerTitle] with its icon [headerTextIconRes] (shown with
     * [headerTextIconShow]), then [title] and [subTitle]. The header has no button or dialog of
     * its own: the footer holds the continue button, so [buttonShow] and [dialogShow] leave the
     * header as it is.
     */
    fun setHeaderUIModel(
        headerImageRes: Int,
        headerTitle: String,
        headerTextIconRes: Int,
        headerTextIconShow: Boolean,
        title: String,
        subTitle: String,
        buttonShow: Boolean,
        dialogShow: Boolean = false,
    ) {
        // The bottom image and the title and subtitle visible flags keep their defaults. The
        // subtitle flag follows the text, so an empty subTitle hides the subtitle.
        setHeaderUIModel(
            headerImage = headerImageRes,
            heading = headerTitle,
            headingTextImage = headerTextIconRes,
            isHeadingTextImageVisible = headerTextIconShow,
            headerTitle = title,
            headerSubTitle = subTitle,
            isHeaderSubTitleVisible = subTitle.isNotEmpty(),
        )
    }

    /**
     * Joins the current page's Adobe context values with colons. For example, values a and b with
     * subSection "x" and arg "y" give "cta:a:b|button|x-y".
     */
    fun getSfNavForAnalytics(arg: String, subSection: String) =
        "cta:${AdobeAnalytics.getCurrentPage().adobeContextMap.values.joinToString(":")}" + "|button|${subSection}-$arg"

    /**
     * Returns the adobe analytics screen name based on current screen.
     */
    fun getAnalyticsScreenName(): String {
        val isContentB = abTestingElevatedMboxValue.equals(
            BannerUtils.getString(R.string.mbox_content_b),
            ignoreCase = true
        )

        // For example, screenName "PHONE_EMAIL_OTP_VERIFICATION" with type "user-phone" and a
        // matching A/B value gives "verify-phone-number-earn-points". Any other type with no A/B
        // match gives "verify-email-id-no-points".
        return when (screenName) {
            "PHONE_EMAIL" -> {
                if (userElevatedType == "user-phone") {
                    if (isContentB) "phone-number-earn-points" else "phone-number-no-points"
                } else {
                    if (isContentB) "email-id-earn-points" else "email-id-no-points"
                }
            }

            "PHONE_EMAIL_OTP_VERIFICATION" -> {
                if (userElevatedType == "user-phone") {
                    if (isContentB) "verify-phone-number-earn-points" else "verify-phone-number-no-points"
                } else {
                    if (isContentB) "verify-email-id-earn-points" else "verify-email-id-no-points"
                }
            }

            "NOTIFICATION_PERMISSION" -> "update-notifications"

            "POINTS_SUCCESS" -> {
                if (userElevatedType == "user-phone") "phone-earned-points" else "email-earned-points"
            }

            "CLIP_OFFERS" -> "thanks-for-joining-for-you"

            "WELCOME_SCREEN" -> "you-are-all-set"

            else -> ""
        }
    }

    /**
     * A referral entry uses the referral welcome message passed through getBannerReplacedText.
     * Otherwise the clip-deal header is formatted with another banner string as its argument.
     */
    fun getHeadingText(fromReferralLink: Boolean): String {
        return if (fromReferralLink) {
            BannerUtils.getString(R.string.profile_and_preferences_refer_earn_referral_welcome_msg)
                .getBannerReplacedText()
        } else {
            BannerUtils.getString(
                R.string.elevated_clip_deal_header,
                BannerUtils.getString(R.string.safeway)
            )
        }
    }

    /**
     * Ignores modelClass and always builds a new ElevatedUserContainerViewModel. The cast to T is
     * unchecked, so it only fits requests for this class.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ElevatedUserContainerViewModel() as T
        }
    }
}
