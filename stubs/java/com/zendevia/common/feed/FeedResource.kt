// Stands in for the Firework (zendevia) SDK's feed source type (which feed a player shows).
package com.zendevia.common.feed

interface FeedResource
