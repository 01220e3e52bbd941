/*
 * Publishes one static instance, built at class initialization, carrying the marker type.
 */
package com.zendevia.feed.internal;

public final class FeedSingletonFour implements FeedSingletonMarker {
    public static final FeedSingletonFour INSTANCE = new FeedSingletonFour();
}
