// Stands in for the bank-account (ConnectPay) SDK's ACH credentials.
package com.obrelia.cpsdk.external;

public class ACHConfiguration {
    final String tokenId;

    public ACHConfiguration(String apiKey, String secret, String subscriberId, String tokenId) {
        this.tokenId = tokenId;
    }
}
