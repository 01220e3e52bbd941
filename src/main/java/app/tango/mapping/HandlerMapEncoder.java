/*
 * Turns a HandlerRegistry's handler map into an EncodedObject. Each map entry goes through
 * getToken with EntryConverter.INSTANCE, and the results are added with putAll before build.
 * convertEntry rebuilds an entry keyed by the original key's values field. Both methods update the
 * shared flowState and flowCounter counters.
 */
package app.tango.mapping;

import java.util.Map;

public final class HandlerMapEncoder {
    private static int flowCounter;
    private static int flowState = 1;

    public static EncodedObject encodeHandlers(HandlerRegistry registry) {
        int next = flowState + 17;
        flowCounter = next % 128;
        int parity = next % 2;
        EncodedObject encoded = EncodedObjectBuilder.newBuilder()
                .putAll(com.welrorel.protection.functional.createDefaultErrorHandlerMap.getToken(EntryConverter.INSTANCE,
                registry.getHandlers().entrySet())).build();
        int current = flowCounter;
        // Because (a & b) + (a | b) equals a + b, this is flowCounter + 119. For example,
        // flowCounter 18 gives 137, so flowState becomes 9.
        int after = (current & 0x78) + (current | 0x78) - 1;
        flowState = after % 128;
        int afterParity = after % 2;
        return encoded;
    }

    static Map.Entry convertEntry(Map.Entry entry) {
        int current = flowCounter;
        int masked = current & 0x6f;
        int combined = current ^ 0x6f | masked;
        // masked plus combined equals (c & 0x6f) + (c | 0x6f), which is c + 111. For example, c =
        // 0 gives flowState 111.
        int sum = (masked & combined) + (combined | masked);
        flowState = sum % 128;
        int parity = sum % 2;
        // The key must be the access$100 model type or the cast throws ClassCastException. The
        // value is passed through unchanged.
        Map.Entry converted = MapEntries.entry(((com.welrorel.protection.model.access$100) entry.getKey()).values,
                entry.getValue());
        int next = flowCounter + 69;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return converted;
    }
}
