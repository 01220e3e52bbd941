/*
 * Robolectric tests of the player's product sheet. Each test starts a StandInServer, points
 * DeliveryAndroidApp at its url and opens PlaybackActivity on a playlist feed. It then polls until
 * the pager's current page fragment shows the first video's title, and keeps that fragment in
 * page. The tests click the page's shopping bag, product rows and the web button, and run the main
 * looper after each click so fragment transactions commit before they are read. Baya's product
 * interface lives for the whole process, so stop() clears it after each test.
 */
package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.texts;
import static start.Ui.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.velsalin.fireworklibrary.FeedType;
import com.velsalin.fireworklibrary.PlaybackActivity;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.baya.Baya;
import com.velsalin.fireworklibrary.baya.ProductListFragment;
import com.velsalin.fireworklibrary.data.ProductBuilder;
import com.velsalin.fireworklibrary.views.FeedFactory;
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
import java.util.List;

import standin.StandInServer;

/**
 * A video's products in the player (PlaybackActivity on the stand-in's playlist, as the home's video zone opens it):
 * the page's shopping bag opens the product sheet with the video's products, and a product's link opens in the web view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class VideoProductsTest {

    private StandInServer server;
    private Fragment page;

    @Before
    public void openThePlayer() throws Exception {
        // The server runs before the app's host is set from its url() and before the activity is
        // built, so the player's first feed requests reach it.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        int feedId = FeedFactory.INSTANCE.getVideoFeed(-1, FeedType.PLAYLIST, null, "standin-playlist", new HashMap<>()).getFeedId();
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // and pager exist before the polling begins.
        PlaybackActivity player = Robolectric.buildActivity(PlaybackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class).putExtra("feed_id", feedId)).setup().get();
        // The lambda stores each poll's page in the field as a side effect. The trailing "|" ends
        // the match at the end of one shown text, so a longer title that starts with these words
        // does not count.
        waitFor(() -> (page = currentPage(player)) != null && texts(page.requireView()).contains("Fresh berries|"), "the first video's page");
    }

    @After
    public void stop() {
        // Baya.INSTANCE outlives each test, so a product interface that one test installs would
        // otherwise reach the next.
        Baya.INSTANCE.setProductInterface(null);
        server.stop();
    }

    @Test
    public void theShoppingBagListsTheVideosProductsAndOneOpensOnItsDetails() throws Exception {
        View sheet = openSheet();

        tapText(sheet, "Strawberries 1 lb");

        // After the tap, the flipper's current child is the details view; it is read once and then
        // polled, since its texts are checked only once they appear.
        View details = ((ViewFlipper) sheet.findViewById(R.id.view_flipper)).getCurrentView();
        waitFor(() -> texts(details).contains("Strawberries 1 lb from the video Fresh berries"), "the product's details");
        // The "|" makes the price end a shown text rather than sit somewhere inside one.
        assertTrue(texts(details).contains("$4.99|"));
    }

    @Test
    public void aProductsLinkOpensItsPageInTheWebView() throws Exception {
        // the host lets the SDK show product pages itself
        Baya.INSTANCE.setProductInterface(new Baya.ProductInterface() {
            @Override public void hydrateProducts(String videoId, List<ProductBuilder> products) { }
            @Override public boolean displayProductInfo(String productId, String unitId, String productWebUrl) { return false; }
        });
        View sheet = openSheet();
        tapText(sheet, "Strawberries 1 lb");

        ((ViewFlipper) sheet.findViewById(R.id.view_flipper)).getCurrentView().findViewById(R.id.product_web_btn).performClick();
        // Runs the work the click posted, including the transaction that adds the
        // WebClientFragment read below.
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment's "action_url" argument and the URL its WebView last loaded must both equal
        // this link under the server's url.
        String link = server.url() + "/videos/v1";
        WebClientFragment web = (WebClientFragment) sheetFragment().getChildFragmentManager().getFragments().get(0);
        assertEquals(link, web.requireArguments().getString("action_url"));
        assertEquals(link, shadowOf((WebView) web.requireView().findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The product sheet and a product's web page take the keyboard: their windows are made focusable once shown. */
    @Test
    public void theSheetAndAProductsWebPageTakeTheKeyboard() throws Exception {
        Baya.INSTANCE.setProductInterface(new Baya.ProductInterface() {
            @Override public void hydrateProducts(String videoId, List<ProductBuilder> products) { }
            @Override public boolean displayProductInfo(String productId, String unitId, String productWebUrl) { return false; }
        });
        View sheet = openSheet();
        // Masking the window flags with FLAG_NOT_FOCUSABLE leaves 0 only when that bit is cleared,
        // which lets the sheet's dialog window take keyboard focus.
        assertEquals(0, sheetFragment().requireDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        tapText(sheet, "Strawberries 1 lb");

        ((ViewFlipper) sheet.findViewById(R.id.view_flipper)).getCurrentView().findViewById(R.id.product_web_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebClientFragment web = (WebClientFragment) sheetFragment().getChildFragmentManager().getFragments().get(0);
        assertEquals(0, web.requireDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Test
    public void aProductSheetTheSystemRecreatesCloses() {
        // The sheet is built the way the FragmentManager rebuilds one after the system recreates
        // it: by class name through the fragment factory, with no arguments set.
        ProductListFragment recreated = (ProductListFragment) page.getChildFragmentManager().getFragmentFactory()
                .instantiate(page.requireActivity().getClassLoader(), ProductListFragment.class.getName());
        recreated.show(page.getChildFragmentManager(), "recreated");
        shadowOf(Looper.getMainLooper()).idle();

        // isAdded() is false once the looper has run, so the recreated sheet removed itself
        // instead of staying shown.
        assertFalse(recreated.isAdded());
    }

    private View openSheet() throws InterruptedException {
        page.requireView().findViewById(R.id.fw_shopping_bag).performClick();
        // The sheet fragment is null until the click's transaction commits, so the null check
        // comes first; the product row's text marks the list as loaded.
        waitFor(() -> sheetFragment() != null && texts(sheetFragment().requireView()).contains("Strawberries 1 lb|"), "the product sheet");
        return sheetFragment().requireView();
    }

    private ProductListFragment sheetFragment() {
        return (ProductListFragment) page.getChildFragmentManager().findFragmentByTag("v1");
    }

    private static Fragment currentPage(PlaybackActivity player) {
        ViewPager2 pager = find(player.getWindow().getDecorView(), ViewPager2.class);
        // Returns null while the pager has no adapter or no items yet, so the poll in
        // openThePlayer keeps waiting.
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getItemCount() == 0) {
            return null;
        }
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so a current
        // item whose id is 3 is found under the tag "f3".
        Fragment p = player.getSupportFragmentManager().findFragmentById(R.id.player_fragment)
                .getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
        // A page whose view is not created yet counts as absent, since callers read requireView().
        return p == null || p.getView() == null ? null : p;
    }

    /** Taps the row (the nearest clickable parent) of the text view showing this text. */
    private static void tapText(View root, String text) {
        View v = findText(root, text);
        // Climbs from the text view to its first clickable ancestor, as a finger's tap lands on
        // the row rather than on its label.
        while (v != null && !v.isClickable()) {
            v = (View) v.getParent();
        }
        assertTrue(text + " takes a tap", v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View v, String text) {
        // contentEquals needs the whole shown text to match; the search is depth-first, so the
        // first match in child order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = findText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
