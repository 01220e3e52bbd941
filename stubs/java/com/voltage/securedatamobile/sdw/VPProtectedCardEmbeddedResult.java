// Stands in for the card encryption SDK (com.voltage.securedatamobile), not served by any registry: the protected card number and CVV with their integrity value.
package com.voltage.securedatamobile.sdw;

public class VPProtectedCardEmbeddedResult {
    private final String integrity;
    private final String pan;
    private final String cvv;

    public VPProtectedCardEmbeddedResult(String integrity, String pan, String cvv) {
        this.integrity = integrity;
        this.pan = pan;
        this.cvv = cvv;
    }

    public String getIntegrity() {
        return integrity;
    }

    public String getPan() {
        return pan;
    }

    public String getCvv() {
        return cvv;
    }
}
