/*
 * Reads or changes one customer's subscriptions at a single path, with the Action choosing both
 * the HTTP method and whether a body is built. The primary constructor alone leaves the code empty
 * and the status false, so an update that carries real values goes through the secondary
 * constructor, which defaults to UPDATE.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.SubscriptionDetails
import com.dornerel.mcommerce.android.model.account.Subscriptions

class HandleUcaSubscriptions @JvmOverloads constructor(
    delegate: Delegate<Subscriptions>,
    private val customerId: String,
    private val action: Action = Action.GET
) : UCAHandlerBase<Subscriptions>(delegate) {

    enum class Action {
        GET,
        UPDATE
    }

    private var subscriptionCode: String? = ""
    private var subscriptionStatus: Boolean = false

    /**
     * The primary constructor and init run first; these two assignments then replace the field
     * defaults.
     */
    constructor(
        delegate: Delegate<Subscriptions>,
        customerId: String,
        subscriptionCode: String,
        subscriptionStatus: Boolean,
        action: Action = Action.UPDATE
    ) : this(delegate, customerId, action) {
        this.subscriptionStatus = subscriptionStatus
        this.subscriptionCode = subscriptionCode
    }

    override fun getEndPoint(): String {
        return "/customers/$customerId/subscriptions"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return if (this.action == Action.UPDATE) {
            NetworkModuleHttpMethods.PATCH
        } else {
            NetworkModuleHttpMethods.GET
        }
    }

    override fun getRequestData(): String? {
        // GET sends whatever body the base handler supplies; only UPDATE builds its own.
        if (this.action == Action.GET) {
            return super.getRequestData()
        }
        val subscriptions = Subscriptions()

        val subscriptionDetails: ArrayList<SubscriptionDetails> = ArrayList()
        val subscriptionDetail = SubscriptionDetails()
        // Example: status true sends code "S", false sends "U"; the body always holds exactly one
        // detail entry.
        subscriptionDetail.subscriptionStatusCode = if (subscriptionStatus) "S" else "U"
        subscriptionDetail.subscriptionCode = subscriptionCode
        subscriptionDetails.add(subscriptionDetail)
        subscriptions.subscriptionDetails = subscriptionDetails

        return Gson().toJson(subscriptions)
    }

    override fun getResponseType(): Class<Subscriptions?> {
        // The cast only changes the nullability of the type argument; the Class object is the same
        // one.
        @Suppress("UNCHECKED_CAST")
        return Subscriptions::class.java as Class<Subscriptions?>
    }

    override fun getService(): Int {
        return 1
    }

    init {
        setAuthenticationEnabled(true)
    }
}
