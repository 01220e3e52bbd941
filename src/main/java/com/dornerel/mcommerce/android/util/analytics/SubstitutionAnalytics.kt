/*
 * Builds analytics events for product substitution screens and sends them through
 * engineTrackAction. Each public helper packs a map of DataKeys values, such as a product string,
 * user message, modal link marker or action marker, and passes it to trackActionSubstitution. That
 * method turns a SubstitutionType and SubstitutionAction pair into a fixed pipe-separated action
 * name. The private trackAction then merges platform properties with fields chosen by which keys
 * are present, and sends a copy. An unmapped pair sends nothing, and a null name or a thrown
 * exception is logged instead of sent; no state is kept between calls.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.util.Log

import com.obdaria.core.analytics.analytics.trackAction as engineTrackAction
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.concurrent.ConcurrentHashMap

/**
 * Has no instance members; every helper lives in the companion object and is called on the class
 * itself.
 */
class SubstitutionAnalytics {
    companion object {
        /**
         * Log tag for the warning and error written by trackAction.
         */
        private const val TAG: String = "SubstitutionAnalytics"

        /**
         * These pipe-separated names are sent as the action name, and trackAction also copies them
         * into sf.action, trackAction or sf.modalLink.
         */
        const val DONT_SUBSTITUTE_SUBSTITUTE = "dont-substitute|substitute"
        const val DONT_SUBSTITUTE_NOT_AVAILABLE = "dont-substitute|not-available"
        const val DONT_SUBSTITUTE_NOT_AVAILABLE_SEARCH = "dont-substitute|not-available-search"
        const val DONT_SUBSTITUTE_DONT_SUBSTITUTE = "dont-substitute|dont-substitute"
        const val DONT_SUBSTITUTE_SEARCH = "dont-substitute|search"
        const val DONT_SUBSTITUTE_VIEW = "dont-substitute|view"
        const val SUBSTITUTE_SUBSTITUTION = "substitute|substitution"
        /**
         * Formatted with the substitute id in substitutionConfirmTrackAction, so an id S9 becomes
         * substitute:S9 inside eVar194.
         */
        private const val SUBSTITUTE_PRODUCT: String = "substitute:%s"
        const val SUBSTITUTE_SUBSTITUTION_CONFIRM: String = "substitution|substitute"
        const val SUBSTITUTE_SUBSTITUTION_CLOSE: String = "substitution|closed"
        const val SET_SUBSTITUTE_SUBSTITUTION_FOR_ALL = "substitution|set-substitutions-for-all"
        /**
         * Both fields are zero-padded to two digits: row 3 and slot 12 give
         * substitution-substitute-r03#s12, while 123 keeps all three digits.
         */
        private const val USER_MESSAGES_CONFIRM: String = "substitution-substitute-r%02d#s%02d"
        private const val COMMA: String = ","
        /**
         * Takes the raw search term, so milk gives substitution-search-milk, or
         * substitution-search-not-available-milk with the template below.
         */
        private const val USER_MESSAGES_SEARCH_AVAILABLE: String = "substitution-search-%s"
        private const val USER_MESSAGES_SEARCH_UNAVAILABLE: String =
            "substitution-search-not-available-%s"

        /**
         * Sent only for type NONE in trackActionSubstitution, unlike the dont-substitute and
         * edit-substitution groups, which each cover six actions.
         */
        const val SUBSTITUTE_EDIT_SUBSTITUTE = "edit-substitute|substitution"
        const val SUBSTITUTE_DONT_SUBSTITUTE = "dont-substitute|substitution"
        const val SUBSTITUTE_PICK_YOUR_OWN_SUBSTITUTE =
            "pick-your-own-substitute|substitution"

        const val EDIT_SUBSTITUTION_SUBSTITUTE: String = "edit-substitution|substitute"
        const val EDIT_SUBSTITUTION_NOT_AVAILABLE: String = "edit-substitution|not-available"
        const val EDIT_SUBSTITUTION_NOT_AVAILABLE_SEARCH: String =
            "edit-substitution|not-available-search"
        const val EDIT_SUBSTITUTION_DONT_SUBSTITUTE: String =
            "edit-substitution|dont-substitute"
        const val EDIT_SUBSTITUTION_SEARCH: String = "edit-substitution|search"
        const val EDIT_SUBSTITUTION_VIEW: String = "edit-substitution|view"

        /**
         * Same six actions as the edit-substitution group, selected by the
         * EDIT_SUBSTITUTION_PAST_CHOICE type.
         */
        const val EDIT_SUBSTITUTION_PAST_CHOICE_SUBSTITUTE: String =
            "edit-substitution-past-choice|substitute"
        const val EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE: String =
            "edit-substitution-past-choice|not-available"
        const val EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE_SEARCH: String =
            "edit-substitution-past-choice|not-available-search"
        const val EDIT_SUBSTITUTION_PAST_CHOICE_DONT_SUBSTITUTE: String =
            "edit-substitution-past-choice|dont-substitute"
        const val EDIT_SUBSTITUTION_PAST_CHOICE_SEARCH: String =
            "edit-substitution-past-choice|search"
        const val EDIT_SUBSTITUTION_PAST_CHOICE_VIEW: String =
            "edit-substitution-past-choice|view"


        /**
         * Reached only from trackActionSubstitution, whose guard stops empty names, so the null
         * check is the last gate before anything is built.
         */
        private fun trackAction(actionName: String?, params: HashMap<DataKeys, Any?>) {
            if (actionName == null) {
                Log.w(TAG, "Unable to track substitution analytics, actionName is null")
                return
            }
            try {
                // ConcurrentHashMap takes no null values, so every value written here must be
                // non-null; getPlatformProperties fills it first, and the keys below are added on
                // top.
                val data = ConcurrentHashMap<String, Any>()
                AdobeAnalyticsKt.getPlatformProperties(data, params)

                // Only known substitution actions get the extra parameters; others are tracked as is
                when (actionName) {
                    // All 25 names that trackActionSubstitution can produce are listed, so calls
                    // from this file always take this branch; a name missing from the list would
                    // be sent with only platform properties.
                    EDIT_SUBSTITUTION_SUBSTITUTE,
                    EDIT_SUBSTITUTION_NOT_AVAILABLE,
                    EDIT_SUBSTITUTION_DONT_SUBSTITUTE,
                    EDIT_SUBSTITUTION_SEARCH,
                    EDIT_SUBSTITUTION_VIEW,

                    EDIT_SUBSTITUTION_PAST_CHOICE_SUBSTITUTE,
                    EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE,
                    EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE_SEARCH,
                    EDIT_SUBSTITUTION_PAST_CHOICE_DONT_SUBSTITUTE,
                    EDIT_SUBSTITUTION_PAST_CHOICE_SEARCH,
                    EDIT_SUBSTITUTION_PAST_CHOICE_VIEW,

                    EDIT_SUBSTITUTION_NOT_AVAILABLE_SEARCH,
                    SUBSTITUTE_EDIT_SUBSTITUTE,
                    SUBSTITUTE_SUBSTITUTION_CONFIRM,
                    SUBSTITUTE_SUBSTITUTION_CLOSE,
                    SUBSTITUTE_SUBSTITUTION,
                    SUBSTITUTE_DONT_SUBSTITUTE,
                    SET_SUBSTITUTE_SUBSTITUTION_FOR_ALL,
                    DONT_SUBSTITUTE_DONT_SUBSTITUTE,
                    DONT_SUBSTITUTE_SEARCH,
                    DONT_SUBSTITUTE_VIEW,
                    DONT_SUBSTITUTE_NOT_AVAILABLE,
                    DONT_SUBSTITUTE_NOT_AVAILABLE_SEARCH,
                    DONT_SUBSTITUTE_SUBSTITUTE,
                    SUBSTITUTE_PICK_YOUR_OWN_SUBSTITUTE -> {
                        // Only the presence of MODAL_LINK counts: the value stored is the action
                        // name, never the value held in params.
                        if (params.containsKey(DataKeys.MODAL_LINK)) {
                            data["sf.modalLink"] = actionName
                        }

                        // With ACTION present only sf.action is set. Without it, as with the
                        // default empty map, sf.action, trackAction and sf.modalLink all get the
                        // action name, so sf.modalLink is set whenever ACTION is absent.
                        if (params.containsKey(DataKeys.ACTION)) {
                            data["sf.action"] = actionName
                        } else {
                            data["sf.action"] = actionName
                            data["trackAction"] = actionName
                            data["sf.modalLink"] = actionName
                        }

                        // A USER_MESSAGES key mapped to null makes the !! throw; the catch below
                        // logs it and no event is sent.
                        if (params.containsKey(DataKeys.USER_MESSAGES)) {
                            data["sf.usermessages"] = params[DataKeys.USER_MESSAGES]!!
                        }

                        // Receives the product string the helpers build, for example
                        // ;P1;;;;eVar194=search, or several such entries joined by commas.
                        if (params.containsKey(DataKeys.PRODUCT)) {
                            data["&&products"] = params[DataKeys.PRODUCT]!!
                        }
                    }
                }

                // toMap hands the engine a read-only copy, so the concurrent map is not shared
                // past this call.
                engineTrackAction(actionName, data.toMap())
            } catch (exception: Throwable) {
                Log.e(TAG, "Exception during trackAction $TAG", exception)
            }
        }

        /**
         * Checks the pairs in turn, and each pair appears once, so at most one branch matches. For
         * example, EDIT_SUBSTITUTION with VIEW gives edit-substitution|view, and NONE with
         * SUBSTITUTE_CONFIRM gives substitution|substitute. With the default empty map,
         * trackAction sets sf.action, trackAction and sf.modalLink.
         */
        fun trackActionSubstitution(
            action: com.dornerel.mcommerce.android.util.analytics.SubstitutionAction,
            type: com.dornerel.mcommerce.android.util.analytics.SubstitutionType,
            data: HashMap<DataKeys, Any?> = hashMapOf()

        ) {
            // Stays empty when the pair is not listed, such as NONE with SEARCH or DONT_SUBSTITUTE
            // with SUBSTITUTE_CLOSE, and the guard at the end then sends nothing.
            var substitutionAction = ""
            if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.VIEW) {
                substitutionAction = EDIT_SUBSTITUTION_VIEW
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SUBSTITUTE) {
                substitutionAction = EDIT_SUBSTITUTION_SUBSTITUTE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.DONT_SUBSTITUTE) {
                substitutionAction = EDIT_SUBSTITUTION_DONT_SUBSTITUTE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.NOT_AVAILABLE) {
                substitutionAction = EDIT_SUBSTITUTION_NOT_AVAILABLE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SEARCH) {
                substitutionAction = EDIT_SUBSTITUTION_SEARCH
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.NOT_AVAILABLE_SEARCH) {
                substitutionAction = EDIT_SUBSTITUTION_NOT_AVAILABLE_SEARCH
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.VIEW) {
                substitutionAction = EDIT_SUBSTITUTION_PAST_CHOICE_VIEW
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SUBSTITUTE) {
                substitutionAction = EDIT_SUBSTITUTION_PAST_CHOICE_SUBSTITUTE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.DONT_SUBSTITUTE) {
                substitutionAction = EDIT_SUBSTITUTION_PAST_CHOICE_DONT_SUBSTITUTE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.NOT_AVAILABLE) {
                substitutionAction = EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SEARCH) {
                substitutionAction = EDIT_SUBSTITUTION_PAST_CHOICE_SEARCH
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.EDIT_SUBSTITUTION_PAST_CHOICE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.NOT_AVAILABLE_SEARCH) {
                substitutionAction = EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE_SEARCH
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.DONT_SUBSTITUTE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.VIEW) {
                substitutionAction = DONT_SUBSTITUTE_VIEW
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.DONT_SUBSTITUTE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SUBSTITUTE) {
                substitutionAction = DONT_SUBSTITUTE_SUBSTITUTE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.DONT_SUBSTITUTE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.DONT_SUBSTITUTE) {
                substitutionAction = DONT_SUBSTITUTE_DONT_SUBSTITUTE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.DONT_SUBSTITUTE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.NOT_AVAILABLE) {
                substitutionAction = DONT_SUBSTITUTE_NOT_AVAILABLE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.DONT_SUBSTITUTE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SEARCH) {
                substitutionAction = DONT_SUBSTITUTE_SEARCH
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.DONT_SUBSTITUTE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.NOT_AVAILABLE_SEARCH) {
                substitutionAction = DONT_SUBSTITUTE_NOT_AVAILABLE_SEARCH
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.NONE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SUBSTITUTE_CONFIRM) {
                substitutionAction = SUBSTITUTE_SUBSTITUTION_CONFIRM
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.NONE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SUBSTITUTE_CLOSE) {
                substitutionAction = SUBSTITUTE_SUBSTITUTION_CLOSE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.NONE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SET_SUBSTITUTE_FOR_ALL) {
                substitutionAction = SET_SUBSTITUTE_SUBSTITUTION_FOR_ALL
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.NONE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SUBSTITUTE) {
                substitutionAction = SUBSTITUTE_SUBSTITUTION
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.NONE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.EDIT_SUBSTITUTE) {
                substitutionAction = SUBSTITUTE_EDIT_SUBSTITUTE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.NONE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.PICK_YOUR_OWN_SUBSTITUTE) {
                substitutionAction = SUBSTITUTE_PICK_YOUR_OWN_SUBSTITUTE
            } else if (type == com.dornerel.mcommerce.android.util.analytics.SubstitutionType.NONE && action == com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.DONT_SUBSTITUTE) {
                substitutionAction = SUBSTITUTE_DONT_SUBSTITUTE
            }
            // Skips tracking for an unmatched pair, so callers get no event and no log for
            // combinations missing above.
            if (substitutionAction.isNotNullOrEmpty()) {
                trackAction(
                    substitutionAction,
                    data
                )
            }
        }

