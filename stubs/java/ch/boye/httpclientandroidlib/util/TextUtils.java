// Stands in for the text helper of the repackaged Android HTTP client library (httpclientandroidlib, not on Maven Central): only the empty check the app calls.
package ch.boye.httpclientandroidlib.util;

public final class TextUtils {

    private TextUtils() {
    }

    /** True for null or a sequence with no characters. */
    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }
}
