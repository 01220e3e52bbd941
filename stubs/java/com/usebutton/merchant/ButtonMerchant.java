// Stands in for the affiliate-attribution SDK's ButtonMerchant (not on Maven Central): this stand-in keeps no
// attribution data, so clearing it on sign-out has nothing to remove.
package com.usebutton.merchant;

import android.content.Context;

public final class ButtonMerchant {

    private ButtonMerchant() {
    }

    /** Forgets the attribution kept for this install; the stand-in keeps none. */
    public static void clearAllData(Context context) {
    }
}
