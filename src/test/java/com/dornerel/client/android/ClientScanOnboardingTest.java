/*
 * Drives the client under Robolectric through its launcher, onboarding, information screens,
 * feedback form, both scan screens and the no-offer page, against a local HTTP server built anew
 * for each test. The server holds one product with one offer. Tests reach a screen as a user
 * would, or through SafewayMainActivity.processFragmentStatus as the program's own screens do,
 * then poll with waitUntil. Each polling step sleeps in real time and then advances the main
 * looper, so server replies on other threads and posted UI work both get to run. startServer
 * clears the static view stacks and points AllURLs at the new server; stopServer closes the main
 * activity controller that splashToMain stored, then stops the server. Results are read from
 * ScanUtils' static fields and from the requests and feedback bodies the server recorded.
 */
package com.dornerel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.ScanPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.ui.AboutFragment;
import com.dornerel.client.android.ui.FeedbackFragment;
import com.dornerel.client.android.ui.MoreFragment;
import com.dornerel.client.android.ui.MyStoreFragment;
import com.dornerel.client.android.ui.NoOfferFoundFragment;
import com.dornerel.client.android.ui.OnboardingFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ScanActivity;
import com.dornerel.client.android.ui.ScanFragment2;
import com.dornerel.client.android.ui.ScanOfferDialogFragment;
import com.dornerel.client.android.ui.ScanSettingsFragment;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.ui.SplashFragment;
import com.dornerel.client.android.ui.TermsAndPoliciesFragment;
import com.dornerel.client.android.ui.ViewEvent;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.ui.ViewManager;
import com.dornerel.client.android.ui.WelcomeFragment;
import com.dornerel.client.android.settings.AutoAdd;
import com.dornerel.client.android.util.ScanUtils;
import com.ebay.redlasersdk.BarcodeResult;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ScanRoutes;
import standin.StandInServer;
import start.OnADevice;

