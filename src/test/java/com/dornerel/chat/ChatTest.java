package com.dornerel.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.idle;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dornerel.chat.adapter.DataViewHolder;
import com.dornerel.chat.adapter.MessageAdapter;
import com.dornerel.chat.databinding.CellMessageBinding;
import com.dornerel.chat.model.ChatMessage;
import com.dornerel.chat.nw.ServerEnv;
import com.dornerel.chat.ui.ChatMainActivity;
import com.dornerel.chat.ui.NativeChatFragment;
import com.dornerel.chat.viewmodel.NativeChatViewModel;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.ui.MyStoreFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.ui.ViewStack;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import start.OnADevice;

/**
 * The store assistant's chat, opened from the client's store screen: the conversation opens, a
 * typed message is sent, and the assistant's answer arrives over the conversation's web socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends OnADevice {
    private static final String STORE_ID = "1001";
    private static final String STORE_NAME = "Safeway";

    private StandInServer server;
    private ActivityController<ChatMainActivity> chat;
    private ActivityController<SafewayMainActivity> mainController;

    @Before
    public void startServer() throws Exception {
        // a new process starts with empty view stacks; the static ones outlive each test
        ViewStack.getInstance().clearAllQueues();
        ViewStack.getInstance().clearSubStack();
        server = new StandInServer(0);
        server.start();
        AllURLs.setServerHost(server.url());
        ServerEnv.setServerHost(server.url());
        // the device has a US English voice
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // the user picked a store before
        Store store = new Store();
        store.setStoreId(STORE_ID);
        store.setExternalStoreId(STORE_ID);
        store.setName(STORE_NAME);
        store.setZipCode("94566");
        new StoreInfoPreferences(RuntimeEnvironment.getApplication()).setSelectedStore(store, false);
    }

    @After
    public void stop() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            mainController.close();
        }
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void storeScreenOpensChatAndTheAssistantAnswersOverTheStream() throws Exception {
        NativeChatViewModel vm = openChat();

        // the conversation opened, the start message went out, and the stream delivered its answer
        waitFor(() -> vm.getShowEditBox(), "the stream never delivered the assistant's first answer");
        assertTrue(server.requests().toString(), server.requests().contains("POST /chat/conversations"));
        assertTrue(vm.isChatInitiated());
        assertTrue("the answer to the start message is not shown", vm.messageList.isEmpty());

        NativeChatFragment fragment = chat.get().getFragment();
        fragment.binding.editQuery.editTextView.setText("Organic milk");
        idle();
        assertEquals("Organic milk", vm.getTypedQuery());
        fragment.binding.editQuery.btnNextView.performClick();

        waitFor(() -> vm.messageList.size() == 2, "no answer arrived: " + vm.messageList);
        ChatMessage sent = vm.messageList.get(0);
        assertEquals(ChatMessage.Source.SELF, sent.getSource());
        assertEquals("Organic milk", sent.getMessage());
        assertEquals("", fragment.binding.editQuery.editTextView.getText().toString());
        ChatMessage answer = vm.messageList.get(1);
        assertEquals(ChatMessage.Source.CHATBOT, answer.getSource());
        assertTrue(answer.getMessage(), answer.getMessage().contains("Organic milk"));
        assertTrue(answer.getMessage(), answer.getMessage().contains("store " + STORE_ID));
        assertEquals(2, fragment.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(2, server.requests().stream().filter(r -> r.endsWith("/activities")).count());
    }

    @Test
    public void aFailedConversationShowsTheServiceError() throws Exception {
        server.failNext("/chat/conversations", 500);

        NativeChatViewModel vm = openChat();

        waitFor(() -> vm.messageList.size() == 1, "no error shown");
        ChatMessage error = vm.messageList.get(0);
        assertEquals(ChatMessage.Source.CHATBOT, error.getSource());
        // the service's error body, as the chat's error message reads it
        assertTrue(error.getMessage(), error.getMessage().contains("failure set by the test for /chat/conversations"));
        // the progress bar leaves, the input stays hidden, and nothing was sent
        assertTrue(vm.isChatInitiated());
        assertFalse(vm.getShowEditBox());
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(r -> r.endsWith("/activities")));
    }

    @Test
    public void aDeviceWithoutVoiceDataStillOpensTheConversation() throws Exception {
        NativeChatViewModel vm = openChat(TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);

        waitFor(() -> vm.getShowEditBox(), "the conversation never started without speech");
        assertTrue(server.requests().toString(), server.requests().contains("POST /chat/conversations"));
        assertTrue(vm.isChatInitiated());
    }

    @Test
    public void aMessageRowScrolledAwayAndBackWithoutARebindStillFollowsItsViewModel() {
        ChatSettings settings = new ChatSettings("safeway", STORE_ID, null, 0, 0, false);
        MessageAdapter adapter = new MessageAdapter(settings);
        ArrayList<ChatMessage> items = new ArrayList<>();
        items.add(new ChatMessage(ChatMessage.Source.CHATBOT, "Aisle 4", false));
        adapter.updateData(items);
        DataViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        CellMessageBinding binding = (CellMessageBinding) holder.getBinding();
        binding.executePendingBindings();
        adapter.onViewAttachedToWindow(holder);
        // the list keeps the row in its cache: detached and attached again, not bound again
        adapter.onViewDetachedFromWindow(holder);
        adapter.onViewAttachedToWindow(holder);

        settings.setBannerName("vons");
        binding.getVm().notifyPropertyChanged(BR.messageText);
        binding.executePendingBindings();
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) holder.itemView).getChildAt(0)).getChildAt(0);
        assertEquals("Vons: Aisle 4", text.getText().toString());
    }

    /**
     * Client start, the store screen from the first tab, then its chat entry: MyStoreFragment
     * starts the chat from onTabSelected with the aisle locator's tab title (no tab of the screen
     * carries it, so the test hands it that tab). The text-to-speech check the chat asks for is
     * answered as a device with voice data would.
     */
    private NativeChatViewModel openChat() throws InterruptedException {
        return openChat(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
    }

    /** As openChat(), the text-to-speech check answered with voiceData; only a pass creates the speech engine. */
    private NativeChatViewModel openChat(int voiceData) throws InterruptedException {
        SafewayMainActivity main = splashToMain();
        TabLayout tabs = main.findViewById(com.dornerel.client.android.R.id.bottom_nav_bar);
        tabs.getTabAt(0).select();
        idle();
        MyStoreFragment store = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyStoreFragment && f.isVisible()) {
                store = (MyStoreFragment) f;
            }
        }
        assertNotNull("no store screen: " + main.getSupportFragmentManager().getFragments(), store);

        TabLayout storeTabs = store.getView().findViewById(com.dornerel.client.android.R.id.mystore_tab_layout);
        store.onTabSelected(storeTabs.newTab().setText(com.dornerel.client.android.R.string.mystore_aislelocator));
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (intent != null && (intent.getComponent() == null
                || !ChatMainActivity.class.getName().equals(intent.getComponent().getClassName()))) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("the store screen did not start the chat", intent);
        assertEquals(STORE_ID, intent.getStringExtra(ChatMainActivity.STORE_ID));

        chat = Robolectric.buildActivity(ChatMainActivity.class, intent).setup();
        idle();
        ShadowActivity shadowChat = shadowOf(chat.get());
        ShadowActivity.IntentForResult check = shadowChat.getNextStartedActivityForResult();
        assertNotNull("the chat did not check for text-to-speech data", check);
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        shadowChat.receiveResult(check.intent, voiceData, new Intent());
        idle();
        if (voiceData != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            return chat.get().getFragment().nativeChatViewModel;
        }
        // the speech engine the chat created connects
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull("the chat did not create its speech engine", tts);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        return chat.get().getFragment().nativeChatViewModel;
    }

    /** Starts the launcher activity, waits out its delay, and opens the activity it starts. */
    private SafewayMainActivity splashToMain() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        return mainController.get();
    }

    /** Runs the main looper until the condition holds; the chat's calls answer on other threads. */
    private void waitFor(BooleanSupplier condition, String message) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(message + "; requests: " + server.requests(), condition.getAsBoolean());
    }
}
