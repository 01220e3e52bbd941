/*
 * Builds a PlayerSharedViewModel by asking a DI module for each of its collaborators. The
 * definition is itself a function from ParametersHolder to the view model, so the module can hold
 * it as a factory and call it whenever the view model is requested. Each call to invoke asks the
 * module again for every dependency; whether it gets a new or a shared instance depends on how
 * that binding is registered.
 */
package com.zendevia.player.common

import com.zendevia.common.feed.FeedResource
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.error.FwErrorReporter
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable

/**
 * Holds only the module, so no dependency is looked up until invoke runs.
 */
internal class PlayerSharedViewModelDefinition(
    private val module: DiModule,
) : (ParametersHolder) -> PlayerSharedViewModel {
    /**
     * The Boolean and String dependencies are looked up by type plus a string qualifier,
     * AUTO_PLAY_ON_COMPLETE_QUALIFIER and embedInstanceId. The module must register them under
     * exactly those names, or these lookups will not find those bindings.
     */
    override fun invoke(parametersHolder: ParametersHolder): PlayerSharedViewModel {
        // Each dependency is requested with a new empty ParametersHolder, so none of them receives
        // arguments from this call. Kotlin evaluates named arguments in the order they are
        // written, so the module is queried in the order shown, starting with FeedResource and
        // ending with EventFilterDataStore.
        return PlayerSharedViewModel(
            feedResource = module.provide(
                key = createKey<FeedResource>(),
                parameters = ParametersHolder(),
            ),
            errorReporter = module.provide(
                key = createKey<FwErrorReporter>(),
                parameters = ParametersHolder(),
            ),
            eventTracker = module.provide(
                key = createKey<EventTracker>(),
                parameters = ParametersHolder(),
            ),
            playerOrchestrator = module.provide(
                key = createKey<PlayerOrchestrator>(),
                parameters = ParametersHolder(),
            ),
            playerFeedElementRepository = module.provide(
                key = createKey<PlayerFeedElementRepository>(),
                parameters = ParametersHolder(),
            ),
            autoPlayOnComplete = module.provide(
                key = createKey<Boolean>("AUTO_PLAY_ON_COMPLETE_QUALIFIER"),
                parameters = ParametersHolder(),
            ),
            storyBlockCompactStateProvider = module.provide(
                key = createKey<StoryBlockCompactStateProvider>(),
                parameters = ParametersHolder(),
            ),
            pipObservable = module.provide(
                key = createKey<PipObservable>(),
                parameters = ParametersHolder(),
            ),
            storyBlockObservable = module.provide(
                key = createKey<StoryBlockObservable>(),
                parameters = ParametersHolder(),
            ),
            embedInstanceId = module.provide(
                key = createKey<String>("embedInstanceId"),
                parameters = ParametersHolder(),
            ),
            feedResourceInfoProvider = module.provide(
                key = createKey<FeedResourceInfoProvider>(),
                parameters = ParametersHolder(),
            ),
            videoFinishedReporter = module.provide(
                key = createKey<VideoFinishedReporter>(),
                parameters = ParametersHolder(),
            ),
            analyticsEventsMapper = module.provide(
                key = createKey<AnalyticsEventsMapper>(),
                parameters = ParametersHolder(),
            ),
            videoAnalystsReporter = module.provide(
                key = createKey<VideoAnalystsReporter>(),
                parameters = ParametersHolder(),
            ),
            eventFilterDataStore = module.provide(
                key = createKey<EventFilterDataStore>(),
                parameters = ParametersHolder(),
            ),
        )
    }
}
