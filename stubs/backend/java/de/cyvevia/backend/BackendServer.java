/*
 * Stand-in of the app's HTTP backend, for tests and the start command: a small server on 127.0.0.1
 * (JDK com.sun.net.httpserver). It serves the documents under /backend/ on the class path
 * (stubs/backend/data, laid out like the request paths, "{base}" standing for its own base URL) and
 * does the real work of the push endpoints: tokens and subscriptions kept per token and app.
 */
package de.cyvevia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    private static final String PUSH = "api/v1/pushnotification/";
    private static final List<String> PUSH_CALLS = Arrays.asList("tokens/store", "subscriptions/store",
            "subscriptions/remove", "subscriptions/get", "subscriptions/getAll");
    private static final String TRACKS = "api/v1/playlists/tracks/";
    private static final String VOTE = "api/v1/playlists/vote/";
    private static final String TRAFFIC_REPORT = "api/v1/traffic/report";
    private static final String ARTICLE_LIST = "api/v1/appcontent/appdocuments/list";
    private static final String WEATHER = "api/v1/weather/appcontent";
    /** The credentials the app sends on every push call. */
    private static final String AUTHORIZATION = "Basic " + Base64.getEncoder()
            .encodeToString("<APP_USER>:<APP_PASSWORD>".getBytes(StandardCharsets.UTF_8));
    /** The track marked "now" in a track list started this long before the server. */
    private static final long NOW_TRACK_PLAYED_MILLIS = 60_000;

    private final HttpServer mServer;
    private final String mBaseUrl;
    private final long mStartMillis = System.currentTimeMillis();
    private final Map<String, String> mDocuments = new ConcurrentHashMap<>();
    private final Map<String, Integer> mFailures = new ConcurrentHashMap<>();
    /** appName to its registered tokens. */
    private final Map<String, Set<String>> mTokens = new HashMap<>();
    /** token + " " + appName to its subscriptions, each [contentType, contentId]. */
    private final Map<String, Set<List<String>>> mSubscriptions = new HashMap<>();
    private final List<Map<String, String>> mVotes = new CopyOnWriteArrayList<>();
    private final List<String> mTrafficReports = new CopyOnWriteArrayList<>();

    private BackendServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For example "http://127.0.0.1:40123/". */
    public String getBaseUrl() {
        return mBaseUrl;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Serves json (with "{base}" replaced) for a document path such as "api/v1/appcontent/appconfig". */
    public void put(String path, String json) {
        mDocuments.put(path, json);
    }

    /** Makes a request path (or a document path) answer the status with an empty body. */
    public void fail(String path, int status) {
        mFailures.put(path, status);
    }

    /** Drops every put and fail: the data files answer again. */
    public void clear() {
        mDocuments.clear();
        mFailures.clear();
    }

    public synchronized Set<String> getTokens(String appName) {
        return new LinkedHashSet<>(tokens(appName));
    }

    /** Each subscription as [contentType, contentId]. */
    public synchronized Set<List<String>> getSubscriptions(String token, String appName) {
        return new LinkedHashSet<>(subscriptions(token, appName));
    }

    /** The form fields of each vote, plus "channelId" from the path. */
    public List<Map<String, String>> getVotes() {
        return Collections.unmodifiableList(mVotes);
    }

    /** The JSON body of each posted traffic report. */
    public List<String> getTrafficReports() {
        return Collections.unmodifiableList(mTrafficReports);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = trimSlashes(exchange.getRequestURI().getPath());
            Map<String, String> query = decodeForm(exchange.getRequestURI().getRawQuery());
            String key = path;
            if (path.equals(ARTICLE_LIST) && query.containsKey("path")) {
                key = ARTICLE_LIST + "/" + trimSlashes(query.get("path"));
            } else if (path.startsWith(WEATHER + "/")) {
                key = WEATHER;
            }
            Integer failure = mFailures.containsKey(path) ? mFailures.get(path) : mFailures.get(key);
            boolean post = path.endsWith("/store") || path.endsWith("/remove") || path.startsWith(VOTE)
                    || path.equals(TRAFFIC_REPORT);
            if (failure != null) {
                send(exchange, failure, null, null);
            } else if (path.startsWith(PUSH)
                    && !AUTHORIZATION.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic");
                send(exchange, 401, null, null);
            } else if (!exchange.getRequestMethod().equals(post ? "POST" : "GET")) {
                send(exchange, 405, null, null);
            } else if (path.startsWith(PUSH) && PUSH_CALLS.contains(path.substring(PUSH.length()))) {
                JsonObject answer = push(path.substring(PUSH.length()), query);
                sendJson(exchange, answer == null ? 400 : 200, answer == null ? null : answer.toString());
            } else if (path.startsWith(VOTE)) {
                Map<String, String> form = decodeForm(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
                if (!form.containsKey("trackId") || !form.containsKey("secret")
                        || !Arrays.asList("like", "dislike").contains(form.get("type"))) {
                    send(exchange, 400, null, null);
                    return;
                }
                form.put("channelId", path.substring(VOTE.length()));
                mVotes.add(form);
                sendJson(exchange, 200, document("api/v1/playlists/vote"));
            } else if (path.equals(TRAFFIC_REPORT)) {
                String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
                mTrafficReports.add(body);
                JsonObject report = new JsonParser().parse(body).getAsJsonObject();
                JsonObject answer = new JsonObject();
                for (String field : new String[]{"street", "direction", "description", "priority"}) {
                    if (report.has(field)) {
                        answer.add(field, report.get(field));
                    }
                }
                sendJson(exchange, 200, answer.toString());
            } else if (key.substring(key.lastIndexOf('/') + 1).contains(".")) {
                InputStream file = BackendServer.class.getResourceAsStream("/backend/" + key);
                if (file == null) {
                    send(exchange, 404, null, null);
                } else {
                    send(exchange, 200, key.endsWith(".png") ? "image/png" : "text/html; charset=utf-8", read(file));
                }
            } else {
                String json = document(key);
                if (json != null && key.startsWith(TRACKS)) {
                    json = timeTracks(json);
                }
                sendJson(exchange, json == null ? 404 : 200, json);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, null, null);
        }
    }

    /** Answers a push call in the shape of ApiPushResultModel, or null for missing parameters. */
    private synchronized JsonObject push(String call, Map<String, String> query) {
        String token = query.get("token");
        String appName = query.get("appName");
        String contentType = query.get("contentType");
        // A subscription without a content id is one for the whole content type, as the app's
        // breaking channel sends it with id "0".
        List<String> subscription = Arrays.asList(contentType, query.containsKey("contentId") ? query.get("contentId") : "0");
        boolean needsContentType = call.equals("subscriptions/store") || call.equals("subscriptions/remove")
                || call.equals("subscriptions/get");
        if (token == null || appName == null || (needsContentType && contentType == null)) {
            return null;
        }
        Set<List<String>> subscriptions = subscriptions(token, appName);
        Set<List<String>> answered = subscriptions;
        boolean result = true;
        switch (call) {
            case "tokens/store":
                String previous = query.get("previousToken");
                if (previous != null && !previous.equals(token)) {
                    tokens(appName).remove(previous);
                    Set<List<String>> moved = mSubscriptions.remove(previous + " " + appName);
                    if (moved != null) {
                        subscriptions.addAll(moved);
                    }
                }
                tokens(appName).add(token);
                break;
            case "subscriptions/store":
                subscriptions.add(subscription);
                break;
            case "subscriptions/remove":
                result = subscriptions.remove(subscription);
                break;
            case "subscriptions/get":
                result = subscriptions.contains(subscription);
                answered = result ? Collections.singleton(subscription) : Collections.<List<String>>emptySet();
                break;
            default: // subscriptions/getAll
                break;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        JsonArray list = new JsonArray();
        for (List<String> each : answered) {
            JsonObject item = new JsonObject();
            item.addProperty("contentType", each.get(0));
            item.addProperty("contentId", each.get(1));
            list.add(item);
        }
        answer.add("subscriptions", list);
        return answer;
    }

    private Set<String> tokens(String appName) {
        Set<String> tokens = mTokens.get(appName);
        if (tokens == null) {
            tokens = new LinkedHashSet<>();
            mTokens.put(appName, tokens);
        }
        return tokens;
    }

    private Set<List<String>> subscriptions(String token, String appName) {
        Set<List<String>> subscriptions = mSubscriptions.get(token + " " + appName);
        if (subscriptions == null) {
            subscriptions = new LinkedHashSet<>();
            mSubscriptions.put(token + " " + appName, subscriptions);
        }
        return subscriptions;
    }

    /** A put document or the data file, with "{base}" replaced; null when there is neither. */
    private String document(String key) throws IOException {
        String json = mDocuments.get(key);
        if (json == null) {
            InputStream file = BackendServer.class.getResourceAsStream("/backend/" + key + ".json");
            if (file == null) {
                return null;
            }
            json = new String(read(file), StandardCharsets.UTF_8);
        }
        return json.replace("{base}", mBaseUrl);
    }

    /**
     * Gives each track without a "starttime" one, in list order and back to back: the track marked
     * "now" (else the first) started a minute before the server did.
     */
    private String timeTracks(String json) {
        JsonObject document = new JsonParser().parse(json).getAsJsonObject();
        JsonArray tracks = document.getAsJsonArray("tracks");
        long start = mStartMillis - NOW_TRACK_PLAYED_MILLIS;
        long beforeNow = 0;
        for (JsonElement track : tracks) {
            JsonElement status = track.getAsJsonObject().get("status");
            if (status != null && status.getAsString().equals("now")) {
                start -= beforeNow;
                break;
            }
            beforeNow += durationMillis(track.getAsJsonObject());
        }
        // The app reads the time with the device's default time zone and locale, as here.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        for (JsonElement element : tracks) {
            JsonObject track = element.getAsJsonObject();
            if (!track.has("starttime")) {
                track.addProperty("starttime", format.format(new Date(start)));
            }
            start += durationMillis(track);
        }
        return document.toString();
    }

    /** "hh:mm:ss" in milliseconds. */
    private static long durationMillis(JsonObject track) {
        String[] parts = track.get("duration").getAsString().split(":");
        return ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000;
    }

    private static String trimSlashes(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    /** Query string or form body: "a=1&b=x%20y" gives {a=1, b=x y}. */
    private static Map<String, String> decodeForm(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                values.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, json == null ? null : "application/json; charset=utf-8",
                json == null ? null : json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
