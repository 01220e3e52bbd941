package com.gg.uma.feature.locationbasedcommunication.usecase

import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.locationbasedcommunication.helper.LbcEventTracker
import com.gg.uma.feature.locationbasedcommunication.helper.LbcEventTracker.GenericLbcEvents
import com.gg.uma.util.NavigationManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Location based communication (LBC): while the signed-in user walks the store, offers of the
 * products near them are handed to the screen (or a local notification). The proximity events come
 * from the indoor positioning service; this use case registers for them on [start] and stops when
 * the user turns background location sharing off.
 */
class LocationBasedCommunicationUseCase(
    private val offerRepository: OfferRepository,
    private val productListRepository: ProductListRepository,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val loginPreferences: LoginPreferences,
    private val mSystemPref: UMASystemPreference,
    private val userPreferences: UserPreferences,
    private val navigationManager: Lazy<NavigationManager>
) {

    private var scope: CoroutineScope? = null
    private var onOffer: ((OfferObject) -> Unit)? = null

    /** True between [start] and a stop (background location turned off). */
    private var isStarted: Boolean = false

    /**
     * Registers for proximity events; offers found go to [onOffer] in [scope]. Only a signed-in
     * user is registered, and a second call while registered changes nothing.
     */
    fun start(scope: CoroutineScope, onOffer: (OfferObject) -> Unit) {
        if (isStarted) return
        LbcEventTracker.logGenericEvent(GenericLbcEvents.REQUEST_TO_REGISTER_FOR_PROXIMITY_EVENTS)
        if (!loginPreferences.isLoggedIn()) {
            LbcEventTracker.logGenericEvent(GenericLbcEvents.REGISTERED_FOR_LBC_PROXIMITY_EVENTS_NOT_COMPLETED, "not signed in")
            return
        }
        this.scope = scope
        this.onOffer = onOffer
        isStarted = true
        LbcEventTracker.logGenericEvent(GenericLbcEvents.REGISTERED_FOR_LBC_PROXIMITY_EVENTS_COMPLETED)
    }

    /** Background location turned off stops the events; turned on again, [start] registers anew. */
    fun notifyBackgroundLocationToggle(isBgLocationSharingDisabled: Boolean) {
        if (isBgLocationSharingDisabled) {
            isStarted = false
            scope = null
            onOffer = null
        }
    }

    /** Logs that the offer of [productId] was shown, with the tracked session's timing. */
    fun logNotificationDisplayedEventWithDistance(event: String, productId: String) {
        LbcEventTracker.getInstance(productId).logLbcDisplayedEvent(event)
    }
}
