/*
 * Keeps a public static instance, created once when this class loads.
 */
package com.zendevia.feed.internal;

public final class FeedSingletonSix implements FeedSingletonMarker {
    public static final FeedSingletonSix INSTANCE = new FeedSingletonSix();
}
