// Stands in for the bank-link (SolteLio) SDK's bundled icons (not served): blank bitmaps of icon size.
package com.soltelio.android.sdk;

import android.graphics.Bitmap;

final class LocalResources {
    static final Bitmap closeImage = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
    static final Bitmap externalBrowserImage = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
}
