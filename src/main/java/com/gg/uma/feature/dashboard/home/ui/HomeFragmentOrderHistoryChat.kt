/*
 * Sets up two-way order chat for an in-progress order. startTwoWayCommFromOrder gets a token from
 * the injected use case and builds the module config. It then attaches a listener whose not-active
 * callback can recreate the conversation or reset messages. For active orders it creates or loads
 * a conversation, writes the token, conversation id and user UUID into the settings, and creates
 * the client. isFromChatMessageDeepLink is cleared before the chat flow is opened, so a deep link
 * opens the chat at most once.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Yields the token only for a Success with a non-null, non-empty twilioToken. A failure or a blank
 * token gives null, and the caller then stops setup.
 */
internal suspend fun HomeFragment.fetchTwilioToken(): String? {
    val tokenUseCase: GetTokenWithApiGatewayUseCaseInterface by inject()
    val result = tokenUseCase.getTokenWithApiGateway()
    return if (result is DataWrapper.Success && !result.data.twilioToken.isNullOrEmpty()) {
        result.data.twilioToken
    } else null
}

internal suspend fun HomeFragment.createConversation(
    model: OrderHistoryInProgressOrdersModel
): String? {
    // A null store number is sent as an empty string. The conversation data is returned only on
    // Success; any other result gives null.
    val res = twoWayCommChatViewModel.createConversation(
        storeNumber = model.storeNumber ?: "",
        orderID = model.orderNumber?.takeIfNotNullAndEmpty(),
        isAutoShopper = model.isAutoShopper
    )
    return if (res is DataWrapper.Success) res.data else null
}

internal fun HomeFragment.loadConversation(): String? {
    val userId = safewayUserRepository.getRallyUserIdInfo()
    val qliUserId = safewayUserRepository.getQliUserIdInfo()
    // Loads an existing conversation for the stored Rally and Qli user ids and also requests a
    // chat token and conversation id; the view model's result is returned as is.
    return twoWayCommChatViewModel.loadConversation(
        userId = userId.takeIfNotNullAndEmpty(),
        expId = qliUserId.takeIfNotNullAndEmpty(),
        shouldRequestChatTokenAndConversationId = true
    )
}

private fun createOrderHistoryNotActiveCallback(
    context: HomeFragment,
    model: OrderHistoryInProgressOrdersModel
) = OrderHistoryNotActiveCallback(
    resetChat = {
        context.viewLifecycleOwner.lifecycleScope.launch {
            // A null isChatHistoryAvailable counts as false, so only a confirmed history resets
            // messages instead of creating a conversation.
            if (model.isChatHistoryAvailable != true)
                context.twoWayCommChatViewModel.createConversation(
                    storeNumber = model.storeNumber ?: "",
                    orderID = model.orderNumber?.takeIfNotNullAndEmpty(),
                    isAutoShopper = model.isAutoShopper
                )
            else
                context.twoWayCommChatViewModel.resetChatMessages()
        }
    },
    getLatestOrdersList = { context.homeViewModel.getLatestOrdersList() },
    displayChatNotification = { orderData -> context.displayChatNotification(orderData) },
    displayLatestOrders = { orders -> context.displayLatestOrders(orders) }
)

/**
 * Fetches a chat token, builds the two-way chat config for the order and creates the chat client.
 * Opens the chat when the fragment was reached through a chat message deep link.
 */
internal suspend fun HomeFragment.startTwoWayCommFromOrder(model: OrderHistoryInProgressOrdersModel) {
    coroutineScope {
        // Awaiting right away makes this a sequential call. A null token returns from the whole
        // scope before any config is built.
        val twilioToken = async { fetchTwilioToken() } .await() ?: return@coroutineScope
        TwoWayCommHelper.setTwilioToken(twilioToken = twilioToken)
        val storeNumber = model.storeNumber ?: ""
        val orderNumber = model.orderNumber ?: ""
        val twoWayCommModuleConfig = Util.getTwoWayCommModuleConfig(
            storeNumber,
            orderNumber,
            null,
            false,
            model.isFeedbackSubmitted ?: false
        ) ?: return@coroutineScope
        twoWayCommModuleConfig.setCallbackListener(
            TwoWayCommCallbackListener(
                twilioToken = { twilioToken },
                notActiveCallback = createOrderHistoryNotActiveCallback(this@startTwoWayCommFromOrder, model)
            )
        )
        // A null isActiveSub counts as inactive. No conversation or client is set up then, and the
        // chat opens in not-active mode only for a pending deep link.
        if (model.isActiveSub != true) {
            if (this@startTwoWayCommFromOrder.isFromChatMessageDeepLink) {
                this@startTwoWayCommFromOrder.isFromChatMessageDeepLink = false
                TwoWayCommHelper.startTwoWayCommFlow(twoWayCommModuleConfig = twoWayCommModuleConfig, isNotActive = true)
            }
            return@coroutineScope
        }
        // Chooses the same way as the reset callback: create when no history is confirmed,
        // otherwise load the existing conversation.
        val createNewChatDeferred = if (model.isChatHistoryAvailable != true) async { createConversation(model) }
        else async { loadConversation() }
        (twoWayCommModuleConfig.getModuleData() as TwoWayCommSettings?).apply {
            this?.setTwilioToken(twilioToken)
            this?.setConversationSid(createNewChatDeferred.await())
            this?.setUserUUID(UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString())
        }
        // Called after the settings are filled, so the client is created with the token and
        // conversation sid already set.
        twoWayCommChatViewModel.createClient(drawable = null, twoWayCommModuleConfig = twoWayCommModuleConfig, isCallUsBtnSelected = false)
        if (this@startTwoWayCommFromOrder.isFromChatMessageDeepLink) {
            this@startTwoWayCommFromOrder.isFromChatMessageDeepLink = false
            TwoWayCommHelper.startTwoWayCommFlow(twoWayCommModuleConfig = twoWayCommModuleConfig)
        }
    }
}
