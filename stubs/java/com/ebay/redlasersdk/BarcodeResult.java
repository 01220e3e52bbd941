// Stands in for the RedLaser barcode SDK's scan result (the SDK is served by no registry): one barcode
// the scanner read, with its text, its type and whether only part of it was read.
package com.ebay.redlasersdk;

public class BarcodeResult {
    /** Type codes, as ScanActivity passes them on to the scan service. */
    public static final int EAN13 = 1;
    public static final int UPCE = 2;
    public static final int EAN8 = 4;

    public String barcodeString;
    public int barcodeType;
    public boolean isPartialBarcode;

    public BarcodeResult(String barcodeString, int barcodeType, boolean isPartialBarcode) {
        this.barcodeString = barcodeString;
        this.barcodeType = barcodeType;
        this.isPartialBarcode = isPartialBarcode;
    }

    /** The type's printed name ("EAN-13", ...). The same constant string for the same type. */
    public String getBarcodeType() {
        switch (barcodeType) {
            case EAN13:
                return "EAN-13";
            case UPCE:
                return "UPC-E";
            case EAN8:
                return "EAN-8";
            default:
                return "OTHER";
        }
    }
}