        /**
         * Builds one product entry per cart preference and sends all of them in a single event. An
         * empty list, or one where every entry is dropped, still sends the event with an empty
         * product string.
         */
        fun proActiveSubstitutionConfirmForAllTrackAction(
            action: com.dornerel.mcommerce.android.util.analytics.SubstitutionAction,
            type: com.dornerel.mcommerce.android.util.analytics.SubstitutionType,
            substitutionV2UiModel: List<CartSubstitutionPreferenceUiModel>
        ) {
            val products =
                substitutionV2UiModel.mapNotNull {
                    // Entries without a productId are dropped by mapNotNull instead of producing
                    // an entry.
                    if (it.productId != null) {
                        val substitute =
                            it.substitutionDataList?.find { it.isItemSelected }?.id
                        var eVar194: String? = null
                        if (substitute.isNotNullOrEmpty()) {
                            // The lowercased label gives, for substitute id 456, eVar194=best
                            // available|456.
                            eVar194 = "eVar194=${"Best Available".lowercase()}|$substitute"
                        } else {
                            // Dont-substitute is reported only when no selected substitute id
                            // exists, so a selected substitute takes precedence over the flag.
                            if (it.isDontSubstituteSelected) {
                                eVar194 = "eVar194=dont-substitute"
                            }
                        }

                        // An entry with neither a substitute nor dont-substitute is dropped.
                        // Product 123 with substitute 456 gives ;123;;;;eVar194=best
                        // available|456, and entries are joined with commas.
                        if (!isNull(eVar194)) {
                            ";${it.productId};;;;$eVar194"
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }.joinToString(COMMA)
            // The string is stored under PRODUCT, the key trackAction copies.
            trackActionSubstitution(
                action,
                type,
                hashMapOf(
                    DataKeys.PRODUCT to products
                )
            )
        }

        /**
         * Reports a search for a substitute. With type NONE neither search action is mapped, so no
         * event is sent.
         */
        fun substitutionSearchTrackAction(
            type: com.dornerel.mcommerce.android.util.analytics.SubstitutionType,
            productId: String?,
            searchTerm: String,
            isAvailable: Boolean
        ) {
            // The availability flag picks both the action and the message template, so the two
            // always agree.
            val substitutionAction = if (isAvailable) {
                com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.SEARCH

            } else {
                com.dornerel.mcommerce.android.util.analytics.SubstitutionAction.NOT_AVAILABLE_SEARCH
            }

            val userMessage: String = if (isAvailable) {
                USER_MESSAGES_SEARCH_AVAILABLE.format(searchTerm)
            } else {
                USER_MESSAGES_SEARCH_UNAVAILABLE.format(searchTerm)
            }
            trackActionSubstitution(
                substitutionAction,
                type,
                hashMapOf(
                    DataKeys.PRODUCT to ";$productId;;;${";eVar194=%s".format("search").plus(
                        "|eVar96=%s".format(userMessage)
                    )}",
                    DataKeys.USER_MESSAGES to userMessage
                )
            )
        }


