// Stands in for the protection SDK's absent challenge reply (obfuscated name) that h.NetworkFailureException encodes.
package com.welrorel.protection.h;

import com.welrorel.protection.functional.setContentView;
import com.welrorel.protection.model.getToken;
import com.welrorel.protection.model.setVerticalScrollbarTrackDrawable;

public final class Protection {
    public getToken BuildConfig_3;
    public setVerticalScrollbarTrackDrawable Protection_2;
    public setContentView<getToken> protection;
}
