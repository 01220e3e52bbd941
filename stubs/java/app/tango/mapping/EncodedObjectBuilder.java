// Stands in for the SDK's absent builder of EncodedObject: collects keyed values, a later put of a key replacing it.
package app.tango.mapping;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EncodedObjectBuilder {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public static EncodedObjectBuilder newBuilder() {
        return new EncodedObjectBuilder();
    }

    public EncodedObjectBuilder put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public EncodedObjectBuilder putAll(Iterable<? extends Map.Entry<String, ?>> entries) {
        for (Map.Entry<String, ?> entry : entries) {
            values.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public EncodedObject build() {
        return new EncodedObject(values);
    }
}
