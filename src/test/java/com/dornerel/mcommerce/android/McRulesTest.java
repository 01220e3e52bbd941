/*
 * Exercises CartRepository, the preference classes and NonSnapCartViewModel against a
 * StandInServer on a free local port. Before each test a new server starts, the app host is
 * pointed at it, store id 1234 is stored and the Settings cart array is emptied; after each test
 * the server stops. Kotlin suspend functions are called from Java through await, which passes a
 * hand-made Continuation and then idles the main looper until a result arrives. The cart tests
 * read back through static Settings lookups and CartPreferences whatever the repository stored
 * after each server answer.
 */
package com.dornerel.mcommerce.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.ProductRequest;
import com.dornerel.mcommerce.android.preferences.CartPreferences;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.CartRepository;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import standin.StandInServer;

/**
 * The shopping program's data rules: the server environment's URLs, preference values read by
 * other classes under the names they were written, the cart's counts and weights.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class McRulesTest {

    private StandInServer server;
    private Context app;
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own
     * repository.
     */
    private final CartRepository cart = new CartRepository();

    @Before
    public void start() throws Exception {
        // Port 0 asks for any free port; url() then gives the real address that becomes the app's
        // server host.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        app = RuntimeEnvironment.getApplication();
        // The cart tests run with store 1234 set; the preferences test overwrites it with an empty
        // string to see canAddToCart turn false.
        new UserPreferences(app).setStoreId("1234");
        // The Settings cart array is reached through static calls, so it is emptied here to keep
        // one test's items out of the next test's counts.
        Settings.clearCartArray();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aHostWithATrailingSlashStillGivesTheServicePaths() throws Exception {
        // The host carries a trailing slash; the assertions below check that the marketplace cart
        // call still succeeds and that the API and banner URLs join without a doubled slash.
        DeliveryAndroidApp.setServerHost(server.url() + "/");

        // A method reference taking the continuation is how a Kotlin suspend function is called
        // from Java.
        com.dornerel.core.component.data.DataWrapper<?> carts = await(cart::fetchMarketplaceCart);

        assertEquals(com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS, carts.getStatus());
        assertEquals(server.url() + "/product/7", Settings.getApiURL() + "/product/7");
        assertEquals(server.url() + "/content", Settings.getBannerHostURL());
    }

    @Test
    public void preferencesAreReadUnderTheNamesTheyWereWrittenUnder() {
        // Each check writes through one preferences object and reads through a different class, so
        // a key mismatch between writer and reader shows up as a failed assertion.
        new CartPreferences(app).setMFC(true);
        assertTrue(cart.isStoreMFC());

        new UserPreferences(app).setStoreId("");
        assertFalse(cart.canAddToCart());

        NonSnapCartViewModel sheet = new NonSnapCartViewModel(cart, new CartPreferences(app), new DeliveryTypePreferences(app));
        // SCP is switched on, yet isSCPEnabled still follows the stored delivery preference type:
        // false for type 3, true for type 2.
        sheet.setSCPEnabled(true);
        new DeliveryTypePreferences(app).setSelectedDeliveryPreferenceType(3);
        assertFalse(sheet.isSCPEnabled());
        new DeliveryTypePreferences(app).setSelectedDeliveryPreferenceType(2);
        assertTrue(sheet.isSCPEnabled());
    }

    @Test
    public void aWeighedItemCountsByWeightOthersByQuantityAndZeroTakesAnItemOut() throws Exception {
        // w1 is weighed (null quantity, weight 1.5, display type 3) and q1 counted (quantity 2).
        // The item count of 3 is q1's 2 plus 1 for w1, so a weighed item adds one, not its weight,
        // and has a quantity of 0.
        assertEquals(DataWrapper.STATUS.SUCCESS, set(item("w1", null, 1.5f, 3)).getStatus());
        set(item("q1", 2, null, 1));

        assertEquals(1.5f, Settings.getCartWeightByProductId("w1"), 0f);
        assertEquals(0, Settings.getCartQtyByProductId("w1"));
        assertEquals(2, Settings.getCartQtyByProductId("q1"));
        assertEquals(3, new CartPreferences(app).getCartItemsCount());

        set(item("q1", 0, null, 1));
        // Quantity 0 takes q1 out: the bpn id list keeps only w1 and the count drops from 3 to 1.
        assertEquals(0, Settings.getCartQtyByProductId("q1"));
        assertEquals(List.of("w1"), Settings.getBpnsIds());
        assertEquals(1, new CartPreferences(app).getCartItemsCount());

        // Only the next request under the orders path answers 500; the FAILED update must leave q1
        // at 0 and the count at 1, so nothing is stored locally.
        server.failNext("/xapi/erums/orders/", 500);
        assertEquals(DataWrapper.STATUS.FAILED, set(item("q1", 4, null, 1)).getStatus());
        assertEquals(0, Settings.getCartQtyByProductId("q1"));
        assertEquals(1, new CartPreferences(app).getCartItemsCount());
    }

    @Test
    public void aSubstitutionUpdateAnsweredWithoutAnOrderSummaryEndsAsAFailure() throws Exception {
        // The orderItems route answers with an empty JSON object, which holds no order summary;
        // the repository has to report that as FAILED.
        server.route("PUT", "/xapi/erums/orders/{storeId}/{orderId}/orderItems", r -> StandInServer.Response.json(200, "{}"));

        DataWrapper<?> result = await(c -> cart.updateCartGlobalSubs(List.of(item("q1", 1, null, 1)), c));

        assertEquals(DataWrapper.STATUS.FAILED, result.getStatus());
    }

    @Test
    public void theNonSnapSheetCountsItsProductsNotItsHeadingsAndPutsUnavailableFirst() {
        NonSnapCartViewModel sheet = new NonSnapCartViewModel(cart, new CartPreferences(app), new DeliveryTypePreferences(app));

        // u1, priced 0, is expected under the unavailable heading, which comes first; the priced
        // items are grouped under department headings, Bakery before Dairy, although Dairy is
        // given first.
        sheet.setNonSnapCartListItems(Arrays.asList(product("d1", 3.5, "Dairy"), product("u1", 0, "Dairy"), product("b1", 2, "Bakery")));

        // The count is 3, the three products, even though the list gains heading rows.
        assertEquals("(3)", sheet.getSnapItemCount());
        assertTrue(sheet.getTitleContentDescription().contains("(3)"));
        StringBuilder rows = new StringBuilder();
        for (ProductModel row : sheet.getNonSnapCartListItems()) {
            // Rows of item type 3 are headings and are written by department name; every other row
            // is written by product id.
            rows.append(row.getItemType() == 3 ? row.getDepartmentName() : row.getId()).append(',');
        }
        // The unavailable heading's department name is the unavailable_products string, so it is
        // read from resources rather than written out.
        assertEquals(app.getString(R.string.unavailable_products) + ",u1,Bakery,b1,Dairy,d1,", rows.toString());
    }

    private DataWrapper<?> set(ProductRequest item) throws InterruptedException {
        return await(c -> cart.updateMarketplaceCartItem(List.of(item), null, c));
    }

    private static ProductRequest item(String id, Integer qty, Float weight, int displayType) {
        // Quantity and weight are boxed so either can be null: the weighed item passes a null
        // quantity, the counted items a null weight.
        ProductRequest r = new ProductRequest(id, qty, weight);
        r.setDisplayType(displayType);
        return r;
    }

    private static ProductModel product(String id, double price, String department) {
        ProductModel p = new ProductModel();
        p.setId(id);
        p.setPrice(price);
        p.setDepartmentName(department);
        return p;
    }

    /** Runs a suspend call whose answer comes back on the main looper, idling the looper until it does. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Function<Continuation<Object>, Object> call) throws InterruptedException {
        AtomicReference<Object> out = new AtomicReference<>();
        // resumeWith stores the raw object the suspend call resumes with, whether a value or a
        // failure.
        Object now = call.apply(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                out.set(result);
            }
        });
        // A suspend call that finishes without suspending returns its value directly instead of
        // the COROUTINE_SUSPENDED marker, so that value is the answer.
        if (now != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            out.set(now);
        }
        // At most 200 rounds, each sleeping 20 ms for background threads and running 50 ms of main
        // looper time; a call that answers null counts as no answer and ends in fail.
        for (int i = 0; i < 200 && out.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (out.get() == null) {
            fail("no answer came back");
        }
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // uses the value.
        return (T) out.get();
    }
}
