// Stands in for the SDK's absent map-entry factory: an unmodifiable key/value pair.
package app.tango.mapping;

import java.util.AbstractMap;
import java.util.Map;

final class MapEntries {
    static <K, V> Map.Entry<K, V> entry(K key, V value) {
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }
}
