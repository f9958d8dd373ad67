/*
 * Stand-in for the app's update.php API (the real server can't be had here), for local runs and tests.
 * It serves GET /update.php?... and GET /images/NAME (files from stubs/images/) on 127.0.0.1 (any free
 * port), working on an in-memory catalogue loaded from a JSON data file (normally stubs/update.json).
 * Every "{base}" in that file is replaced with baseUrl() before parsing, so image URLs point here.
 *
 * Data file top-level keys (field names are those of the app's Lists/ classes):
 *   series, movies   arrays of AnimeList: ID (int), Titel, Image, desc, poster, ReleaseData, score, uservote,
 *                    Serieid, Like, view, gener, type ("serie"/"movie"), Othername; Like/view/score as strings
 *   episodes         array of EpisodeList: ID (int), Titel, SerieID, eppnum, Date, Image, View (int), Like (int), type
 *   servers          array of serverList: ID (int), vdurl, eppnum, Saison, SerieID (movie rows have no eppnum;
 *                    an empty eppnum, as a movie's play button sends, asks for all of that SerieID)
 *   posts            array of PostList: id, Titel, Image, Post
 *   ads              array of adslistada: Name, Image, Link
 *   update           updatelist object: Version, UpdateLink, Update_statut
 *   dialog           dialogads object: ADS_Dialog_statut, ADS_Dialog_image, ADS_Dialog_url
 *   episode_state    episodestate object: state, update_state, updateversion
 * Comments and reports live in memory only.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public final class UpdatePhp {
    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject data;
    private final Path imageDir = Paths.get("stubs", "images").toAbsolutePath();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final List<String> reports = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private UpdatePhp(HttpServer server, String baseUrl, JsonObject data) {
        this.server = server;
        this.baseUrl = baseUrl;
        this.data = data;
    }

    /** Starts the server on the text of stubs/update.json (relative to the working directory). */
    public static UpdatePhp start() throws IOException {
        byte[] bytes = Files.readAllBytes(Paths.get("stubs", "update.json"));
        return start(new String(bytes, StandardCharsets.UTF_8));
    }

    /** Starts the server on the given data file text. */
    public static UpdatePhp start(String json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        JsonObject data = JsonParser.parseString(json.replace("{base}", base)).getAsJsonObject();
        UpdatePhp php = new UpdatePhp(server, base, data);
        server.createContext("/update.php", php::handleApi);
        server.createContext("/images/", php::handleImage);
        server.start();
        return php;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Reports received so far, each as "SerieID|Episodenum|Report". */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    // ---- HTTP ----

    private synchronized void handleApi(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestURI().getPath().equals("/update.php")) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonArray out = answer(parseQuery(ex.getRequestURI().getRawQuery()));
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handleImage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        Path file = imageDir.resolve(name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")
                || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/png", Files.readAllBytes(file));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** "a=1&b&c=x%20y" -> {a: "1", b: "", c: "x y"}; the first occurrence of a key wins. */
    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String key = decode(eq < 0 ? part : part.substring(0, eq));
            q.putIfAbsent(key, eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the API ----

    private JsonArray answer(Map<String, String> q) {
        if (q.containsKey("allAnime_gogoanime")) return array(list("series"));
        if (q.containsKey("movies_gogoanime")) return array(list("movies"));
        if (q.containsKey("LastAnime_gogoanime")) return array(newestFirst(list("series")));
        if (q.containsKey("LastMovie_gogoanime")) return array(newestFirst(list("movies")));
        if (q.containsKey("LAST_Episode_gogoanime")) return array(newestFirst(list("episodes")));
        if (q.containsKey("post_gogoanime")) return array(list("posts"));
        if (q.containsKey("SerieID_gogoanime")) return array(where(list("episodes"), "SerieID", q.get("SerieID_gogoanime")));
        if (q.containsKey("Search_gogoanime")) {
            String t = q.get("Search_gogoanime").toLowerCase(Locale.ROOT);
            return array(seriesAndMovies().stream()
                    .filter(o -> String.valueOf(str(o, "Titel")).toLowerCase(Locale.ROOT).contains(t))
                    .collect(Collectors.toList()));
        }
        if (q.containsKey("ReleaseData_gogoanime")) return array(byYear(list("series"), q.get("ReleaseData_gogoanime")));
        if (q.containsKey("MovieReleaseData_gogoanime")) return array(byYear(list("movies"), q.get("MovieReleaseData_gogoanime")));
        if (q.containsKey("servers_gogoanime")) {
            List<JsonObject> rows = where(list("servers"), "SerieID", q.get("servers_gogoanime"));
            return array(!q.getOrDefault("eppnum", "").isEmpty() ? where(rows, "eppnum", q.get("eppnum")) : rows);
        }
        if (q.containsKey("view_gogoanime")) return bump(q.get("view_gogoanime"), "view", 1);
        if (q.containsKey("Like_gogoanime")) return bump(q.get("Like_gogoanime"), "Like", 1);
        if (q.containsKey("DesLike_gogoanime")) return bump(q.get("DesLike_gogoanime"), "Like", -1);
        if (q.containsKey("setcommente_gogoanime")) {
            String key = q.get("setcommente_gogoanime");
            JsonObject c = new JsonObject();
            c.addProperty("Comment", q.getOrDefault("commente", ""));
            c.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            comments.computeIfAbsent(key, k -> new ArrayList<>()).add(c);
            return array(comments.get(key));
        }
        if (q.containsKey("commente_gogoanime")) {
            return array(comments.getOrDefault(q.get("commente_gogoanime"), Collections.<JsonObject>emptyList()));
        }
        if (q.containsKey("report_gogoanime")) {
            String r = q.get("report_gogoanime") + "|" + q.getOrDefault("Episodenum", "") + "|" + q.getOrDefault("Report", "");
            reports.add(r);
            System.out.println("report: " + r);
            return new JsonArray();
        }
        if (q.containsKey("ADS_List_APK")) return array(list("ads"));
        if (q.containsKey("Package")) return single("update");
        if (q.containsKey("ADS_DIALOG")) return single("dialog");
        if (q.containsKey("episode_state")) return single("episode_state");
        return new JsonArray();
    }

    /** view/Like +delta on the series or movie with that Serieid; answers [{"Like": n}] ([] if unknown). */
    private JsonArray bump(String serieid, String field, int delta) {
        for (JsonObject o : seriesAndMovies()) {
            if (serieid.equals(str(o, "Serieid"))) {
                o.addProperty(field, String.valueOf(num(o, field) + delta));
                JsonObject like = new JsonObject();
                like.addProperty("Like", num(o, "Like"));
                return array(Collections.singletonList(like));
            }
        }
        return new JsonArray();
    }

    // ---- catalogue helpers ----

    /** The objects of a top-level array (the live ones, so changes stick); missing key: empty. */
    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(key) && data.get(key).isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> seriesAndMovies() {
        List<JsonObject> all = list("series");
        all.addAll(list("movies"));
        return all;
    }

    private JsonArray single(String key) {
        JsonArray a = new JsonArray();
        if (data.has(key) && data.get(key).isJsonObject()) a.add(data.get(key));
        return a;
    }

    private static List<JsonObject> where(List<JsonObject> items, String field, String value) {
        return items.stream().filter(o -> value.equals(str(o, field))).collect(Collectors.toList());
    }

    private static List<JsonObject> byYear(List<JsonObject> items, String year) {
        return "all".equals(year) ? items : where(items, "ReleaseData", year);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        items.sort((a, b) -> Integer.compare(num(b, "ID"), num(a, "ID")));
        return items;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String field) {
        try {
            return Integer.parseInt(String.valueOf(str(o, field)).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
