// Stands in for the card encryption SDK (com.voltage.securedatamobile), not served by any registry: the client that protects card data. No real cryptography: the values are Base64-encoded, which the stand-in server undoes.
package com.voltage.securedatamobile.sdw;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

/** serviceUrl is where the SDK fetches its encryption settings; this stand-in fetches none. */
public class VPProtect {
    private final String formatIdSubscriberId;

    public VPProtect(String serviceUrl, String formatIdSubscriberId) {
        this.formatIdSubscriberId = formatIdSubscriberId;
    }

    /** The SDK forgets the encryption settings it fetched; there are none here. */
    public void discardSettings() {
    }

    /**
     * Encodes the card number (12 to 19 digits) and CVV (3 or 4 digits) and reports them with an integrity
     * value (SHA-256 over the subscriber id and both encoded values); other input fails with code 1.
     */
    public void protectEmbeddedModeWithPANandCVV(String pan, String cvv, IVPCallback callback) {
        if (pan == null || !pan.matches("\\d{12,19}") || cvv == null || !cvv.matches("\\d{3,4}")) {
            callback.protectFailed(new VPException("card number or CVV is not valid"), 1);
            return;
        }
        String p = encode(pan);
        String c = encode(cvv);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((formatIdSubscriberId + ":" + p + ":" + c).getBytes(StandardCharsets.UTF_8));
            callback.protectCardUsingEmbeddedModeSucceeded(new VPProtectedCardEmbeddedResult(encode(digest), p, c), 0);
        } catch (Exception e) {
            callback.protectFailed(new VPException(e.getMessage()), 2);
        }
    }

    private static String encode(String value) {
        return encode(value.getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(byte[] value) {
        return Base64.getEncoder().encodeToString(value);
    }
}
