// Stands in for the SDK's absent encoded object (what EncodedObjectBuilder builds): an unmodifiable map of the
// entries put, in the order put.
package app.tango.mapping;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EncodedObject extends AbstractMap<String, Object> {
    private final Set<Map.Entry<String, Object>> entries;

    EncodedObject(LinkedHashMap<String, Object> values) {
        entries = Collections.unmodifiableSet(new LinkedHashMap<>(values).entrySet());
    }

    @Override
    public Set<Map.Entry<String, Object>> entrySet() {
        return entries;
    }
}
