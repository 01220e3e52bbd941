/*
 * Tests the scanner, the divestiture sheet and the scan & pay hours sheet under Robolectric,
 * against a StandInServer. Setup grants the camera, signs in MainActivity and waits for the home.
 * Scanner tests open the scanner from the app bar, close its tutorial if it shows and pick a tab.
 * They then feed a drawn barcode frame to the camera reader and check both the screen and the
 * server's request log. The divestiture test turns on two flags and the divested pickup store,
 * refreshes the app configuration for the sheet's texts and taps the cart twice. waitFor polls for
 * 30 seconds and, on timeout, reports the screen's texts.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.texts;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.AppUpdateAdvisor;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.divestiture.DivestitureBottomSheetFragment;
import com.gg.uma.feature.scan.GlobalScanFragment;
import com.gg.uma.feature.scanPay.SnPTimeSlotBottomSheetFragment;
import com.gg.uma.util.Util;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.HomeRoutes;
import standin.ShoppingRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;
import start.Ui;

/** The UMA scanner (opened from the app bar) and the divestiture sheet (shown for the cart of a divested store). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class ScanDivestitureTest extends OnADevice {

    /**
     * Created in start and stopped in stop, so each test begins with a fresh server.
     */
    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // Granted before the activity is built, so the scanner opens its camera; the denial test
        // revokes it first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
        // The activity's fragmentContainer being no longer visible is taken as the home having
        // come to the front.
        waitFor(() -> main.get().appMainBinding.appBarMain.fragmentContainer.getVisibility() != View.VISIBLE, "the home in front");
        // MainActivity's switch to the home's container runs 300 ms after it launched the home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aScannedProductCodeShowsTheProductWhoseCardOpensItsDetails() throws Exception {
        // The products tab is chosen before the scan, so the result lands in rv_scan_product.
        Fragment scan = openScan();
        tab(scan, GlobalScanFragment.PRODUCT_TAB);
        scanned("002113080101");

        RecyclerView products = scan.requireView().findViewById(R.id.rv_scan_product);
        waitFor(() -> products.getChildCount() > 0 && texts(products).contains("Sourdough Bread"), "the scanned bread");
        // The server's log must hold a catalog products request whose upcs parameter carries the
        // scanned code.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/xapi/catalog/products") && r.contains("upcs=0021130801015")));
        // itemParentLayout is the card's clickable root; its click opens the "productdetail"
        // screen.
        products.getChildAt(0).findViewById(R.id.itemParentLayout).performClick();
        View details = ShoppingConsole.screen(main.get(), "productdetail").requireView();
        waitFor(() -> texts(details).contains("Sourdough Bread"), "the bread's details");
    }

    @Test
    public void anUnknownCodeShowsNoDealAndNoProduct() throws Exception {
        Fragment scan = openScan();
        // One hint view serves both tabs, so the same view is checked for each tab's error.
        TextView hint = scan.requireView().findViewById(R.id.tv_scan_hint_text);
        scanned("0123456789012");
        // The scan runs on the tab shown first, whose hint must show the deal error.
        waitFor(() -> main.get().getString(R.string.scan_deal_error).contentEquals(hint.getText()), "the deals tab's error");

        tab(scan, GlobalScanFragment.PRODUCT_TAB);

        // After the switch, the hint must change to the products tab's error.
        waitFor(() -> main.get().getString(R.string.scan_product_error).contentEquals(hint.getText()), "the products tab's error");
        // The unknown code still reaches the catalog as a upcs lookup.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("upcs=0123456789012")));
        // With no product found, the products list stays hidden.
        assertFalse(scan.requireView().findViewById(R.id.rv_scan_product).isShown());
    }

    @Test
    public void aDeniedCameraShowsTheSettingsPanelOnlyOnceTheUserAnswered() throws Exception {
        // Denied before the scanner opens, so opening it raises a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Fragment scan = openScan();
        View panel = scan.requireView().findViewById(R.id.camera_denied_dialg);
        // Robolectric's shadow records the request, including its code and permissions, so the
        // answer can be sent back.
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // While the request is unanswered, the settings panel must stay hidden.
        assertFalse("the settings panel while the camera is asked for", panel.isShown());

        // Delivers the denial through the activity, as the system would after the user's answer.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Run again after the answer; it does nothing when no tutorial is attached.
        closeTutorial(scan);
        waitFor(panel::isShown, "the camera settings panel");
        // With the camera denied, the preview stays hidden while the panel shows.
        assertFalse(scan.requireView().findViewById(R.id.scan_preview).isShown());
    }

    @Test
    public void theCartOfADivestedStoreShowsTheSheetWhoseButtonsCloseIt() throws Exception {
        // Both flags are set on the server, then fetchFeatureFlags reloads them into the app.
        HomeRoutes.of(server).setFeatureFlag("divestAndMerger", true);
        HomeRoutes.of(server).setFeatureFlag("cnsDivest", true);
        main.get().fetchFeatureFlags();
        // the pickup store the shopper chose is a divested one, as the service type screen saves it
        new DeliveryTypePreferences(main.get()).setPickUpStoreDivestureFlag(true);
        // Waits until Util reports the divested store as enabled, which needs the flags and the
        // saved preference.
        waitFor(Util::isDiverstureStoreEnabled, "the divestiture flags");
        // the sheet's texts come with the app configuration, asked for again
        ShoppingRoutes.of(server).setInStoreModal("This store has a new owner", "Its aisles are shopped in its own app.", "Keep shopping");
        // Invalidating the advisor makes the check fetch the configuration again; the empty
        // callback ignores its result, because only the stored content is read.
        AppUpdateAdvisor.Companion.invalidate();
        Util.checkAndAlertForAppUpdates(setting -> { });
        AEMSupportPreferences content = AEMSupportPreferences.getInstance(main.get());
        // The header is what the second sheet shows, so the test waits for it before tapping the
        // cart.
        waitFor(() -> content.getInStoreModal() != null && content.getInStoreModal().getHeader() != null, "the sheet's texts");

        // With null as the earlier sheet, any resumed divestiture sheet counts.
        DialogFragment sheet = tapCartForTheSheet(null);
        // The first sheet's texts include the app's optional legal disclaimer.
        assertTrue(texts(sheet.requireView()).contains(main.get().getString(R.string.legal_disclaimer_optional)));
        // The go-back link must close the sheet without the cart being opened under the
        // "shoppingcart" tag.
        sheet.requireView().findViewById(R.id.go_back_link_text_view).performClick();
        waitFor(() -> !sheet.isAdded(), "the sheet closed");
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("shoppingcart"));

        // after the home's first sheet, the in-store one with its texts
        DialogFragment again = tapCartForTheSheet(sheet);
        // texts joins the sheet's texts with "|", so the checks below test both the order and the
        // boundaries of each line.
        String shown = texts(again.requireView());
        assertTrue(shown, shown.contains("This store has a new owner|Its aisles are shopped in its own app.|") && shown.contains("|Keep shopping|"));
        // The continue button also closes the sheet, again without opening the cart.
        again.requireView().findViewById(R.id.continue_c_and_s_button).performClick();
        waitFor(() -> !again.isAdded(), "the sheet closed again");
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("shoppingcart"));
    }

    /* Nothing in the build opens the scan & pay hours sheet, which closes itself by navigating up: it is shown as a
       dialog destination of the home's graph, the way a graph entry would open it. */
    @Test
    public void theScanAndPayHoursSheetShowsTheBundledStoreHoursAndCloses() throws Exception {
        // The NavController of the host holding HomeFragment, found through the whole fragment
        // tree.
        NavController nav = NavHostFragment.findNavController(find(main.get().getSupportFragmentManager().getFragments(), HomeFragment.class));
        // Builds a dialog destination at runtime with a fresh view id, adds it to the current
        // graph and navigates to it, as a graph entry would.
        DialogFragmentNavigator.Destination hours = nav.getNavigatorProvider().getNavigator(DialogFragmentNavigator.class).createDestination();
        hours.setId(View.generateViewId());
        hours.setClassName(SnPTimeSlotBottomSheetFragment.class.getName());
        nav.getGraph().addDestination(hours);
        nav.navigate(hours.getId());
        Fragment[] sheet = new Fragment[1];
        waitFor(() -> (sheet[0] = find(main.get().getSupportFragmentManager().getFragments(), SnPTimeSlotBottomSheetFragment.class)) != null
                && sheet[0].isResumed(), "the hours sheet");
        View shown = sheet[0].requireView();
        // The hours come bundled with the sheet, so they are checked without any server route.
        waitFor(() -> texts(shown).startsWith("Scan & Pay|Monday|6:00 AM - 11:00 PM|Tuesday|"), "the scan & pay hours");
        assertTrue(texts(shown), texts(shown).contains("|Sunday|7:00 AM - 10:00 PM|"));
        assertEquals(2, ((RecyclerView) shown.findViewById(R.id.recyclerItem)).getAdapter().getItemCount());
        // The primary button closes the sheet by navigating up, which leaves the added
        // destination.
        shown.findViewById(R.id.primaryButton).performClick();
        waitFor(() -> !sheet[0].isAdded(), "the sheet closed");
        assertTrue(nav.getCurrentDestination().getId() != hours.getId());
    }

    /**
     * Same depth-first search as the rewards test's, over a fragment list; it searches only the
     * children of added fragments.
     */
    private static Fragment find(java.util.List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            Fragment found = type.isInstance(f) ? f : f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The cart icon may not exist as a view in the bar, so its menu item is then clicked through
     * the activity's shadow. The earlier sheet passed in is rejected, so the second tap waits for
     * a new sheet object.
     */
    private DialogFragment tapCartForTheSheet(Fragment before) throws InterruptedException {
        View cart = main.get().findViewById(R.id.menu_cart);
        if (cart != null) {
            cart.performClick();
        } else {
            shadowOf(main.get()).clickMenuItem(R.id.menu_cart);
        }
        waitFor(() -> sheet() != null && sheet() != before, "the divestiture sheet");
        return sheet();
    }

    /**
     * Only top-level fragments are searched; the first resumed divestiture sheet is returned, or
     * null when there is none.
     */
    private DialogFragment sheet() {
        return (DialogFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DivestitureBottomSheetFragment && f.isResumed()).findFirst().orElse(null);
    }

    /** Taps the app bar's scan icon and closes the scanner's first-run tutorial. */
    private Fragment openScan() throws Exception {
        // Same fallback as the cart's: the view if the bar holds it, otherwise the menu item.
        View icon = main.get().findViewById(R.id.menu_scan);
        if (icon != null) {
            icon.performClick();
        } else {
            shadowOf(main.get()).clickMenuItem(R.id.menu_scan);
        }
        Fragment scan = ShoppingConsole.screen(main.get(), "scan");
        closeTutorial(scan);
        return scan;
    }

    private void closeTutorial(Fragment scan) throws Exception {
        // Idling first lets the tutorial dialog be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // shown once on a device: an earlier test may have closed it
        DialogFragment tutorial = (DialogFragment) scan.getChildFragmentManager().findFragmentByTag("GlobalScanTutorialDialog");
        if (tutorial != null) {
            // The button is looked up in the dialog's own window, not in the fragment's view.
            tutorial.getDialog().findViewById(R.id.btn_got_it).performClick();
            waitFor(() -> !tutorial.isAdded(), "the tutorial closed");
        }
    }

    /**
     * The tab's view is clicked as a user would, and idling lets the selection's handlers run
     * before the test goes on.
     */
    private void tab(Fragment scan, int position) {
        ((TabLayout) scan.requireView().findViewById(R.id.tab_layout)).getTabAt(position).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera shows the scanner a frame with this EAN-13 barcode (its check digit added when left out). */
    private void scanned(String code) throws Exception {
        // The frame and the preview camera share the same 400 by 200 size, so the reader decodes
        // the frame at the size it expects.
        Ui.cameraReader(main.get().getSupportFragmentManager()).onPreviewFrame(Ui.frameShowing(code, 400, 200), Ui.previewCamera(400, 200));
    }

    /**
     * The deadline is 30 seconds of wall time. Each round first sleeps 20 ms, then advances the
     * main looper by 50 ms before checking.
     */
    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // The failure message includes the window's texts, to show what was on screen when the
        // wait ran out.
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
