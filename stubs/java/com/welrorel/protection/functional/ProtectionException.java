// Stands in for the protection SDK's absent mapping helper (obfuscated name): each value mapped, in order.
package com.welrorel.protection.functional;

import java.util.List;

public final class ProtectionException {
    public static <A, B> List<B> protection(access$100<? super A, ? extends B> function, Iterable<A> values) {
        return createDefaultErrorHandlerMap.getToken(function, values);
    }
}
