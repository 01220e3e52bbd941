// Stands in for the Firework (zendevia) SDK's shared player view model and the player parts it is built from
// (contracts only: the SDK's video player and its analytics are not rebuilt).
package com.zendevia.player.common

import androidx.lifecycle.ViewModel
import com.zendevia.common.feed.FeedResource
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.error.FwErrorReporter
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable

interface PlayerOrchestrator

interface PlayerFeedElementRepository

class PlayerSharedViewModel(
    val feedResource: FeedResource,
    val errorReporter: FwErrorReporter,
    val eventTracker: EventTracker,
    val playerOrchestrator: PlayerOrchestrator,
    val playerFeedElementRepository: PlayerFeedElementRepository,
    val autoPlayOnComplete: Boolean,
    val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    val pipObservable: PipObservable,
    val storyBlockObservable: StoryBlockObservable,
    val embedInstanceId: String,
    val feedResourceInfoProvider: FeedResourceInfoProvider,
    val videoFinishedReporter: VideoFinishedReporter,
    val analyticsEventsMapper: AnalyticsEventsMapper,
    val videoAnalystsReporter: VideoAnalystsReporter,
    val eventFilterDataStore: EventFilterDataStore,
) : ViewModel()
