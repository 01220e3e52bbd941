// Stands in for the SDK's absent handler registry: the handlers kept under their keys, in the order registered.
package app.tango.mapping;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HandlerRegistry {
    private final Map<com.welrorel.protection.model.access$100, Object> handlers = new LinkedHashMap<>();

    public Map<com.welrorel.protection.model.access$100, Object> getHandlers() {
        return handlers;
    }
}
