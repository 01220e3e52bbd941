package com.gg.uma.feature.shoppinglist.utils

import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/** Analytics of the shopping-list screens. */
object ShoppingListAnalyticsHelper {

    /**
     * Reports the user action [action] (e.g. "list-tools|uncheck-all-items") with [params]; an
     * action taken on a given screen ([screen]) names it as the screen ([DataKeys.SCREEN_NAME]).
     */
    fun trackActionShoppingList(action: String, params: Map<DataKeys, Any?>, screen: AnalyticsScreen? = null) {
        val data = HashMap(params)
        screen?.let { data[DataKeys.SCREEN_NAME] = it.name }
        PersonalizationAnalytics.trackActionPersonalization(action.trim(), data)
    }

    /**
     * Reports an offer clipped from the list ([eventDetailsMyListAction]: clipped, or redeemed for
     * a reward): the reward/offer ids, the reward and offer types, the offer's detail text and the
     * source it was clipped from ([applicationApp]).
     */
    fun myListOfferClip(
        eventDetailsMyListAction: String,
        rewardId: String,
        rewardsType: String?,
        offerType: String?,
        offerDetail: String,
        applicationApp: String,
        gbraId: String,
        offerId: String
    ) {
        trackActionShoppingList(
            "list-tools|offer-$eventDetailsMyListAction",
            mapOf(
                DataKeys.REWARD_ID to rewardId.ifBlank { gbraId },
                DataKeys.OFFER_ID to offerId.ifBlank { rewardId },
                DataKeys.OFFER_TYPE to listOfNotNull(rewardsType, offerType).joinToString("|"),
                DataKeys.OFFER_TEXT to offerDetail,
                DataKeys.CLIPPED_METHOD to applicationApp
            )
        )
    }

    /** Reports the outcome message [eventCategory] of a list action, as a success or an error. */
    fun logEvent(eventCategory: String, successErrorStatus: Boolean) {
        val key = if (successErrorStatus) DataKeys.USER_MESSAGES else DataKeys.ERROR_MESSAGE
        trackActionShoppingList(eventCategory, mapOf(key to eventCategory))
    }

    /** Reports that the shopping-list screen [screenName] is shown, with [channelParams]. */
    fun trackStateShoppingList(screenName: AnalyticsScreen, channelParams: Map<DataKeys, Any?>? = null) {
        AnalyticsReporter.trackState(screenName, channelParams)
    }
}
