package com.dornerel.client.android.net

import android.os.Handler
import androidx.fragment.app.Fragment
import com.obdaria.core.analytics.audit.logVerbose
import com.dornerel.client.android.model.MyRewardPoints
import com.dornerel.client.android.preferences.RewardsInfoPreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.GroceryRewardsFragment
import com.dornerel.client.android.ui.HubFragment
import com.dornerel.client.android.ui.MyCardLandingFragment
import com.dornerel.client.android.ui.RewardsFragment
import com.dornerel.client.android.ui.SafewayMainActivity
import com.dornerel.client.android.util.LogAdapter
import com.dornerel.client.android.util.OmnitureTag
import com.dornerel.client.android.util.Utils
import java.util.Date
import org.apache.http.NameValuePair
import org.apache.http.message.BasicNameValuePair
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends the rewards points network request
 *
 * @param networkTask task carrying the NWTaskObj with the handler and the waiting fragment.
 * This class sends request to fetch the user's reward points.
 */
class HandleRewardPoints(private val networkTask: ExternalNwTask) {

    private var nwTaskObj: NWTaskObj?
    private var handler: Handler?
    private var fragment: Fragment?
    private val TAG = HandleRewardPoints::class.simpleName!!

    /**
     * Fields are nulled before the call so that an early return or a failed cast leaves no handler
     * or fragment. sendFailedResult then notifies nobody.
     */
    init {
        this.handler = null
        this.fragment = null
        this.nwTaskObj = null
        doNetworkCall()
    }

    /**
     * Sends the network call for hitting the xapi reward points endpoint.
     * If there is an error, sends a failed result else parses the response.
     */
    private fun doNetworkCall() {
        // if rewards pts call is disabled, just return
        if (!GlobalSettings.is_rp_enabled) {
            // No result is sent on this path, so a waiting fragment or manual request is never
            // notified.
            return
        }
        try {
            // A failed cast leaves nwTaskObj null. isManualRequest then reads as false and the
            // fragment as null, so the catch below sends nothing.
            this.nwTaskObj = networkTask.getObj() as NWTaskObj
            val globalSettingsSingleton = GlobalSettings.getSingleton()
            val token = globalSettingsSingleton.token
            if (token.isNullOrEmpty()) {
                LogAdapter.verbose(TAG, "Token is empty")
                // This returns before handler and fragment are read, so nothing is notified here
                // either.
                return
            }
            // Handler and fragment are captured only past the token check. Every later result goes
            // through them.
            this.handler = nwTaskObj?.handler
            this.fragment = nwTaskObj?.fragment as Fragment?
            val params = ArrayList<NameValuePair>()
            params.add(BasicNameValuePair("Ocp-Apim-Subscription-Key",
                    AllURLs.XAPI_REWARD_POINTS_APIM_SUBSCRIPTION_KEY))
            params.add(BasicNameValuePair("Content-Type", "application/json"))
            params.add(BasicNameValuePair("SWY_SSO_TOKEN", token))
            val response = ExternalNwTaskHandler.getNWDataHttps(AllURLs.getXAPIRewardPointsUrl(),
                    params, true, OmnitureTag.REWARDS_POINTS_ERROR)
            // A null or empty body counts as a failure, not as zero points.
            if (response.isNullOrEmpty()) {
                sendFailedResult(nwTaskObj?.isManualRequest == true)
                return
            }
            parseResponse(response)
        } catch (e: ClassCastException) {
            LogAdapter.error(TAG, "Exception when fetching reward points: ${e.stackTrace}")
            sendFailedResult(nwTaskObj?.isManualRequest == true)
        }
    }

