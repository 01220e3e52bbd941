// Stands in for Google Play services' mobile vision API (play-services-vision, not on Maven Central): one barcode found, with its format code and raw text.
package com.google.android.gms.vision.barcode;

public class Barcode {

    /** Every format, for BarcodeDetector.Builder.setBarcodeFormats. */
    public static final int ALL_FORMATS = 0;
    public static final int EAN_13 = 32;
    public static final int EAN_8 = 64;
    public static final int QR_CODE = 256;
    public static final int UPC_A = 512;
    public static final int UPC_E = 1024;

    public int format;
    public String rawValue;
}
