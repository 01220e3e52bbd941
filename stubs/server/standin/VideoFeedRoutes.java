// Stands in for the video SDK's (Firework) feed service: POST /fireworql answers the dynamic-content feed query
// (DynamicContentFeedRepository) of a channel and the playlist feed query (VideoFeedRepository) from the videos this
// server holds, page by page, each video with its products and its call-to-action link (its products' units link there
// too); GET /videos/{id} is the page that link opens.
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers channel and playlist feed queries from videos held in memory, which the constructor
 * seeds. feed() finds the channelId or playlistId, first and after arguments only by matching
 * their literal text in the query body, so values sent as GraphQL variables are not read. It pages
 * by list index: after names the last index already returned, and first defaults to 20. page()
 * serves a bare HTML page with the caption of the video whose id it is given.
 */
public final class VideoFeedRoutes {
    private static final Pattern CHANNEL = Pattern.compile("dynamicContentFeed\\(channelId: \"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern FIRST = Pattern.compile("first: (\\d+)");
    private static final Pattern PLAYLIST = Pattern.compile("playlistFeed\\(playlistId: \"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern AFTER = Pattern.compile("after: ?\"(\\d+)\"");

    private final Map<String, List<JsonObject>> channels = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> playlists = new LinkedHashMap<>();

    private VideoFeedRoutes() {
        addVideo("standin-channel", "v1", "Fresh berries", "970002", "Strawberries 1 lb", 4.99);
        addVideo("standin-channel", "v2", "Weeknight pasta", "970007", "Sharp Cheddar Cheese 8 oz", 3.29);
        addToPlaylist("standin-playlist", "v1", "v2");
    }

    public static VideoFeedRoutes install(StandInServer s) {
        VideoFeedRoutes r = new VideoFeedRoutes();
        s.route("POST", "/fireworql", r::feed);
        s.route("GET", "/videos/{id}", r::page);
        return r;
    }

    /**
     * Adds a video with its caption and one product of the catalogue (its product id; one unit at price, USD) to the end
     * of a channel's feed.
     */
    public synchronized void addVideo(String channel, String id, String caption, String productId, String productName, double price) {
        JsonObject video = new JsonObject();
        video.addProperty("id", id);
        video.addProperty("caption", caption);
        video.addProperty("videoType", "video");
        JsonObject file = new JsonObject();
        file.addProperty("format", "hevc");
        file.addProperty("fileUrl", "/videos/" + id + ".mp4");
        file.addProperty("width", 720);
        file.addProperty("height", 1280);
        JsonArray files = new JsonArray();
        files.add(file);
        video.add("videoFiles", files);
        JsonObject unit = new JsonObject();
        unit.addProperty("id", id + "-p1-u1");
        unit.addProperty("externalId", productId);
        unit.addProperty("name", productName);
        JsonObject amount = new JsonObject();
        amount.addProperty("amount", price);
        amount.addProperty("currencyCode", "USD");
        unit.add("price", amount);
        JsonObject product = new JsonObject();
        product.addProperty("id", id + "-p1");
        product.addProperty("externalId", productId);
        product.addProperty("name", productName);
        product.addProperty("description", productName + " from the video " + caption);
        JsonArray units = new JsonArray();
        units.add(unit);
        product.add("units", units);
        JsonArray products = new JsonArray();
        products.add(product);
        video.add("products", products);
        channels.computeIfAbsent(channel, k -> new ArrayList<>()).add(video);
    }

    /** Appends the videos (by id, from the channels) to the end of a playlist. */
    public synchronized void addToPlaylist(String playlist, String... videoIds) {
        for (String id : videoIds) {
            channels.values().stream().flatMap(List::stream).filter(v -> v.get("id").getAsString().equals(id))
                    .findFirst().ifPresent(v -> playlists.computeIfAbsent(playlist, k -> new ArrayList<>()).add(v));
        }
    }

    private synchronized StandInServer.Response feed(StandInServer.Request r) {
        Matcher channel = CHANNEL.matcher(r.body);
        Matcher playlist = PLAYLIST.matcher(r.body);
        boolean byChannel = channel.find();
        if (!byChannel && !playlist.find()) {
            return StandInServer.Response.error(400, "unsupported query");
        }
        JsonObject result = new JsonObject();
        String key = (byChannel ? channel : playlist).group(1).replace("\\\"", "\"").replace("\\\\", "\\");
        List<JsonObject> videos = (byChannel ? channels : playlists).get(key);
        if (videos == null) {
            result.addProperty("message", byChannel ? "Channel not found" : "Playlist not found");
        } else {
            Matcher first = FIRST.matcher(r.body);
            Matcher after = AFTER.matcher(r.body);
            int from = after.find() ? Integer.parseInt(after.group(1)) + 1 : 0;
            int to = Math.min(videos.size(), from + (first.find() ? Integer.parseInt(first.group(1)) : 20));
            JsonArray edges = new JsonArray();
            String base = "http://" + r.header("Host");
            for (int i = from; i < to; i++) {
                JsonObject node = videos.get(i).deepCopy();
                JsonObject file = node.getAsJsonArray("videoFiles").get(0).getAsJsonObject();
                file.addProperty("fileUrl", base + file.get("fileUrl").getAsString());
                JsonObject cta = new JsonObject();
                cta.addProperty("type", "shop_now");
                cta.addProperty("url", base + "/videos/" + node.get("id").getAsString());
                node.add("callToAction", cta);
                for (JsonElement p : node.getAsJsonArray("products")) {
                    for (JsonElement u : p.getAsJsonObject().getAsJsonArray("units")) {
                        u.getAsJsonObject().add("url", cta.get("url"));
                    }
                }
                JsonObject edge = new JsonObject();
                edge.addProperty("cursor", String.valueOf(i));
                edge.addProperty("variant", "standin");
                edge.add("node", node);
                edges.add(edge);
            }
            JsonObject pageInfo = new JsonObject();
            boolean more = to < videos.size();
            pageInfo.add("endCursor", more ? new JsonPrimitive(String.valueOf(to - 1)) : JsonNull.INSTANCE);
            pageInfo.addProperty("hasNextPage", more);
            result.add("pageInfo", pageInfo);
            result.add("edges", edges);
        }
        JsonObject data = new JsonObject();
        data.add(byChannel ? "dynamicContentFeed" : "playlistFeed", result);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return StandInServer.Response.json(200, new GsonBuilder().serializeNulls().create().toJson(body));
    }

    private synchronized StandInServer.Response page(StandInServer.Request r) {
        String id = r.param("id");
        for (List<JsonObject> videos : channels.values()) {
            for (JsonObject v : videos) {
                if (v.get("id").getAsString().equals(id)) {
                    String html = "<html><body><h1>" + v.get("caption").getAsString() + "</h1></body></html>";
                    return new StandInServer.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return StandInServer.Response.error(404, "no such video");
    }
}
