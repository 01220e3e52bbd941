// Stands in for the SDK's absent function that HandlerMapEncoder maps a registry's entries with (its convertEntry).
package app.tango.mapping;

import java.util.Map;

final class EntryConverter implements com.welrorel.protection.functional.access$100 {
    static final EntryConverter INSTANCE = new EntryConverter();

    @Override
    public Object protection(Object entry) {
        return HandlerMapEncoder.convertEntry((Map.Entry) entry);
    }
}
