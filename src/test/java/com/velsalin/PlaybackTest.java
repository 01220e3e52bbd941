package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.texts;
import static start.Ui.waitFor;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.Settings;
import com.google.gson.JsonParser;
import com.velsalin.fireworklibrary.PlaybackActivity;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.views.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.HomeRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;
import start.Ui;

/**
 * The home's video zone (a playlist of the stand-in's video service): a tapped video tile opens the video SDK's
 * player on that video, which plays, and the feed's other video plays after a swipe; the product sheet of a video
 * adds its product to the cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class PlaybackTest extends OnADevice {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aVideoTileOfTheHomeOpensThePlayerOnItAndTheFeedPlaysOn() throws Exception {
        HomeRoutes.of(server).setZone("home", 3, JsonParser.parseString("[{\"type\": \"web-stories\", \"title\": "
                + "\"Watch and shop\", \"playListId\": \"standin-playlist\", \"videoCount\": 4}]").getAsJsonArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShoppingConsole.signIn(server, main);
        View home = main.getWindow().getDecorView();
        // The bar after the name matches it as the end of a whole text entry; the videos appear
        // only after the playlist answer arrives.
        waitFor(() -> texts(home).contains("Weeknight pasta|"), "the playlist's videos on the home");
        assertTrue(texts(home).contains("Watch and shop|"));

        tap(home, "Weeknight pasta");
        // Robolectric records the started intent without launching anything, so the test builds
        // the player from that intent itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), started.getComponent().getClassName());
        PlaybackActivity player = Robolectric.buildActivity(PlaybackActivity.class, started).setup().get();
        waitFor(() -> playing(player, "Weeknight pasta"), "the tapped video playing");

        // Jumps to page 0 with no smooth scroll, standing in for the swipe back; the tapped video
        // sits at a later index, and page 0 holds "Fresh berries".
        first(player.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(0, false);
        waitFor(() -> playing(player, "Fresh berries"), "the feed's first video playing after the swipe back");
    }

    @Test
    public void aProductOfATappedVideoGoesIntoTheCart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShoppingConsole.signIn(server, main);
        View home = main.getWindow().getDecorView();
        // This test seeds no zone, yet the home still shows a video zone with "Fresh berries".
        waitFor(() -> texts(home).contains("Fresh berries|"), "the video zone on the home");
        tap(home, "Fresh berries");
        PlaybackActivity player = Robolectric.buildActivity(PlaybackActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> playing(player, "Fresh berries"), "the tapped video playing");

        Ui.tap(player.findViewById(R.id.fw_shopping_bag));
        // Returns the open dialog's decor view, or null while there is none, so waitFor keeps
        // polling until the product sheet opens.
        View sheet = waitFor(() -> Ui.openDialog() == null ? null : Ui.openDialog().getWindow().getDecorView(), "the product sheet");
        waitFor(() -> texts(sheet).contains("Strawberries 1 lb|"), "the video's product");
        Ui.press(sheet, "Strawberries 1 lb");
        // Pressing the product shows its add button inside the same sheet, which is why the button
        // is looked up on the sheet.
        Ui.tap(waitFor(() -> sheet.findViewById(R.id.add_to_cart), "the product's add button"));
        // Cart quantity for product "970002" reaches exactly 1 after one tap.
        waitFor(() -> Settings.getCartQtyByProductId("970002") == 1, "the strawberries in the cart");
    }

    /** True when the player's current page shows this caption and its player plays. */
    private static boolean playing(PlaybackActivity player, String caption) {
        ViewPager2 pager = first(player.getWindow().getDecorView(), ViewPager2.class);
        // An empty or missing adapter means no page yet; checking it first keeps the current item
        // from being used when nothing is built.
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getItemCount() == 0) {
            return false;
        }
        // FragmentStateAdapter tags each page fragment "f" followed by its item id, so this finds
        // the fragment of the current page in the player fragment's child manager.
        Fragment current = player.getSupportFragmentManager().findFragmentById(R.id.player_fragment)
                .getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
        // The page fragment or its view may not exist yet, so each step allows null and yields
        // false.
        View page = current == null ? null : current.getView();
        VideoView video = page == null ? null : first(page, VideoView.class);
        // A null play status counts as not playing.
        return video != null && texts(page).contains(caption + "|")
                && Boolean.TRUE.equals(video.getPlayStatusLiveData().getValue());
    }

    /** The first view of this class in the tree, or null. */
    private static <T extends View> T first(View v, Class<T> type) {
        // Depth-first, checking the view itself before its children. A view that is not a group
        // skips the loop and gives null unless it matched.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the Compose node showing this text (or its nearest clickable parent). */
    private static void tap(View v, String text) {
        // The text node itself may carry no click action, so the search climbs parents to the
        // nearest one that has one.
        SemanticsNode n = find(v, text);
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            n = n.getParent();
        }
        // Fails the test when no ancestor takes a click; otherwise the next line would throw on
        // null.
        assertTrue(text + " takes a tap", n != null);
        n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Running the main looper lets the click's posted work finish, such as starting the
        // player, before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SemanticsNode find(View v, String text) {
        // Compose hosts expose their semantics tree. The unmerged tree keeps each text as its own
        // node, so the exact-text match below can find it.
        if (v instanceof ViewRootForTest) {
            SemanticsNode n = find(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
            if (n != null) {
                return n;
            }
        }
        // Plain groups are searched child by child, so Compose hosts anywhere in the tree are
        // reached.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SemanticsNode n = find(((ViewGroup) v).getChildAt(i), text);
                if (n != null) {
                    return n;
                }
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            // A node can hold several text entries; a match on any one returns the node. Children
            // are searched depth-first after that.
            for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (t.getText().equals(text)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode n = find(child, text);
            if (n != null) {
                return n;
            }
        }
        return null;
    }
}
