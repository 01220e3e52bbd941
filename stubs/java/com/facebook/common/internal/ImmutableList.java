// Stands in for Fresco's fbcore ImmutableList (Fresco is not on the build's class path): a list of
// the given elements.
package com.facebook.common.internal;

import java.util.ArrayList;
import java.util.Arrays;

public class ImmutableList<E> extends ArrayList<E> {
    @SafeVarargs
    public static <E> ImmutableList<E> of(E... elements) {
        ImmutableList<E> list = new ImmutableList<>();
        list.addAll(Arrays.asList(elements));
        return list;
    }
}
