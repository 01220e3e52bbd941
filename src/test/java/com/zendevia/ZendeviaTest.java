/*
 * Plain JUnit tests that call zendevia classes directly. The first test fills a DiModule: it binds
 * ViewOptions and lets ViewOptionsScopedModule derive qualified values from them. It then binds
 * empty implementations of the player's other dependencies and builds PlayerSharedViewModel
 * through its definition, which resolves everything from that module. The second test gives
 * QosLivestreamTracker a list's add method as its sink, and the third collects the sold-out
 * repository's output with runBlocking. Each test builds its own objects, so none depends on
 * another.
 */
package com.zendevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zendevia.channelconn.LivestreamEntity;
import com.zendevia.common.ad.AdBadgeOption;
import com.zendevia.common.ad.AdOption;
import com.zendevia.common.cta.CtaStyle;
import com.zendevia.common.feed.FeedResource;
import com.zendevia.common.livestream.LivestreamProduct;
import com.zendevia.datatracking.EventTracker;
import com.zendevia.datatracking.FeedResourceInfoProvider;
import com.zendevia.datatracking.internal.filters.EventFilterDataStore;
import com.zendevia.di.common.KeyKt;
import com.zendevia.di.common.ParametersHolder;
import com.zendevia.di.module.DiModule;
import com.zendevia.error.FwErrorReporter;
import com.zendevia.livestream.internal.tracking.QosLivestreamTracker;
import com.zendevia.livestream.tracking.LivestreamTrackingValues;
import com.zendevia.player.common.PlayerFeedElementRepository;
import com.zendevia.player.common.PlayerOrchestrator;
import com.zendevia.player.common.PlayerSharedViewModel;
import com.zendevia.player.common.PlayerSharedViewModelDefinition;
import com.zendevia.player.common.analytics.AnalyticsEventsMapper;
import com.zendevia.player.common.analytics.VideoAnalystsReporter;
import com.zendevia.player.common.analytics.VideoFinishedReporter;
import com.zendevia.player.common.pip.PipObservable;
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider;
import com.zendevia.player.common.storyblock.StoryBlockObservable;
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction;
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent;
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.data.SoldOutProductEventsRepositoryReplayImpl;
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent;
import com.zendevia.remotelogger.qos.LivestreamPlayerError;
import com.zendevia.remotelogger.qos.PlayerBufferRatio;
import com.zendevia.remotelogger.qos.QosEvent;
import com.zendevia.remotelogger.qos.QosLivestreamStatus;
import com.zendevia.viewoptions.CtaOption;
import com.zendevia.viewoptions.PlayerOption;
import com.zendevia.viewoptions.StoryBlockOption;
import com.zendevia.viewoptions.ViewOptions;
import com.zendevia.viewoptions.ViewOptionsScopedModule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The Firework (zendevia) pieces driven as the SDK's player drives them: nothing in the app opens them. */
public class ZendeviaTest {
    /**
     * Resolves a binding by qualifier and type from the module, with an empty ParametersHolder;
     * the assertions use it to read back what ViewOptionsScopedModule registered.
     */
    private static <T> T get(DiModule module, String qualifier, Class<T> type) {
        return module.provide(KeyKt.createKey(qualifier, type), new ParametersHolder());
    }

