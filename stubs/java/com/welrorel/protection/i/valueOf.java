// Stands in for the protection SDK's absent report (obfuscated name) that h.BuildConfig encodes as an array.
package com.welrorel.protection.i;

import java.util.Collection;
import java.util.Map;

public final class valueOf {
    public int BuildConfig;
    public int protection;
    public boolean Receiver;
    public boolean getToken;
    public boolean Protection;
    public String ProtectionException;
    public Map<String, String> setContentView;
    public com.welrorel.protection.functional.setContentView<Collection<com.welrorel.protection.h.ProtectionException>> valueOf;
    public com.welrorel.protection.g.BuildConfig values;
    public String NetworkFailureException;
}
