/*
 * Holds an eagerly built static instance identified through the marker interface.
 */
package com.zendevia.feed.internal;

public final class FeedSingletonTwo implements FeedSingletonMarker {
    public static final FeedSingletonTwo INSTANCE = new FeedSingletonTwo();
}
