// Stands in for the bank-account (ConnectPay) SDK's entry point: it checks the workflow's configuration
// and hands back a workflow; the SDK's own bank pages are not rebuilt, so a started workflow shows none.
package com.obrelia.cpsdk.external;

import android.content.Context;

public class CPSDK {
    private final String apiKey;
    private final ACHConfiguration achConfiguration;

    public CPSDK(String apiKey, String environment, Context context, boolean debug, ACHConfiguration achConfiguration) {
        this.apiKey = apiKey;
        this.achConfiguration = achConfiguration;
    }

    public void pwmbEnrollment(CPConfiguration config, EnrollmentRequest request, ConfigurationCallback<PWMBEnrollment> callback) {
        if (check(config, callback)) callback.onSuccess(new PWMBEnrollment());
    }

    public void updateEnrollment(CPConfiguration config, EnrollmentRequest request, ConfigurationCallback<UpdateEnrollment> callback) {
        if (check(config, callback)) callback.onSuccess(new UpdateEnrollment());
    }

    public void closeAccount(CPConfiguration config, CloseAccountRequest request, ConfigurationCallback<CloseAccount> callback) {
        if (check(config, callback)) callback.onSuccess(new CloseAccount());
    }

    /** A workflow needs the SDK's key, a form config id, the customer and a token. */
    private boolean check(CPConfiguration config, ConfigurationCallback<?> callback) {
        String missing = empty(apiKey) ? "apiKey" : empty(config.configId) ? "configId"
                : empty(config.fdCustomerId) ? "fdCustomerId" : empty(config.accessToken) || empty(achConfiguration.tokenId) ? "tokenId" : null;
        if (missing != null) callback.onError(new CPSDKError("Invalid configuration: " + missing, "400"));
        return missing == null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
