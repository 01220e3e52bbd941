package com.dornerel.twowaycomm.utils

import android.app.Activity
import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.twowaycomm.config.TwoWayComCallback
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.config.UnReadMessageCallBack
import com.dornerel.twowaycomm.usecase.TwoWayCommUseCaseImpl
import kotlinx.coroutines.runBlocking

/**
 * Entry of the order chat (two-way communication with the shopper): keeps the chat token and
 * the chat set up for an order, and opens the chat through the host's callback.
 *
 * Stand-in part: the chat service's client (conversations, unread counts) is an outside SDK that
 * is not part of this build, so no conversation reports unread messages.
 */
object TwoWayCommHelper {

    private var twilioToken: String? = null
    /** The chat set up last (its settings and the host's callback), for the chat screen. */
    var moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>? = null
        private set
    /** Whether the chat set up last is of an order whose chat is closed (read-only), for the chat screen. */
    var isNotActive: Boolean = false
        private set
    private var orderNumber: String? = null

    /** Keeps the chat token the order service issued (null forgets it). */
    fun setTwilioToken(twilioToken: String?) {
        this.twilioToken = twilioToken
    }

    /**
     * The chat token for [orderNumber]: the one kept, else the one in the chat settings of
     * [config], else the chat service's access to the order's conversation; null when there is none.
     */
    fun getChatToken(config: ModuleConfig<Parcelable, Parcelable, Any>, orderNumber: String?): String? =
        twilioToken?.takeIf { it.isNotEmpty() }
            ?: (config.moduleData as? TwoWayCommSettings)?.twilioToken?.takeIf { it.isNotEmpty() }
            ?: conversationAccess(config, orderNumber)

    /** The chat service's access to the conversation of [orderNumber] (its id, opened on first use); null when the call fails. Blocks: callers are on IO. */
    private fun conversationAccess(config: ModuleConfig<Parcelable, Parcelable, Any>, orderNumber: String?): String? {
        val settings = config.moduleData as? TwoWayCommSettings
        val useCase = TwoWayCommUseCaseImpl().apply { init(config) }
        return runBlocking { useCase.getConversation(orderNumber, settings?.orderDetails?.storeNumber, settings?.userUUID) }
            .data?.get("conversationSid")?.asString?.takeIf { it.isNotEmpty() }
    }

    /** Sets up the chat of [orderNumber] with [config] (its settings and callbacks) and opens it on the main thread. */
    fun initTwoWayComm(activity: Activity, config: ModuleConfig<Parcelable, Parcelable, Any>, orderNumber: String?) {
        this.orderNumber = orderNumber
        (config.moduleData as? TwoWayCommSettings)?.let { settings ->
            if (settings.twilioToken.isNullOrEmpty()) settings.twilioToken = twilioToken
        }
        activity.runOnUiThread { startTwoWayCommFlow(config) }
    }

    /**
     * Tells [callBack] whether the chat (of [orderNumber], when given) has unread messages (none
     * without the chat client).
     */
    fun checkForUnReadMessages(activity: Activity, callBack: UnReadMessageCallBack, orderNumber: String? = null) {
        callBack.showBadgeIcon(false)
    }

    /**
     * Opens the chat of [twoWayCommModuleConfig] through its callback; [isNotActive] for an order
     * whose chat is closed (read-only).
     */
    fun startTwoWayCommFlow(
        twoWayCommModuleConfig: ModuleConfig<Parcelable, Parcelable, Any>,
        isNotActive: Boolean = false
    ) {
        moduleConfig = twoWayCommModuleConfig
        this.isNotActive = isNotActive
        val selectedItem = (twoWayCommModuleConfig.moduleData as? TwoWayCommSettings)?.selectedItem
        (twoWayCommModuleConfig.callbackListener as? TwoWayComCallback)?.openChatScreen(selectedItem, selectedItem == null)
    }
}
