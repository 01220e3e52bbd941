package com.dornerel.mcommerce.android.util

import android.app.Application
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.analytics.config.AdobeLaunchConfiguration
import com.obdaria.core.analytics.analytics.config.InstabugConfiguration
import com.obdaria.core.analytics.audit.AppDynamicsConfiguration
import com.obdaria.core.analytics.audit.reportMetric
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.medallia.MedalliaConfiguration
import com.obdaria.core.analytics.medallia.showMedalliaForm
import com.obdaria.core.analytics.medallia.setCustomParamsToMedallia
import com.obdaria.core.analytics.model.ApptentiveEngagementResultCallback
import com.obdaria.core.analytics.review.ApptentiveConfiguration
import com.obdaria.core.analytics.review.fireTag as fireReviewTag
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import java.util.HashMap

/*
* A facade for in house analytics module
*/
class AnalyticsModuleHelper {

    companion object {

        private const val GUID = "sf.customerID"
        private const val STORE_NUMBER = "sf.storenumber"
        private const val HHID = "sf.householdID"
        private const val CHANNEL = "shop"
        private const val APP_TYPE = "android"
        private const val APP_TYPE_LEGACY = "eCom"

        @JvmStatic
        fun init(app: Application) {
            // The second positional argument is passed as false. The environment id string must
            // parse as an Int, or toInt() throws here during app start.
            AnalyticsModule.init(
                application = app, false,
                appDynamicsConfiguration = AppDynamicsConfiguration(app.getString(R.string.app_dynamics_app_key)),
                adobeLaunchConfiguration = AdobeLaunchConfiguration(
                    Settings.GetSingltone().getAppBanner().getHostName(),
                    CHANNEL,
                    APP_TYPE,
                    app.getString(getAdobeAppID()),
                    listOf("tracking.example"),
                    app.getString(getTargetAtProperty()),
                    app.getString(getEnvironmentId()).toInt()
                ),
                apptentiveConfiguration = getApptentiveConfiguration(app),
                medalliaConfiguration = MedalliaConfiguration(app.getString(R.string.medallia_tkn_id)),
                isVerboseLogEnabled = UtilFeatureFlagRetriever.isAppDLogVerboseEnabled()
            )
        }

        /**
         * BUILD_TYPE 0 and 5 share the prod id. 1, 2 and 3 each get their own QA id, and any other
         * value falls back to staging.
         */
        private fun getAdobeAppID() : Int {
            return when (Constants.BUILD_TYPE) {
                1 -> R.string.adobe_launch_app_id_qa1
                2 -> R.string.adobe_launch_app_id_qa2
                3 -> R.string.adobe_launch_app_id_qa3
                0, 5 -> R.string.adobe_launch_app_id_prod
                else -> R.string.adobe_launch_app_id_staging
            }
        }

        /**
         * Only two targets exist: prod for BUILD_TYPE 0 and 5, and QA for every other value.
         */
        private fun getTargetAtProperty() : Int {
            return when (Constants.BUILD_TYPE) {
                0, 5 -> R.string.adobe_target_at_property_prod
                else -> R.string.adobe_target_at_property_qa
            }
        }

        /**
         * Prod keys are used only for BUILD_TYPE 0 and 5. Every other build uses the QA key and
         * signature pair.
         */
        private fun getApptentiveConfiguration(app: Application) : ApptentiveConfiguration {
            return when (Constants.BUILD_TYPE) {
                0, 5 -> ApptentiveConfiguration(
                    app.getString(R.string.apptentive_api_key),
                    app.getString(R.string.apptentive_api_signature)
                )
                else ->
                    ApptentiveConfiguration(
                        app.getString(R.string.apptentive_alchemer_api_key_qa),
                        app.getString(R.string.apptentive_alchemer_api_signature_qa)
                    )
            }
        }

        /**
         * Returns null unless the Instabug flag is on and the flavor is Tom Thumb or Safeway. Only
         * BUILD_TYPE 0 gets the prod key with both flags true. Unlike the other lookups,
         * BUILD_TYPE 5 takes the dev branch here.
         */
        private fun getInstaBugConfiguration(app: Application) : InstabugConfiguration? {

            return if ((UtilFeatureFlagRetriever.isInstabugTrackingEnabled())
                && (com.gg.uma.api.util.Utils.isTomThumbFlavor() || com.gg.uma.api.util.Utils.isSafewayFlavor())
            ) {
                if (Constants.BUILD_TYPE == 0)
                    InstabugConfiguration(
                        getInstabugProdSdkKey(app),
                        true,
                        true
                    )
                else InstabugConfiguration(
                    getInstabugDevKey(app),
                    false,
                    false
                )
            } else null
        }

        // return tt prodID if tom flavor and safeway prod id for SWY
        private fun getInstabugProdSdkKey(app: Application): String {
            // The "" branch is unreachable from getInstaBugConfiguration, because that method
            // checks the flavor first.
            return when {
                com.gg.uma.api.util.Utils.isTomThumbFlavor() -> app.getString(R.string.tt_instabug_prod_id)
                com.gg.uma.api.util.Utils.isSafewayFlavor() -> app.getString(R.string.safeway_instabug_prod_id)
                else -> ""
            }
        }

        // return tt dev id if tom flavor and safeway dev id for SWY
        private fun getInstabugDevKey(app: Application): String {
            return when {
                com.gg.uma.api.util.Utils.isTomThumbFlavor() -> app.getString(R.string.tt_instabug_dev_id)
                com.gg.uma.api.util.Utils.isSafewayFlavor() -> app.getString(R.string.safeway_instabug_dev_id)
                else -> ""
            }
        }

        /**
         * Only QA2 has its own environment id; every other non-prod build shares the default. The
         * resource must hold an integer, because init calls toInt() on it.
         */
        private fun getEnvironmentId() : Int {
            return when (Constants.BUILD_TYPE) {
                2 -> R.string.adobe_target_environment_id_qa2
                0, 5 -> R.string.adobe_target_environment_id_prod
                else -> R.string.adobe_target_environment_id_non_prod_default
            }
        }

        /**
         *
         * To report metrics to AppDynamics, for any given code snippet
         *
         *  @param key  The name of metric, filling it wrong would get wrong or no metrics to AppDynamics
         *  @param value  The value of metric which would be posted to AppDynamics
         */
        @JvmStatic
        fun reportMetricValue(key:String, value: Long) {
            reportMetric(key,value)
        }

        /**
         * Fires a Code Based Tag to Apptentive.
         */

        @JvmStatic
        fun fireTag(tagName:String, engagementResultCallback: ApptentiveEngagementResultCallback? = null) {

            // Each call builds a fresh map, so no values carry over from earlier calls.
            val apptentiveContext = Settings.GetSingltone().getAppContext()

            val isLoggedIn = LoginPreferences(apptentiveContext).isLoggedIn()
            val userPreferences = UserPreferences(apptentiveContext)
            // The store number is always sent. The customer GUID and household id are added only
            // for a logged-in user.
            val HashMap = mutableMapOf<String, String>(STORE_NUMBER to userPreferences.getStoreId().orEmpty())
            if (isLoggedIn) {
                HashMap[GUID]  = userPreferences.getSafeCustGuID().orEmpty()
                // A null household id is sent as "", so the key is always present when the user is
                // logged in.
                HashMap[HHID] = userPreferences.getHHID() ?: ""
            }
            fireReviewTag(tagName, HashMap, engagementCallback = engagementResultCallback)
        }

        /**
         * To launch Medallia survey
         *
         * @param surveyId the survey to show
         */
        @JvmStatic
        fun showForm(surveyId: String) {
            showMedalliaForm(surveyId)
        }

        @JvmStatic
        fun setCustomParametersToMedallia(customParameters : HashMap<String, Any>) {
            setCustomParamsToMedallia(customParameters)
        }

        @JvmStatic
        fun execute(task: () -> Unit) {
            // The result of submit is ignored. The caller does not wait for the task and does not
            // see how it ends.
            AnalyticsModule.computationExecutor.submit(Runnable { task() })
        }

        /**
         * Starts a measurement for a timed event with default timer [TimerType.TIME_SPENT]
         *
         * @param analyticsScreen The screen whose ad name labels the timer
         * @param postBreadcrumb True if this should also be added as context Breadcrumb
         */
        @JvmStatic
        @JvmOverloads
        fun startScreenTimer(
            analyticsScreen: AnalyticsScreen,
            timerType: TimerType = TimerType.TIME_SPENT,
            postBreadcrumb: Boolean = false
        ) {
            // The screen's adName is the timer label. stopScreenTimer(AnalyticsScreen) uses the
            // same adName and timerType, so the start and stop calls for one screen pass identical
            // arguments.
            startTimer(analyticsScreen.getAdName(), timerType = timerType, postBreadcrumb = postBreadcrumb)
        }

        /**
         * Starts a measurement for a timed event with default timer [TimerType.TIME_SPENT]
         *
         * @param label The label of the timer
         * @param postBreadcrumb True if this should also be added as context Breadcrumb
         */
        @JvmStatic
        @JvmOverloads
        fun startScreenTimer(
            label: String,
            postBreadcrumb: Boolean = false,
            timerType: TimerType? = TimerType.TIME_SPENT,
        ) {
            // Here postBreadcrumb comes before timerType, the reverse of the screen overload.
            // @JvmOverloads therefore gives Java callers (label), (label, postBreadcrumb) and
            // (label, postBreadcrumb, timerType).
            startTimer(label, timerType = timerType, postBreadcrumb = postBreadcrumb)
        }

        /**
         * This is a helper function to post the time spent on a feature or component.
         *
         * @param analyticsScreen The screen whose ad name labels the timer
         */
        @JvmStatic
        @JvmOverloads
        fun stopScreenTimer(analyticsScreen: AnalyticsScreen, timerType: TimerType = TimerType.TIME_SPENT) {
            stopTimer(analyticsScreen.getAdName(), timerType = timerType)
        }

        /**
         * This is a helper function to post the time spent on a feature or component.
         *
         * @param label The label of the timer
         */
        @JvmStatic
        @JvmOverloads
        fun stopScreenTimer(label: String, timerType: TimerType? = TimerType.TIME_SPENT) {
            stopTimer(label, timerType = timerType)
        }

        /**
         * Starts a measurement for a timed loading event.
         */
        @JvmStatic
        fun startScreenLoadTimer(analyticsScreen: AnalyticsScreen) {
            // This runs under LOADING_TIME, so it is separate from a TIME_SPENT timer with the
            // same adName.
            startScreenTimer(analyticsScreen, TimerType.LOADING_TIME)
        }

        /**
         * This is just a helper function. Ensure that the timer is being started from another flow.
         *
         * @param analyticsScreen The screen whose loading timer is stopped
         */
        @JvmStatic
        fun stopScreenLoadTimer(analyticsScreen: AnalyticsScreen) {

            // This only stops the timer; the timer must already have been started with
            // startScreenLoadTimer for this screen.
            stopScreenTimer(analyticsScreen, TimerType.LOADING_TIME)
        }
    }
}
