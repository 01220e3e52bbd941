// Stands in for the protection SDK's absent flags builder (obfuscated name): sets each given bit whose flag is on.
package com.welrorel.protection.i;

public final class setContentView {
    public int BuildConfig;

    public static setContentView Protection() {
        return new setContentView();
    }

    public setContentView Protection(int bit, boolean on) {
        if (on) {
            BuildConfig |= bit;
        }
        return this;
    }

    public setContentView protection() {
        return this;
    }
}
