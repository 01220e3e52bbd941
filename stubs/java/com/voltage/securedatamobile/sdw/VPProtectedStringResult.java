// Stands in for the card encryption SDK (com.voltage.securedatamobile), not served by any registry: a protected-string result, which this stand-in never produces.
package com.voltage.securedatamobile.sdw;

public class VPProtectedStringResult {
}
