// Stands in for the bank-account (ConnectPay) SDK's workflow configuration.
package com.obrelia.cpsdk.external;

/**
 * Keeps configId, fdCustomerId and accessToken; ignores the other three arguments.
 */
public class CPConfiguration {
    final String configId, fdCustomerId, accessToken;

    public CPConfiguration(String configId, String fdCustomerId, String accessToken, String encryptionKey,
                           String unauthenticatedToken, String clientToken) {
        this.configId = configId;
        this.fdCustomerId = fdCustomerId;
        this.accessToken = accessToken;
    }
}