    @Test
    public void viewOptionsConfigureTheSharedPlayer() {
        // An empty anonymous FeedResource; only its identity is checked, by assertSame below.
        FeedResource feed = new FeedResource() { };
        // Both settings come back later: the share URL under SHARE_BASE_URL_QUALIFIER, and
        // autoPlayOnComplete on the view model.
        PlayerOption playerOption = new PlayerOption.Builder().autoPlayOnComplete(false).shareBaseUrl("https://share.test/").build();
        DiModule module = new DiModule();
        // ViewOptions is bound before invoke, since the scoped module's values are derived from
        // this instance.
        module.singleProvide(ViewOptions.class, new ViewOptions(feed, playerOption, new CtaOption(null, new CtaStyle(), null, null),
                new AdOption(), new AdBadgeOption(), new StoryBlockOption.Builder().enableAutoPlay(false).build()));
        ViewOptionsScopedModule.INSTANCE.invoke(module);
        assertEquals("https://share.test/", get(module, "SHARE_BASE_URL_QUALIFIER", String.class));
        // The builder above sets neither PiP mode nor share button visibility, so this line and
        // the share button check cover what the module derives when the options leave them unset.
        assertFalse(get(module, "ENABLE_PIP_MODE_QUALIFIER", Boolean.class));
        // Comes from the StoryBlockOption built with enableAutoPlay(false).
        assertFalse(get(module, "STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER", Boolean.class));
        assertTrue(get(module, "SHARE_BUTTON_VISIBILITY_QUALIFIER", Boolean.class));

        // Empty anonymous implementations of the remaining dependencies, all bound before the
        // definition's invoke resolves them from this same module.
        module.singleProvide(FwErrorReporter.class, new FwErrorReporter() { });
        module.singleProvide(EventTracker.class, new EventTracker() { });
        module.singleProvide(PlayerOrchestrator.class, new PlayerOrchestrator() { });
        module.singleProvide(PlayerFeedElementRepository.class, new PlayerFeedElementRepository() { });
        module.singleProvide(StoryBlockCompactStateProvider.class, new StoryBlockCompactStateProvider() { });
        module.singleProvide(PipObservable.class, new PipObservable() { });
        module.singleProvide(StoryBlockObservable.class, new StoryBlockObservable() { });
        // A String bound under the "embedInstanceId" qualifier and read back through
        // getEmbedInstanceId() below.
        module.singleProvide(String.class, "embedInstanceId", "embed-1");
        module.singleProvide(FeedResourceInfoProvider.class, new FeedResourceInfoProvider() { });
        module.singleProvide(VideoFinishedReporter.class, new VideoFinishedReporter() { });
        module.singleProvide(AnalyticsEventsMapper.class, new AnalyticsEventsMapper() { });
        module.singleProvide(VideoAnalystsReporter.class, new VideoAnalystsReporter() { });
        module.singleProvide(EventFilterDataStore.class, new EventFilterDataStore() { });
        PlayerSharedViewModel viewModel = new PlayerSharedViewModelDefinition(module).invoke(new ParametersHolder());
        assertSame(feed, viewModel.getFeedResource());
        assertFalse(viewModel.getAutoPlayOnComplete());
        assertEquals("embed-1", viewModel.getEmbedInstanceId());
    }

    @Test
    public void livestreamTrackingReportsQos() {
        List<QosEvent> reported = new ArrayList<>();
        // reported::add is the tracker's sink, so the list holds the emitted events in call order.
        QosLivestreamTracker tracker = new QosLivestreamTracker(reported::add);
        tracker.reportError(new LivestreamTrackingValues.ErrorValues("E42", "stream lost", 1200L, "ls-1", "ivs"));
        tracker.reportBuffering(new LivestreamTrackingValues.BufferRatioValues(2.5, 900L, "ls-1", "ivs"));
        // Each value object's fields reappear in order in its event ("E42", "stream lost", 1200,
        // then "ls-1", "ivs"). Between them the tracker inserts a true flag and a status, ACTIVE
        // for the error and IDLE for the buffer ratio, and it appends the same fixed string to
        // both.
        assertEquals(List.of(
                new LivestreamPlayerError("E42", "stream lost", 1200L, true, QosLivestreamStatus.ACTIVE, "ls-1", "ivs", "6.14.6"),
                new PlayerBufferRatio(2.5, 900L, true, QosLivestreamStatus.IDLE, "ls-1", "ivs", "6.14.6")), reported);
    }

    @Test
    public void replayActionsGiveSoldOutProducts() throws InterruptedException {
        LivestreamEntity p1 = new LivestreamEntity.ProductEntity("p1");
        LivestreamEntity p2 = new LivestreamEntity.ProductEntity("p2");
        // The reset event replays a history in which p1 goes disabled, enabled and disabled again,
        // ending disabled, and p2 goes disabled then enabled, ending enabled; the new event then
        // enables p1 alone.
        Flow<ReplayEvent<LivestreamReplayAction>> actions = FlowKt.flowOf(
                new ReplayEvent.ResetEvent<>(List.of(new LivestreamReplayAction.DisableEntity(p1), new LivestreamReplayAction.EnableEntity(p1),
                        new LivestreamReplayAction.DisableEntity(p1), new LivestreamReplayAction.DisableEntity(p2),
                        new LivestreamReplayAction.EnableEntity(p2))),
                new ReplayEvent.NewEvent<>(new LivestreamReplayAction.EnableEntity(p1)));
        // The repository takes a supplier of the action flow and turns that flow into sold-out
        // events.
        Flow<SoldOutProductEvent> events = new SoldOutProductEventsRepositoryReplayImpl(() -> actions).getSoldOutProductEventFlow();
        List<SoldOutProductEvent> out = new ArrayList<>();
        // Java calls the suspending toList by passing the coroutine's continuation, cast raw;
        // runBlocking returns once the finite flow completes, with out filled.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toList(events, out, (Continuation) cont));
        // The reset lists only the products whose last action left them disabled, which here is
        // just p1.
        assertEquals(new SoldOutProductEvent.Reset(List.of(new LivestreamProduct("p1"))), out.get(0));
        // The later NewEvent arrives as its own Enabled event for p1, not as another reset.
        assertTrue(out.get(1) instanceof SoldOutProductEvent.SingleProduct.Enabled);
        assertEquals("p1", ((SoldOutProductEvent.SingleProduct) out.get(1)).getProduct().getId());
    }
}
