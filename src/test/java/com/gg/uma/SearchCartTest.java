/*
 * Covers global search, product details and the cart inside a real MainActivity under Robolectric,
 * with a local HTTP server started per test. Each test signs in, goes home, searches and opens
 * products by tapping the views or Compose nodes that show their names. It then checks screen
 * texts and the requests the server logged. Failures are forced with the server's failNext to test
 * the problem dialogs and their retries. The helpers share one pattern. Actions are plain clicks,
 * semantics click actions or keyboard actions. Results are awaited with waitFor, which advances
 * the paused main looper until a condition holds.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.texts;
import static start.Ui.viewWithText;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.databinding.DataBindingUtil;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.dornerel.coreui.customviews.multipleImages.ui.ProductImgBottomSheetFragment;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.FragmentCartV2Binding;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.Settings;
import com.gg.uma.feature.cartv2.ui.CartSubstitutionFragmentV2;
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;
import start.Ui;

/** The UMA search, product details and cart of the shopping program, opened from its app bar's search and cart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class SearchCartTest extends OnADevice {

    /**
     * A new server per test; its requests() log is what the add, note and cart-read checks count.
     */
    private StandInServer server;
    /**
     * Set up through create, start and resume in start; main.get() is the activity every helper
     * searches.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        // Set before the activity is built, so its first requests go to this test's server.
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // each test has a new server (an empty cart): the app forgets the cart an earlier test of this JVM left
        Settings.clearCartArray();
        // Built only after the cart has been cleared, so the activity starts with no remembered
        // cart.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aSearchedProductOpensItsDetailsIsAddedAndTheCartListsItAndClosesBackToTheDetails() throws Exception {
        // Leaves the cart open with one bread added from its details.
        FragmentCartV2Binding cart = breadInCart();

        // Both texts are checked on the list, and the subtotal must be shown and read exactly
        // $4.29 for one bread.
        waitFor(() -> texts(cart.rvCartItemList).contains("Sourdough Bread|") && texts(cart.rvCartItemList).contains("$4.29")
                && cart.subtotalText.isShown() && "$4.29".contentEquals(cart.subtotalText.getText()), "the bread, its price and the subtotal in the cart");
        // no Schedule & Save for the bread here: its row shows none of the section's controls
        assertFalse(cart.rvCartItemList.findViewById(R.id.cb_schedule_and_subscribe).isShown());
        // "+" on the bread's row: two breads, and their total
        cart.rvCartItemList.findViewById(R.id.cl_stepper).performClick();
        // Lets the stepper that the first click opens finish appearing before its plus button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        cart.rvCartItemList.findViewById(R.id.iv_stepper_plus).performClick();
        // Two breads at $4.29 make $8.58. "|2|" requires the quantity to be a text of its own.
        waitFor(() -> "$8.58".contentEquals(cart.subtotalText.getText()) && texts(cart.rvCartItemList).contains("|2|"), "two breads and their total in the cart");
        // the details page, back under the closed cart, sets the app bar's aisle views again
        cart.ctaClose.performClick();
        // Closing the cart leaves the product details page as the current screen again.
        View details = ShoppingConsole.screen(main.get(), "productdetail").requireView();
        waitFor(() -> details.isShown() && texts(details).contains("Sourdough Bread"), "the bread's details again");
        // a product of the store itself names no marketplace seller
        assertFalse(texts(details).contains(main.get().getString(R.string.marketplace_pdp_sold_and_fulfilled, "").trim()));
        // Back to the results: the bread's row shows its quantity; Back to the home: the details' app bar goes with them
        main.get().onBackPressed();
        // "|-|2|+|" is the result row's stepper: minus, the quantity 2, plus.
        waitFor(() -> !details.isShown() && screenTexts().contains("|-|2|+|"), "the bread's quantity on its result row");
        main.get().onBackPressed();
        // Two seconds of simulated time let the back transition to the home finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> main.get().findViewById(R.id.fragment_uma_container).isShown(), "the home again");
        // The app bar the details page set up must be hidden once the home is back.
        assertFalse(main.get().findViewById(R.id.my_toolbar).isShown());
    }

    @Test
    public void anItemsNoteIsWrittenInItsSheetAndSavedTrimmedOnTheRetryOfAFailedSave() throws Exception {
        FragmentCartV2Binding cart = breadInCart();
        String addNote = main.get().getString(R.string.cart_add_note);
        String editNote = main.get().getString(R.string.cart_edit_note);
        waitFor(() -> texts(cart.rvCartItemList).contains("Sourdough Bread|") && texts(cart.rvCartItemList).contains(addNote + "|"), "the bread's note link");

        // The link is tapped by its label; press climbs to the clickable row element.
        press(cart.rvCartItemList, addNote);
        Dialog sheet = sheetWith(R.id.cartv2_edt_notes);
        ((EditText) sheet.findViewById(R.id.cartv2_edt_notes)).setText("  slice it thin ");
        // Only the first save of this item's note fails with 503; the retry reaches the server
        // normally.
        server.failNext("/xapi/erums/orders/1001/50001/orderItems/970008", 503);
        sheet.findViewById(R.id.add_note_save).performClick();

        // the failed save shows the problem; its retry saves the note
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the problem dialog");
        // After the failed save the row still offers to add a note, not to edit one.
        assertTrue(texts(cart.rvCartItemList).contains(addNote + "|"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Exactly two posts to the item: the failed one and the retry. The link then turns into
        // "edit note".
        waitFor(() -> server.requests().stream().filter("POST /xapi/erums/orders/1001/50001/orderItems/970008"::equals).count() == 2
                && texts(cart.rvCartItemList).contains(editNote + "|"), "the note saved on the retry");
        // the sheet opened again holds the note as saved: trimmed
        press(cart.rvCartItemList, editNote);
        assertEquals("slice it thin", ((EditText) sheetWith(R.id.cartv2_edt_notes).findViewById(R.id.cartv2_edt_notes)).getText().toString());
    }

    @Test
    public void anItemsScheduleAndSaveControlOpensTheFrequencySheetAndItsLearnMoreTheInfoSheet() throws Exception {
        FragmentCartV2Binding cart = breadInCart();
        waitFor(() -> texts(cart.rvCartItemList).contains("Sourdough Bread|"), "the bread in the cart");
        // the row's schedule-and-save control is drawn only for in-store subscription carts: its tap is sent as the row sends it
        ProductModel bread = (ProductModel) cart.getViewModel().getCartV2UiModel().getCartListData().get(0);
        // The same click the row would send, with the row's position 0 and the action name that
        // opens the frequency sheet.
        cart.getViewModel().onClick(bread, 0, "SET_FREQUENCY_SELECTION_BOTTOM_SHEET_V3", null);

        // The frequency sheet is recognised by its learn-more link, since it is the latest dialog
        // once that link exists.
        Dialog frequencies = sheetWith(R.id.tv_learn_more);
        // with no frequency chosen yet, subscribing waits for one and there is nothing to remove
        assertFalse(frequencies.findViewById(R.id.btn_subscribe).isEnabled());
        assertFalse(frequencies.findViewById(R.id.btn_not_now).isShown());
        frequencies.findViewById(R.id.tv_learn_more).performClick();

        Dialog info = sheetWith(R.id.sns_v3_back);
        info.findViewById(R.id.sns_v3_back).performClick();
        // Closing the info sheet leaves the frequency sheet it opened from still showing.
        waitFor(() -> !info.isShowing() && frequencies.isShowing(), "the info sheet closed over the frequencies");
    }

    /** An item's substitution sheet the system recreates without the cart's view model closes instead of losing the choice on save. */
    @Test
    public void aSubstitutionSheetTheSystemRecreatesCloses() {
        // Made through the FragmentFactory by class name, as the system does when it restores a
        // fragment, not through any method that would hand it the cart's view model.
        CartSubstitutionFragmentV2 sheet = (CartSubstitutionFragmentV2) main.get().getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.get().getClassLoader(), CartSubstitutionFragmentV2.class.getName());
        Bundle item = new Bundle();
        // An empty ProductModel is enough: the sheet must close before it uses the item.
        item.putParcelable(CartViewModelV2.ARG_DATA_MODEL, new ProductModel());
        sheet.setArguments(item);
        sheet.show(main.get().getSupportFragmentManager(), "recreated");
        // Runs the show transaction and whatever the sheet does as it starts, including removing
        // itself.
        shadowOf(Looper.getMainLooper()).idle();

        // Not added means the sheet dismissed itself as soon as it started.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aFailedCartReadShowsTheProblemAndItsRetryReadsTheCart() throws Exception {
        // over a product's details: at the home the app bar's cart finds no screen in the main container and does nothing
        search("sourdough");
        waitFor(() -> screenTexts().contains("Sourdough Bread"), "the bread in the results");
        tap(main.get().getWindow().getDecorView(), "Sourdough Bread");
        ShoppingConsole.screen(main.get(), "productdetail");
        // Only the first cart read fails with 503; the retry reads the empty cart.
        server.failNext("/xapi/carts/cart/1001", 503);
        View cart = openCart();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the problem dialog");

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Two reads of the cart, the failed one and the retry, and the empty cart's shop-now
        // button shown.
        waitFor(() -> server.requests().stream().filter("GET /xapi/carts/cart/1001"::equals).count() == 2
                && cart.findViewById(R.id.btn_shop_now).isShown(), "the empty cart read again");
    }

    @Test
    public void theDealsSearchSearchesATypedTermByTheKeyboardsSearchKey() throws Exception {
        EditText box = dealsSearch();
        box.setText("sourdough");
        // Masking the field's imeOptions yields the action id it is configured with, the same id
        // its keyboard key would send to the editor listener.
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> screenTexts().contains("Sourdough Bread"), "the bread in the deals search's results");
    }

    /** Opens the deals tab and its search icon; the search page's field. */
    private EditText dealsSearch() throws InterruptedException {
        // Opens the deals tab from the bottom navigation; the search icon belongs to the deals
        // screen.
        main.get().findViewById(R.id.dealsContainerFragment).performClick();
        waitFor(() -> shown(main.get().getWindow().getDecorView(), R.id.iv_search_deals) != null, "the deals' search icon");
        shown(main.get().getWindow().getDecorView(), R.id.iv_search_deals).performClick();
        waitFor(() -> shown(main.get().getWindow().getDecorView(), R.id.et_search) != null, "the search page");
        return (EditText) shown(main.get().getWindow().getDecorView(), R.id.et_search);
    }

    /** The shown view with this id under v, or null. */
    private static View shown(View v, int id) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!v.isShown()) {
            return null;
        }
        // Depth first in child order: the first shown match wins, even when several views share
        // the id.
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aResultRowsAddToCartPutsOneBreadInTheCart() throws Exception {
        search("sourdough");
        waitFor(() -> screenTexts().contains("Sourdough Bread"), "the bread in the results");
        // Taps the add-to-cart element of the only result, the bread.
        tap(main.get().getWindow().getDecorView(), main.get().getString(R.string.uma_coreui_add_to_cart));
        waitFor(() -> screenTexts().contains("|-|1|+|"), "the row's stepper at 1");
        waitFor(() -> {
            View count = shown(main.get().getWindow().getDecorView(), R.id.tvCartCount);
            // "1|" means the badge shows exactly one text, "1".
            return count != null && "1|".equals(texts(count));
        }, "the cart count of the bread the stand-in holds");
    }

    @Test
    public void aProductWithThreeImagesShowsThemInItsImagePager() throws Exception {
        View details = details("strawberries", "Strawberries 1 lb");
        // One dot per image: three dots for the three images.
        waitFor(() -> texts(details).contains("•|•|•|"), "the image pager's three dots");
        // a tap on the image opens the full-screen sheet of the three
        View image = details.findViewById(R.id.product_image);
        assertTrue(image.isShown());
        image.performClick();
        // The pattern binds the sheet only when the fragment found is that sheet. Its pager must
        // then hold exactly 3 images.
        waitFor(() -> Ui.find(main.get().getSupportFragmentManager(), ProductImgBottomSheetFragment.class) instanceof ProductImgBottomSheetFragment sheet
                && sheet.binding.productImageViewPager.getAdapter().getItemCount() == 3, "the image sheet's three images");
    }

    @Test
    public void theRelatedProductsViewAllOpensTheSimilarProducts() throws Exception {
        View details = details("strawberries", "Strawberries 1 lb");
        String viewAll = main.get().getString(R.string.view_all);
        waitFor(() -> link(details, viewAll) != null, "the related products' view all");
        // Runs the node's click action directly, since the link is a Compose element with no view
        // of its own.
        link(details, viewAll).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // The similar products screen opening is the whole check; screen waits for it.
        ShoppingConsole.screen(main.get(), "relatedproductfragment");
    }

    /** The similar products open sorted by their first sort, price low to high: the bananas before the oranges. */
    @Test
    public void theSimilarProductsOpenSortedByPriceLowToHigh() throws Exception {
        View details = details("strawberries", "Strawberries 1 lb");
        String viewAll = main.get().getString(R.string.view_all);
        waitFor(() -> link(details, viewAll) != null, "the related products' view all");
        link(details, viewAll).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        View similar = ShoppingConsole.screen(main.get(), "relatedproductfragment").requireView();
        waitFor(() -> texts(similar).contains("Bananas") && texts(similar).contains("Navel Oranges"), "the aisle's other fruits");
        // Text order follows screen order, so a lower index means the bananas are shown first.
        assertTrue(texts(similar), texts(similar).indexOf("Bananas") < texts(similar).indexOf("Navel Oranges"));
    }

    @Test
    public void aTermNothingMatchesShowsNoResults() throws Exception {
        search("caviar");
        // The no-results text is read from resources, so the check follows the app's wording.
        waitFor(() -> screenTexts().contains(main.get().getString(R.string.no_results_product)), "the no results view");
        assertFalse(screenTexts().contains("Sourdough Bread"));
    }

    /** Finds the bread, adds it from its details and taps the app bar's cart; the cart screen's binding. */
    private FragmentCartV2Binding breadInCart() throws Exception {
        search("sourdough");
        waitFor(() -> screenTexts().contains("Sourdough Bread"), "the bread in the results");
        // the results' header counts the one product found
        assertTrue(screenTexts().contains(main.get().getResources().getQuantityString(R.plurals.search_result_label, 1, "1")));
        tap(main.get().getWindow().getDecorView(), "Sourdough Bread");
        View details = ShoppingConsole.screen(main.get(), "productdetail").requireView();
        String add = main.get().getString(R.string.add_to_cart);
        waitFor(() -> texts(details).contains("Sourdough Bread") && texts(details).contains(add), "the bread's details");
        press(details, add);
        // The add button's text must disappear from the page and the server must have logged the
        // item's add request.
        waitFor(() -> !texts(details).contains(add) && server.requests().contains("POST /xapi/erums/orders/1001/-1/orderItems/970008"), "the bread added");
        waitFor(() -> {
            // The badge is looked up in the app bar; its text must be exactly "1".
            View badge = main.get().findViewById(R.id.my_toolbar).findViewById(R.id.constraintBadge);
            return badge != null && badge.isShown() && "1|".equals(texts(badge));
        }, "the app bar's cart badge counting 1");
        // Binds the cart screen's root view to get its binding, whose fields the tests read.
        return DataBindingUtil.bind(openCart());
    }

    /** Searches the term and taps the result that shows the name; the product page's view. */
    private View details(String term, String name) throws Exception {
        search(term);
        waitFor(() -> screenTexts().contains(name), "the result");
        tap(main.get().getWindow().getDecorView(), name);
        View details = ShoppingConsole.screen(main.get(), "productdetail").requireView();
        waitFor(() -> texts(details).contains(name), "the product's details");
        return details;
    }

    /** The Compose element under v whose description starts with this text, or null. */
    private static SemanticsNode link(View v, String text) {
        if (v instanceof ViewRootForTest) {
            // Breadth-first over the unmerged semantics tree, so each node's own description is
            // checked, not one merged from its children.
            Deque<SemanticsNode> nodes = new ArrayDeque<>(List.of(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode()));
            // Each node is polled and checked; its children are queued only after it does not
            // match.
            for (SemanticsNode n; (n = nodes.poll()) != null; nodes.addAll(n.getChildren())) {
                if (n.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                        && n.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).get(0).startsWith(text)) {
                    return n;
                }
            }
        }
        // Views that are not Compose hosts, and hosts with no match, are searched through their
        // child views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SemanticsNode n = link(((ViewGroup) v).getChildAt(i), text);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /** The shown sheet that holds the view [id]. */
    private Dialog sheetWith(int id) throws InterruptedException {
        // All three checks are repeated on each poll: a latest dialog, showing, and holding the
        // view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null, "the sheet");
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the app bar's cart; the cart screen's view. */
    private View openCart() throws InterruptedException {
        // When the app bar draws no view for the cart item, the menu item is clicked through the
        // activity's shadow instead.
        View icon = main.get().findViewById(R.id.menu_cart);
        if (icon != null) {
            icon.performClick();
        } else {
            shadowOf(main.get()).clickMenuItem(R.id.menu_cart);
        }
        // Waits for the cart screen by its name and returns its view.
        return ShoppingConsole.screen(main.get(), "shoppingcart").requireView();
    }

    /** Taps the app bar's search, types the term into the search box and presses the keyboard's search key. */
    private void search(String term) throws Exception {
        View icon = main.get().findViewById(R.id.menu_search);
        if (icon != null) {
            icon.performClick();
        } else {
            // Same fallback as the cart: the menu item is clicked through the activity's shadow
            // when no view exists for it.
            shadowOf(main.get()).clickMenuItem(R.id.menu_search);
        }
        View screen = ShoppingConsole.screen(main.get(), "globalSearch").requireView();
        EditText box = screen.findViewById(R.id.et_search);
        box.requestFocus();
        box.setText(term);
        // Sends the search action id, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the view that shows this text (its nearest clickable ancestor), else the Compose element. */
    private static void press(View root, String text) {
        View v = viewWithText(root, text);
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v != null) {
            v.performClick();
        } else {
            // When no clickable view shows the text, the text is searched among Compose elements
            // instead.
            tap(root, text);
        }
    }

    /** Taps the Compose element that shows this text: its nearest clickable node (the cards' titles only announce a click). */
    private static void tap(View v, String text) {
        // Only Compose hosts are searched for a node whose own texts equal the text.
        SemanticsNode n = v instanceof ViewRootForTest ? find(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text) : null;
        if (n != null) {
            // Climbs from the matched node until one has a click action without a label. The loop
            // expects such an ancestor to exist.
            while (!n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                    || n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getLabel() != null) {
                n = n.getParent();
            }
            n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            return;
        }
        // Hidden subtrees are skipped. Every shown child is visited, so each Compose host holding
        // a match gets tapped.
        if (v instanceof ViewGroup && v.isShown()) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tap(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        // A node's texts are joined with nothing between them, and the match must be exact. For
        // example "Sourdough" and " Bread" would match "Sourdough Bread".
        StringBuilder own = new StringBuilder();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> own.append(t.getText()));
        }
        if (own.toString().equals(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode n = find(child, text);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /**
     * All texts under the activity window, as Ui.texts joins them; the waits and the failure
     * message match against it.
     */
    private String screenTexts() {
        return texts(main.get().getWindow().getDecorView());
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // Same wait as the schedule tests: a 30-second wall-clock limit, 20 ms sleeps for
        // background threads, then 50 ms of looper time before each check.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("waited in vain for " + what + "; the screen shows " + screenTexts());
    }
}
