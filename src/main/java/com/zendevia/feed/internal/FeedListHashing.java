/*
 * Adds an offset to a list's hash, then multiplies; overflow wraps silently.
 */
package com.zendevia.feed.internal;

import java.util.List;

public abstract class FeedListHashing {
    public static int combineHashes(List<?> list, int m, int multiplier) {
        int i = ((list.hashCode() + m) * multiplier);
        return i;
    }
}
