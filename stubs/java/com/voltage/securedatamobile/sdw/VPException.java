// Stands in for the card encryption SDK (com.voltage.securedatamobile), not served by any registry: a failure to protect.
package com.voltage.securedatamobile.sdw;

public class VPException extends Exception {
    public VPException(String message) {
        super(message);
    }
}
