// Stands in for the card encryption SDK (com.voltage.securedatamobile), not served by any registry: the outcome callback of VPProtect.
package com.voltage.securedatamobile.sdw;

public interface IVPCallback {
    void protectCardUsingEmbeddedModeSucceeded(VPProtectedCardEmbeddedResult result, int code);

    void protectCardUsingExternalModeSucceeded(VPProtectedCardExternalResult result, int code);

    void protectStringSucceeded(VPProtectedStringResult result, int code);

    void protectFailed(VPException e, int code);
}
