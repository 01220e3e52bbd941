// Stands in for the pharmacy services of Utils.getPharmacyModuleConfig: Appointment-Plus ("appointment_plus" at
// /appointmentplus: locations, open slots, reserve and confirm an appointment, customers, time zones), the
// pharmacy xapi (open dates, pharmacy locations), the vaccine content service ("vaccine_content" at /vaccine:
// vaccines, questionnaires, HepB question, consent by state), geocoding (/maps/api/geocode/json) and the
// immunization form (PDX, /pdx). State is kept in memory; every answer is built from what it was given.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Appointment-Plus (POST, parameters in the query, answers {result: "success"|"fail", data, errors}) under
 * /appointmentplus/vaccines/apptplus: /Locations/GetLocations (within max_distance_km of the centre, nearest
 * first), /Appointments/GetOpenSlots (the free slots of location_id from start_date for num_days),
 * /Appointments/CreateAppointments (reserves a free slot: c_id, service_id, employee_id, date, start_time),
 * /Appointments/UpdateAppointments (confirms appt_id for customer_id), /Customers/CreateCustomers and
 * /Customers/UpdateCustomers (customer_id), /General/GetTimeZones (timezone_id).
 * Xapi under /xapi/xapi/rxpharmacy/vaccination: GET /getAvailableDates (the dates of location_id with a free
 * slot; {errors} for an unknown location), GET /getpharmacylocations.
 * Content under /vaccine: /vaccines, /covid-vaccine-questions, /standard-questionnaire, /hepb-additional-info,
 * /experience-fragments/consent/consent-{state}.caas.json. GET /maps/api/geocode/json (address or
 * components=...postal_code:zip) finds the locations' places. POST /pdx/immunizationform takes a form; one
 * leaving a required question (answerNumber = its id) blank is refused with 400 {status, message}.
 */
public final class PharmacyRoutes {

