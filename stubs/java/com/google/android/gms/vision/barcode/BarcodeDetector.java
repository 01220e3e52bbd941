// Stands in for Google Play services' mobile vision API (play-services-vision, a camera/ML SDK not on Maven Central): decodes the barcode a camera frame shows with the zxing reader. It reports itself not operational, as a device without the SDK's native parts does: the client program then keeps its own zxing screen, while the shopping scanner, which never asks, reads frames through it.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public final class BarcodeDetector extends Detector<Barcode> {

    private final int formats;
    private final MultiFormatReader reader = new MultiFormatReader();

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    /** False: the client program chooses its zxing screen by it (see the top comment). */
    @Override
    public boolean isOperational() {
        return false;
    }

    /** The barcode the frame shows (id 0), in the chosen formats; none when it shows none. */
    @Override
    public synchronized SparseArray<Barcode> detect(byte[] frame, int width, int height) {
        SparseArray<Barcode> found = new SparseArray<>();
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false))));
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            barcode.format = format(result);
            if (barcode.format != 0 && (formats == Barcode.ALL_FORMATS || (formats & barcode.format) != 0)) {
                found.put(0, barcode);
            }
        } catch (ReaderException e) {
            // no barcode in this frame
        } finally {
            reader.reset();
        }
        return found;
    }

    /** The format code of the Barcode class; 0 for a format it does not name. */
    private static int format(Result result) {
        switch (result.getBarcodeFormat()) {
            case EAN_13:
                return Barcode.EAN_13;
            case EAN_8:
                return Barcode.EAN_8;
            case QR_CODE:
                return Barcode.QR_CODE;
            case UPC_A:
                return Barcode.UPC_A;
            case UPC_E:
                return Barcode.UPC_E;
            default:
                return 0;
        }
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
