// Stands in for the protection SDK's absent byte encoder (obfuscated name): Base64 without line breaks.
package com.welrorel.protection.a;

import android.util.Base64;

public final class Receiver {
    public static String Protection(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