    /**
     * We get the response from fetching reward points from xapi, and we parse it
     * to populate the MyRewardPoints and store them in RewardsInfoPreferences
     *
     * @param response - response from xapi after fetch reward points network call gets completed
     */
    private fun parseResponse(response: String) {
        try {
            val respObj = JSONObject(response)
            // A missing "ack" defaults to the error value, so the success branch needs an explicit
            // "0".
            val ack = respObj.optString(ACK_KEY, ACK_ERROR)
            val errors = respObj.optJSONArray(ERROR_KEY)
            val serviceErrors = respObj.optJSONArray(SERVICE_ERRORS)
            val myRewardPoints = MyRewardPoints()
            // Success needs ack "0" and no "errors" array at all. A present but empty array still
            // fails this check.
            if (ack == ACK_SUCCESS && errors == null) {
                val rewardsObj = respObj.optJSONObject(REWARDS_KEY)
                if (rewardsObj != null) {
                    // optInt yields 0 for a missing or non-numeric field.
                    var rewards = rewardsObj.optInt(REWARD_POINTS_KEY)
                    val earned = rewardsObj.optInt(REWARDS_AVAILABLE)
                    val expire = rewardsObj.optInt(REWARDS_EXPIRE_KEY)
                    LogAdapter.debug(TAG, "Reward - Points: $rewards Available: $earned Expire: $expire")
                    myRewardPoints.asOfDate = Utils.processAsOfDate(rewardsObj.optString(AS_OF_DATE_KEY))
                    // Negative counts are clamped, e.g. -5 is stored as 0 and 12 stays 12.
                    myRewardPoints.rewardPoints = if (rewards < 0) 0 else rewards
                    myRewardPoints.earnedReward = if (earned < 0) 0 else earned
                    myRewardPoints.expireReward = if (expire < 0) 0 else expire
                    myRewardPoints.clubId = rewardsObj.optString(CLUB_ID_KEY)

                    val globalSettingsSingleton = GlobalSettings.getSingleton()
                    val rewardsInfoPreferences = RewardsInfoPreferences(globalSettingsSingleton.appContext)
                    rewardsInfoPreferences.setMyRewardPoints(myRewardPoints)
                    // This stores the time of the last successful save, in epoch milliseconds.
                    rewardsInfoPreferences.rewardPointsTs = Date().time
                    // Result code 1 means points were stored.
                    sendResult(1, nwTaskObj?.isManualRequest == true)
                } else {
                    LogAdapter.error(TAG, "Rewards object in response is null")
                    sendFailedResult(nwTaskObj?.isManualRequest == true)
                }
            } else if (ack == ACK_ERROR && serviceErrors != null) {
                LogAdapter.debug(TAG, "Service error")
                // Only the first service error is checked. getJSONObject and getString throw
                // JSONException when it is absent, and the catch below sends a failed result.
                val errorObj = serviceErrors.getJSONObject(0)
                val errorCode = errorObj.getString(ERROR_CODE_KEY)
                // This code is stored as zero points and reported as success. clubId is left unset
                // here.
                if (errorCode == EMPTY_REWARDS_ERROR_CODE) {
                    LogAdapter.debug(TAG, "Handle error code 5001")
                    myRewardPoints.asOfDate = Utils.processAsOfDate("")
                    myRewardPoints.rewardPoints = 0
                    myRewardPoints.earnedReward = 0
                    myRewardPoints.expireReward = 0

                    val globalSettingsSingleton = GlobalSettings.getSingleton()
                    val rewardsInfoPreferences = RewardsInfoPreferences(globalSettingsSingleton.appContext)
                    rewardsInfoPreferences.setMyRewardPoints(myRewardPoints)
                    rewardsInfoPreferences.rewardPointsTs = Date().time
                    sendResult(1, nwTaskObj?.isManualRequest == true)
                } else {
                    LogAdapter.debug(TAG, "Send failed response with error code: $errorCode")
                    sendFailedResult(nwTaskObj?.isManualRequest == true)
                }
            } else {
                LogAdapter.debug(TAG, "response Ack: $ack")
                // Error details are logged only in DEVELOPING builds. The failure result is sent
                // either way.
                if (errors != null && LogAdapter.DEVELOPING) {
                    val error = errors.getJSONObject(0)
                    val code = error.optString(ERROR_CODE_KEY)
                    LogAdapter.debug(TAG, "Error code: $code")
                    val message = error.optString(ERROR_MESSAGE_KEY)
                    LogAdapter.debug(TAG, "Error Message: $message")
                }
                sendFailedResult(nwTaskObj?.isManualRequest == true)
            }
        } catch (e: JSONException) {
            LogAdapter.debug(TAG, "JSONException: $e")
            logVerbose(TAG, "JSONException while parsing rewards :", true)
            sendFailedResult(nwTaskObj?.isManualRequest == true)
        }
    }

