/*
 * Robolectric tests that sign a customer in against a local StandInServer and check the dietary
 * preference screens against the choices the server records. Each setup registers a customer with
 * a baseline choice and enables the memberDietaryPreferences flag. Each test then calls
 * openPickedForYou, which builds MainActivity, signs in and navigates the home graph to the
 * screen. The tests drive the views and read the server's choices back. waitFor polls by idling
 * the main looper until a condition holds, and waitForScreen uses it with find to reach a resumed
 * fragment at any nesting depth.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.text;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferences;
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse;
import com.gg.uma.feature.dietarypreferences.ui.DietsAndAllergiesRestrictionPreferenceFragment;
import com.gg.uma.feature.dietarypreferences.ui.PickedForYouFragment;
import com.gg.uma.feature.dietarypreferences.ui.ProgramTermsFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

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
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.DietaryRoutes;
import standin.HomeRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The dietary preferences: the picked-for-you screen with the choices read at sign-in, and the diets list it opens.
 * Nothing in the build opens the screen (the home's dietary banner has no caller), so the tests take the home
 * graph's destination, as that banner would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class PickedForYouTest extends OnADevice {

    /**
     * A new server is built in each setup and stopped after each test, so no users or choices
     * carry over between tests.
     */
    private StandInServer server;
    /**
     * Assigned only in openPickedForYou; waitForScreen reads it, so every test must open the
     * screen before using that helper.
     */
    private ActivityController<MainActivity> main;
    /**
     * The registered user's id keys every DietaryRoutes choose and choiceOf call.
     */
    private String customer;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        // Must come before the activity is built in openPickedForYou, so that sign-in and the
        // preference reads reach this server.
        DeliveryAndroidApp.setServerHost(server.url());
        HomeRoutes.of(server).setFeatureFlag("memberDietaryPreferences", true);
        AccountRoutes.User u = AccountRoutes.of(server).addUser(ShoppingConsole.EMAIL, ShoppingConsole.PASSWORD, "Sam",
                "Shopper", "5551234567", null);
        u.zipCode = ShoppingConsole.ZIP;
        u.storeId = ShoppingConsole.STORE_ID;
        customer = u.customerId;
        // The baseline choice, which a test may add to before signing in, as
        // removingTheSavedDietSavesNoSpecificDiet does with VEGAN.
        DietaryRoutes.of(server).choose(customer, "NO_RESTRICTIONS", "OPT_IN");
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void removingTheSavedDietSavesNoSpecificDiet() throws Exception {
        // Chosen before the screen opens, so the choices read at sign-in include VEGAN.
        DietaryRoutes.of(server).choose(customer, "VEGAN", "OPT_IN");
        View v = openPickedForYou();
        // chips renders the group as "[Vegan]", so string equality checks the chip count, their
        // order and their labels together.
        waitFor(() -> chips(v, R.id.diets_chip_group).equals("[Vegan]"), "the saved diet's chip");
        assertEquals("Your preferences", text(v, R.id.picked_for_you_header));
        assertEquals(View.VISIBLE, v.findViewById(R.id.no_allergies_restrictions).getVisibility());
        assertEquals("Close", text(v, R.id.btn_close_update));

        ((Chip) ((ChipGroup) v.findViewById(R.id.diets_chip_group)).getChildAt(0)).performCloseIconClick();
        // Runs the work the close click posted before the button label is read; the removal turns
        // "Close" into "Update".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Update", text(v, R.id.btn_close_update));
        v.findViewById(R.id.btn_close_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The most recently created dialog, which is the confirmation raised by the Update click.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes, remove selections", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits for the save to record NO_DIET as OPT_IN, then checks that the removed VEGAN was
        // stored as OPT_OUT.
        waitFor(() -> "OPT_IN".equals(DietaryRoutes.of(server).choiceOf(customer, "NO_DIET")), "the save");
        assertEquals("OPT_OUT", DietaryRoutes.of(server).choiceOf(customer, "VEGAN"));
        waitForScreen(HomeFragment.class);
    }

    /* The list hands its result to the entry both screens read and goes back to the picked-for-you screen, which
       stays (its last navigation request is not handed to its new view again). */
    @Test
    public void theDietsListShowsTheOfferedDietsAndHandsBackTheChosenOne() throws Exception {
        View v = openPickedForYou();
        waitFor(() -> "Close".equals(text(v, R.id.btn_close_update)), "the preferences");
        v.findViewById(R.id.diets_section_add).performClick();
        Fragment diets = waitForScreen(DietsAndAllergiesRestrictionPreferenceFragment.class);
        View list = diets.requireView();
        assertEquals("Diets you shop for", text(list, R.id.tv_title));
        assertEquals("I don't have a specific diet", text(list, R.id.diet_no_preference_btn));
        RecyclerView rows = list.findViewById(R.id.rv_diets);
        // Rows bind asynchronously, so the test waits until both offered diets, Vegan then Keto,
        // are laid out.
        waitFor(() -> rows.getChildCount() == 2, "the diets");
        assertEquals("Vegan", text(rows.getChildAt(0), R.id.title));
        assertEquals("Keto", text(rows.getChildAt(1), R.id.title));
        // Captured before the update click, because the list screen leaves afterwards and the
        // result is read from this entry.
        SavedStateHandle entry = NavHostFragment.findNavController(diets).getCurrentBackStackEntry().getSavedStateHandle();

        rows.getChildAt(0).findViewById(R.id.selectionBtn).performClick();
        list.findViewById(R.id.diet_update_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the selected VEGAN is OPT_IN; the expected string follows the response's list
        // order, taking the first opt choice of each preference.
        DietaryPreferencesResponse chosen = entry.get("DIETARY_PREF_RESPONSE");
        StringBuilder choices = new StringBuilder();
        for (DietaryPreferences p : chosen.getDietaryPreferences()) {
            choices.append(p.getPreferenceCode()).append('=').append(p.getOptChoices().get(0).getChoice()).append(' ');
        }
        assertEquals("KETO=OPT_OUT VEGAN=OPT_IN NO_DIET=OPT_OUT ", choices.toString());
        waitForScreen(PickedForYouFragment.class);
        // An extra simulated second lets the pending fragment transitions finish before the
        // fragments are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // find returns only resumed fragments, so null means the diets list is no longer resumed
        // in any nested manager.
        assertNull(find(main.get().getSupportFragmentManager(), DietsAndAllergiesRestrictionPreferenceFragment.class));
        assertNotNull(find(main.get().getSupportFragmentManager(), PickedForYouFragment.class));
    }

    /** The program terms, as the screen's "Program Terms" link navigates (the link's text is bound by no layout). */
    @Test
    public void theProgramTermsLinkOpensTheTerms() throws Exception {
        View v = openPickedForYou();
        Navigation.findNavController(v).navigate(R.id.programTermsFragment);
        View terms = waitForScreen(ProgramTermsFragment.class).requireView();
        waitFor(() -> text(terms, R.id.body_section_one_body_two).startsWith("By joining you agree"), "the terms");
    }

    private View openPickedForYou() throws Exception {
        // setup() drives the activity through create, start and resume so that its fragments can
        // attach.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        // The destination belongs to the home's NavController, so the controller is looked up from
        // the home fragment's view.
        Navigation.findNavController(home.requireView()).navigate(R.id.pickedForYouFragment);
        return waitForScreen(PickedForYouFragment.class).requireView();
    }

    /**
     * Joins the group's child texts, so chips "Vegan" and "Keto" give "[Vegan, Keto]" and an empty
     * group gives "[]"; a child that is not a TextView throws ClassCastException.
     */
    private static String chips(View root, int id) {
        ViewGroup group = root.findViewById(id);
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < group.getChildCount(); i++) {
            out.append(i == 0 ? "" : ", ").append(((TextView) group.getChildAt(i)).getText());
        }
        return out.append(']').toString();
    }

    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        // A one-element array lets the lambda hand back the fragment it found, because a lambda
        // may only capture effectively final locals.
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed(), type.getSimpleName());
        return f[0];
    }

    /**
     * Depth-first search: each fragment is tested itself, then its child manager if it is added,
     * and the first resumed match in list order is returned.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Checks the condition before each pass, so a condition that already holds returns at once;
     * after 60 seconds of real time, measured with the monotonic nanoTime, fail throws and ends
     * the loop.
     */
    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            // Advances the paused main looper by 100 ms of simulated time to run due tasks, then
            // sleeps briefly in real time so server replies on other threads can arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
