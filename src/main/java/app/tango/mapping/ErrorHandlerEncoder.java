/*
 * Builds encoded objects for error-handler models. encodeErrorHandler stores the handler's
 * ErrorHandler value under a key produced by decodeString. It then lets the source model add
 * further entries through a BuilderCallback before the object is built. putAccept adds an accept
 * value under another decoded key, and access$30800 forwards to it. decodeString makes each key
 * from a slice of the static encodedChars table using a per-character reflective mapping, an
 * optional mask pass, a rotation, an optional reversal and a subtraction shift. The static
 * counters flowState, flowCounter, decodeState and decodeCounter are shared by all these methods
 * and updated as they run.
 */
package app.tango.mapping;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ErrorHandlerEncoder {
    /**
     * decodeState and decodeCounter are advanced inside decodeString; decodeState's parity picks
     * the branch taken for mask byte 1.
     */
    private static int decodeState;
    private static int decodeCounter = 1;
    /**
     * flowState and flowCounter are advanced by the encode and put methods, each computed from the
     * other modulo 128.
     */
    static int flowState = 1;
    static int flowCounter;
    /**
     * Source table for decodeString; every decoded key is a slice of this array after its
     * characters are mapped.
     */
    private static char[] encodedChars = {};

    public static EncodedObject encodeErrorHandler(com.welrorel.protection.model.removeErrorHandler handler,
            com.welrorel.protection.model.lambda$protection$2 source) {
        EncodedObjectBuilder builder = EncodedObjectBuilder.newBuilder();
        int[] params = {};
        Object[] result = new Object[1];
        // Decodes the key with reversal on and no mask, so the mask pass is skipped; the String is
        // returned through result[0].
        decodeString(true, null, params, result);
        // Interning makes equal decoded keys share one String instance. put returns the builder
        // that the rest of the method keeps using.
        EncodedObjectBuilder withHandler = builder.put(((String) result[0]).intern(), handler.ErrorHandler);
        // The callback wraps the builder that already holds the handler entry, so anything source
        // adds lands in the same object; this must happen before build.
        source.Protection.protection(new BuilderCallback(withHandler));
        EncodedObject encoded = withHandler.build();
        int next = flowState + 109;
        // flowCounter becomes (flowState + 109) mod 128, for example 110 when flowState is 1.
        flowCounter = next % 128;
        int parity = next % 2;
        return encoded;
    }

    static void putAccept(EncodedObjectBuilder builder, com.welrorel.protection.model.accept accept) {
        int next = flowState + 117;
        flowCounter = next % 128;
        int parity = next % 2;
        int[] params = {};
        Object[] result = new Object[1];
        // This key is decoded without reversal and with a mask string, so the mask-driven pass
        // runs over the sliced characters.
        decodeString(false, "", params, result);
        builder.put(((String) result[0]).intern(), accept.protection);
        int after = flowCounter + 81;
        // flowState becomes (flowCounter + 81) mod 128, for example 91 when flowCounter is 10.
        flowState = after % 128;
        int afterParity = after % 2;
    }

    // params holds offset, length, shift and rotation of the slice of encodedChars to decode
    private static void decodeString(boolean reverse, String mask, int[] params, Object[] out) {
        try {
            // ISO-8859-1 gives one byte per mask character, so maskBytes lines up index for index
            // with the sliced characters.
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] mapped = new char[sourceLength];
                // Every character of the whole table is mapped first, before the slice is taken,
                // by a static method that takes an int and returns a Character.
                for (int pos = 0; pos < sourceLength; pos++) {
                    int next = decodeState + 29;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    char original = source[pos];
                    char charValue;
                    try {
                        Object[] args = {(int) original};
                        // The Method is looked up once and then cached in ReflectionCache.methods
                        // under this integer key, so later characters skip the class load.
                        Object method = ReflectionCache.methods.get(76239099);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(18 - TextUtils.indexOf("", '0', 0),
                                    TextUtils.indexOf("", '0') + 1652, (char) (8182 - Color.argb(0, 0, 0, 0))))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(76239099, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the target; rethrowing the cause
                        // lets callers see the original exception rather than the reflective
                        // wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[pos] = charValue;
                }
                source = mapped;
            }
            char[] chars = new char[length];
            // Copies length characters from offset, for example offset 3 and length 4 take
            // source[3..6]; arraycopy throws if the range passes the table's end.
            System.arraycopy(source, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] decoded = new char[length];
                cursor.index = 0;
                int next = decodeCounter + 57;
                decodeState = next % 128;
                int parity = next % 2;
                char previous = '\0';
                // Each position is decoded from its own character plus the previously decoded one,
                // so the output is chained and must be produced left to right.
                while (cursor.index < length) {
                    // Mask byte 1 selects the method cached under 76805615; any other byte value
                    // selects the one cached under -1999664948.
                    if (maskBytes[cursor.index] == 1) {
                        int branch = decodeState + 111;
                        decodeCounter = branch % 128;
                        if (branch % 2 == 0) {
                            int index = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(76805615);
                                if (method == null) {
                                    int lookupId = TextUtils.indexOf("", "", 0) + 19;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(lookupId,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 1422, (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7168)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(76805615, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = charValue;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        int index = cursor.index;
                        char current = chars[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(76805615);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 20,
                                        1423 - Color.red(0),
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7168)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(76805615, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = charValue;
                    } else {
                        int index = cursor.index;
                        char current = chars[cursor.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-1999664948);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(48 - TextUtils.indexOf("", ""),
                                        2035 - Gravity.getAbsoluteGravity(0, 0),
                                        (char) (TextUtils.indexOf("", '0', 0) + 1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(-1999664948, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = charValue;
                    }
                    // Keeps this position's decoded character as the second argument for the next
                    // position; the first position gets '\0'.
                    previous = decoded[cursor.index];
                    try {
                        // The loop has no index step of its own; cursor.index moves only through
                        // this call, which receives the cursor.
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methods.get(-5180952);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0) + 34,
                                    1442 - TextUtils.getCapsMode("", 0, 0),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-5180952, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = decoded;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation above length makes split negative, and arraycopy then throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
                int next = decodeState + 7;
                decodeCounter = next % 128;
                int parity = next % 2;
            }
            // Reverses the slice after any rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                int pos = 0;
                while (true) {
                    cursor.index = pos;
                    if (cursor.index >= length) {
                        break;
                    }
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    pos = cursor.index + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                int pos = 0;
                while (true) {
                    cursor.index = pos;
                    if (cursor.index >= length) {
                        break;
                    }
                    // Subtracts the shift from each character, for example 'd' (100) minus 3 gives
                    // 'a' (97). Results below zero wrap within the 16-bit char range.
                    chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                    pos = cursor.index + 1;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow always throws, and the throw keyword only satisfies the compiler that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    static void access$30800(EncodedObjectBuilder builder, com.welrorel.protection.model.accept accept) {
        int next = flowCounter + 57;
        // flowState becomes (flowCounter + 57) mod 128 before the put.
        flowState = next % 128;
        int parity = next % 2;
        putAccept(builder, accept);
        if (parity == 0) {
            int unused = 89 / 0;
        }
    }

    /**
     * The unchecked cast to an erased type parameter lets a checked Throwable be thrown without a
     * throws clause. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
