// Stands in for the Firework (zendevia) SDK's event tracking contracts (named by PlayerSharedViewModelDefinition).
package com.zendevia.datatracking

interface EventTracker

interface FeedResourceInfoProvider
