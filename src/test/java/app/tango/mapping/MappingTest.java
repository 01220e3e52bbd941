package app.tango.mapping;

import static org.junit.Assert.assertEquals;

import com.welrorel.protection.model.access$100;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

// Nothing in the programs calls these encoders; ErrorHandlerEncoder is not tested: its key strings are decoded from
// an empty parameter array (params[0] on every path), so it cannot run as written.
public class MappingTest {
    @Test
    public void encodeHandlersMapsTheRegistryHandlersUnderTheirKeys() {
        HandlerRegistry registry = new HandlerRegistry();
        Object cart = new Object();
        Object checkout = new Object();
        registry.getHandlers().put(key("cart"), cart);
        registry.getHandlers().put(key("checkout"), checkout);

        EncodedObject encoded = HandlerMapEncoder.encodeHandlers(registry);

        assertEquals(Arrays.asList("cart", "checkout"), Arrays.asList(encoded.keySet().toArray()));
        assertEquals(Map.of("cart", cart, "checkout", checkout), encoded);
    }

    private static access$100 key(String name) {
        access$100 key = new access$100();
        key.values = name;
        return key;
    }
}