    /**
     * This method will notify the observer waiting for this request that we have failed
     * to fetch reward points. It sends -2 result to the fragment that's waiting
     */
    private fun sendFailedResult(isManualRequest: Boolean) {
        // Only these four fragment types receive -2. A null or other fragment gets nothing, and
        // then no manual-request dialog appears either.
        if (fragment != null && fragment is GroceryRewardsFragment || fragment is RewardsFragment ||
                fragment is MyCardLandingFragment || fragment is HubFragment) {
            sendResult(-2, isManualRequest)
        }
    }

    /**
     * This method will notify the observer waiting for this request that we have either
     * finished fetching, failed fetching or had an error in fetching the reward points
     *
     * @param resultCode - depending on whether the network call was a success or failure, the result
     * code will be different which will be used by observers for taking action
     */
    private fun  sendResult(resultCode: Int, isManualRequest: Boolean) {
        // Without a handler, a fetch started from the main activity shows the dialog directly. The
        // flag is cleared so this happens once per fetch.
        if (handler == null && GlobalSettings.isRewardsFetchFromMainActivity) {
            GlobalSettings.isRewardsFetchFromMainActivity = false
            val rewardsAlertDialog =
                    (GlobalSettings.getSingleton().uiContext as SafewayMainActivity)
            rewardsAlertDialog.showRewardsDialog()
    }
        // Fragment updates run on the handler's thread. With no handler, neither the fragment
        // update nor the manual dialog happens.
        this.handler?.post {
            if (fragment != null) {
                if (this.fragment is GroceryRewardsFragment) {
                    // GroceryRewardsFragment is only updated in GR-enabled flavors.
                    if (Utils.isGrEnabledFlavor()) {
                        (fragment as GroceryRewardsFragment).updateRewards(resultCode)
                    }
                } else if (this.fragment is RewardsFragment) {
                    (fragment as RewardsFragment).updateRewards(resultCode)
                } else if (this.fragment is MyCardLandingFragment) {
                    (this.fragment as MyCardLandingFragment).onNetworkResultSavings(resultCode)
                } else if (this.fragment is HubFragment) {
                    (this.fragment as HubFragment).updateRewards()
                }
            }
            // A manual request shows the rewards dialog after the fragment update, whatever the
            // result code.
            if (isManualRequest) {
                val rewardsAlertDialog =
                        (GlobalSettings.getSingleton().uiContext as SafewayMainActivity)
                rewardsAlertDialog.showRewardsDialog()
            }
        }
    }

    companion object {
        private const val ACK_KEY = "ack"
        /**
         * Ack values are compared as strings, not numbers.
         */
        private const val ACK_SUCCESS = "0"
        private const val ACK_ERROR = "1"
        private const val ERROR_KEY = "errors"
        private const val ERROR_CODE_KEY = "code"
        private const val ERROR_MESSAGE_KEY = "message"
        private const val SERVICE_ERRORS = "serviceErrors"
        private const val EMPTY_REWARDS_ERROR_CODE = "5001"
        private const val REWARDS_KEY = "rewards"
        private const val REWARD_POINTS_KEY = "rewardPoints"
        private const val REWARDS_AVAILABLE = "rewardsAvailable"
        private const val REWARDS_EXPIRE_KEY = "rewardsExpire"
        private const val CLUB_ID_KEY = "clubId"
        private const val AS_OF_DATE_KEY = "asOfDate"
    }
}
