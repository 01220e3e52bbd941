// Stands in for the protection SDK's absent (obfuscated) JSON-like object: keyed values in the order put.
package d.a.b;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BuildConfig {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void Protection(String key, Object value) throws Protection {
        values.put(key, value);
    }
}
