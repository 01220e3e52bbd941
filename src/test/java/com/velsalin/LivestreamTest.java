package com.velsalin;

import static org.junit.Assert.assertEquals;
import static start.Ui.waitFor;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velsalin.fireworklibrary.HelperKt;
import com.velsalin.fireworklibrary.PlaybackViewModel;
import com.velsalin.fireworklibrary.VideoViewModel;
import com.velsalin.fireworklibrary.chat.ChatViewModel;
import com.velsalin.fireworklibrary.chat.ChatViewModelFactory;
import com.velsalin.fireworklibrary.chat.LivestreamViewModelFactory;
import com.velsalin.fireworklibrary.chat.VideoViewModelFactory;
import com.velsalin.fireworklibrary.chat.data.ChatMessage;
import com.velsalin.fireworklibrary.chat.data.ChatRepository;
import com.velsalin.fireworklibrary.chat.data.ChatRepositoryKt;
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel;
import com.velsalin.fireworklibrary.models.Video;
import com.velsalin.fireworklibrary.utils.Util;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** A live video's chat, through the view models the video page (BaseVideoViewFragment) builds for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivestreamTest {
    private StandInServer server;
    /**
     * Assigned inside the test, not in start, and destroyed in stop.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        Util.INSTANCE.setHost(server.url());
    }

    @After
    public void stop() {
        // The activity is destroyed before the server stops.
        host.destroy();
        server.stop();
    }

    @Test
    public void aViewerJoinsSeesTheChatAndSendsAMessage() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity page = host.get();
        // org.json accepts unquoted keys and single quotes. The trailer's "live_stream" type makes
        // this a live video with a stream.
        Video video = HelperKt.getVideo(new JSONObject("{id: 'standin-live', status: 'active', trailer: "
                + "{id: 'trailer', videoType: 'live_stream', caption: 'Fresh market live'}}"));
        String id = video.stream.getLivestreamId();
        // Each provider is scoped to the same activity, so the later factories get this same
        // playback instance.
        PlaybackViewModel playback = new ViewModelProvider(page).get(PlaybackViewModel.class);
        VideoViewModel videoViewModel = new ViewModelProvider(page,
                new VideoViewModelFactory(page.getApplication(), video, playback)).get(VideoViewModel.class);
        ChatRepository chat = ChatRepositoryKt.getChatRepository(id);
        ChatViewModel chatViewModel = new ViewModelProvider(page, new ChatViewModelFactory(chat)).get(ChatViewModel.class);
        // The livestream and chat repositories for one id are passed together, so the view model
        // works on the same chat the chat view model shows.
        LivestreamViewModel live = new ViewModelProvider(page, new LivestreamViewModelFactory(0, 0, playback,
                videoViewModel, ChatRepositoryKt.getLivestreamRepository(id), chat)).get(LivestreamViewModel.class);
        List<String> lines = new ArrayList<>();
        // Each emission replaces the whole list, so lines always reflects the latest message list
        // and never keeps duplicates.
        chatViewModel.getChatsForStream(video.stream).observe(page, list -> {
            lines.clear();
            for (ChatMessage m : list) lines.add(m.getUsername() + ": " + m.getMessage());
        });
        // The empty observers keep these LiveData active, so the getValue reads below see what the
        // view model computes while something is watching.
        live.getPinnedMessageText().observe(page, text -> { });
        live.getViewerCount().observe(page, count -> { });
        live.getShowTapToEnter().observe(page, show -> { });
        live.isLive().observe(page, isLive -> { });

        waitFor(() -> lines.contains("Market host: Welcome to the live show!"), "the host's chat message");
        waitFor(() -> "Ask us about today's berries".equals(live.getPinnedMessageText().getValue()), "the pinned text");
        assertEquals(Boolean.TRUE, live.isLive().getValue());
        assertEquals(Boolean.TRUE, live.getShowTapToEnter().getValue());

        View tapToEnter = new View(page);
        // Activating the viewer hides the view passed in, as the tap-to-enter overlay would be
        // hidden.
        live.activateUser(tapToEnter);
        assertEquals(View.GONE, tapToEnter.getVisibility());
        // The count becomes 1 once the server has counted this viewer.
        waitFor(() -> Integer.valueOf(1).equals(live.getViewerCount().getValue()), "the viewer counted");

        chatViewModel.setChatText("Are they organic?");
        chatViewModel.sendMessage();
        // Sending without a username raises the edit-username dialog flag instead of sending.
        assertEquals(Boolean.TRUE, chatViewModel.getShowEditUsernameDialog().getValue());
        chatViewModel.setDialogUsernameText("Dana");
        // Saving the name sends the pending text, so the message shows as "Dana: Are they
        // organic?".
        chatViewModel.saveUsername();
        waitFor(() -> Boolean.TRUE.equals(chatViewModel.getMessageSent().getValue()), "the message sent");
        waitFor(() -> lines.contains("Dana: Are they organic?"), "the viewer's message in the chat");
    }
}
