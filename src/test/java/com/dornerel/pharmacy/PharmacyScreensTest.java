/*
 * Opens the pharmacy screens the way the signed-in shopping program does and checks the page each
 * screen's web view loads, or the flow it shows. start() brings up a StandInServer, signs in and
 * waits for the "home" fragment, which open() later uses. PharmacyActivity is reached either by
 * tapping the home's pharmacy banner or through open(), which runs DeepLinkMap for a section and
 * bundle. Either way the intent MainActivity started is taken from its shadow and used to build
 * the activity. page() polls fragment_host until its WebView has loaded a URL and returns it, and
 * tests compare it to web() plus the expected path. Other tests place the store list, coupon,
 * placeholder steps, vaccine flow or offer dialog directly into that activity. The local texts()
 * joins every TextView's text with '|' in depth-first order for exact comparisons.
 */
package com.dornerel.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.waitFor;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.pharmacy.listener.VaccineListFragmentListener;
import com.dornerel.pharmacy.model.OfferResponseData;
import com.dornerel.pharmacy.model.VaccinesListFragHandler;
import com.dornerel.pharmacy.pharmacylist.StepProgressListener;
import com.dornerel.pharmacy.pharmacylist.ui.EmptyFragment;
import com.dornerel.pharmacy.pharmacylist.ui.PharmacyHomeFragment;
import com.dornerel.pharmacy.repository.VaccinesRepository;
import com.dornerel.pharmacy.ui.CouponDialogFrag;
import com.dornerel.pharmacy.ui.OTCDialogFrag;
import com.dornerel.pharmacy.ui.PharmacyActivity;
import com.dornerel.pharmacy.ui.SignUpWebViewFragment;
import com.dornerel.pharmacy.ui.StoreListFragment;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.util.DeepLinkMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.PharmacyRoutes;
import standin.StandInServer;
import start.Console;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The pharmacy screens as the shopping program opens them (the home's pharmacy banner, DeepLinkMap's pharmacy and
 * health sections start PharmacyActivity) for the signed-in customer; the screens that nothing in the program opens
 * are shown in that activity's host the way the pharmacy code shows its screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class PharmacyScreensTest extends OnADevice {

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
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        // open() casts the "home" fragment, so each test starts only after it exists.
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("home") != null, "the home");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theHomesPharmacyBannerOpensThePharmacySignIn() throws Exception {
        View home = main.get().getWindow().getDecorView();
        waitFor(() -> Console.tapText(home, "Your pharmacy"), "the home's pharmacy banner");
        // Robolectric records started activities instead of launching them; the test takes the
        // recorded intent and builds PharmacyActivity from it itself.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PharmacyActivity.class.getName(), intent.getComponent().getClassName());
        PharmacyActivity pharmacy = Robolectric.buildActivity(PharmacyActivity.class, intent).setup().get();
        // Without prior sign-in the banner lands on the health sign-in, with redirectTo pointing
        // at the pharmacy dashboard.
        assertEquals(web() + "health/users/signin?redirectTo=/health/pharmacy/dashboard", page(pharmacy));
    }

    @Test
    public void aPharmacyUrlOpensThePickupOrdersPrescriptionsAfterSignIn() throws Exception {
        HashMap<String, String> order = new HashMap<>();
        order.put("orderType", "DUG");
        order.put("storeId", "1001");
        order.put("orderId", "42");
        order.put("displayStartTS", "0900");
        order.put("displayEndTS", "1000");
        // The order fields travel under "urlParamsKey" in the section's bundle.
        PharmacyActivity pharmacy = open("pharmacyDug", Collections.singletonMap("urlParamsKey", order));
        // redirectTo carries the prescriptions path and all five order fields as one
        // percent-encoded value. '/' becomes %2F, '?' becomes %3F, '=' becomes %3D and '&' becomes
        // %26, followed by linkType=plain.
        assertEquals(web() + "health/users/signin?redirectTo=%2Fhealth%2Fpharmacy%2Fprescriptions%3ForderType%3DDUG"
                + "%26storeId%3D1001%26orderId%3D42%26displayStartTS%3D0900%26displayEndTS%3D1000&linkType=plain", page(pharmacy));
        // Opening through this section also marks the activity as the pickup-order case.
        assertTrue(pharmacy.isPharmacyDug());
    }

    @Test
    public void aDeepLinkOpensItsRouteWithTheAcceptedParameters() throws Exception {
        HashMap<String, String> link = new HashMap<>();
        link.put("pageName", "refills");
        link.put("storeId", "1001");
        link.put("utm_source", "mail");
        // utm_source is passed but left out of the URL; only route, taken from pageName, and
        // storeId appear.
        PharmacyActivity pharmacy = open("pharmacydeeplink", Collections.singletonMap("pharmacyHealthBundle", link));
        assertEquals(web() + "health/loadDeepLink?route=refills&storeId=1001", page(pharmacy));
    }

    @Test
    public void healthBetaOpensTheHealthDashboardSignIn() throws Exception {
        PharmacyActivity pharmacy = open("health", Collections.emptyMap());
        assertEquals(web() + "health/users/signin?redirectTo=/health/dashboard", page(pharmacy));
    }

    @Test
    public void theStoreListSetsTheActionBarOfItsFlow() throws Exception {
        PharmacyActivity pharmacy = open("pharmacy", Collections.emptyMap());
        List<Object[]> settings = new ArrayList<>();
        // The listener records every setActionBarSettings call so the test can count them and
        // check their arguments.
        StoreListFragment list = StoreListFragment.newInstance(new VaccineListFragmentListener() {
            @Override
            public void setActionBarSettings(Fragment fragment, Menu menu) {
                settings.add(new Object[]{fragment, menu});
            }
        });
        pharmacy.replaceFragmentFromChild(list);
        // replaceFragmentFromChild commits asynchronously, so the test waits for the list to
        // resume before inspecting it.
        waitFor(list::isResumed, "the store list");

        assertSame(list, pharmacy.getSupportFragmentManager().findFragmentByTag("StoreListFragment"));
        assertTrue(list.requireView() instanceof ConstraintLayout);
        // Exactly one call is expected, carrying the list itself and a null menu.
        assertEquals(1, settings.size());
        assertSame(list, settings.get(0)[0]);
        assertNull(settings.get(0)[1]);
        assertTrue(list.hasOptionsMenu());
    }

    @Test
    public void theCouponNamesTheBannerAndItsSignUpCloses() throws Exception {
        PharmacyActivity pharmacy = open("pharmacy", Collections.emptyMap());
        CouponDialogFrag coupon = showCoupon(pharmacy);
        // The expected text is built from whatever banner name the customer data holds, so the
        // check does not depend on a fixed banner.
        String banner = PharmacyDataHelper.INSTANCE.getCustomerData().getBannerName();
        assertEquals("Sign up for a " + banner + " account to use this pharmacy coupon.",
                ((TextView) coupon.requireView().findViewById(R.id.card_account_txt)).getText().toString());

        coupon.requireView().findViewById(R.id.sign_up_button).performClick();
        // Tapping sign-up must close the dialog and must not put SignUpWebViewFragment into
        // fragment_host.
        waitFor(() -> !coupon.isAdded(), "the coupon closed");
        assertFalse(pharmacy.getSupportFragmentManager().findFragmentById(R.id.fragment_host) instanceof SignUpWebViewFragment);
    }

    @Test
    public void theCouponsPharmacyPageIsTheSignUpWebView() throws Exception {
        PharmacyActivity pharmacy = open("pharmacy", Collections.emptyMap());
        CouponDialogFrag coupon = showCoupon(pharmacy);

        // Called directly with true, this must put SignUpWebViewFragment into the host with
        // Need_Navigation set and load the register page.
        coupon.navigateToPharmacyWebpage(true);

        assertEquals(web() + "health/users/register-user?redirectTo=/health/pharmacy/dashboard", page(pharmacy));
        Fragment signUp = pharmacy.getSupportFragmentManager().findFragmentById(R.id.fragment_host);
        assertTrue(signUp instanceof SignUpWebViewFragment);
        assertTrue(signUp.requireArguments().getBoolean("Need_Navigation"));
    }

    @Test
    public void thePlaceholderStepsLeadOneByOneToTheQuestionnaire() throws Exception {
        PharmacyActivity pharmacy = open("pharmacy", Collections.emptyMap());
        // Waits until the activity's own first page has loaded before another fragment takes its
        // place.
        page(pharmacy);
        PharmacyHomeFragment flow = PharmacyHomeFragment.newInstance(Utils.getPharmacyModuleConfig());
        pharmacy.replaceFragmentFromChild(flow);
        waitFor(flow::isResumed, "the vaccine flow");
        // A one-element array lets the anonymous listener write the step, since captured locals
        // must be effectively final.
        int[] step = {0};
        StepProgressListener steps = new StepProgressListener() {
            @Override
            public int getCurrentStep() {
                return step[0];
            }

            @Override
            public void updateCurrentStep(int position) {
                step[0] = position;
            }
        };
        FragmentManager fm = pharmacy.getSupportFragmentManager();
        // commitNow makes EmptyFragment0 findable at once, which the loop's first lookup relies
        // on.
        fm.beginTransaction().add(R.id.pharmacy_fragment_container, EmptyFragment.Companion.newInstance("safeway", null, steps, 0, 0),
                "EmptyFragment0").commitNow();

        // Each tap on placeholder i-1 must bring up EmptyFragment i at step position i and report
        // i to the listener. For example, tapping EmptyFragment0 yields EmptyFragment1 and step 1.
        for (int i = 1; i <= 3; i++) {
            fm.findFragmentByTag("EmptyFragment" + (i - 1)).requireView().findViewById(R.id.button).performClick();
            // Copied into a fresh local each pass so the lambda below captures an effectively
            // final name.
            String next = "EmptyFragment" + i;
            waitFor(() -> fm.findFragmentByTag(next) != null && fm.findFragmentByTag(next).isResumed(), next);
            assertEquals(Integer.valueOf(i), ((EmptyFragment) fm.findFragmentByTag(next)).getStepViewPosition());
            assertEquals(i, step[0]);
        }
        // The fourth tap, on EmptyFragment3, leads to the questionnaire, which reports step 4.
        fm.findFragmentByTag("EmptyFragment3").requireView().findViewById(R.id.button).performClick();
        waitFor(() -> fm.findFragmentByTag("MedicalQuestionnaireFragment") != null, "the questionnaire");
        waitFor(() -> step[0] == 4, "the questionnaire's step");

        // Back must pop only the questionnaire, leaving the last placeholder resumed.
        pharmacy.onBackPressed();
        waitFor(() -> fm.findFragmentByTag("MedicalQuestionnaireFragment") == null, "back to the last placeholder");
        assertTrue(fm.findFragmentByTag("EmptyFragment3").isResumed());
    }

    @Test
    public void theVaccineFlowKeepsItsStepWhenRecreated() throws Exception {
        PharmacyActivity pharmacy = open("pharmacy", Collections.emptyMap());
        page(pharmacy);
        PharmacyHomeFragment flow = PharmacyHomeFragment.newInstance(Utils.getPharmacyModuleConfig());
        pharmacy.replaceFragmentFromChild(flow);
        waitFor(flow::isResumed, "the vaccine flow");
        // Skipping advances the flow's step view from 0 to 1.
        flow.requireView().findViewById(R.id.skip_text).performClick();
        assertEquals(1, flow.getStepProgressView().getCurrentStep());

        // the flow built again from its saved state, as after a rotation
        Fragment.SavedState state = pharmacy.getSupportFragmentManager().saveFragmentInstanceState(flow);
        PharmacyHomeFragment again = PharmacyHomeFragment.newInstance(Utils.getPharmacyModuleConfig());
        // setInitialSavedState is only allowed before the fragment is added, so it is set before
        // the replace.
        again.setInitialSavedState(state);
        pharmacy.replaceFragmentFromChild(again);
        waitFor(again::isResumed, "the vaccine flow again");
        assertEquals(1, again.getStepProgressView().getCurrentStep());
    }

    @Test
    public void theOfferDialogTakesACountFromOneToEight() throws Exception {
        Map<String, String> texts = new HashMap<>();
        texts.put("price", "$0 with most insurance");
        texts.put("vaccineType", "Flu shot");
        texts.put("tests", "At-home COVID-19 tests");
        texts.put("text", "Add free tests to your visit.");
        texts.put("question", "How many tests?");
        texts.put("continue", "Add tests");
        texts.put("decline", "No thanks");
        texts.put("mention", "Covered by most plans");
        // The offer texts are put on the server before the repository fetches them.
        PharmacyRoutes.of(server).setOtcOffer(texts);
        PharmacyActivity pharmacy = open("pharmacy", Collections.emptyMap());
        page(pharmacy);
        // runBlocking lets Java call the suspending getOTCOffer, passing the continuation the
        // lambda receives.
        DataWrapper<OfferResponseData> offer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new VaccinesRepository().getOTCOffer(continuation));
        // Starts at -1 so the later check shows the handler was actually called.
        int[] chosen = {-1};
        OTCDialogFrag otc = new OTCDialogFrag(new VaccinesListFragHandler() {
            @Override
            public void setOTCValue(int value) {
                chosen[0] = value;
            }
        }, offer.getData());
        otc.show(pharmacy.getSupportFragmentManager(), "otc");
        waitFor(otc::isResumed, "the offer");
        View v = otc.requireView();
        // Texts are listed in view order; the counter starts at "0" and the Add button is disabled
        // at that count.
        assertEquals("Flu shot|$0 with most insurance|At-home COVID-19 tests|Add free tests to your visit.|How many tests?|-|0|+|"
                + "Add tests|No thanks|Covered by most plans|", texts(v));
        View add = v.findViewById(R.id.continue_button);
        EditText count = v.findViewById(R.id.counter_edt);
        assertFalse(add.isEnabled());

        // The count's trace: + gives 1 and enables Add; typing 9 disables it; 8 followed by +
        // stays 8; − gives 7, and Add hands back 7.
        v.findViewById(R.id.incre_txt).performClick();
        assertEquals("1", count.getText().toString());
        assertTrue(add.isEnabled());
        count.setText("9");
        assertFalse(add.isEnabled());
        count.setText("8");
        v.findViewById(R.id.incre_txt).performClick();
        assertEquals("8", count.getText().toString());
        v.findViewById(R.id.decre_txt).performClick();
        assertTrue(add.isEnabled());

        add.performClick();
        waitFor(() -> !otc.isAdded(), "the offer closed");
        assertEquals(7, chosen[0]);
    }

    @Test
    public void decliningTheOfferWithTheCountClearedHandsBackNone() throws Exception {
        Map<String, String> texts = new HashMap<>();
        for (String key : new String[]{"price", "vaccineType", "tests", "text", "question", "continue", "decline", "mention"}) {
            texts.put(key, key);
        }
        PharmacyRoutes.of(server).setOtcOffer(texts);
        PharmacyActivity pharmacy = open("pharmacy", Collections.emptyMap());
        page(pharmacy);
        DataWrapper<OfferResponseData> offer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new VaccinesRepository().getOTCOffer(continuation));
        int[] chosen = {-1};
        OTCDialogFrag otc = new OTCDialogFrag(new VaccinesListFragHandler() {
            @Override
            public void setOTCValue(int value) {
                chosen[0] = value;
            }
        }, offer.getData());
        otc.show(pharmacy.getSupportFragmentManager(), "otc");
        waitFor(otc::isResumed, "the offer");

        ((EditText) otc.requireView().findViewById(R.id.counter_edt)).setText("");
        otc.requireView().findViewById(R.id.no_thanks_txt).performClick();
        waitFor(() -> !otc.isAdded(), "the offer closed");
        assertEquals(0, chosen[0]);
    }

    @Test
    public void anOfferDialogTheSystemRecreatesCloses() throws Exception {
        PharmacyActivity pharmacy = open("pharmacy", Collections.emptyMap());
        // Built through the FragmentFactory's no-argument path, as the system rebuilds a dialog,
        // so it has neither handler nor offer.
        OTCDialogFrag recreated = (OTCDialogFrag) pharmacy.getSupportFragmentManager().getFragmentFactory()
                .instantiate(pharmacy.getClassLoader(), OTCDialogFrag.class.getName());
        recreated.show(pharmacy.getSupportFragmentManager(), "recreated");
        // Idling runs the pending show transaction, after which the dialog must already have
        // removed itself.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(recreated.isAdded());
    }

    private CouponDialogFrag showCoupon(PharmacyActivity pharmacy) throws InterruptedException {
        page(pharmacy);
        CouponDialogFrag coupon = new CouponDialogFrag();
        coupon.show(pharmacy.getSupportFragmentManager(), "coupon");
        waitFor(coupon::isResumed, "the coupon");
        return coupon;
    }

    /** The health web app's origin the pharmacy module was given. */
    private String web() {
        // The server's URL with "/vaccine/" appended, the prefix every expected page address
        // starts with.
        return server.url() + "/vaccine/";
    }

    /** Starts the section as the program's deep links do, and the PharmacyActivity it asks for. */
    private PharmacyActivity open(String pushSection, Map<String, Object> bundle) {
        // The cast requires the "home" fragment to be a DashBoardFragment; it is passed as both
        // fragment arguments of deepLinkNavigation.
        DashBoardFragment home = (DashBoardFragment) main.get().getSupportFragmentManager().findFragmentByTag("home");
        DeepLinkMap.INSTANCE.deepLinkNavigation(pushSection, null, home, home, bundle, null);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Fails here if the section started anything other than PharmacyActivity.
        assertEquals(PharmacyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PharmacyActivity.class, intent).setup().get();
    }

    /** The address the web view of the pharmacy's current screen loaded. */
    private static String page(PharmacyActivity pharmacy) throws InterruptedException {
        // The array lets the polling lambda hand the URL back out of the wait.
        String[] url = new String[1];
        waitFor(() -> {
            Fragment f = pharmacy.getSupportFragmentManager().findFragmentById(R.id.fragment_host);
            // Robolectric's WebView shadow records the last URL given to it; null while
            // fragment_host holds no fragment or no WebView keeps the wait going.
            url[0] = f != null && f.getView() instanceof WebView ? shadowOf((WebView) f.getView()).getLastLoadedUrl() : null;
            return url[0] != null;
        }, "a page in the pharmacy's web view");
        return url[0];
    }

    /**
     * For a dialog holding "Yes" above an EditText showing "0", this yields "Yes|0|".
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    /**
     * Depth-first over the tree; any TextView subclass, EditText and Button included, adds its
     * text and a '|' before its children are visited.
     */
    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
