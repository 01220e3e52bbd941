/*
 * Fetches the user's store preferences from the server and routes the preferred store to whichever
 * screen started the request. All the work runs in the constructor, which needs a task and a
 * non-empty global token and then unpacks the fragment, handler and main activity from an
 * NWTaskObj. Store entries are scanned in order. A closed store ends the scan with a callback,
 * while a Preferred entry is compared with the saved external store ID and may trigger a store
 * info fetch through NetUtils. Empty, unparsable or storeless replies are reported as -2 to the
 * fragment or the main activity, depending on their types and the task's SSO or reset-password
 * flags.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseActivity;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.ETNotificationFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SignInFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleUcaGetEmjoServerPreferences extends UcaHandlerBase {

    private static final String TAG = "HandleUcaGetEmjoServerPreferences";
    private BaseFragment fragment;
    private Handler handler;
    private BaseActivity mainActivity;
    /**
     * Set only when the task payload is an NWTaskObj; otherwise obj, fragment, handler and
     * mainActivity stay null and most callbacks below are skipped.
     */
    NWTaskObj obj = null;

    UserProfile user;

    public HandleUcaGetEmjoServerPreferences(final ExternalNwTask task) {
        // A null task or an empty token ends the call with no callback, so the caller receives no
        // result.
        if (task == null) {
            return;
        }

        UserProfilePreferences prefs = new UserProfilePreferences(
                GlobalSettings.getSingleton().getAppContext());
        user = prefs.getUserProfile();
        UserProfile userProfile = prefs.getUserProfile();

        if (TextUtils.isEmpty(GlobalSettings.getSingleton().getToken())) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG,
                        "GET_USER_PROFILE token is empty ");
            }
            return;
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(
                    TAG,
                    "@@@-#AllURLs.getUcaEMJOPreferencesURL() "
                            + AllURLs.getUcaEMJOPreferencesURL(userProfile.getSafeCustGuID()));
        }


        if (task.getObj() instanceof NWTaskObj) {
            obj = (NWTaskObj) task.getObj();
            mainActivity = obj.getMainActivity();
            fragment = obj.getFragment();
            handler = obj.getHandler();
        }

        List<NameValuePair> postHeaders = getHeaders(0);
		// GET with getHeaders(0) to a URL built from the profile's customer GUID.
		String myResponse = ExternalNwTaskHandler.getNWDataHttps(AllURLs.getUcaEMJOPreferencesURL(userProfile.getSafeCustGuID()), postHeaders, true, OmnitureTag.EMJO_SERVER_PREFERENCES_ERROR);


        if (LogAdapter.DEVELOPING && myResponse != null) {
            LogAdapter.verbose(TAG, "@@@-#myResponse " + myResponse);
        }

        if (!TextUtils.isEmpty(myResponse)) {
            try {
                JSONObject responseObj = new JSONObject(myResponse);
                // Only a non-empty stores array takes the scan path; a missing or empty one falls
                // to the else branch.
                if ((responseObj.optJSONArray("stores") != null) && (responseObj.optJSONArray("stores").length() > 0)) {
                    JSONArray jsonArray = responseObj.optJSONArray("stores");
                    boolean foundPreferred = false;
                    int len = jsonArray.length();

                    for (int index = 0; index < len; index++) {
                        JSONObject separateObj = jsonArray.getJSONObject(index);
                        // A closed store stops everything. The fragment is called directly on this
                        // thread, not posted, with status 1 and a last argument of true. If
                        // neither the fragment nor the main activity is set, the entry goes on to
                        // the preference check.
                        if (separateObj.optBoolean("isClosed", false) == true) {
                            if (fragment != null) {
                                fragment.onNetworkResultGetPreferredStore(1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false, true);
                                return;
                            } else if (mainActivity != null) {
                                ((SafewayMainActivity) mainActivity).onNetworkResultGetPreferredStore(1, "200", "", false, true);
                                return;
                            }
                        }

                        String storePreference = separateObj.optString("storePreference");

                        // Matching is case-insensitive, so "preferred" also counts.
                        if (storePreference.equalsIgnoreCase("Preferred")) {
                            String preferredStore = separateObj.optString("storeId");
                            if (LogAdapter.DEVELOPING) {
                                LogAdapter.debug(TAG, "@@@-#preferredStore " + preferredStore);
                            }

                            StoreInfoPreferences pref = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());

                            // Compares the server's preferred ID with the saved external store ID,
                            // ignoring case; getExternalStoreID must not return null here.
                            final boolean goingSameStore = pref.getExternalStoreID().equalsIgnoreCase(preferredStore);

                            // The fragment gets the handler before the fetch. The flag is true
                            // only when a store was already saved and differs: saved 100 with
                            // preferred 200 gives true, and nothing saved gives false.
                            if (fragment != null && fragment instanceof SignInFragment) {
                                fragment.setHandler(handler);
                                NetUtils.getStoreInfoOld(mainActivity, fragment, !TextUtils.isEmpty(pref.getExternalStoreID()) && !goingSameStore, preferredStore);
                            } else if (fragment != null && fragment instanceof ETNotificationFragment && goingSameStore) {
                                // The notification screen with an unchanged store only needs a
                                // posted success callback with the changed flag false.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        fragment.onNetworkResultGetPreferredStore(1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, !goingSameStore, false);
                                    }
                                });
                            } else {
                                // A reset-password sign-in on the main activity always refetches
                                // store info, even for the same store, and passes no fragment.
                                if (mainActivity != null && mainActivity instanceof SafewayMainActivity && ((NWTaskObj) task.getObj()).getIsForResetPasswordSignIn()) {
                                    NetUtils.getStoreInfoOld(mainActivity, null, !TextUtils.isEmpty(pref.getExternalStoreID()) && !goingSameStore, preferredStore);
                                } else {
                                    if (goingSameStore) {
                                        // Skips both the fetch and foundPreferred, so a later
                                        // non-Preferred last entry can still trigger the fallback.
                                        continue;
                                    }
                                    NetUtils.getStoreInfoOld(mainActivity, fragment, !TextUtils.isEmpty(pref.getExternalStoreID()) && !pref.getExternalStoreID().equalsIgnoreCase(preferredStore), preferredStore);
                                }
                                // foundPreferred is set only on this path; the sign-in and
                                // notification branches above leave it false.
                                foundPreferred = true;
                            }
                        } else if (foundPreferred == false &&
                                index == (len - 1) && task.getObj() != null) {
                            //If preferred store not found, and no value set for preferred store
                            if (task.getObj() instanceof NWTaskObj && mainActivity != null && mainActivity instanceof SafewayMainActivity && (((NWTaskObj) task.getObj()).isForSSO() || ((NWTaskObj) task.getObj()).getIsForResetPasswordSignIn())) {
                                ((SafewayMainActivity) mainActivity).onNetworkResultGetPreferredStore(-2,
                                        ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false, false);
                            }
                        }

                    }


                } else {
                    // With no usable stores, either fragment type gets a posted -2; otherwise SSO
                    // or reset-password flows get a direct -2 on the main activity.
                    if (fragment != null && (fragment instanceof ETNotificationFragment || fragment instanceof SignInFragment)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                fragment.onNetworkResultGetPreferredStore(-2,
                                        ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false, false);
                            }
                        });
                    } else if (obj != null && (obj.isForSSO() || obj.getIsForResetPasswordSignIn()) && mainActivity != null && mainActivity instanceof SafewayMainActivity) {
                        ((SafewayMainActivity) mainActivity).onNetworkResultGetPreferredStore(-2,
                                ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false, false);
                    }

                    // Records the raw body for analytics under code 200, as the catch below also
                    // does.
                    ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.EMJO_SERVER_PREFERENCES_ERROR, "200", myResponse);

                }
            } catch (JSONException e) {

                // Parse failures check the main activity first, the reverse of the order above;
                // both callbacks carry the current shared errorCode and errorString.
                if (obj != null && (obj.isForSSO() || obj.getIsForResetPasswordSignIn()) && mainActivity != null && mainActivity instanceof SafewayMainActivity) {
                    ((SafewayMainActivity) mainActivity).onNetworkResultGetPreferredStore(-2,
                            ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false, false);
                } else if (fragment != null && fragment instanceof ETNotificationFragment || fragment instanceof SignInFragment) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            fragment.onNetworkResultGetPreferredStore(-2,
                                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false, false);
                        }
                    });
                }

                e.printStackTrace();
                ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.EMJO_SERVER_PREFERENCES_ERROR, "200", myResponse);

            }
        } else {
            // On an empty or null reply, a fragment of either type gets a posted -2 only if a
            // handler exists; otherwise the main activity path is tried.
            if (handler != null) {
                if (fragment != null && (fragment instanceof ETNotificationFragment || fragment instanceof SignInFragment)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            fragment.onNetworkResultGetPreferredStore(-2,
                                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false, false);
                        }
                    });
                    return;
                }
            }
            // Here the reset-password flag alone decides, not SSO, and mainActivity is treated as
            // the main activity class.
            if (obj != null && obj.getIsForResetPasswordSignIn()) {
                if (mainActivity != null) {
                    ((SafewayMainActivity) mainActivity).onNetworkResultGetPreferredStore(-2,
                            ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false, false);
                }
            }
        }


    }

}