/**
 * The client's scan jobs (the barcode scan screen, its result, no offer found, scan settings) and its
 * onboarding and information screens (onboarding at first start, welcome, about, terms, feedback,
 * splash, the offer animation), from the program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientScanOnboardingTest extends OnADevice {
    /**
     * The only barcode the server is given a product and an offer for in startServer; tests
     * compare screens and ScanUtils fields against the description and category registered with
     * it.
     */
    private static final String MILK = "0070038000563";
    /**
     * Never added to the server's routes, so a lookup of it finds no product.
     */
    private static final String UNKNOWN = "0000000000017";

    /**
     * Built and started before each test and stopped after it; tests read its recorded requests,
     * stop it early, or make a route fail.
     */
    private StandInServer server;
    /**
     * The scan routes registered on server: they hold the product added below, and their
     * feedback() list is what the feedback tests inspect.
     */
    private ScanRoutes scan;

    @Before
    public void startServer() throws Exception {
        // a new process starts with empty view stacks; the static ones outlive each test
        com.dornerel.client.android.ui.ViewStack.getInstance().clearAllQueues();
        com.dornerel.client.android.ui.ViewStack.getInstance().clearSubStack();
        // The server is started before its url() is read, and AllURLs is pointed at it before any
        // activity is built, so the client's requests in this test go to it.
        server = new StandInServer(0);
        server.start();
        AllURLs.setServerHost(server.url());
        scan = ScanRoutes.of(server);
        // The description and category given here are the strings later asserted on
        // ScanUtils.scanOffers, the scan dialog and the details screen.
        scan.addProduct(MILK, "Whole milk, 1 gallon", "Dairy", "12");
        // A single offer for MILK, so a successful lookup gives scanOffers.getOffer().size() of 1.
        scan.addOffer(MILK, "9001", "PD");
    }

    /**
     * Set only by splashToMain, so it stays null in tests that never reach the main screen, such
     * as the animation test; stopServer checks for that.
     */
    private ActivityController<SafewayMainActivity> mainController;

    @After
    public void stopServer() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            mainController.close();
        }
        server.stop();
    }

    // ---- onboarding and information screens ----

    @Test
    public void onboardingShowsAtFirstStartAndSkipMovesOn() throws Exception {
        // No store is saved before this call, so the program starts as on a first start;
        // mainWithStore saves a store first to skip this path.
        splashToMain(null);
        OnboardingFragment onboarding = waitForFragment(OnboardingFragment.class);

        ViewPager pager = onboarding.getView().findViewById(R.id.onboarding_view_pager);
        // The onboarding must have at least one page to show.
        assertTrue(pager.getAdapter().getCount() > 0);

        // Skip must lead to ChooseWiselyFragment; if any other fragment stays current,
        // waitForFragment fails with a timeout naming it.
        onboarding.getView().findViewById(R.id.btn_skip).performClick();
        waitForFragment(com.dornerel.client.android.ui.ChooseWiselyFragment.class);
    }

    @Test
    public void moreScreenOpensTermsAndHidesScanSettingsWhenSignedOut() throws Exception {
        SafewayMainActivity main = mainWithStore();
        MoreFragment more = more(main);
        // the scan settings row is there only for a signed-in user
        assertEquals(View.GONE, more.getView().findViewById(R.id.tv_scan_setting).getVisibility());

        // Terms are reached from the More screen's own row, as a signed-out user would reach them.
        more.getView().findViewById(R.id.terms).performClick();
        TermsAndPoliciesFragment terms = waitForFragment(TermsAndPoliciesFragment.class);
        android.widget.ListView items = terms.getView().findViewById(R.id.listView);
        // Only a lower bound of four rows is checked, not their text.
        assertTrue(items.getAdapter().getCount() >= 4);
    }

    @Test
    public void scanSettingsSaveTheAutoAddSwitch() throws Exception {
        SafewayMainActivity main = mainWithStore();
        // the settings' own section name, as a push message opens it
        ViewInfo section = com.dornerel.client.android.util.Utils.getSectionType_ForETPush("SCANSETTING");
        // The section from the push lookup is added the same way push messages add it; the
        // fragment appears only once the looper runs, which waitForFragment does.
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, section);
        ScanSettingsFragment settings = waitForFragment(ScanSettingsFragment.class);

        android.widget.Switch autoAdd = settings.getView().findViewById(R.id.more_scan_switch);
        // Starts off because no auto-add choice has been saved in this test's preferences.
        assertFalse(autoAdd.isChecked());
        autoAdd.setChecked(true);
        // A fresh ScanPreferences reads each change back with no idle in between, so the switch's
        // listener must store the value as soon as it is toggled.
        assertEquals(AutoAdd.YES, new ScanPreferences(main).getAutoAddSetting());
        autoAdd.setChecked(false);
        // Turning the switch off stores some value other than YES; which one is not pinned down
        // here.
        assertFalse(new ScanPreferences(main).getAutoAddSetting() == AutoAdd.YES);
    }

    @Test
    public void feedbackIsSentAndRecorded() throws Exception {
        SafewayMainActivity main = mainWithStore();
        MoreFragment more = more(main);
        more.getView().findViewById(R.id.more_feedback).performClick();
        FeedbackFragment feedback = waitForFragment(FeedbackFragment.class);
        View form = feedback.getView();

        Spinner topic = form.findViewById(R.id.spinner_topic);
        // The last topic is chosen, and idle(100) lets the selection's listener run before the
        // fields are filled.
        topic.setSelection(topic.getAdapter().getCount() - 1);
        idle(100);
        ((EditText) form.findViewById(R.id.et_email)).setText("shopper@example.com");
        ((EditText) form.findViewById(R.id.et_comment)).setText("The scanner found my milk.");
        form.findViewById(R.id.btn_submit).performClick();

        // The form is sent in the background; this polls for up to five seconds until the server
        // has recorded a body.
        waitUntil(() -> !scan.feedback().isEmpty(), 5000);
        JsonObject sent = scan.feedback().get(0);
        assertTrue(sent.toString(), sent.toString().contains("The scanner found my milk."));
        assertTrue(sent.toString(), sent.toString().contains("shopper@example.com"));
        // S1 is the store id that mainWithStore saves, so the body must carry the selected store.
        assertTrue(sent.toString(), sent.toString().contains("S1"));
    }

    @Test
    public void feedbackWithTheServerDownSaysTheServerCannotBeReached() throws Exception {
        SafewayMainActivity main = mainWithStore();
        MoreFragment more = more(main);
        more.getView().findViewById(R.id.more_feedback).performClick();
        FeedbackFragment feedback = waitForFragment(FeedbackFragment.class);
        View form = feedback.getView();

        Spinner topic = form.findViewById(R.id.spinner_topic);
        topic.setSelection(topic.getAdapter().getCount() - 1);
        idle(100);
        ((EditText) form.findViewById(R.id.et_email)).setText("shopper@example.com");
        ((EditText) form.findViewById(R.id.et_comment)).setText("The scanner found my milk.");
        // no answer comes at all: the server is down
        server.stop();
        // Submitted only after the server stops, so the request gets no answer at all rather than
        // an error status.
        form.findViewById(R.id.btn_submit).performClick();

        // The alert that replaces the finding-item progress dialog; its message must be the
        // unreachable-server text.
        AlertDialog alert = waitForAlert();
        assertEquals(main.getString(R.string.server_not_reachable_desc),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // OK leaves the unsent feedback in the form, to be sent again
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        // OK only closes the alert: the typed comment and the chosen topic stay in the form, as
        // the two checks below require.
        assertFalse(alert.isShowing());
        assertEquals("The scanner found my milk.", ((EditText) form.findViewById(R.id.et_comment)).getText().toString());
        assertEquals(topic.getAdapter().getCount() - 1, topic.getSelectedItemPosition());
    }

    @Test
    public void feedbackWithoutAnEmailIsNotSent() throws Exception {
        SafewayMainActivity main = mainWithStore();
        MoreFragment more = more(main);
        more.getView().findViewById(R.id.more_feedback).performClick();
        FeedbackFragment feedback = waitForFragment(FeedbackFragment.class);
        View form = feedback.getView();

        Spinner topic = form.findViewById(R.id.spinner_topic);
        topic.setSelection(topic.getAdapter().getCount() - 1);
        idle(100);
        ((EditText) form.findViewById(R.id.et_comment)).setText("No address given.");
        // The form is submitted without an email, with a valid topic and comment.
        form.findViewById(R.id.btn_submit).performClick();
        idle(500);

        // Half a second later nothing has reached the server, and the email field's layout shows
        // an error.
        assertTrue(scan.feedback().isEmpty());
        com.google.android.material.textfield.TextInputLayout email = form.findViewById(R.id.input_layout_email);
        assertNotNull(email.getError());
    }

    @Test
    public void welcomeAboutAndSplashScreens() throws Exception {
        SafewayMainActivity main = mainWithStore();

        // the welcome screen (view 10180000; nothing in this version opens it)
        WelcomeFragment welcome = open(10000000, 10180000, WelcomeFragment.class);
        assertNotNull(welcome.getView());
        // The welcome screen's version label must read exactly Version 1.0.
        assertEquals("Version 1.0", ((TextView) welcome.getView().findViewById(R.id.version)).getText().toString());

        // the about screen (no view id in this version): shown with the app's version
        AboutFragment about = new AboutFragment();
        // The fragment is placed straight into the container with commitNow, outside ViewManager,
        // so waitForFragment cannot find it; the short idle is enough because commitNow attaches
        // it at once.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, about).commitNow();
        idle(100);
        TextView body = about.getView().findViewById(R.id.textViewAboutBody);
        // Only the prefix is checked, so any version text after it passes.
        assertTrue(body.getText().toString(), body.getText().toString().startsWith("Version "));

        // the splash fragment tells its listener once its delay has passed
        SplashFragment splash = SplashFragment.newInstance();
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        final boolean[] done = {false};
        splash.setSplashFragmentListener(() -> done[0] = true);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, splash).commitNow();
        // Half a second of looper time is not enough for the callback and 400 ms more is, so the
        // splash delay lies above 500 ms and at most 900 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(done[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(done[0]);
    }

    @Test
    public void offerAnimationPlaysAndReturnsItsIntent() throws Exception {
        // Start and end points of the flight, plus the offer id, which the activity must hand back
        // unchanged in its result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimationActivity.class)
                .putExtra(AnimationActivity.START_POSITION_X_KEY, 10)
                .putExtra(AnimationActivity.START_POSITION_Y_KEY, 20)
                .putExtra(AnimationActivity.FINISH_POSITION_X_KEY, 300)
                .putExtra(AnimationActivity.FINISH_POSITION_Y_KEY, 600)
                .putExtra(AnimationActivity.ADDED_OFFER_ID, "9001");
        // setup runs create, start and resume, which is when the animation begins.
        AnimationActivity animation = Robolectric.buildActivity(AnimationActivity.class, intent).setup().get();

        // 1.5 s of looper time lets the whole animation run to its end, after which the activity
        // finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(animation.isFinishing());
        // the image flew to its place and was hidden when the animation ended
        assertEquals(View.GONE, animation.findViewById(R.id.offer_image).getVisibility());
        // The result is OK and carries the same offer id, 9001, that went in.
        assertEquals(Activity.RESULT_OK, shadowOf(animation).getResultCode());
        assertEquals("9001", shadowOf(animation).getResultIntent().getStringExtra(AnimationActivity.ADDED_OFFER_ID));
    }

    // ---- the scan screen (barcode SDK form) ----

    @Test
    public void scannedProductIsLookedUpAndTheScanEnds() throws Exception {
        // A main screen with a store must exist first; the scan activity is then built on its own.
        mainWithStore();
        ScanActivity scanScreen = Robolectric.buildActivity(ScanActivity.class).setup().get();

        // The last argument false marks a complete read; the partial-read test passes true and no
        // request is sent.
        scanScreen.foundBarcodes(new BarcodeResult(MILK, BarcodeResult.EAN13, false));
        // The scan screen finishes itself once the lookup succeeds; up to five seconds are
        // allowed.
        waitUntil(scanScreen::isFinishing, 5000);

        // The lookup puts the barcode in the upc query of the scan route; the message argument
        // prints every recorded request if the check fails.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("/emjo/scan?upc=" + MILK)));
        // The lookup's outcome is kept in static ScanUtils fields, which the rest of the program
        // reads after the scan screen closes.
        assertTrue(ScanUtils.scanValidUpcCodeFound);
        assertEquals("Whole milk, 1 gallon", ScanUtils.scanOffers.getUpcDescription());
        assertEquals("Dairy", ScanUtils.scanOffers.getCategory());
        assertEquals(1, ScanUtils.scanOffers.getOffer().size());
    }

    @Test
    public void unknownProductShowsNoProductsAndKeepsScanning() throws Exception {
        SafewayMainActivity main = mainWithStore();
        ScanActivity scanScreen = Robolectric.buildActivity(ScanActivity.class).setup().get();

        // No product exists for this code, so the lookup answers with nothing to show.
        scanScreen.foundBarcodes(new BarcodeResult(UNKNOWN, BarcodeResult.EAN13, false));
        AlertDialog alert = waitForAlert();
        assertEquals(main.getString(R.string.scan_no_products_message),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(ScanUtils.scanValidUpcCodeFound);
        // While the alert is open the scan screen stays open.
        assertFalse(scanScreen.isFinishing());
        // OK closes the scan and asks for a new one
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        // OK sets ScanRelaunch so a new scan is asked for, and it closes the scan screen.
        assertTrue(ScanUtils.ScanRelaunch);
        assertTrue(scanScreen.isFinishing());
    }

    @Test
    public void scanServiceErrorsAndPartialBarcodes() throws Exception {
        mainWithStore();

        // a partial read is not sent; the scan screen asks for another
        ScanActivity first = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The last argument true marks a partial read.
        first.foundBarcodes(new BarcodeResult(MILK, BarcodeResult.EAN13, true));
        idle(300);
        // No request of any barcode reached the scan route, and the screen's error text is shown
        // instead.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("/emjo/scan?upc=")));
        assertEquals(View.VISIBLE, first.findViewById(R.id.scan_view_error_text).getVisibility());

        // the scan service fails: no product, an error dialog, the scan is not taken
        server.fail("/emjo/scan", 500);
        ScanActivity second = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // A second activity is built so that the first one's error state plays no part in this
        // case.
        second.foundBarcodes(new BarcodeResult(MILK, BarcodeResult.EAN13, false));
        waitForAlert();
        assertFalse(ScanUtils.scanValidUpcCodeFound);
        assertNull(ScanUtils.scanOffers);
        // After the error the screen stays open for another try.
        assertFalse(second.isFinishing());
    }

    // ---- the scan screen of the main activity (camera preview) ----

    @Test
    public void cameraScanShowsTheProductAndItsDetails() throws Exception {
        // Sets the camera feature on the device, then starts on the main screen with a store.
        SafewayMainActivity main = mainWithCamera();
        // the camera is allowed, then the system's overlay settings are turned on and left
        answerCamera(main, scanFromTheOffersTab(main), PackageManager.PERMISSION_GRANTED);
        // After the camera is granted, the program opens the system screen for drawing over other
        // apps.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // Overlays are allowed before the result arrives, and CANCELED is how leaving the settings
        // screen looks to the program, which then goes on to the camera fragment.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ScanFragment2 camera = waitForFragment(ScanFragment2.class);

        // onPreviewFrame is called directly, as the camera would call it, with a 400 by 200 frame
        // showing MILK's barcode and a matching preview size.
        camera.onPreviewFrame(start.Ui.frameShowing(MILK, 400, 200), start.Ui.previewCamera(400, 200));
        // Decoding and lookup take longer, so this waits up to eight seconds for the dialog tagged
        // dialog to exist with its view created.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ScanOfferDialogFragment
                && main.getSupportFragmentManager().findFragmentByTag("dialog").getView() != null, 8000);
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("/emjo/scan?upc=" + MILK)));

        ScanOfferDialogFragment found = (ScanOfferDialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        View dialog = found.getView();
        TextView title = dialog.findViewById(R.id.offer_title);
        // no offer of this product is on the phone yet: the dialog names the product
        assertEquals("Whole milk, 1 gallon", title.getText().toString());
        // The dialog's details button must open ScanDetailsFragment, which shows the same product
        // name.
        dialog.findViewById(R.id.button_add_details).performClick();
        com.dornerel.client.android.ui.ScanDetailsFragment details =
                waitForFragment(com.dornerel.client.android.ui.ScanDetailsFragment.class);
        TextView product = details.getView().findViewById(R.id.textOffer);
        assertEquals("Whole milk, 1 gallon", product.getText().toString());
    }

    @Test
    public void scanDialogWithAnEmptyOfferCursorNamesTheProduct() throws Exception {
        SafewayMainActivity main = mainWithStore();
        com.dornerel.client.android.model.UpcScanOffers product = new com.dornerel.client.android.model.UpcScanOffers();
        product.setUpcId(MILK);
        product.setUpcDescription("Whole milk, 1 gallon");
        // The scan result is placed in ScanUtils as a lookup would leave it, so no server call is
        // involved.
        ScanUtils.scanOffers = product;
        // a result cursor with no rows: zero offers, so the single-offer layout
        ScanUtils.scanCursor = new android.database.MatrixCursor(new String[] {"COUPON_TYPE"});
        // The dialog is shown under the tag dialog that the camera flow also uses; idle(100) lets
        // it create its view.
        ScanOfferDialogFragment dialog = new ScanOfferDialogFragment(new ViewInfo());
        dialog.show(main.getSupportFragmentManager(), "dialog");
        idle(100);
        // Cleared right after the dialog has read it, so the cursor does not stay in the static
        // field.
        ScanUtils.scanCursor = null;
        assertEquals("Whole milk, 1 gallon", ((TextView) dialog.getView().findViewById(R.id.offer_title)).getText().toString());
    }

    @Test
    public void aScanDialogTheSystemRecreatesInANewProcessCloses() throws Exception {
        SafewayMainActivity main = mainWithStore();
        // a new process: no scan result, and the main screen not yet known while the system recreates its dialogs
        ScanUtils.scanOffers = null;
        ScanUtils.scanCursor = null;
        // With no UI context the recreated dialog has nothing to draw from; the context is set
        // back right after the looper runs, so the rest of the test and the teardown have it
        // again.
        com.dornerel.client.android.settings.GlobalSettings.getSingleton().setUiContext(null);
        // FragmentFactory builds the dialog with its no-argument constructor, as the system does
        // on recreation, so it gets no ViewInfo.
        ScanOfferDialogFragment recreated = (ScanOfferDialogFragment) main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.getClassLoader(), ScanOfferDialogFragment.class.getName());
        recreated.show(main.getSupportFragmentManager(), "recreated");
        shadowOf(Looper.getMainLooper()).idle();
        com.dornerel.client.android.settings.GlobalSettings.getSingleton().setUiContext(main);

        // The dialog removed itself instead of staying on screen without data.
        assertFalse(recreated.isAdded());
    }

    @Test
    public void cameraDeniedTellsTheScanNeedsIt() throws Exception {
        SafewayMainActivity main = mainWithCamera();
        // Overlays are already allowed, so no settings screen comes between the answer and the
        // alert.
        ShadowSettings.setCanDrawOverlays(true);
        answerCamera(main, scanFromTheOffersTab(main), PackageManager.PERMISSION_DENIED);
        AlertDialog alert = waitForAlert();
        // The expected message is formatted with the app's name, as the program formats it.
        assertEquals(main.getString(R.string.no_scan_permission_msg, main.getString(R.string.app_name)),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // A denied camera must never lead to the camera fragment.
        assertFalse(ViewManager.getInstance().getCurrentFragment() instanceof ScanFragment2);
    }

    /** A phone with a camera and a store chosen before. */
    private SafewayMainActivity mainWithCamera() throws InterruptedException {
        // Set on the package manager before mainWithStore builds the main activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        return mainWithStore();
    }

    /** The offers tab's scan button, then OK on the app's camera message: the system's camera request. */
    private static ShadowActivity.PermissionsRequest scanFromTheOffersTab(SafewayMainActivity main) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.bottom_nav_bar)).getTabAt(1).select();
        // Selecting tab 1 shows the offers tab; its scan button may take a moment to appear and be
        // shown.
        waitUntil(() -> main.findViewById(R.id.ib_scan) != null && main.findViewById(R.id.ib_scan).isShown(), 5000);
        main.findViewById(R.id.ib_scan).performClick();
        // This waits for the program's own camera message, recognised by its dialogButtonOK
        // button, not for a system dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK) != null, 3000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        // OK leads to the system permission request, which Robolectric records on the activity;
        // the first permission asked must be CAMERA.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        return request;
    }

    /** The user's answer to the camera request. */
    private static void answerCamera(SafewayMainActivity main, ShadowActivity.PermissionsRequest request, int result) {
        // On grant, the application is granted the permission too, so later permission checks
        // agree with the answer; on denial nothing is granted.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Delivered directly, with the request code and permissions of the recorded request, as
        // the system would return them.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }

    // ---- no offer found ----

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void noOfferFoundLeadsToTheOffers() throws Exception {
        // a store id as the server gives them (the offer lists' queries put it in their SQL as a number), on the
        // console's phone screen, where the offers list lays out its rows
        SafewayMainActivity main = mainWithStore("1001", null);
        // The no-offer page is added under parent 10000000 with child 10500000, the way the
        // program's own screens add views.
        NoOfferFoundFragment none = open(10000000, 10500000, NoOfferFoundFragment.class);
        TextView link = none.getView().findViewById(R.id.txtOffersLink);
        // The offers link must open JustForUFragment.
        link.performClick();
        waitForFragment(com.dornerel.client.android.ui.JustForUFragment.class);
        // the offers show their own title, not the page's
        assertEquals(main.getString(R.string.nav_just4u), ((TextView) main.findViewById(R.id.action_bar_title)).getText().toString());
    }

    // ---- helpers ----

    /** A store chosen before: the program starts on its main screen, not the onboarding. */
    private SafewayMainActivity mainWithStore() throws InterruptedException {
        // S1 is the store id the feedback test later finds in the sent body.
        return mainWithStore("S1", null);
    }

    private SafewayMainActivity mainWithStore(String storeId, Intent launch) throws InterruptedException {
        Store store = new Store();
        store.setStoreId(storeId);
        store.setExternalStoreId(storeId);
        // Saved before the launcher runs, so the start goes to the main screen rather than
        // onboarding.
        new StoreInfoPreferences(RuntimeEnvironment.getApplication()).setSelectedStore(store, false);
        SafewayMainActivity main = splashToMain(launch);
        // 300 ms lets the main screen finish its first layout and loading.
        idle(300);
        return main;
    }

    /** More, as a user opens it: the first tab's store screen, then its settings tab, found by the title it shows. */
    private MoreFragment more(SafewayMainActivity main) throws InterruptedException {
        // Tab 0 holds the store screen; More is one of its own inner tabs.
        main.selectBottomTab(0);
        MyStoreFragment store = waitForFragment(MyStoreFragment.class);
        // The inner tab is found by the title it shows, as a user would pick it.
        start.Ui.press(store.getView().findViewById(R.id.mystore_tab_layout), main.getString(R.string.mystore_settings));
        return waitForFragment(MoreFragment.class);
    }

    /** Opens a view the way the program's own screens do (SafewayMainActivity.processFragmentStatus). */
    private <T extends Fragment> T open(int parent, int child, Class<T> type) throws InterruptedException {
        ViewInfo vi = new ViewInfo();
        vi.parent_view = parent;
        vi.child_view = child;
        // The view is added with the up caret on, as the program's own screens request.
        vi.isUpCaretEnabled = true;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, vi);
        return waitForFragment(type);
    }

    private <T extends Fragment> T waitForFragment(Class<T> type) throws InterruptedException {
        // Both conditions are needed: the fragment becomes current before its view exists, and
        // tests read the view at once.
        waitUntil(() -> type.isInstance(ViewManager.getInstance().getCurrentFragment())
                && ViewManager.getInstance().getCurrentFragment().getView() != null, 5000);
        // Read again after the loop; the loop only returns when the current fragment was of this
        // type.
        return type.cast(ViewManager.getInstance().getCurrentFragment());
    }

    /** The alert shown after the "finding item" progress dialog. */
    private static AlertDialog waitForAlert() throws InterruptedException {
        // ProgressDialog is a subclass of AlertDialog, so it is ruled out by name to skip the
        // finding-item dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void waitUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        // The deadline is in real time; the condition is checked once more after each step, and a
        // timeout throws an AssertionError that names the current fragment.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; current fragment: " + ViewManager.getInstance().getCurrentFragment());
            }
            // The real sleep lets server and network threads run; advancing the looper runs
            // main-thread work, including delayed posts, that they or the UI queued.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void idle(long ms) throws InterruptedException {
        // Steps of 20 ms until ms is reached, rounded up: idle(100) takes 5 steps, and idle(50)
        // takes 3 steps, or 60 ms.
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Starts the launcher activity, waits out its delay, and opens the activity it starts. */
    private SafewayMainActivity splashToMain(Intent launch) throws InterruptedException {
        // A null launch intent builds the launcher with a default intent, as on a plain start.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = null;
        // Up to 100 steps of 50 ms, about five seconds in both real and looper time, for the
        // launcher to start its next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getNextStartedActivity consumes the recorded start, so each pass sees a new start or
            // null.
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // The main activity is built from the very intent the launcher started, so it gets
        // whatever extras the launcher set; the controller is kept for stopServer to close.
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        return mainController.get();
    }
}