    private static final Map<StandInServer, PharmacyRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());
    private static final String AP = "/appointmentplus/vaccines/apptplus";
    private static final String XAPI = "/xapi/xapi/rxpharmacy/vaccination";

    /** A booked appointment: its slot, and the customer once confirmed. */
    public static final class Appointment {
        public final String id, locationId, serviceId, employeeId, date, startTime;
        public String customerId;
        public String status = "reserved";

        Appointment(String id, String locationId, String serviceId, String employeeId, String date, String startTime) {
            this.id = id;
            this.locationId = locationId;
            this.serviceId = serviceId;
            this.employeeId = employeeId;
            this.date = date;
            this.startTime = startTime;
        }
    }

    private final Map<String, JsonObject> locations = new LinkedHashMap<>();
    private final Map<String, double[]> places = new LinkedHashMap<>();
    /** locationId -> slots {date, start_time, employee_id}. */
    private final Map<String, List<JsonObject>> slots = new LinkedHashMap<>();
    private final Map<String, Appointment> appointments = new LinkedHashMap<>();
    private final Map<String, JsonObject> customers = new LinkedHashMap<>();
    private final Map<String, String> timeZones = new LinkedHashMap<>();
    private final Map<String, JsonObject> consents = new LinkedHashMap<>();
    private final JsonArray vaccines = new JsonArray();
    private final JsonArray covidQuestions = new JsonArray();
    private final JsonArray questionnaire = new JsonArray();
    private final List<JsonObject> forms = new ArrayList<>();
    private JsonObject hepB;

    public static void install(StandInServer s) {
        PharmacyRoutes r = new PharmacyRoutes();
        BY_SERVER.put(s, r);
        s.route("POST", AP + "/Locations/GetLocations", r::locations);
        s.route("POST", AP + "/Appointments/GetOpenSlots", r::openSlots);
        s.route("POST", AP + "/Appointments/CreateAppointments", r::reserve);
        s.route("POST", AP + "/Appointments/UpdateAppointments", r::confirm);
        s.route("POST", AP + "/Customers/CreateCustomers", r::customer);
        s.route("POST", AP + "/Customers/UpdateCustomers", r::customer);
        s.route("POST", AP + "/General/GetTimeZones", r::timeZone);
        s.route("GET", XAPI + "/getAvailableDates", r::openDates);
        s.route("GET", XAPI + "/getpharmacylocations", r::xapiLocations);
        s.route("GET", "/vaccine/vaccines", q -> json(r.vaccines));
        s.route("GET", "/vaccine/covid-vaccine-questions", q -> json(r.covidQuestions));
        s.route("GET", "/vaccine/standard-questionnaire", q -> json(r.questionnaire));
        s.route("GET", "/vaccine/hepb-additional-info", q -> r.hepB == null
                ? StandInServer.Response.error(404, "no HepB question") : json(r.hepB));
        s.route("GET", "/vaccine/experience-fragments/consent/{file}", r::consent);
        s.route("GET", "/maps/api/geocode/json", r::geocode);
        s.route("POST", "/pdx/immunizationform", r::immunizationForm);
        s.route("GET", "/vaccine/otc-offer", r::otcOffer);
    }

    public static PharmacyRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    // ---- state controls ----

    /** A pharmacy location at (lat, lng); address = {street, city, state, zip}. */
    public synchronized void addLocation(String id, String name, String[] address, double lat, double lng) {
        JsonObject l = new JsonObject();
        l.addProperty("location_id", id);
        l.addProperty("name", name);
        l.addProperty("address", address[0]);
        l.addProperty("city", address[1]);
        l.addProperty("state", address[2]);
        l.addProperty("zip", address[3]);
        locations.put(id, l);
        places.put(id, new double[]{lat, lng});
    }

    /** Open times (start_time, e.g. "0900") of employeeId at the location on date ("yyyy-MM-dd"). */
    public synchronized void addSlots(String locationId, String date, String employeeId, String... times) {
        for (String t : times) {
            JsonObject slot = new JsonObject();
            slot.addProperty("date", date);
            slot.addProperty("start_time", t);
            slot.addProperty("employee_id", employeeId);
            slots.computeIfAbsent(locationId, k -> new ArrayList<>()).add(slot);
        }
    }

    /** A question of the vaccine requirements (CovidVaccineQuestion), answered by answerNumber = id. */
    public synchronized void addQuestion(String id, String question, String type, boolean required, String... choices) {
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("question", question);
        q.addProperty("type", type);
        q.add("choices", strings(List.of(choices)));
        q.addProperty("required", required);
        covidQuestions.add(q);
    }

    public synchronized void addVaccine(String id, String name, String description) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("name", name);
        v.addProperty("description", description);
        vaccines.add(v);
    }

    /** A question of the standard medical questionnaire (MedicalQuestion). */
    public synchronized void addStandardQuestion(String section, String question, String... choices) {
        JsonObject q = new JsonObject();
        q.addProperty("section", section);
        q.addProperty("question", question);
        q.add("choices", strings(List.of(choices)));
        questionnaire.add(q);
    }

    public synchronized void setHepBQuestion(String question, String... choices) {
        hepB = new JsonObject();
        hepB.addProperty("question", question);
        hepB.add("choices", strings(List.of(choices)));
    }

    public synchronized void setConsent(String state, String title, String consent) {
        JsonObject c = new JsonObject();
        c.addProperty("title", title);
        c.addProperty("consent", consent);
        consents.put(state, c);
    }

    public synchronized void addTimeZone(String id, String name) {
        timeZones.put(id, name);
    }

    public synchronized List<Appointment> appointments() {
        return new ArrayList<>(appointments.values());
    }

    /** The immunization forms taken, as sent. */
    public synchronized List<JsonObject> forms() {
        return new ArrayList<>(forms);
    }

    // ---- Appointment-Plus ----

    private synchronized StandInServer.Response locations(StandInServer.Request r) {
        double lat = number(r.query("center_latitude")), lng = number(r.query("center_longitude"));
        double max = r.query("max_distance_km") == null ? Double.MAX_VALUE : number(r.query("max_distance_km"));
        JsonArray data = new JsonArray();
        for (String id : nearest(lat, lng)) {
            if (km(lat, lng, places.get(id)) <= max) {
                data.add(locations.get(id).deepCopy());
            }
        }
        return success(data);
    }

    private synchronized StandInServer.Response openSlots(StandInServer.Request r) {
        String locationId = r.query("location_id"), start = r.query("start_date");
        if (!locations.containsKey(locationId) || start == null) {
            return fail("unknown location or no start_date");
        }
        int days = r.query("num_days") == null ? 1 : Integer.parseInt(r.query("num_days"));
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            dates.add(LocalDate.parse(start).plusDays(i).toString());
        }
        JsonArray data = new JsonArray();
        for (JsonObject slot : free(locationId)) {
            if (dates.contains(str(slot, "date"))) {
                data.add(slot.deepCopy());
            }
        }
        return success(data);
    }

    private synchronized StandInServer.Response reserve(StandInServer.Request r) {
        String locationId = r.query("c_id"), serviceId = r.query("service_id"), employeeId = r.query("employee_id"),
                date = r.query("date"), time = r.query("start_time");
        if (locationId == null || serviceId == null || employeeId == null || date == null || time == null) {
            return fail("c_id, service_id, employee_id, date and start_time are required");
        }
        boolean open = free(locationId).stream().anyMatch(s -> date.equals(str(s, "date"))
                && time.equals(str(s, "start_time")) && employeeId.equals(str(s, "employee_id")));
        if (!open) {
            return fail("The time " + date + " " + time + " is not available");
        }
        Appointment a = new Appointment("A" + (appointments.size() + 1), locationId, serviceId, employeeId, date, time);
        a.customerId = r.query("customer_id");
        appointments.put(a.id, a);
        JsonObject data = new JsonObject();
        data.addProperty("appt_id", a.id);
        return success(data);
    }

    private synchronized StandInServer.Response confirm(StandInServer.Request r) {
        Appointment a = appointments.get(String.valueOf(r.query("appt_id")));
        if (a == null) {
            return fail("unknown appointment " + r.query("appt_id"));
        }
        if (r.query("customer_id") != null) {
            a.customerId = r.query("customer_id");
        }
        a.status = "confirmed";
        JsonObject data = new JsonObject();
        data.addProperty("appt_id", a.id);
        return success(data);
    }

    /** Creates a customer from the query (first_name, last_name, email...), or updates customer_id's. */
    private synchronized StandInServer.Response customer(StandInServer.Request r) {
        String id = r.query("customer_id");
        if (r.path.endsWith("UpdateCustomers") && !customers.containsKey(String.valueOf(id))) {
            return fail("unknown customer " + id);
        }
        JsonObject c = id == null ? new JsonObject() : customers.get(id);
        if (id == null) {
            id = String.valueOf(customers.size() + 1);
            c.addProperty("customer_id", Integer.parseInt(id));
            customers.put(id, c);
        }
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            if (!e.getKey().equals("customer_id") && !e.getKey().equals("response_type")) {
                c.addProperty(e.getKey(), e.getValue());
            }
        }
        return success(c.deepCopy());
    }

    private synchronized StandInServer.Response timeZone(StandInServer.Request r) {
        String name = timeZones.get(String.valueOf(r.query("timezone_id")));
        if (name == null) {
            return fail("unknown time zone " + r.query("timezone_id"));
        }
        JsonObject tz = new JsonObject();
        tz.addProperty("timezone_name", name);
        JsonArray data = new JsonArray();
        data.add(tz);
        return success(data);
    }

    // ---- xapi ----

    private synchronized StandInServer.Response openDates(StandInServer.Request r) {
        String locationId = r.query("location_id");
        JsonObject body = new JsonObject();
        if (!locations.containsKey(locationId)) {
            body.add("errors", strings(List.of("unknown location " + locationId)));
        } else {
            List<String> dates = new ArrayList<>();
            free(locationId).forEach(s -> {
                if (!dates.contains(str(s, "date"))) {
                    dates.add(str(s, "date"));
                }
            });
            Collections.sort(dates);
            body.add("data", strings(dates));
        }
        return json(body);
    }

    private synchronized StandInServer.Response xapiLocations(StandInServer.Request r) {
        List<String> ids = r.query("latitude") == null || r.query("longitude") == null ? new ArrayList<>(locations.keySet())
                : nearest(number(r.query("latitude")), number(r.query("longitude")));
        JsonArray data = new JsonArray();
        ids.forEach(id -> data.add(locations.get(id).deepCopy()));
        JsonObject body = new JsonObject();
        body.addProperty("count", data.size());
        body.add("data", data);
        body.addProperty("hasNext", false);
        return json(body);
    }

    // ---- content, geocoding, PDX ----

    private synchronized StandInServer.Response consent(StandInServer.Request r) {
        String file = r.param("file");
        JsonObject c = file.startsWith("consent-") && file.endsWith(".caas.json")
                ? consents.get(file.substring(8, file.length() - 10)) : null;
        return c == null ? StandInServer.Response.error(404, "no consent " + file) : json(c);
    }

    private synchronized StandInServer.Response geocode(StandInServer.Request r) {
        String components = r.query("components"), address = r.query("address");
        String zip = components != null && components.contains("postal_code:")
                ? components.substring(components.indexOf("postal_code:") + 12) : null;
        JsonArray results = new JsonArray();
        for (Map.Entry<String, JsonObject> e : locations.entrySet()) {
            JsonObject l = e.getValue();
            String text = str(l, "address") + ", " + str(l, "city") + ", " + str(l, "state") + " " + str(l, "zip");
            if (zip != null ? zip.equals(str(l, "zip")) : address != null && text.toLowerCase().contains(address.toLowerCase())) {
                JsonObject at = new JsonObject();
                at.addProperty("lat", places.get(e.getKey())[0]);
                at.addProperty("lng", places.get(e.getKey())[1]);
                JsonObject geometry = new JsonObject();
                geometry.add("location", at);
                // Each result here holds only geometry.location, whereas Google's results also
                // carry formatted_address, address_components, place_id, types and the rest of
                // geometry (location_type, viewport).
                JsonObject result = new JsonObject();
                result.add("geometry", geometry);
                results.add(result);
            }
        }
        JsonObject body = new JsonObject();
        body.add("results", results);
        body.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return json(body);
    }

    private synchronized StandInServer.Response immunizationForm(StandInServer.Request r) {
        JsonObject form = JsonParser.parseString(r.body).getAsJsonObject();
        Map<String, String> answers = new LinkedHashMap<>();
        if (form.has("answers") && form.get("answers").isJsonArray()) {
            for (JsonElement a : form.getAsJsonArray("answers")) {
                answers.put(str(a.getAsJsonObject(), "answerNumber"), str(a.getAsJsonObject(), "answer"));
            }
        }
        for (JsonElement q : covidQuestions) {
            JsonObject question = q.getAsJsonObject();
            String answer = answers.get(str(question, "id"));
            if (question.get("required").getAsBoolean() && (answer == null || answer.isBlank())) {
                JsonObject body = new JsonObject();
                body.addProperty("status", "error");
                body.addProperty("message", "Please answer: " + str(question, "question"));
                return StandInServer.Response.json(400, body);
            }
        }
        forms.add(form);
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("message", "Form " + forms.size() + " received");
        return json(body);
    }

    // ---- helpers ----

    /** The location's slots that no appointment holds. */
    private List<JsonObject> free(String locationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : slots.getOrDefault(locationId, List.of())) {
            boolean taken = appointments.values().stream().anyMatch(a -> a.locationId.equals(locationId)
                    && a.date.equals(str(s, "date")) && a.startTime.equals(str(s, "start_time"))
                    && a.employeeId.equals(str(s, "employee_id")));
            if (!taken) {
                out.add(s);
            }
        }
        return out;
    }

    private List<String> nearest(double lat, double lng) {
        List<String> ids = new ArrayList<>(locations.keySet());
        ids.sort((a, b) -> Double.compare(km(lat, lng, places.get(a)), km(lat, lng, places.get(b))));
        return ids;
    }

    private static double km(double lat, double lng, double[] p) {
        double dLat = Math.toRadians(p[0] - lat), dLng = Math.toRadians(p[1] - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static double number(String s) {
        return s == null ? 0 : Double.parseDouble(s);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private static StandInServer.Response success(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("result", "success");
        body.add("data", data);
        return json(body);
    }

    private static StandInServer.Response fail(String error) {
        JsonObject body = new JsonObject();
        body.addProperty("result", "fail");
        body.add("errors", strings(List.of(error)));
        return json(body);
    }

    private static StandInServer.Response json(JsonElement body) {
        return StandInServer.Response.json(200, body.deepCopy());
    }

    // ---- the over-the-counter offer (GET /vaccine/otc-offer, VaccinesRepository.getOTCOffer) ----

    private JsonObject otcOffer;

    /** The offer the content page holds: the offer dialog's texts by the keys it reads (price, vaccineType, tests, ...). */
    public synchronized void setOtcOffer(Map<String, String> texts) {
        JsonObject offer = new JsonObject();
        texts.forEach(offer::addProperty);
        otcOffer = offer;
    }

    /** The content page: its generic list's first item holds the offer as a JSON string; 404 while there is none. */
    private synchronized StandInServer.Response otcOffer(StandInServer.Request r) {
        if (otcOffer == null) {
            return StandInServer.Response.error(404, "no over-the-counter offer");
        }
        JsonObject item = new JsonObject();
        item.addProperty("value", otcOffer.toString());
        JsonObject page = new JsonObject();
        page.add("item0", item);
        for (String level : new String[]{"container", "abs_generic_list", "responsivegrid", "root"}) {
            JsonObject up = new JsonObject();
            up.add(level, page);
            page = up;
        }
        return StandInServer.Response.json(200, page);
    }
}
