package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductObject;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.wineshop.ui.WineShopSeeAllDialogFragment;
import com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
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

import standin.StandInServer;
import start.ShoppingConsole;

/** The store and shop sheets of the signed-in shopping program: the wine shop's see-all sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class StoreAndShopsTest {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void onADevice() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void start() throws Exception {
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
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");

        Bundle args = new Bundle();
        args.putParcelable("WS_SEE_ALL_BOTTOM_UI_MODEL", new WineBottomSheetUiModel("Red wines", true, "Picked for dinner",
                Arrays.asList(wine("W1", "Hillside Merlot"), wine("W2", "Valley Pinot Noir")),
                R.layout.fragment_dialog_wine_shop_see_all, null));
        WineShopSeeAllDialogFragment sheet = new WineShopSeeAllDialogFragment();
        sheet.setArguments(args);
        sheet.show(main.get().getSupportFragmentManager(), WineShopSeeAllDialogFragment.Companion.getTAG());
        waitFor(() -> sheet.isResumed() && sheet.getView() != null, "the see-all sheet");

        View page = sheet.requireView();
        assertEquals("Red wines", ((TextView) page.findViewById(R.id.bottom_sheet_title)).getText().toString());
        assertEquals("Picked for dinner", ((TextView) page.findViewById(R.id.bottom_sheet_sub_title)).getText().toString());
        RecyclerView wines = page.findViewById(R.id.aem_list);
        waitFor(() -> wines.getAdapter() != null && wines.getAdapter().getItemCount() == 2, "the two wines");
        assertTrue(Constants.Companion.getIS_FROM_WINE_SCREEN());

        MainActivityViewModel model = main.get().getViewModel();
        model.setCalledFromMTOSeeAllBottomSheet(true);
        page.findViewById(R.id.bottom_sheet_close).performClick();
        waitFor(() -> !sheet.isAdded(), "the sheet closed");
        assertFalse(model.isCalledFromMTOSeeAllBottomSheet());
        assertFalse(Constants.Companion.getIS_FROM_WINE_SCREEN());
    }

    private static ProductModel wine(String id, String name) {
        ProductObject p = new ProductObject();
        p.setProductId(id);
        p.setName(name);
        p.setPrice(14.99);
        return ProductModel.parse(p);
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 45_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