        /**
         * Records a confirmed substitute along with its row and slot, sending the message both
         * inside the product string and as USER_MESSAGES for sf.usermessages.
         */
        fun substitutionConfirmTrackAction(
            action: com.dornerel.mcommerce.android.util.analytics.SubstitutionAction,
            type: com.dornerel.mcommerce.android.util.analytics.SubstitutionType,
            productId: String?, substituteId: String?,
            row: Int,
            slot: Int
        ) {
            // Example: row 3 and slot 12 give substitution-substitute-r03#s12.
            val userMessage = USER_MESSAGES_CONFIRM.format(row, slot)
            trackActionSubstitution(
                action,
                type,
                hashMapOf(
                    DataKeys.PRODUCT to ";$productId;;;${";eVar194=%s".format(
                        SUBSTITUTE_PRODUCT.format(substituteId)
                    )
                        .plus("|eVar96=%s".format(userMessage))}",
                    DataKeys.USER_MESSAGES to userMessage
                )
            )
        }

        /**
         * Sends a product entry whose eVar194 is the caller's constantType as given, for example
         * ;P1;;;;eVar194=dont-substitute, with no user message.
         */
        fun substituteTrackAction(
            action: com.dornerel.mcommerce.android.util.analytics.SubstitutionAction,
            type: com.dornerel.mcommerce.android.util.analytics.SubstitutionType,
            constantType: String, productId: String?
        ) {
            trackActionSubstitution(
                action,
                type,
                hashMapOf(
                    DataKeys.PRODUCT to ";$productId;;;${";eVar194=%s".format(constantType)}"
                )
            )
        }

        /**
         * trackAction reads only whether the MODAL_LINK key is present, not its value. Because
         * ACTION is absent, sf.action, trackAction and sf.modalLink all get the action name.
         */
        fun substituteModelLinkAction(
            action: com.dornerel.mcommerce.android.util.analytics.SubstitutionAction,
            type: com.dornerel.mcommerce.android.util.analytics.SubstitutionType,
            constantType: String
        ) {
            trackActionSubstitution(action, type, hashMapOf(DataKeys.MODAL_LINK to constantType))
        }

        /**
         * With ACTION present, trackAction sets only sf.action to the action name. The trackAction
         * and sf.modalLink fields are left unset, and constantType itself is not read by that
         * branch.
         */
        fun substituteAction(
            action: com.dornerel.mcommerce.android.util.analytics.SubstitutionAction,
            type: com.dornerel.mcommerce.android.util.analytics.SubstitutionType,
            constantType: String
        ) {
            trackActionSubstitution(
                action,
                type,
                hashMapOf(DataKeys.ACTION to constantType)
            )
        }
    }

}
