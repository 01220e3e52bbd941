/*
 * Offers a shared instance whose only shown trait is the marker type.
 */
package com.zendevia.feed.internal;

public final class FeedSingletonThree implements FeedSingletonMarker {
    public static final FeedSingletonThree INSTANCE = new FeedSingletonThree();
}
