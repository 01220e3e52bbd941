package com.dornerel.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.Ui.waitFor;

import android.app.Application;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.core.component.configuration.NetworkConfig;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper;
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.pharmacy.adapter.QuestionsListAdapter;
import com.dornerel.pharmacy.adapter.VaccineTimeSlotListAdapter;
import com.dornerel.pharmacy.model.Answer;
import com.dornerel.pharmacy.model.AppointmentPlusResponse;
import com.dornerel.pharmacy.model.CovidVaccineQuestion;
import com.dornerel.pharmacy.model.CreateAppointmentsResponseData;
import com.dornerel.pharmacy.model.CreateCustomerResponseData;
import com.dornerel.pharmacy.model.MedicalQuestionModel;
import com.dornerel.pharmacy.model.PdxRequest;
import com.dornerel.pharmacy.model.PdxResponse;
import com.dornerel.pharmacy.model.VaccinationTimeModel;
import com.dornerel.pharmacy.model.locations.XApiLocationsResponse;
import com.dornerel.pharmacy.repository.PharmacyAppointmentRepository;
import com.dornerel.pharmacy.repository.PharmacyCustomerRepository;
import com.dornerel.pharmacy.repository.VaccinesRepository;
import com.dornerel.pharmacy.repository.api.HandleGetXApiLocations;
import com.dornerel.pharmacy.repository.api.HandlePdxData;
import com.dornerel.pharmacy.ui.PharmacyActivity;
import com.dornerel.pharmacy.util.DispatcherProvider;
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import standin.PharmacyRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The vaccine scheduler's data layer and rows in PharmacyActivity, started on its scheduler page with the
 * shopping program's pharmacy configuration. The app holds no scheduler screens or their view models, so the
 * test drives the rows (VaccineTimeSlotListAdapter, QuestionsListAdapter) and the repositories and handlers
 * as those screens would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class VaccineSchedulerTest extends OnADevice {

    /**
     * The one day that is both seeded with slots and queried for them: slots() and the final
     * repeat reservation both use it, so changing it here keeps them aligned.
     */
    private static final String DATE = "2027-01-15";

    /**
     * Created in start() and stopped in stop() for every test, so no seeded location, slot,
     * question or appointment carries over from one test to the next.
     */
    private StandInServer server;
    private PharmacyRoutes rx;
    private PharmacyActivity pharmacy;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port; server.url() then carries the real port,
        // which is why the host is set from it on the next lines.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        rx = PharmacyRoutes.of(server);
        // setup() takes the activity through create, start and resume, so it can host the views
        // that show() adds; its intent carries the same pharmacy module config that pdxConfig()
        // searches.
        pharmacy = Robolectric.buildActivity(PharmacyActivity.class,
                PharmacyActivity.newVaccineSchedulerIntent(app, Utils.getPharmacyModuleConfig())).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aBookedSlotIsHeldAndNoLongerOffered() throws Exception {
        // One location, L1, is seeded with two slots for employee E7 on DATE, at 0900 and 0930;
        // the test books one and expects the other to stay open.
        rx.addLocation("L1", "Pleasanton Pharmacy", new String[]{"6790 Bernal Ave", "Pleasanton", "CA", "94566"}, 37.66, -121.87);
        rx.addSlots("L1", DATE, "E7", "0900", "0930");
        PharmacyAppointmentRepository appointments = new PharmacyAppointmentRepository();
        List<VaccinationTimeModel> picked = new ArrayList<>();
        // The click listener records each slot tapped, so picked.get(0) is the slot behind the row
        // clicked below.
        VaccineTimeSlotListAdapter adapter = new VaccineTimeSlotListAdapter((slot, position) -> picked.add(slot));
        adapter.setData(slots(appointments));
        RecyclerView rows = show(adapter);
        waitFor(() -> rows.getChildCount() == 2, "two time slot rows");

        // Child 1 is the second row; the later check that the held appointment starts at 0930
        // shows that it is the 0930 slot.
        rows.getChildAt(1).performClick();
        VaccinationTimeModel slot = picked.get(0);
        // The reservation takes the store S1 and the picked slot's employee, date and start time;
        // its answer carries the appointment id that confirmation needs.
        DataWrapper<AppointmentPlusResponse<CreateAppointmentsResponseData>> reserved = first(c ->
                appointments.reserveAppointment("L1", "S1", slot.getEmployeeId(), slot.getDate(), slot.getStartTime(), c));
        // A null first argument and a name map create a new customer; its id is turned into a
        // String because confirmAppointment takes it as text.
        DataWrapper<AppointmentPlusResponse<CreateCustomerResponseData>> customer = first(c -> new PharmacyCustomerRepository()
                .createOrUpdateCustomer(null, Map.of("first_name", "Sam", "last_name", "Shopper"), c));
        String customerId = String.valueOf(customer.getData().getData().getCustomerId());
        String apptId = reserved.getData().getData().getApptId();
        // The type witness makes first() return a DataWrapper, so getStatus() can be read without
        // a cast.
        assertEquals(DataWrapper.STATUS.SUCCESS, this.<DataWrapper<?>>first(c ->
                appointments.confirmAppointment(apptId, customerId, true, c)).getStatus());

        PharmacyRoutes.Appointment held = rx.appointments().get(0);
        assertEquals("0930 confirmed " + customerId, held.startTime + " " + held.status + " " + held.customerId);
        // Fetching the slots again after confirmation leaves only the 0900 row, because the
        // confirmed 0930 slot is no longer offered.
        adapter.setData(slots(appointments));
        waitFor(() -> rows.getChildCount() == 1, "one time slot row");
        assertEquals("0900", adapter.getVaccinationTimeSlotList().get(0).getStartTime());
        // Reserving the 0930 slot a second time fails, so a held slot cannot be booked twice.
        assertEquals(DataWrapper.STATUS.FAILED, this.<DataWrapper<?>>first(c ->
                appointments.reserveAppointment("L1", "S1", "E7", DATE, "0930", c)).getStatus());
    }

    @Test
    public void aFormLeavingARequiredQuestionUnansweredIsRefused() throws Exception {
        rx.addQuestion("q1", "Do you feel sick today?", "radio", true, "Yes", "No");
        rx.addQuestion("q2", "Have you had a severe reaction to a vaccine?", "radio", true, "Yes", "No");
        @SuppressWarnings("unchecked") List<CovidVaccineQuestion> questions = ((DataWrapper<List<CovidVaccineQuestion>>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, c) -> new VaccinesRepository().fetchCovidVaccineRequirementQuestions((Continuation) c))).getData();
        List<MedicalQuestionModel> models = new ArrayList<>();
        // One model per fetched question, with both buttons shown; models and questions share
        // indexes, which the answer loop below relies on to pair them.
        for (CovidVaccineQuestion q : questions) {
            MedicalQuestionModel m = new MedicalQuestionModel();
            m.setQuestion(q.getQuestion());
            m.setShowYes(true);
            m.setShowNo(true);
            models.add(m);
        }
        // Both callbacks are empty: the adapter sets the answer on the model itself when a button
        // is tapped, and the test reads it from there.
        QuestionsListAdapter adapter = new QuestionsListAdapter(new QuestionsListAdapter.ItemSelected() {
            @Override
            public void onItemClick(MedicalQuestionModel model, int position) {
            }

            @Override
            public void onItemCheck(MedicalQuestionModel model, int position, View selectView) {
            }
        }, new MedicalQuestionnaireViewModel(pharmacy, new DispatcherProvider()));
        adapter.setData(models);
        RecyclerView rows = show(adapter);
        waitFor(() -> rows.getChildCount() == 2, "two question rows");

        // Only the first question gets an answer (No); the second is left as it is.
        rows.getChildAt(0).findViewById(R.id.no_Button).performClick();
        List<Answer> answers = new ArrayList<>();
        // Answers are built by index, pairing each model's current answer with the id of the
        // fetched question at the same position; the second answer is whatever an untouched model
        // holds.
        for (int i = 0; i < models.size(); i++) {
            answers.add(new Answer(models.get(i).getAnswer(), "", questions.get(i).getId()));
        }
        // A one-element array so the anonymous delegate can record the error it is handed.
        NetworkErrorWrapper[] refused = new NetworkErrorWrapper[1];
        // The request sets only the answers and the "immunization" type; the handler posts it to
        // the service that pdxConfig() finds in the module config.
        HandlePdxData submit = new HandlePdxData(pdxConfig(),
                new PdxRequest(null, answers, null, null, "immunization", null, null, null, null, null),
                new SuspendedDelegate<PdxResponse>() {
                    @Override
                    public Object onSuccess(PdxResponse response, Continuation<? super Unit> c) {
                        return Unit.INSTANCE;
                    }

                    @Override
                    public Object onError(NetworkErrorWrapper error, Continuation<? super Unit> c) {
                        refused[0] = error;
                        return Unit.INSTANCE;
                    }
                });
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> submit.startSuspendedNwConnection(false, c));

        // The No tap stored "NO" on the first model.
        assertEquals("NO", models.get(0).getAnswer());
        assertNotNull("the form is refused", refused[0]);
        assertEquals("400", refused[0].getErrorCode());
        assertTrue(refused[0].getErrorString(), refused[0].getErrorString().contains("Have you had a severe reaction"));
        assertTrue(rx.forms().isEmpty());
    }

    /** A screen reader tells a question's yes and no answers as the first and second of them. */
    @Test
    public void aQuestionsAnswersAreAnnouncedInTheirOrder() throws Exception {
        MedicalQuestionModel question = new MedicalQuestionModel();
        question.setQuestion("Do you feel sick today?");
        question.setShowYes(true);
        question.setShowNo(true);
        QuestionsListAdapter adapter = new QuestionsListAdapter(new QuestionsListAdapter.ItemSelected() {
            @Override
            public void onItemClick(MedicalQuestionModel model, int position) {
            }

            @Override
            public void onItemCheck(MedicalQuestionModel model, int position, View selectView) {
            }
        }, new MedicalQuestionnaireViewModel(pharmacy, new DispatcherProvider()));
        adapter.setData(List.of(question));
        RecyclerView rows = show(adapter);
        waitFor(() -> rows.getChildCount() == 1, "the question row");

        View row = rows.getChildAt(0);
        // Each button's content description gives its label and its place among the two options.
        assertEquals("Yes, 1 of 2", String.valueOf(row.findViewById(R.id.yes_Button).getContentDescription()));
        assertEquals("No, 2 of 2", String.valueOf(row.findViewById(R.id.no_Button).getContentDescription()));
    }

    /**
     * The pharmacy locations call answered with a server error whose body is blank tells its delegate of the error;
     * one whose body lists its errors hands them on.
     */
    @Test
    public void aLocationsErrorWithABlankBodyReachesTheDelegateAsAnError() throws Exception {
        // Held in an array so the route reads the current body on every request: blank for the
        // first call, a JSON error list for the second.
        String[] body = {" "};
        // The handler's requests reach this route because its NetworkConfig's base URL is
        // server.url() + "/down"; every request to it is answered with 503.
        server.route("GET", "/down/xapi/rxpharmacy/vaccination/getpharmacylocations", q -> StandInServer.Response.json(503, body[0]));
        NetworkErrorWrapper[] failed = new NetworkErrorWrapper[1];
        XApiLocationsResponse[] answered = new XApiLocationsResponse[1];
        // Store S1, with the first two arguments null; the same handler instance is started twice
        // below.
        HandleGetXApiLocations locations = new HandleGetXApiLocations(null, null, "S1",
                new NetworkConfig<Parcelable>(server.url() + "/down", null, null, null),
                new SuspendedDelegate<XApiLocationsResponse>() {
                    @Override
                    public Object onSuccess(XApiLocationsResponse response, Continuation<? super Unit> c) {
                        answered[0] = response;
                        return Unit.INSTANCE;
                    }

                    @Override
                    public Object onError(NetworkErrorWrapper error, Continuation<? super Unit> c) {
                        failed[0] = error;
                        return Unit.INSTANCE;
                    }
                });
        // The blank 503 body reaches onError, whose code is "503".
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> locations.startSuspendedNwConnection(false, c));

        assertNotNull("the error reaches the delegate", failed[0]);
        assertEquals("503", failed[0].getErrorCode());

        // The second request still gets 503, but its body now lists errors; that body reaches
        // onSuccess, whose parsed response holds the listed error.
        body[0] = "{\"errors\":[\"Service down\"]}";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> locations.startSuspendedNwConnection(false, c));
        assertEquals(List.of("Service down"), answered[0].getErrors());
    }

    /**
     * Fetches the open slots for DATE at L1 in store S1 and unwraps both layers: DataWrapper, then
     * AppointmentPlusResponse.
     */
    private List<VaccinationTimeModel> slots(PharmacyAppointmentRepository appointments) throws InterruptedException {
        DataWrapper<AppointmentPlusResponse<List<VaccinationTimeModel>>> open = first(c ->
                appointments.fetchAvailableSlotsByDate(DATE, "L1", "S1", c));
        return open.getData().getData();
    }

    /**
     * Each call adds a new RecyclerView on top of the activity's content, filling it, with a
     * vertical LinearLayoutManager, so the adapter's rows are created and laid out.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rows = new RecyclerView(pharmacy);
        rows.setLayoutManager(new LinearLayoutManager(pharmacy));
        rows.setAdapter(adapter);
        pharmacy.addContentView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rows;
    }

    /**
     * The module's network configs are name-and-config pairs; the one named pdx_config is
     * returned, and a missing one fails the test with an AssertionError.
     */
    private NetworkConfig<Parcelable> pdxConfig() {
        for (Pair<?, ?> service : Utils.getPharmacyModuleConfig().getNetworkConfigs()) {
            if ("pdx_config".equals(service.getFirst())) {
                @SuppressWarnings("unchecked") NetworkConfig<Parcelable> config = (NetworkConfig<Parcelable>) service.getSecond();
                return config;
            }
        }
        throw new AssertionError("no pdx_config");
    }

    /** The first item of the flow a repository call gives. */
    @SuppressWarnings("unchecked")
    private <T> T first(Function<Continuation<Object>, Object> call) throws InterruptedException {
        // Every value the flow emits is collected, and runBlocking returns only after the flow
        // completes; the first value is returned, and a flow that emits nothing makes out.get(0)
        // throw IndexOutOfBoundsException.
        List<T> out = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                ((Flow<T>) call.apply((Continuation<Object>) c)).collect((value, e) -> {
                    out.add(value);
                    return Unit.INSTANCE;
                }, c));
        return out.get(0);
    }
}
