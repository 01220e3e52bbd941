/*
 * Declares no methods, so implementors are distinguished purely by their type.
 */
package com.zendevia.feed.internal;

public interface FeedSingletonMarker {

}
