// Stands in for the Firework (zendevia) SDK's story-block state contracts (named by PlayerSharedViewModelDefinition).
package com.zendevia.player.common.storyblock

interface StoryBlockCompactStateProvider

interface StoryBlockObservable
