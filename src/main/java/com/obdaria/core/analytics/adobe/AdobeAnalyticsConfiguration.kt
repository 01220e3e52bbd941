/*
 * Builds the context-data maps sent with Adobe analytics action and state calls. Callers set the
 * mutable fields, often on the shared instance in the companion object, and each read of
 * trackActionMap or trackStateMap builds a new map from those fields plus the SDK version and
 * visitor ID. Both maps add the fixed keys first, then the optional IDs and page names, then
 * customParameters, so a custom entry with a matching key replaces the computed value.
 */
package com.obdaria.core.analytics.adobe

import com.adobe.mobile.Config
import com.adobe.mobile.Visitor
import com.obdaria.core.analytics.model.TrackState

class AdobeAnalyticsConfiguration {
  var loginState: LoginState? = null
  var customerId: String? = null
  var householdId: String? = null
  var banner: String? = null
  var appId: String? = null
  var cardNumber: String? = null
  var currentState: TrackState? = null
  var previousState: TrackState? = null
  var customParameters = mapOf<String, Any>()
  /**
   * Sent only in the state map, never in the action map.
   */
  var adaFlag: String = "no"

  enum class LoginState(var value: String) {
    LOGGED_IN("logged in"),
    LOGGED_OUT("logged out")
  }

  /**
   * Adds each ID only when it is non-null, and each page name only when the state, its page and
   * pageName are all present; with nothing set it returns an empty map.
   */
  private fun checkNullableParameters(): Map<String, String> {
    var parameters = mapOf<String, String>()
    if (householdId != null) {
      parameters = parameters + Pair("sf.householdID", householdId!!)
    }
    if (cardNumber != null) {
      parameters = parameters + Pair("sf.cardnumber", cardNumber!!)
    }
    if (customerId != null) {
      parameters = parameters + Pair("sf.customerId", customerId!!)
    }
    currentState?.page?.pageName?.let {
      parameters = parameters + Pair("sf.pagename", it)
    }
    previousState?.page?.pageName?.let {
      parameters = parameters + Pair("sf.previouspage", it)
    }

    return parameters
  }

  val trackActionMap: Map<String, Any?> get() {
    // A null loginState is sent as "no"; banner and appID keep their keys even when null.
    var parameters =  mapOf<String, Any?>(
        Pair("sf.banner", banner),
        Pair("sf.loginstate", loginState?.value ?: "no"),
        Pair("sf.sdkVersion", Config.getVersion()),
        Pair("sf.appID", appId),
        Pair("sf.platform", "appand"),
        Pair("sf.visitorID", Visitor.getMarketingCloudId())
    )

    if (checkNullableParameters().isNotEmpty()) {
      parameters = parameters + checkNullableParameters()
    }
    parameters = parameters + customParameters

    return parameters
  }

  /**
   * Same keys as trackActionMap plus sf.adaFlag, and subsections numbered from 1, so three
   * subsections give sf.subsection1 to sf.subsection3.
   */
  val trackStateMap: Map<String, Any?> get() {
    var parameters =  mapOf<String, Any?>(
        Pair("sf.banner", banner),
        Pair("sf.loginstate", loginState?.value ?: "no"),
        Pair("sf.sdkVersion", Config.getVersion()),
        Pair("sf.appID", appId),
        Pair("sf.platform", "appand"),
        Pair("sf.visitorID", Visitor.getMarketingCloudId()),
        Pair("sf.adaFlag", adaFlag)
    )

    if (checkNullableParameters().isNotEmpty()) {
      parameters = parameters + checkNullableParameters()
    }

    // The range runs one past the last index; the resulting IndexOutOfBoundsException ends the loop
    try {
      currentState?.page?.subsections?.let {
        for (i in 0..it.size) {
          parameters += Pair("sf.subsection${i+1}", currentState?.page?.subsections?.get(i))
        }
      }
    } catch (e: IndexOutOfBoundsException) {

    }

    parameters = parameters + customParameters

    return parameters
  }

  companion object {
    /**
     * Lets Java callers reach this property as a static getter and setter on the class.
     */
    @JvmStatic
    var configuration: AdobeAnalyticsConfiguration? = null
  }

}
