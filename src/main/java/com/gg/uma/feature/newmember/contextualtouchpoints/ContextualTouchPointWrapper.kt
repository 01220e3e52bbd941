/*
 * Decides whether to prompt the user to opt in to communication preferences and on which channel,
 * sends the resulting change, and tracks the prompt for analytics. getOffersPrefEmailSmsOptChoice
 * reads preferences from the repository and stores the matched preference's definition id in
 * selectedPreferenceId. getPatchApiCallRequest later puts that id into the patch sent by
 * updatePreferenceToPatchApi, so the read must come first. A stored timestamp limits how often the
 * prompt appears: saveDateToPreference writes it and shouldShowContextualTouchPoint compares it
 * with a 30-day interval. Helpers also read the system notification setting and open the app's
 * notification settings.
 */
package com.gg.uma.feature.newmember.contextualtouchpoints

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.NewOptChoices
import com.gg.uma.feature.communicationpref.request.PushNotificationPreferences
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.PushInfoPreferences
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.concurrent.ConcurrentHashMap

object ContextualTouchPointWrapper {
    val userPreferences: UserPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }
    private val communicationPrefRepository = CommunicationPrefRepository()
    /**
     * Shared object state: set by getOffersPrefEmailSmsOptChoice, read by getPatchApiCallRequest,
     * cleared by resetContextualPreferenceData; a later read overwrites it.
     */
    private var selectedPreferenceId: String? = null
    /**
     * Milliseconds: 30 days × 24 h × 3,600 s × 1,000 ms = 2,592,000,000.
     */
    private const val CONTEXTUAL_REMINDER_INTERVAL = 2592000000
    enum class CommunicationType{
        SMS,
        EMAIL,
        PUSH,
        NONE
    }
    /**
     * Returns "EMAIL", "SMS", "PUSH" or "NONE"; "NONE" also covers a failed fetch or missing
     * preferences. Order updates are considered only from the member tab with the push flag on.
     */
    suspend fun getOffersPrefEmailSmsOptChoice(
        customerId: String?,
        isFromMemberTab: Boolean = false
    ) : String{
        val preferences = mutableListOf<PushInfoPreferences?>()
        val requestPayLoad = PushNotificationRequest()
        val wrapper = communicationPrefRepository.updateOrGetPushNotificationInfo(customerId.orEmpty(),requestPayLoad,true)
        if (wrapper.status == DataWrapper.STATUS.FAILED)
            return "NONE"
        val preferenceResponse = wrapper.data?.preferences ?: return "NONE"
        val offersAndPromotionPref =
            if (UtilFeatureFlagRetriever.isContextualTouchPointsEnabled()) {
                // singleOrNull gives null when the code is absent or appears more than once.
                preferenceResponse.singleOrNull { it.preferenceCode == "OFRS_PRMNS" }
            } else null
        if(offersAndPromotionPref!=null)
            preferences.add(offersAndPromotionPref)
        val orderUpdatesPref =
            if (UtilFeatureFlagRetriever.isContextualPushNotificationEnabled() && isFromMemberTab) {
                preferenceResponse.singleOrNull { it.preferenceCode == "ORDER_UPDATES" }
            } else null
        if(orderUpdatesPref!=null)
            preferences.add(orderUpdatesPref)
        // When order updates lists no PUSH channel, this is false and the PUSH rule below fires on
        // that preference's first choice.
        val isPushChannelChoices = orderUpdatesPref?.optChoices?.any { it.channel == "PUSH" } ?: false
        // Offers is examined before order updates, and the id is set before each check, so on
        // return it names the preference that decided; on "NONE" it names the last one.
        preferences.forEach {
            selectedPreferenceId = it?.preferenceDefId
            val isOffersAndPromotion = (it?.preferenceCode?:"")== "OFRS_PRMNS"
            // The first matching choice decides; EMAIL and SMS apply only to offers and only when
            // that contact detail is stored.
            it?.optChoices?.forEach { optChoice ->
                if (userPreferences.email.isNotEmpty() && optChoice.channel == "EMAIL" && optChoice.choice == BannerUtils.getString(
                        R.string.opt_out
                    ) && isOffersAndPromotion
                )
                    return "EMAIL"
                if (userPreferences.phoneNumber.isNotEmpty() && optChoice.channel == "SMS" && optChoice.choice == BannerUtils.getString(
                        R.string.opt_out
                    ) && isOffersAndPromotion
                )
                    return "SMS"
                // Applies only to non-offers preferences, e.g. order updates with just an EMAIL
                // choice returns "PUSH".
                if (((optChoice.channel == "PUSH" && optChoice.choice == BannerUtils.getString(R.string.opt_out) ) || isPushChannelChoices.not())  && isOffersAndPromotion.not())
                    return "PUSH"
            }
        }
        return "NONE"
    }
    /**
     * Patches communicationType for the preference picked by the last
     * getOffersPrefEmailSmsOptChoice call.
     */
    suspend fun updatePreferenceToPatchApi(customerId: String?,isOptIn:Boolean,communicationType: String?) = communicationPrefRepository.updateOrGetPushNotificationInfo(customerId.orEmpty(),
        getPatchApiCallRequest(isOptIn,communicationType))

    private fun getPatchApiCallRequest(isOptIn:Boolean,communicationType: String?) : PushNotificationRequest {
        val mPushNotificationPreference = ArrayList<PushNotificationPreferences>()
        val currentStatus = getOptInStatus(isOptIn)
        val opposingStatus = getOptInStatus(isOptIn.not())
        // isOptIn true gives opt-in as the current status and opt-out as the opposing one.
        val choice = NewOptChoices(communicationType,currentStatus,opposingStatus)
        val newOptChoices = arrayListOf(choice)
        // An empty id is sent when no preference is selected or it was reset.
        mPushNotificationPreference.add(
            PushNotificationPreferences(selectedPreferenceId ?: "", newOptChoices)
        )
        return PushNotificationRequest(
            "PORT",
            mPushNotificationPreference
        )
    }

    fun getOptInStatus( isOptIn : Boolean) = if(isOptIn) BannerUtils.getString(R.string.opt_in) else BannerUtils.getString(
        R.string.opt_out)

    /**
     * After the user changed [preference] on the preferences screen: the preference remembered for the
     * touch point's patch is forgotten when it is that one, and a channel the user just opted into
     * ([modifiedChannel] not empty) needs no reminder, so the reminder's 30 days start again.
     */
    fun resetContextualPreferenceData(preference: NewPreferences?, modifiedChannel: String) {
        if (preference?.preferenceDefId == selectedPreferenceId) selectedPreferenceId = null
        if (modifiedChannel.isNotEmpty()) saveDateToPreference()
    }

    fun saveDateToPreference(){
        userPreferences.contextualTouchPointUiShownTimestamp = System.currentTimeMillis()
    }

    /**
     * True when nothing was saved (0) or 30 days have passed; saved one day ago gives 86,400,000
     * ms, so false.
     */
    fun shouldShowContextualTouchPoint() : Boolean{
        val triggerPointTimeStamp = userPreferences.contextualTouchPointUiShownTimestamp
        val currentTime = System.currentTimeMillis()
        return ((currentTime - triggerPointTimeStamp) >= CONTEXTUAL_REMINDER_INTERVAL  ) || triggerPointTimeStamp == 0L
    }

    fun isContextualTouchPointEnabled() : Boolean {
        // Needs the interval check and at least one of the two feature flags.
        return shouldShowContextualTouchPoint() && (UtilFeatureFlagRetriever.isContextualTouchPointsEnabled() || UtilFeatureFlagRetriever.isContextualPushNotificationEnabled())
    }

    fun callContextualTouchPointTrackState(
        subSection1: String,
        subSection2:String = "",
        impressionValue:String,
        isEmail:Boolean = false
    ){
        // The second subsection joins the page path only when non-empty.
        val pagePath = if(subSection2.isNotEmpty())
            PagePath("shop", subSection1,subSection2)
        else PagePath("shop", subSection1)


        val stateMap = ConcurrentHashMap<String, Any>()
        stateMap["sf.action"] = "screenLoad"
        if(impressionValue.isNotNullOrEmpty())
            stateMap["sf.impressions"] = impressionValue
        stateMap["sf.usermessages"] = if(isEmail) "e-cnfm" else "t-cnfm"

        AdobeAnalytics.trackStateWithMap(pagePath, stateMap)

    }

    /**
     * False when no app context exists as well as when notifications are blocked.
     */
    fun getNotificationStateFromManager() : Boolean {
        val appContext = Settings.GetSingltone().getAppContext()
        return if (appContext != null) {
            val notificationManagerCompat = NotificationManagerCompat.from(appContext)
            notificationManagerCompat.areNotificationsEnabled()
        } else {
            false
        }
    }

    fun openInAppNotificationSettings(context: Context?) {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

        // Above API 25 the documented package extra and a new-task flag are used; older releases
        // get package name and uid extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", context?.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            intent.putExtra("app_package", context?.packageName)
            intent.putExtra("app_uid", context?.applicationInfo?.uid)
        }
        // Nothing starts when context is null.
        context?.startActivity(intent)
    }
}
