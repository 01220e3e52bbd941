/*
 * Exposes a shared, eagerly created instance typed by the marker interface.
 */
package com.zendevia.feed.internal;

public final class FeedSingletonFive implements FeedSingletonMarker {
    public static final FeedSingletonFive INSTANCE = new FeedSingletonFive();
}
