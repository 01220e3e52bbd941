package com.example.andpreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Ui.waitFor;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.coreui.util.Banners;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.example.andpreference.categorypreference.config.CategoryPreferenceConfig;
import com.example.andpreference.categorypreference.database.PreferenceDatabase;
import com.example.andpreference.categorypreference.database.PreferenceEntity;
import com.example.andpreference.categorypreference.domain.PreferenceDomain;
import com.example.andpreference.categorypreference.model.PreferenceObject;
import com.example.andpreference.categorypreference.model.SaveOptChoice;
import com.example.andpreference.categorypreference.viewmodel.CategoryPreferencesViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import standin.StandInServer;

/**
 * The category preferences of com.example.andpreference in the shopping program (its Application opens
 * their database): loaded from the stand-in's preference service (/receipts/preferences, as the client's
 * HandlePreferences calls it), a choice saved in the database and sent, a refused save.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class CategoryPreferencesTest {

    /**
     * Static, so all tests share the same single thread; Room rejects queries on the main thread.
     */
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        // what work-runtime's manifest initializer does on a device (Robolectric installs no providers)
        Application app = RuntimeEnvironment.getApplication();
        // Built with the current process name, and installed as the delegate so that later
        // WorkManager lookups get this instance.
        Configuration configuration = new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        // The database must hold all 16 default categories before any test runs; optedIn() also
        // expects 16.
        waitFor(() -> rows().size() == 16, "the default categories in the database");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theHiddenCategoriesLoadFromTheStandIn() throws Exception {
        standIn("PATCH", "", "{\"preferences\":[" + hidden("2", "true") + "," + hidden("5", "true") + "," + hidden("7", "false") + "]}");

        // A GET config carries no preferences to send.
        DataWrapper<List<PreferenceDomain>> answer = await(new CategoryPreferencesViewModel()
                .getCategoryPreferenceApi(config(NetworkModuleHttpMethods.GET, null)));

        assertEquals(DataWrapper.STATUS.SUCCESS, answer.getStatus());
        assertEquals("[2, 5]", optedIn(answer));
        // The request log shows the query the client sends for the display and hidden-category
        // preferences.
        assertTrue(server.requests().contains("GET /receipts/preferences?category=DISPLAY&subCategory=HIDDEN_CATEGORY"));
    }

    @Test
    public void aChosenCategoryIsSavedInTheDatabaseAndReachesTheStandIn() throws Exception {
        // A PATCH config that sends category 3 with choice true.
        DataWrapper<List<PreferenceDomain>> answer = await(new CategoryPreferencesViewModel()
                .updateCategoryPreferenceApi(config(NetworkModuleHttpMethods.PATCH, "3")));

        assertEquals(DataWrapper.STATUS.SUCCESS, answer.getStatus());
        assertEquals("[3]", optedIn(answer));
        // The saved choice sets category 3's row mask to 1.
        assertEquals(1, rows().stream().filter(r -> r.getCategoryId().equals("3")).findFirst().get().getCategoryMask());
        String held = standIn("GET", "?category=DISPLAY&subCategory=HIDDEN_CATEGORY", null);
        assertTrue(held, held.contains("\"type\":\"3\"") && held.contains("\"choice\":\"true\""));
    }

    @Test
    public void aRefusedSaveAnswersTheStoredChoicesAsFailed() throws Exception {
        // Only the next request to the preference service gets a 500.
        server.failNext("/receipts/preferences", 500);

        DataWrapper<List<PreferenceDomain>> answer = await(new CategoryPreferencesViewModel()
                .updateCategoryPreferenceApi(config(NetworkModuleHttpMethods.PATCH, "3")));

        assertEquals(DataWrapper.STATUS.FAILED, answer.getStatus());
        assertTrue(answer.getMessage(), answer.getMessage().contains("failure set by the test"));
        // The failed answer still lists the stored choices: none opted in, and every row's mask is
        // still 0, so the refused save wrote nothing to the database.
        assertEquals("[]", optedIn(answer));
        assertTrue(rows().stream().allMatch(r -> r.getCategoryMask() == 0));
    }

    private CategoryPreferenceConfig config(NetworkModuleHttpMethods method, String chosen) {
        // With chosen null no preferences are sent; otherwise one DISPLAY and HIDDEN_CATEGORY
        // preference of the chosen type is sent with a single opt choice.
        List<PreferenceObject> sent = chosen == null ? null : Collections.singletonList(new PreferenceObject(null, "DISPLAY",
                "HIDDEN_CATEGORY", chosen, Collections.singletonList(new SaveOptChoice("true", "false"))));
        return new CategoryPreferenceConfig(server.url() + "/receipts/", method, Collections.emptyList(), Banners.SAFEWAY, sent, false);
    }

    /**
     * For example, hidden("2", "true") gives a DISPLAY and HIDDEN_CATEGORY preference of type 2
     * whose only saveOptChoice is "true".
     */
    private static String hidden(String type, String choice) {
        return "{\"categoryCode\":\"DISPLAY\",\"subCategoryCode\":\"HIDDEN_CATEGORY\",\"type\":\"" + type
                + "\",\"saveOptChoice\":[{\"choice\":\"" + choice + "\"}]}";
    }

    private static String optedIn(DataWrapper<List<PreferenceDomain>> answer) {
        // The answer must hold all 16 categories; the types whose choice is true are then listed
        // in answer order, for example "[2, 5]".
        assertEquals(16, answer.getData().size());
        return answer.getData().stream().filter(p -> p.getChoice()).map(PreferenceDomain::getType).collect(Collectors.toList()).toString();
    }

    private static DataWrapper<List<PreferenceDomain>> await(LiveData<DataWrapper<List<PreferenceDomain>>> live) throws InterruptedException {
        AtomicReference<DataWrapper<List<PreferenceDomain>>> answer = new AtomicReference<>();
        // observeForever needs no lifecycle owner; waitFor returns as soon as the first value
        // arrives.
        live.observeForever(answer::set);
        waitFor(() -> answer.get() != null, "the preferences answer");
        return answer.get();
    }

    /** The database rows, read off the main thread as Room requires. */
    private static List<PreferenceEntity> rows() {
        try {
            // get() blocks until the query finishes on the database thread; any failure is
            // rethrown as an AssertionError that fails the test.
            return DB.submit(() ->
                    PreferenceDatabase.Companion.getInstanceOfDB().preferenceDao().getPreferences()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String standIn(String method, String query, String body) throws Exception {
        // The method and query go to /receipts/preferences with the body if one is given,
        // otherwise with no body, and the response text is returned.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.url() + "/receipts/preferences" + query))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
