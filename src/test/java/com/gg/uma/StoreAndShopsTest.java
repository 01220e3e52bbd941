/*
 * Drives the store selection, store details, wine see-all sheet and gift sheet of the app's main
 * activity under Robolectric, against a local server that start launches before each test. UI
 * tests sign in, open a screen and poll with waitFor until views, flags or saved preferences
 * match. Store-list tests reach the list through openStoreListAndFind, which clears the store id
 * and runs a per-test hook before tapping the deals tab. Repository tests route a JSON answer on
 * the server and await a suspending repository call through inTheBackground, which runs it on
 * another thread while waitFor turns the main looper.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.texts;

import android.app.Application;
import android.location.Address;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.client.android.model.sloc.SLocRequest;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.gg.uma.common.ErrorDialogFragment;
import com.gg.uma.common.UMASystemPreference;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.gifting.GiftingDetailFragment;
import com.gg.uma.feature.onboard.selectstore.repository.SelectStoreRepositoryImpl;
import com.gg.uma.feature.onboard.selectstore.ui.SelectStoreFragment;
import com.gg.uma.feature.storedetails.view.StoreDetailsFragment;
import com.gg.uma.feature.wineshop.repository.WineShopLandingRepositoryImpl;
import com.gg.uma.feature.wineshop.ui.WineShopSeeAllDialogFragment;
import com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel;
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse;
import com.gg.uma.room.wineshop.WineCartCountEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/** The store and shop screens of the signed-in shopping program: the store selection and a store's details, the wine shop's see-all sheet, the gift sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class StoreAndShopsTest extends OnADevice {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        // The server runs and its URL is the app's host before the activity is built below.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        // Stops this test's server; the next test starts a new one.
        server.stop();
    }

    /**
     * The wine shop's see-all sheet shows its title, subtitle and wines; its close button dismisses it and lowers the
     * wine-screen and see-all flags. Nothing in the build opens the sheet, so the test shows it over the home screen.
     */
    @Test
    public void theWineSeeAllSheetListsTheWinesAndItsCloseLowersTheFlags() throws Exception {
        ShoppingConsole.signIn(server, main.get());
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        // Both conditions are needed: the home view shown and the login preference saved, so later
        // steps run only after sign-in has finished.
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");

        Bundle args = new Bundle();
        // The model carries title "Red wines", a flag, subtitle "Picked for dinner", two wines,
        // the sheet's layout and null; the title, subtitle and wine count are checked below.
        args.putParcelable("WS_SEE_ALL_BOTTOM_UI_MODEL", new WineBottomSheetUiModel("Red wines", true, "Picked for dinner",
                Arrays.asList(wine("W1", "Hillside Merlot"), wine("W2", "Valley Pinot Noir")),
                R.layout.fragment_dialog_wine_shop_see_all, null));
        WineShopSeeAllDialogFragment sheet = new WineShopSeeAllDialogFragment();
        sheet.setArguments(args);
        sheet.show(main.get().getSupportFragmentManager(), WineShopSeeAllDialogFragment.Companion.getTAG());
        // getView is checked as well as isResumed because requireView is called next and throws
        // while the view is null.
        waitFor(() -> sheet.isResumed() && sheet.getView() != null, "the see-all sheet");

        View page = sheet.requireView();
        assertEquals("Red wines", ((TextView) page.findViewById(R.id.bottom_sheet_title)).getText().toString());
        assertEquals("Picked for dinner", ((TextView) page.findViewById(R.id.bottom_sheet_sub_title)).getText().toString());
        RecyclerView wines = page.findViewById(R.id.aem_list);
        // The wine list is polled rather than read once, so the check passes whenever the adapter
        // gets its two items.
        waitFor(() -> wines.getAdapter() != null && wines.getAdapter().getItemCount() == 2, "the two wines");
        assertTrue(Constants.Companion.getIS_FROM_WINE_SCREEN());

        MainActivityViewModel model = main.get().getViewModel();
        // The flag is raised by hand first, so the assertion after the close shows that closing
        // lowered it.
        model.setCalledFromMTOSeeAllBottomSheet(true);
        page.findViewById(R.id.bottom_sheet_close).performClick();
        waitFor(() -> !sheet.isAdded(), "the sheet closed");
        assertFalse(model.isCalledFromMTOSeeAllBottomSheet());
        assertFalse(Constants.Companion.getIS_FROM_WINE_SCREEN());
    }

    /**
     * A shopper with no store opens the deals tab: the store list opens around their zip code, placed at the nearest
     * store, with the stand-in locator's stores; they pick the Dublin store and confirm, the choice is saved and the
     * deals tab is back.
     */
    @Test
    public void theDealsTabWithoutAStoreOpensTheStoreListAndSavesTheStorePicked() throws Exception {
        SelectStoreFragment[] list = new SelectStoreFragment[1];
        // The hook does nothing, so the list opens with no saved store.
        View dublin = openStoreListAndFind(list, "4440 Tassajara Rd", () -> { });
        // The list's "address" argument holds the shopper's zip and latitude 37.6553, within 1e-6.
        Address around = list[0].requireArguments().getParcelable("address");
        assertEquals(ShoppingConsole.ZIP, around.getPostalCode());
        assertEquals(37.6553, around.getLatitude(), 1e-6);
        // A second store, the Bernal row, is also listed.
        assertTrue(rowWith(list[0].requireView().findViewById(R.id.rv_store_list_bottom_sheet), "6790 Bernal Ave") != null);

        // Tapping the Dublin row shows the confirm button; it is awaited before the click.
        dublin.performClick();
        View confirm = list[0].requireView().findViewById(R.id.btn_select_store);
        waitFor(confirm::isShown, "the confirm button");
        confirm.performClick();
        waitFor(() -> !list[0].isAdded(), "the store list closed");
        String saved = UMASystemPreference.getInstance(main.get()).getSelectedStore();
        // The saved store is JSON whose storeId is 1002, the Dublin row's store; the message is
        // the saved string, so a failure shows what was stored.
        assertTrue(saved, saved != null && saved.contains("\"storeId\":\"1002\""));
    }

    /** A store saved before shows marked in the new list, its confirm button offered before any tap. */
    @Test
    public void theSavedStoreShowsSelectedWhenTheListHasIt() throws Exception {
        SelectStoreFragment[] list = new SelectStoreFragment[1];
        // The hook saves store 1002 after the store id is cleared but before the deals tab opens,
        // so the list is built with it already saved.
        View dublin = openStoreListAndFind(list, "4440 Tassajara Rd", () -> UMASystemPreference.getInstance(main.get())
                .writeString("SelectedStore", "{\"storeId\":\"1002\"}"));
        View confirm = list[0].requireView().findViewById(R.id.btn_select_store);
        // Confirm shows without any tap because a saved store is in the list.
        waitFor(confirm::isShown, "the confirm button");
        String selected = main.get().getString(R.string.select_store_selected_store_image_description);
        // A row's radio button content description is the selection marker: the saved Dublin row
        // carries the "selected" text, the Bernal row does not.
        assertEquals(selected, dublin.findViewById(R.id.rb_store_list_radio_button).getContentDescription().toString());
        View bernal = rowWith(list[0].requireView().findViewById(R.id.rv_store_list_bottom_sheet), "6790 Bernal Ave");
        assertFalse(selected.contentEquals(bernal.findViewById(R.id.rb_store_list_radio_button).getContentDescription()));
    }

    /** A store tapped but not confirmed, then the same zip searched again: the saved store shows selected, and confirm keeps it. */
    @Test
    public void confirmingAfterASearchAgainKeepsTheSavedStoreShownSelected() throws Exception {
        SelectStoreFragment[] list = new SelectStoreFragment[1];
        // Tapping Bernal moves the mark to it without confirming.
        openStoreListAndFind(list, "6790 Bernal Ave", () -> UMASystemPreference.getInstance(main.get())
                .writeString("SelectedStore", "{\"storeId\":\"1002\"}")).performClick();
        RecyclerView stores = list[0].requireView().findViewById(R.id.rv_store_list_bottom_sheet);
        waitFor(() -> marked(rowWith(stores, "6790 Bernal Ave")), "the tapped store marked");
        ((androidx.appcompat.widget.SearchView) list[0].requireView().findViewById(R.id.search_store_view))
                .setQuery(ShoppingConsole.ZIP, true);
        // Searching the same zip again rebuilds the list, and the mark returns to the saved Dublin
        // row, not the tapped Bernal row.
        waitFor(() -> marked(rowWith(stores, "4440 Tassajara Rd")), "the saved store marked again");
        list[0].requireView().findViewById(R.id.btn_select_store).performClick();
        waitFor(() -> !list[0].isAdded(), "the store list closed");
        String saved = UMASystemPreference.getInstance(main.get()).getSelectedStore();
        // Confirming without a new tap keeps store 1002 saved.
        assertTrue(saved, saved.contains("\"storeId\":\"1002\""));
    }

    /**
     * True only for a non-null row whose radio button description equals the selected-store text.
     * A null row gives false, so the check can poll before the row is laid out.
     */
    private boolean marked(View row) {
        return row != null && main.get().getString(R.string.select_store_selected_store_image_description)
                .contentEquals(row.findViewById(R.id.rb_store_list_radio_button).getContentDescription());
    }

    /** A store's info link opens its details: its address, its hours by day, and its phone under the contact tab. */
    @Test
    public void aStoresInfoOpensItsHoursAndContact() throws Exception {
        // A throwaway holder, since only the row is needed here.
        View dublin = openStoreListAndFind(new SelectStoreFragment[1], "4440 Tassajara Rd", () -> { });
        dublin.findViewById(R.id.tv_store_list_info).performClick();
        StoreDetailsFragment[] details = new StoreDetailsFragment[1];
        // Found and resumed is not enough: the wait also needs the Monday hours, which shows the
        // details have loaded. As the dialog test's expected string shows, texts joins texts with
        // "|", giving "Monday|06:00 - 23:00".
        waitFor(() -> (details[0] = find(main.get().getSupportFragmentManager(), StoreDetailsFragment.class)) != null
                && details[0].isResumed() && texts(details[0].requireView()).contains("Monday|06:00 - 23:00"), "the store's hours");
        assertTrue(texts(details[0].requireView()).contains("4440 Tassajara Rd"));

        ((com.google.android.material.tabs.TabLayout) details[0].requireView().findViewById(R.id.tablayout_hours_contact))
                .getTabAt(1).select();
        // After the second tab (index 1) is selected, the phone appears in the texts.
        waitFor(() -> texts(details[0].requireView()).contains("(925) 555-0102"), "the store's phone");
    }

    /** A zip with no store near it: the "no stores" dialog shows its title, message and buttons; its okay closes it. */
    @Test
    public void aZipWithNoStoresShowsTheNoStoresDialogAndItsButtonClosesIt() throws Exception {
        SelectStoreFragment[] list = new SelectStoreFragment[1];
        openStoreListAndFind(list, "6790 Bernal Ave", () -> { });
        ((androidx.appcompat.widget.SearchView) list[0].requireView().findViewById(R.id.search_store_view)).setQuery("59101", true);
        // Searching 59101 should find no stores and bring up the error dialog.
        ErrorDialogFragment[] dialog = new ErrorDialogFragment[1];
        waitFor(() -> (dialog[0] = find(main.get().getSupportFragmentManager(), ErrorDialogFragment.class)) != null
                && dialog[0].isResumed(), "the no-stores dialog");
        String shown = texts(dialog[0].requireView());
        // The whole dialog text in order, each part followed by "|": header, message, Okay,
        // Cancel.
        assertEquals(main.get().getString(R.string.store_list_empty_list_header) + "|" + main.get().getString(
                R.string.store_list_empty_list_message) + "|Okay|Cancel|", shown);
        dialog[0].requireView().findViewById(R.id.btn_positive).performClick();
        // Passes only when no error dialog remains and the store list is resumed again beneath it.
        waitFor(() -> find(main.get().getSupportFragmentManager(), ErrorDialogFragment.class) == null && list[0].isResumed(),
                "the dialog closed over the store list");
    }

    /** A fuel station search of the store selection's repository: the locator's answer holds no stores, and the search ends with none. */
    @Test
    public void aFuelSearchWhoseAnswerHoldsNoStoresEndsWithNone() throws Exception {
        // The answer lists one location under "fuelStations", not "stores"; the search still
        // succeeds, with an empty list.
        server.route("GET", "/sloc/api/services/locator/fuel", q -> StandInServer.Response.json(200,
                "{\"ack\":\"0\",\"resultCount\":1,\"fuelStations\":{\"content\":[{\"locationId\":\"F1001\"}]}}"));
        SelectStoreRepositoryImpl repository = new SelectStoreRepositoryImpl(main.get(), UMASystemPreference.getInstance(main.get()));
        // fetchStores is suspending; inTheBackground supplies its continuation and awaits the
        // result.
        DataWrapper<?> answer = inTheBackground(c -> repository.fetchStores(new SLocRequest("94566", null, null), false, c));
        assertEquals(DataWrapper.STATUS.SUCCESS, answer.getStatus());
        assertTrue(((java.util.List<?>) answer.getData()).isEmpty());
    }

    /** A search of the store selection's repository (on the locator this test answers): a store closed on Mondays, no open intervals, still comes back. */
    @Test
    public void aSearchKeepsAStoreWithADayWithoutOpenIntervals() throws Exception {
        // Monday is marked closed with an empty openIntervals list; the one store must survive
        // parsing.
        server.route("GET", "/sloc/api/services/locator/fuel", q -> StandInServer.Response.json(200,
                "{\"ack\":\"0\",\"resultCount\":1,\"stores\":{\"content\":[{\"locationId\":\"1001\",\"hours\":{\"monday\":{\"isClosed\":true,\"openIntervals\":[]}}}]}}"));
        SelectStoreRepositoryImpl repository = new SelectStoreRepositoryImpl(main.get(), UMASystemPreference.getInstance(main.get()));
        DataWrapper<?> answer = inTheBackground(c -> repository.fetchStores(new SLocRequest("94566", null, null), false, c));
        assertEquals(DataWrapper.STATUS.SUCCESS, answer.getStatus());
        assertEquals(1, ((java.util.List<?>) answer.getData()).size());
    }

    /** A wine shop search whose answer holds a wine: the search succeeds and the wine is read as a product. */
    @Test
    public void aWineSearchAnswerWithAWineLoadsTheWine() throws Exception {
        // One document with pid W1, name "Hillside Merlot" and price 14.99; its name is read back
        // from the parsed response.
        server.route("GET", "/bloomreach/search/wine", q -> StandInServer.Response.json(200,
                "{\"response\":{\"numFound\":1,\"start\":0,\"docs\":[{\"pid\":\"W1\",\"name\":\"Hillside Merlot\",\"price\":14.99}]}}"));
        WineShopLandingRepositoryImpl repository = new WineShopLandingRepositoryImpl();
        DataWrapper<?> answer = inTheBackground(c -> repository.searchProduct("merlot", 15, 0, true, "", "", "", "", c));
        assertEquals(DataWrapper.STATUS.SUCCESS, answer.getStatus());
        assertEquals("Hillside Merlot", ((WineShopSearchResponse) answer.getData()).getResponse().getDocs().get(0).name());
    }

    /** The cart count of a wine that is not in the wine cart: none. */
    @Test
    public void aWineNotInTheCartCountsNoBottles() throws Exception {
        WineShopLandingRepositoryImpl repository = new WineShopLandingRepositoryImpl();
        WineCartCountEntity count = inTheBackground(c -> repository.fetchWineCartCount("W1", c));
        // No wine was added to any cart, so W1's count is expected to be 0.
        assertEquals(0, count.getItems());
    }

    /** The answer of a suspending call, run off the main thread while the main looper turns. */
    @SuppressWarnings("unchecked")
    private <T> T inTheBackground(java.util.function.Function<kotlin.coroutines.Continuation<? super T>, Object> call) throws Exception {
        // Holders shared with the worker thread, as a lambda cannot assign captured locals.
        Object[] answer = new Object[1];
        boolean[] done = new boolean[1];
        // The call runs on its own thread so the test thread stays free to turn the main looper in
        // waitFor; any main-thread work the call waits for runs only through that.
        Thread work = new Thread(() -> {
            try {
                // runBlocking hands its continuation c to call, which starts the suspending
                // repository method with it.
                answer[0] = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.apply((kotlin.coroutines.Continuation<? super T>) c));
            } catch (InterruptedException e) {
                // runBlocking declares InterruptedException; the thread's interrupt flag is
                // restored and answer stays null.
                Thread.currentThread().interrupt();
            }
            // Set after an interrupt too, so waitFor ends. Any other exception ends the thread
            // before this line, and waitFor then fails after 45 seconds.
            done[0] = true;
        });
        // A daemon thread cannot keep the JVM alive if the call never returns.
        work.setDaemon(true);
        work.start();
        waitFor(() -> done[0], "the answer");
        return (T) answer[0];
    }

    /** Signs in, forgets the store, runs signedIn and opens the deals tab: the store list; returns the row showing this text. */
    private View openStoreListAndFind(SelectStoreFragment[] list, String text, Runnable signedIn) throws Exception {
        ShoppingConsole.signIn(server, main.get());
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        // With no store id, the deals tab opens the store list, as these tests expect.
        new com.dornerel.mcommerce.android.preferences.UserPreferences(main.get()).setStoreId(null);
        // The hook runs after the store id is cleared and before the tab opens, so what it saves
        // is in place when the list builds.
        signedIn.run();

        home.requireView().findViewById(R.id.dealsContainerFragment).performClick();
        waitFor(() -> (list[0] = find(main.get().getSupportFragmentManager(), SelectStoreFragment.class)) != null
                && list[0].isResumed(), "the store list");
        RecyclerView stores = list[0].requireView().findViewById(R.id.rv_store_list_bottom_sheet);
        View[] row = new View[1];
        // The rows appear only after the server answers the store search, so they are polled.
        waitFor(() -> (row[0] = rowWith(stores, text)) != null, "the stores near " + ShoppingConsole.ZIP);
        return row[0];
    }

    /**
     * Unlike the null-tolerant rowWith of the sellers list, rows must be non-null; only laid-out
     * children are searched, so off-screen rows are not found.
     */
    private static View rowWith(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search: each fragment is tested before its children, and the first match in
     * fragment order wins. Child managers are read only for added fragments, since a fragment's
     * child manager throws before it is attached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * The gift details sheet asks for the names, its save button off while they are blank; its "don't send as a gift"
     * link closes it. Nothing in the build opens the sheet, so the test shows it over the home screen.
     */
    @Test
    public void theGiftSheetKeepsSaveOffWithoutNamesAndItsLinkClosesIt() throws Exception {
        ShoppingConsole.signIn(server, main.get());
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        // Same sign-in wait as the other tests, so the sheet opens over a signed-in home.
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        GiftingDetailFragment sheet = new GiftingDetailFragment();
        sheet.show(main.get().getSupportFragmentManager(), "gifting");
        String title = main.get().getString(R.string.make_order_as_gift);
        SemanticsNode[] save = new SemanticsNode[1];
        // Passes once the sheet is resumed and both the title text and the Save text can be found
        // among its Compose nodes.
        waitFor(() -> sheet.isResumed() && composeNode(sheet.requireView(), title) != null
                && (save[0] = composeNode(sheet.requireView(), main.get().getString(com.dornerel.andztp.R.string.save))) != null,
                "the gift sheet");
        SemanticsNode button = save[0];
        // A text node often sits inside its button, so the walk climbs to the nearest ancestor
        // with a click action; that node must carry the Disabled property.
        while (button != null && !button.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            button = button.getParent();
        }
        assertTrue(button != null && button.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));

        SemanticsNode link = composeNode(sheet.requireView(), main.get().getString(R.string.gift_remove_msg));
        // Same climb for the link; there is no null check, so the link text and a clickable
        // ancestor must exist.
        while (!link.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            link = link.getParent();
        }
        // Invokes the click action directly instead of sending a touch.
        link.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        waitFor(() -> !sheet.isAdded(), "the gift sheet closed");
        GiftingDetailFragment again = new GiftingDetailFragment();
        again.show(main.get().getSupportFragmentManager(), "gifting");
        // A second sheet opened after the link must be resumed, showing, and not cancelable.
        waitFor(() -> again.isResumed() && again.getDialog().isShowing() && !shadowOf(again.getDialog()).isCancelable(),
                "the gift sheet again, held open");
    }

    /** The Compose node showing this text under the view, once its content is laid out; null if none. */
    private static SemanticsNode composeNode(View v, String text) {
        // A Compose root is measured and laid out first so its semantics tree is current, then
        // searched in its unmerged form.
        if (v instanceof ViewRootForTest) {
            ((ViewRootForTest) v).measureAndLayoutForTest();
            return start.Ui.composeNode(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        }
        // Other views are searched depth-first through their children; a non-group view yields
        // null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SemanticsNode n = composeNode(((ViewGroup) v).getChildAt(i), text);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /**
     * Builds the product from a plain object with a fixed price of 14.99 through
     * ProductModel.parse.
     */
    private static ProductModel wine(String id, String name) {
        ProductObject p = new ProductObject();
        p.setProductId(id);
        p.setName(name);
        p.setPrice(14.99);
        return ProductModel.parse(p);
    }

    /**
     * Same polling as in the sellers test: sleep 20 ms, idle the main looper 50 ms, check, for up
     * to 45,000 ms.
     */
    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 45_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // On timeout, the message names what was awaited and every text on the window.
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
