/*
 * Base for user actions sent to analytics. Subclasses override the per-service action names.
 * reportAction sends the Adobe action name with the configured action map merged into any caller
 * keys, and leaves an AppDynamics breadcrumb when that name is set.
 */
package com.obdaria.core.analytics.model

import com.adobe.mobile.Analytics
import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration
import com.obdaria.core.analytics.appdynamics.AppDynamicsAnalytics

abstract class AnalyticsAction {
    protected open val localyticsAction: String?
        get() = null
    protected open val adobeTargetAction: String?
        get() = null
    protected open val appDynamicsAction: String?
        get() = null
    protected open val apptentiveAction: String?
        get() = null

    fun reportAction() {
        reportAction(null)
    }

    fun reportAction(customKeys: HashMap<String, Any?>?) {
        if (customKeys != null) {
            val actionMap = AdobeAnalyticsConfiguration.configuration?.trackActionMap
            if (actionMap != null) {
                // This mutates the caller's map, and configured entries overwrite caller entries
                // that have the same key.
                customKeys.putAll(actionMap)
            }
            Analytics.trackAction(adobeTargetAction, customKeys)
        } else {
            Analytics.trackAction(adobeTargetAction, AdobeAnalyticsConfiguration.configuration?.trackActionMap)
        }
        if (appDynamicsAction != null) {
            val breadcrumbValues = StringBuffer()
            if (customKeys != null && !customKeys.isEmpty()) {
                for (entry: Map.Entry<String, Any?> in customKeys!!.entries) {
                    breadcrumbValues.append(":").append(entry.value)
                }
            }
            // The breadcrumb uses the Adobe action name. With action name tap and one key valued
            // 3, it reads "Action: tap :3".
            AppDynamicsAnalytics.leaveBreadCrumb("Action: " + adobeTargetAction + " " + breadcrumbValues, 1)
        }
    }
}
