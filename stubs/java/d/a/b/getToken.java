// Stands in for the protection SDK's absent (obfuscated) JSON-like array: values in order.
package d.a.b;

import java.util.ArrayList;
import java.util.List;

public final class getToken {
    public final List<Object> values = new ArrayList<>();
}
