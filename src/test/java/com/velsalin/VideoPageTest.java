package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.texts;
import static start.Ui.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.velsalin.fireworklibrary.FeedType;
import com.velsalin.fireworklibrary.PlaybackActivity;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.views.FeedFactory;
import com.velsalin.fireworklibrary.views.VideoView;
import com.velsalin.fireworklibrary.views.WebClientFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import standin.StandInServer;

/**
 * A video's page in the player (PlaybackActivity on the stand-in's playlist, as the home's video zone opens it): its
 * call-to-action opens the video's link in the web view while the video pauses, and closing the link plays it on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class VideoPageTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theCallToActionOpensTheVideosLinkWhileTheVideoPauses() throws Exception {
        // The feed is registered with the factory first; the returned id is what the player reads
        // from its "feed_id" extra.
        int feedId = FeedFactory.INSTANCE.getVideoFeed(-1, FeedType.PLAYLIST, null, "standin-playlist", new HashMap<>()).getFeedId();
        PlaybackActivity player = Robolectric.buildActivity(PlaybackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class).putExtra("feed_id", feedId)).setup().get();
        Fragment[] page = new Fragment[1];
        // The one-element array carries the page out of the lambda. Each poll looks it up again,
        // since the pager fills asynchronously.
        waitFor(() -> (page[0] = currentPage(player)) != null && playing(page[0]), "the first video playing");
        View view = page[0].requireView();
        assertTrue(texts(view).contains("Fresh berries|"));

        view.findViewById(R.id.fw_cta).performClick();
        // Idling runs the click's fragment transaction, so the web fragment exists when it is read
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        String link = server.url() + "/videos/v1";
        // The web client is the page's only child fragment at this point, so it is taken from
        // index 0.
        WebClientFragment web = (WebClientFragment) page[0].getChildFragmentManager().getFragments().get(0);
        assertEquals(link, shadowOf((WebView) web.requireView().findViewById(R.id.webview)).getLastLoadedUrl());
        // Checked right after opening with no wait, so the pause must already have happened when
        // the link opened.
        assertTrue("the video paused", !playing(page[0]));

        web.dismiss();
        waitFor(() -> playing(page[0]), "the video playing on after the link closed");
    }

    /**
     * Reads the video's play status LiveData; null or false both count as not playing.
     */
    private static boolean playing(Fragment page) {
        VideoView video = page.requireView().findViewById(R.id.fw_video_view);
        return Boolean.TRUE.equals(video.getPlayStatusLiveData().getValue());
    }

    private static Fragment currentPage(PlaybackActivity player) {
        ViewPager2 pager = find(player.getWindow().getDecorView());
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getItemCount() == 0) {
            return null;
        }
        Fragment p = player.getSupportFragmentManager().findFragmentById(R.id.player_fragment)
                .getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
        // A page without a view is treated as missing, so callers can use requireView safely once
        // this returns non-null.
        return p == null || p.getView() == null ? null : p;
    }

    /**
     * Depth-first search for the first ViewPager2; a view that is not a group ends the search
     * along that path.
     */
    private static ViewPager2 find(View v) {
        if (v instanceof ViewPager2) {
            return (ViewPager2) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager2 p = find(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }
}
