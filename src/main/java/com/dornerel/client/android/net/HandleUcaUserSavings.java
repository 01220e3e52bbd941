/*
 * Fetches the user's savings totals from the UCA rewards endpoint, stores them in savings
 * preferences and notifies the rewards screen that asked for them. The constructor does everything
 * in one pass: it checks that rewards are enabled and that a token exists, builds the URL from the
 * stored profile GUID, fetches and parses the response, then calls sendResult or sendFailedResult.
 * sendResult may show a rewards dialog through the main activity and posts a status to the
 * matching fragment type. The flag GlobalSettings.isRewardsFetchFromMainActivity is shared state
 * that sendResult clears.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.SavingsToDatePreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.GroceryRewardsFragment;
import com.dornerel.client.android.ui.MyCardLandingFragment;
import com.dornerel.client.android.ui.RewardsFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleUcaUserSavings extends UcaHandlerBase {
    private static final String TAG = "HandleUcaRewardPoints";
    private Handler handler = null;
    private Fragment fragment = null;
    UserProfile user;
    /**
     * Created in the constructor before any parsing; parseSavingsJSON and setSavings write through
     * it, so they rely on the constructor having run that far.
     */
    private SavingsToDatePreferences savingsInfoPref = null;
    private static final String SAVINGS_CURRENT_YEAR = "currentYearSavings";
    private static final String SAVINGS_LIFE_TIME = "lifetimeSavings";
    private int parentView;


    public HandleUcaUserSavings(ExternalNwTask nwTask) {
        // When rewards are turned off, nothing is fetched and no caller is notified.
        if(!GlobalSettings.is_rp_enabled) return;
        if (nwTask == null) return;
        UserProfile user = null;
        NWTaskObj nwTaskObj = null;
        try {
            // A task object that is not an NWTaskObj ends construction quietly, without a failure
            // callback.
            nwTaskObj = (NWTaskObj) nwTask.getObj();
            user = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext()).
                    getUserProfile();

        } catch (ClassCastException cce) {
            return;
        }
        String token = GlobalSettings.getSingleton().getToken();
        savingsInfoPref = new SavingsToDatePreferences(GlobalSettings.getSingleton().getAppContext());

        if (TextUtils.isEmpty(token)) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "REWARD POINTS: token is empty ");
            return;
        }

        if (nwTaskObj.getHandler() != null) {
            handler = nwTaskObj.getHandler();
        }

        if (nwTaskObj.getFragment() != null) {
            fragment = nwTaskObj.getFragment();
        }
        parentView = nwTaskObj.getParentView();

        String executeUrl = null;

        // A profile without a GUID leaves the URL null, and that null is still passed to the
        // fetch.
        if (user != null && user.getSafeCustGuID() != null) {
            executeUrl = AllURLs.getRewardPointsUcaURL(user.getSafeCustGuID());
        }
        String myResponse = ExternalNwTaskHandler.getNWDataHttps(executeUrl,getHeaders(0),true, OmnitureTag.REWARDS_POINTS_ERROR);
        // An empty body counts as a failure, but only the three rewards-related fragment types are
        // told about it.
        if (TextUtils.isEmpty(myResponse)) {
            sendFailedResult(nwTaskObj);
            return;
        }

        try {
            // Anything other than 1 is treated as a failure; a JSON error additionally sends the
            // raw response to error tracking.
            int resision = parseSavingsJSON(myResponse);
            if (resision == 1) {
                sendResult(1, parentView, nwTaskObj);
            } else {
                sendFailedResult(nwTaskObj);
            }

        } catch (JSONException e) {
            sendFailedResult(nwTaskObj);
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.REWARDS_POINTS_ERROR, "", myResponse);
        }
    }

    /**
     * With no fragment, or with a fragment of another type, nothing happens at all: no status is
     * posted and no dialog is shown.
     */
    private void sendFailedResult(final NWTaskObj nwTaskObj) {
        if (fragment != null
                && (fragment instanceof GroceryRewardsFragment
                || (fragment instanceof RewardsFragment)
                || (fragment instanceof MyCardLandingFragment))
        ) {
            sendResult(-2, parentView, nwTaskObj);
        }
    }

    private void sendResult(final int status, final int parentView,
                            final NWTaskObj nwTaskObj) {
        // The main-activity fetch has no handler of its own, so the dialog is shown here directly
        // and the flag is cleared so that it is shown once. The UI context is cast to the main
        // activity, which assumes that activity is the current UI context.
        if (handler == null && GlobalSettings.isRewardsFetchFromMainActivity) {
            GlobalSettings.isRewardsFetchFromMainActivity = false;
            ((SafewayMainActivity) GlobalSettings.getSingleton().getUiContext()).showRewardsDialog();
        }

        if (handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // In the GR flavor, GroceryRewardsFragment is updated too; in the other flavor
                // that type is not matched and gets no update.
                if (Utils.isGrEnabledFlavor()) {
                    if (fragment != null && fragment instanceof GroceryRewardsFragment) {
                        ((GroceryRewardsFragment) fragment).updateRewards(status);
                    } else if (fragment != null && fragment instanceof RewardsFragment) {
                        ((RewardsFragment) fragment).updateRewards(status);
                    } else if (fragment != null && fragment instanceof MyCardLandingFragment) {
                        ((MyCardLandingFragment) fragment).onNetworkResultSavings(status);
                    }
                } else {
                    if (fragment != null && fragment instanceof RewardsFragment) {
                        ((RewardsFragment) fragment).updateRewards(status);
                    } else if (fragment != null && fragment instanceof MyCardLandingFragment) {
                        ((MyCardLandingFragment) fragment).onNetworkResultSavings(status);
                    }
                }

                // A manual request also opens the rewards dialog after the fragment has been
                // updated.
                if(nwTaskObj.isManualRequest()){
                    ((SafewayMainActivity) GlobalSettings.getSingleton().getUiContext()).showRewardsDialog();
                }
            }
        });
    }

    /**
     * Returns 1 for any valid JSON object, even one without "savings"; in that case the stored
     * values and the timestamp are left unchanged. Invalid JSON throws to the caller.
     */
    private int parseSavingsJSON(String myResponse) throws JSONException {
        if (TextUtils.isEmpty(myResponse)) {
            return -2;// empty response
        }

        JSONObject jobj = new JSONObject(myResponse);

        JSONObject savingsObj = jobj
                .optJSONObject("savings");
        if (savingsObj != null) {
            setSavings(savingsObj.optString(SAVINGS_CURRENT_YEAR),
                    savingsObj.optString(SAVINGS_LIFE_TIME));
            savingsInfoPref.setSavingsTs(new Date().getTime());
        }

        return 1;
    }

    private void setSavings(String currentYearSavings, String lifeTimeSavings) {

        // When Utils.checkForNull reports the value, "-" is stored instead, so the preference
        // always receives a string.
        if (!Utils.checkForNull(currentYearSavings)) {
            savingsInfoPref.setSavingsToDate(currentYearSavings);
        } else
            savingsInfoPref.setSavingsToDate("-");

        if (!Utils.checkForNull(lifeTimeSavings)) {
            savingsInfoPref.setSavingsLifeTime(lifeTimeSavings);
        } else
            savingsInfoPref.setSavingsLifeTime("-");
    }
}
