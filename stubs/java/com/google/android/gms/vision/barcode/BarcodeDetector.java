// Stands in for Google Play services' mobile vision API (play-services-vision, a camera/ML SDK not on Maven Central): this stand-in has no barcode decoder, so it reports itself not operational and finds nothing; the app then scans with its own zxing screen.
package com.google.android.gms.vision.barcode;

import android.content.Context;

import com.google.android.gms.vision.Detector;

public final class BarcodeDetector extends Detector<Barcode> {

    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    /** False: no decoder is available in this stand-in. */
    @Override
    public boolean isOperational() {
        return false;
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
