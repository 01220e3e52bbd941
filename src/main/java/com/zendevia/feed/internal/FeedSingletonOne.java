/*
 * Provides a ready static instance that implements the empty marker interface.
 */
package com.zendevia.feed.internal;

public final class FeedSingletonOne implements FeedSingletonMarker {
    public static final FeedSingletonOne INSTANCE = new FeedSingletonOne();
}
