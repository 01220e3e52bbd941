// Stands in for the protection SDK's absent entry (obfuscated name) that h.BuildConfig lists by its token.
package com.welrorel.protection.h;

public final class ProtectionException {
    public String token;

    public String getToken() {
        return token;
    }
}
