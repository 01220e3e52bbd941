// Stands in for the protection SDK's absent mapping helper (obfuscated name): each value mapped, in order.
package com.welrorel.protection.functional;

import java.util.ArrayList;
import java.util.List;

public final class createDefaultErrorHandlerMap {
    public static <A, B> List<B> getToken(access$100<? super A, ? extends B> function, Iterable<A> values) {
        List<B> mapped = new ArrayList<>();
        for (A value : values) {
            mapped.add(function.protection(value));
        }
        return mapped;
    }
}
