/*
 * Builds a d.a.b.BuildConfig request from a Protection object by adding keyed entries to a
 * g.BuildConfig builder in order: session, answer, and a debug_key added through a callback.
 * getToken then turns the collected entries into the result.
 */
package com.welrorel.protection.h;

import com.welrorel.protection.model.setVerticalScrollbarTrackDrawable;

public final class NetworkFailureException {
    // Obfuscation counters, updated on every call.
    private static int counterA = 0;
    private static int counterB = 1;

    public static d.a.b.BuildConfig Receiver(Protection protection) {
        com.welrorel.protection.g.BuildConfig add = com.welrorel.protection.g.BuildConfig.Receiver()
                .BuildConfig("session", protection.BuildConfig_3.getToken);
        setVerticalScrollbarTrackDrawable setverticalscrollbartrackdrawable = protection.Protection_2;
        // The answer is the stored string's bytes, encoded with ProtectionException.protection,
        // passed through a.Receiver.Protection and wrapped in model.getToken, whose getToken field
        // is stored.
        com.welrorel.protection.g.BuildConfig add2 = add.BuildConfig("answer",
                new com.welrorel.protection.model.getToken(com.welrorel.protection.a.Receiver.Protection(setverticalscrollbartrackdrawable.getToken.getBytes(com.welrorel.protection.i.ProtectionException.protection))).getToken);
        // debug_key is added only if protection.protection runs this callback, and that must
        // happen before add2.getToken below reads the entries.
        protection.protection.Receiver(debug -> {
            int i3 = counterA;
            int i4 = i3 & 0x6d;
            int i5 = ((i3 | 0x6d) & ~i4) - ~(i4 << 1) - 1;
            counterB = i5 % 128;
            add2.BuildConfig("debug_key", debug.getToken);
            int i6 = counterA;
            int i7 = i6 ^ 0x49;
            int i8 = (i6 & 0x49 | i7) << 1;
            int i9 = -i7;
            int i10 = (i8 & i9) + (i8 | i9);
            counterB = i10 % 128;
            if (i10 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        });
        // Each entry is applied in insertion order, and a Protection exception raised there is
        // rethrown as RuntimeException.
        d.a.b.BuildConfig request = add2.getToken();
        int i = counterA;
        int i1 = (i & 1) + (i | 1);
        counterB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 67 / 0;
        }
        return request;
    }
}
