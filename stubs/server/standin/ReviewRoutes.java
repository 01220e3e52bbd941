// Stands in for the product reviews service as the review cards and the review video player call it
// (HandleProductReviewVote, HandleProductReviewFlag): votes and flags on a review, kept in memory.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * POST /xapi/reviews/vote {ugcId, createdDate, merchantId, voteType}: 400 without the review (ugcId and
 * createdDate) or the vote type; else the vote is kept and acknowledged.
 * POST /xapi/reviews/flag {ugcId, createdDate, merchantId, comments, issueType, email}: 400 without the
 * review or the issue type; else the flag is kept and acknowledged.
 */
public final class ReviewRoutes {

    private static final Map<StandInServer, ReviewRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final List<JsonObject> votes = new ArrayList<>();
    private final List<JsonObject> flags = new ArrayList<>();

    private ReviewRoutes() {
    }

    public static void install(StandInServer s) {
        ReviewRoutes r = new ReviewRoutes();
        BY_SERVER.put(s, r);
        s.route("POST", "/xapi/reviews/vote", q -> r.keep(q, r.votes, "voteType"));
        s.route("POST", "/xapi/reviews/flag", q -> r.keep(q, r.flags, "issueType"));
    }

    public static ReviewRoutes of(StandInServer s) {
        return BY_SERVER.get(s);
    }

    /** The votes received, in order (each as sent). */
    public synchronized List<JsonObject> votes() {
        return new ArrayList<>(votes);
    }

    /** The flags received, in order (each as sent). */
    public synchronized List<JsonObject> flags() {
        return new ArrayList<>(flags);
    }

    private synchronized StandInServer.Response keep(StandInServer.Request r, List<JsonObject> into, String kind) {
        JsonObject in = JsonParser.parseString(r.body == null || r.body.isEmpty() ? "{}" : r.body).getAsJsonObject();
        if (blank(in, "ugcId") || blank(in, "createdDate") || blank(in, kind)) {
            return StandInServer.Response.error(400, "ugcId, createdDate and " + kind + " required");
        }
        into.add(in);
        return StandInServer.Response.json(200, "\"" + in.get("ugcId").getAsString() + "\"");
    }

    private static boolean blank(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull() || o.get(key).getAsString().isEmpty();
    }
}
