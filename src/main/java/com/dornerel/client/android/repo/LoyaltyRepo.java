/*
 * Builds on two other repositories: configuration loading goes to a ConfigurationRepository, and
 * sign-in goes to an OktaApiRepository together with the AppPreferences given to the constructor.
 */
package com.dornerel.client.android.repo;

import androidx.lifecycle.MutableLiveData;

import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.responses.AuthenticationResult;

public class LoyaltyRepo {
    public static final String TAG = "LoyaltyRepo";
    private ConfigurationRepository configurationApiService;
    private OktaApiRepository oktaApiService;
    private AppPreferences appPreferences;

    /**
     * This creates its own repository instances rather than using OktaApiRepository.getInstance.
     */
    public LoyaltyRepo(AppPreferences appPreferences) {
        this.configurationApiService = new ConfigurationRepository();
        oktaApiService = new OktaApiRepository();
        this.appPreferences = appPreferences;
    }

    public MutableLiveData<Boolean> configurationService() {
        return configurationApiService.configurationService();
    }

    /**
     * Reorders the arguments for authenticateOKTA, which takes the preferences first and the task
     * object last.
     */
    public MutableLiveData<AuthenticationResult> authenticateOkta(NWTaskObj nwTaskObj, String username, String password) {
        return oktaApiService.authenticateOKTA(appPreferences, username, password, nwTaskObj);
    }
}
