// Stand-in for the app's remote services (TMDB API v3/v4, OMDb, OpenSubtitles, the app's metadata/stream/status/advert-id backends), serving data.json on 127.0.0.1.
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A request for https://HOST/PATH arrives as /HOST/PATH (the app's app.api.host setting); OMDb's
 * "/" stays at the root. Lists page by 4. Sign-in grants every request token; the session (v3) made
 * from it has its own favourites, watchlist and ratings. An access token (v4) shares those of the
 * latest session, as a browser still signed in as that user would approve it (its own if there is
 * no session yet). Handling is synchronized, so the per-request fields and the state need no other
 * locking.
 */
public class StandInServer {
    /**
     * TMDB pages its lists by 20 results; here the page size is 4, so a few stored titles already
     * span several pages.
     */
    private static final int PAGE_SIZE = 4;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Set<String> INTERNAL = Set.of("media_type", "credits", "videos", "release_dates",
            "external_ids", "images", "seasons", "collection_id", "items", "account_object_id");
    private static final List<String> LIST_KEYS = List.of("adult", "backdrop_path", "id", "title", "original_title", "name",
            "original_name", "original_language", "overview", "poster_path", "profile_path", "media_type", "gender",
            "known_for_department", "popularity", "release_date", "first_air_date", "origin_country", "vote_average", "vote_count");

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    /** Keyed "movie/101", "tv/201", "person/301", "collection/901", "list/8231247". */
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    /**
     * Each sign-in here starts with its own empty lists, kept only in this process's memory, and a
     * session never ends. TMDB instead keeps favourites, watchlist and ratings with the account,
     * across sessions.
     */
    private final Map<String, State> requestTokens = new HashMap<>(), sessions = new HashMap<>(), accessTokens = new HashMap<>();
    private State lastSession;
    private final Map<String, List<String>> statuses = new HashMap<>();
    private final Set<String> advertIds = new HashSet<>();
    private HttpExchange exchange;
    private Map<String, String> requestArgs;
    private List<String> segments;

    /** One sign-in's "favorite", "watchlist" and "rated" lists, keyed "movie/ID" or "tv/ID" in the order added. */
    private static final class State extends HashMap<String, Map<String, Double>> {
        State() {
            for (String list : List.of("favorite", "watchlist", "rated")) put(list, new LinkedHashMap<>());
        }
    }

    /** An answer and its HTTP code, thrown for errors; body is a JsonElement or a zip's bytes. */
    private static final class Reply extends RuntimeException {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        String json = in != null ? new String(in.readAllBytes(), UTF_8) : Files.readString(Paths.get("stubs/standin/data.json"));
        data = JsonParser.parseString(json.replace("{base}", base)).getAsJsonObject();
        for (String type : List.of("movie", "tv", "person", "collection", "list")) {
            for (JsonElement e : data.getAsJsonArray(type)) {
                e.getAsJsonObject().addProperty("media_type", type);
                items.put(type + "/" + str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            }
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Binds 127.0.0.1 only; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** http://127.0.0.1:PORT, the value for the app.api.host system property. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized List<String> statusReports(String mediaType, String mediaId) {
        return List.copyOf(statuses.getOrDefault(mediaType + "/" + mediaId, List.of()));
    }

    public static void main(String[] args) throws Exception {
        System.out.println("standin listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        Reply r;
        try {
            requestArgs = params(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            if (body.startsWith("{")) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> requestArgs.put(e.getKey(), e.getValue().getAsString()));
            else requestArgs.putAll(params(body));
            segments = new ArrayList<>(List.of(exchange.getRequestURI().getPath().substring(1).split("/")));
            Object out = route(segments.remove(0));
            r = out instanceof Reply reply ? reply : new Reply(200, out);
        } catch (Reply e) {
            r = e;
        } catch (RuntimeException e) {
            r = new Reply(500, jsonOf("status_message", String.valueOf(e)));
        }
        byte[] bytes = r.body instanceof byte[] zip ? zip : GSON.toJson((JsonElement) r.body).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", r.body instanceof byte[] ? "application/zip" : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(r.code, bytes.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(bytes);
        }
    }

    private Object route(String host) throws IOException {
        String path = String.join("/", segments);
        switch (host) {
            case "": // OMDb
                JsonObject omdb = data.getAsJsonObject("omdb").getAsJsonObject(arg("i"));
                if (arg("apikey").isEmpty()) return new Reply(401, jsonOf("Response", "False", "Error", "No API key provided."));
                if (omdb == null) return jsonOf("Response", "False", "Error", "Incorrect IMDb ID.");
                omdb = omdb.deepCopy();
                omdb.addProperty("imdbID", arg("i"));
                omdb.addProperty("Response", "True");
                return omdb;
            case "api.themoviedb.org":
                return segments.remove(0).equals("4") ? tmdb4() : tmdb3();
            case "rest.opensubtitles.org":
                return subtitles();
            case "backend.example":
                if (path.equals("api/metadata.json")) return data.get("metadata");
                if (path.startsWith("api/series2019/")) return stream(segments.size() > 4 ? seg(4) : arg("id"));
                if (!path.matches("api/status/[^/]+/[^/]+/update/status")) break;
                List<String> reports = statuses.computeIfAbsent(seg(2) + "/" + seg(3), k -> new ArrayList<>());
                if (!post()) return jsonOf("media_type", seg(2), "media_id", seg(3), "reports", reports);
                reports.add(arg("status"));
                return jsonOf("error", false, "message", "Status updated", "reports", reports.size());
            case "database-project.example":
                if (header("apikey").isEmpty()) return new Reply(401, jsonOf("message", "No API key found in request"));
                if (path.equals("rest/v1/rpc/check_advertisement")) return jsonOf("exists", advertIds.contains(arg("app_advert_id")));
                if (!path.equals("rest/v1/AdvertisementId")) break;
                if (!advertIds.add(arg("advert_id"))) return new Reply(409, jsonOf("code", "23505", "message", "duplicate key value violates unique constraint"));
                return new Reply(201, GSON.toJsonTree(List.of(jsonOf("id", advertIds.size(), "advert_id", arg("advert_id"), "created_at", Instant.now().toString()))));
        }
        throw notFound();
    }

    private Object tmdb3() {
        if (arg("api_key").isEmpty()) throw tmdbError(401, 7, "Invalid API key: You must be granted a valid key.");
        String a = seg(0), b = seg(1), c = seg(2), d = seg(3), key = a + "/" + b;
        switch (a) {
            case "authentication":
                // expires_at is only reported. TMDB request tokens lapse an hour after issue, but
                // a token here stays valid until a sign-in uses it up.
                if (b.equals("token")) return jsonOf("success", true, "expires_at", LocalDateTime.now(ZoneOffset.UTC).plusHours(1).withNano(0)
                        .toString().replace('T', ' ') + " UTC", "request_token", newToken(requestTokens, new State()));
                if (b.equals("session")) return jsonOf("success", true, "session_id", newToken(sessions, lastSession = signIn()));
                break;
            case "account":
                State s = session();
                if (b.isEmpty()) return copy(data.getAsJsonObject("account"));
                return post() ? postToList(s, c) : accountList(s, c, d, false);
            case "search": // title or name holds the query, any case
                String query = arg("query").toLowerCase();
                return page(ofType(b.equals("multi") ? "movie|tv|person" : b).filter(i -> !query.isEmpty() && Stream.of("title", "name", "original_title", "original_name")
                        .anyMatch(k -> Objects.toString(str(i, k), "").toLowerCase().contains(query))).sorted(by("popularity")));
            case "discover": // with_genres: a,b needs both, a|b either
                String with = arg("with_genres");
                return page(ofType(b).filter(i -> with.isEmpty() || (with.contains("|") ? Stream.of(with.split("\\|")).anyMatch(genreIds(i)::contains)
                        : genreIds(i).containsAll(List.of(with.split(","))))).sorted(by("popularity")));
            case "trending":
                // TMDB ranks day and week trending differently. Here both windows give the same
                // list, every title of the type by popularity.
                if (c.matches("day|week")) return page(ofType(b.equals("all") ? "movie|tv" : b).sorted(by("popularity")));
                break;
            case "collection":
                JsonObject col = copy(find(key));
                col.add("parts", GSON.toJsonTree(ofType("movie").filter(m -> b.equals(str(m, "collection_id"))).sorted(Comparator.comparing(StandInServer::date)).map(this::listItem).toList()));
                return col;
            case "movie": case "tv": case "person":
                if (c.isEmpty() && !b.matches("\\d+")) return page(category(a, b));
                JsonObject it = find(key);
                if (c.isEmpty()) return detail(it);
                if (c.equals("account_states")) {
                    State st = session();
                    return jsonOf("id", it.get("id"), "favorite", st.get("favorite").containsKey(key),
                            "rated", st.get("rated").containsKey(key) ? jsonOf("value", st.get("rated").get(key)) : false, "watchlist", st.get("watchlist").containsKey(key));
                }
                if (c.equals("rating") && post()) {
                    State st = session();
                    double v = arg("value").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(arg("value")) : -1;
                    if (v < 0.5 || v > 10 || v * 2 != Math.rint(v * 2)) throw tmdbError(400, 18, "Value invalid: Values must be a multiple of 0.50 from 0.5 to 10.0.");
                    return status(201, st.get("rated").put(key, v) == null ? 1 : 12);
                }
                for (JsonElement e : c.equals("season") && it.has("seasons") ? it.getAsJsonArray("seasons") : new JsonArray()) {
                    if (str(e.getAsJsonObject(), "season_number").equals(d)) return e;
                }
                JsonElement sub = d.isEmpty() ? sub(it, c) : null;
                if (sub != null) return sub;
        }
        throw notFound();
    }

    private Object tmdb4() {
        if (!header("Authorization").matches("Bearer \\S+")) throw tmdbError(401, 7, "Invalid API key: You must be granted a valid key.");
        String a = seg(0), b = seg(1), c = seg(2);
        if (a.equals("auth") && post() && b.equals("request_token")) {
            return jsonOf("success", true, "status_code", 1, "status_message", "Success.", "request_token", newToken(requestTokens, new State()));
        }
        if (a.equals("auth") && post() && b.equals("access_token")) {
            State s = signIn();
            return jsonOf("success", true, "status_code", 1, "status_message", "Success.", "access_token", newToken(accessTokens, lastSession != null ? lastSession : s),
                    "account_id", data.getAsJsonObject("account").get("account_object_id"));
        }
        if (a.equals("list")) {
            JsonObject list = find("list/" + b), out = page(entries(list));
            copy(list).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            out.addProperty("sort_by", "original_order.asc");
            return stats(out, list);
        }
        if (a.equals("account") && c.equals("lists")) return page(ofType("list").filter(l -> b.equals(str(l, "account_object_id"))));
        if (a.equals("account")) {
            State s = signedIn(accessTokens.get(header("Authorization").substring(7)));
            return seg(3).equals("recommendations") ? recommendations(s, c) : accountList(s, c, seg(3), true);
        }
        throw notFound();
    }

    private State signIn() {
        State s = requestTokens.remove(arg("request_token"));
        if (s == null) throw tmdbError(401, 33, "Invalid request token: The request token is either expired or invalid.");
        return s;
    }

    private State session() {
        return signedIn(sessions.get(arg("session_id")));
    }

    private static State signedIn(State s) {
        if (s == null) throw tmdbError(401, 3, "Authentication failed: You do not have permissions to access the service.");
        return s;
    }

    private static String newToken(Map<String, State> tokens, State s) {
        String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
        tokens.put(token, s);
        return token;
    }

    /** account/ID/{favorite|watchlist}: media_type, media_id and favorite or watchlist as form fields or a JSON body. */
    private Reply postToList(State s, String list) {
        Map<String, Double> m = s.get(list.equals("rated") ? "" : list);
        String key = arg("media_type") + "/" + arg("media_id");
        if (m == null || find(key) == null) throw notFound();
        if (Boolean.parseBoolean(arg(list))) return status(201, m.put(key, 1.0) == null ? 1 : 12);
        m.remove(key);
        return status(200, 13);
    }

    /** v3 account/ID/{favorite|watchlist|rated}/{movies|tv} or v4 account/ID/{movie|tv}/{favorites|watchlist|rated}. */
    private JsonObject accountList(State s, String first, String second, boolean v4) {
        String firstSingular = first.replaceAll("s$", ""), secondSingular = second.replaceAll("s$", ""),
                list = s.containsKey(firstSingular) ? firstSingular : secondSingular, type = s.containsKey(firstSingular) ? secondSingular : firstSingular;
        if (!s.containsKey(list) || !type.matches("movie|tv")) throw notFound();
        List<String> keys = new ArrayList<>(s.get(list).keySet());
        if (arg("sort_by").endsWith(".desc")) Collections.reverse(keys);
        JsonObject out = page(keys.stream().filter(k -> k.startsWith(type + "/")).map(items::get));
        for (JsonElement e : list.equals("rated") ? out.getAsJsonArray("results") : new JsonArray()) {
            Double v = s.get(list).get(type + "/" + str(e.getAsJsonObject(), "id"));
            e.getAsJsonObject().add(v4 ? "account_rating" : "rating", v4 ? jsonOf("value", v) : GSON.toJsonTree(v));
        }
        return out;
    }

    /**
     * v4 account/ID/{movie|tv}/recommendations: the union of the recommendations of the titles of that type
     * the user favourited or rated, without those titles. A title's recommendations are every other title of
     * its type (see sub), so these rank by genres shared with those titles, then popularity.
     */
    private JsonObject recommendations(State s, String type) {
        if (!type.matches("movie|tv")) throw notFound();
        Set<String> seeds = new LinkedHashSet<>(s.get("favorite").keySet());
        seeds.addAll(s.get("rated").keySet());
        seeds.removeIf(k -> !k.startsWith(type + "/"));
        Comparator<JsonObject> shared = Comparator.comparingLong(o -> -seeds.stream().mapToLong(k -> genreIds(items.get(k)).stream().filter(genreIds(o)::contains).count()).sum());
        return page(ofType(type).filter(o -> !seeds.isEmpty() && !seeds.contains(type + "/" + str(o, "id"))).sorted(shared.thenComparing(by("popularity"))));
    }

    private Stream<JsonObject> entries(JsonObject list) {
        return list.getAsJsonArray("items").asList().stream().map(k -> items.get(k.getAsString()));
    }

    private JsonObject stats(JsonObject out, JsonObject list) {
        out.addProperty("number_of_items", list.getAsJsonArray("items").size());
        out.addProperty("average_rating", Math.round(entries(list).mapToDouble(i -> num(i, "vote_average")).average().orElse(0) * 1000) / 1000.0);
        out.addProperty("runtime", (long) entries(list).mapToDouble(i -> num(i, "runtime")).sum());
        out.addProperty("revenue", (long) entries(list).mapToDouble(i -> num(i, "revenue")).sum());
        return out;
    }

    private Stream<JsonObject> category(String type, String cat) {
        String today = LocalDate.now().toString();
        Stream<JsonObject> s = ofType(type);
        return switch (cat) {
            case "popular" -> s.sorted(by("popularity"));
            case "top_rated" -> s.sorted(by("vote_average"));
            // TMDB limits now playing and upcoming to a window of dates around today. Here every
            // title dated today or earlier is now playing, and every later one is upcoming,
            // however far off.
            case "now_playing" -> s.filter(i -> date(i).compareTo(today) <= 0).sorted(Comparator.comparing(StandInServer::date).reversed());
            case "upcoming" -> s.filter(i -> date(i).compareTo(today) > 0).sorted(Comparator.comparing(StandInServer::date));
            // TMDB counts a series as on the air when an episode airs within the coming week. Here
            // any series marked in_production counts, whatever its air dates.
            case "on_the_air" -> s.filter(i -> String.valueOf(i.get("in_production")).equals("true")).sorted(by("popularity"));
            case "airing_today" -> s.filter(i -> String.valueOf(i.get("seasons")).contains("\"air_date\":\"" + today + "\""));
            default -> throw notFound();
        };
    }

    /** The item without its internal keys, with each part that append_to_response names (comma separated). */
    private JsonObject detail(JsonObject it) {
        JsonObject out = copy(it), col = items.get("collection/" + str(it, "collection_id"));
        if (str(it, "media_type").equals("movie")) out.add("belongs_to_collection", col == null ? null : copy(col));
        if (col != null) out.getAsJsonObject("belongs_to_collection").remove("overview");
        if (it.has("seasons")) {
            JsonArray seasons = new JsonArray();
            for (JsonElement e : it.getAsJsonArray("seasons")) {
                JsonObject sum = e.getAsJsonObject().deepCopy();
                sum.addProperty("episode_count", ((JsonArray) sum.remove("episodes")).size());
                seasons.add(sum);
            }
            out.add("seasons", seasons);
        }
        for (String name : arg("append_to_response").split(",")) {
            JsonElement sub = name.isBlank() ? null : sub(it, name.trim());
            if (sub != null) out.add(name.trim(), sub);
        }
        return out;
    }

    /** A part of a film, series or person named by append_to_response or its own path; null if there is none. */
    private JsonElement sub(JsonObject it, String name) {
        String type = str(it, "media_type");
        boolean person = type.equals("person");
        JsonObject out = jsonOf("id", it.get("id"));
        switch (name) {
            case "credits": case "movie_credits": case "tv_credits": case "combined_credits":
                if (person == name.equals("credits")) return null;
                out.add("cast", new JsonArray());
                out.add("crew", new JsonArray());
                if (!person) credits(it).forEach(c -> { // each credit with the person's name and picture
                    JsonObject who = items.get("person/" + str(c, "id"));
                    List.of("adult", "gender", "known_for_department", "name", "popularity", "profile_path").forEach(k -> c.add(k, who.get(k)));
                    out.getAsJsonArray(c.has("job") ? "crew" : "cast").add(c);
                });
                else ofType(name.startsWith("combined") ? "movie|tv" : name.split("_")[0]).forEach(m -> credits(m).forEach(c -> { // the films and series naming the person
                    JsonObject entry = listItem(m);
                    if (!c.remove("id").equals(it.get("id"))) return;
                    c.entrySet().forEach(e -> entry.add(e.getKey(), e.getValue()));
                    out.getAsJsonArray(c.has("job") ? "crew" : "cast").add(entry);
                }));
                return out;
            case "images":
                JsonObject files = it.has("images") ? it.getAsJsonObject("images") : new JsonObject();
                for (String kind : person ? List.of("profiles") : List.of("backdrops", "posters")) {
                    boolean wide = kind.equals("backdrops");
                    // TMDB gives each image file its own aspect ratio, size, language and vote
                    // figures. Here every backdrop is reported as 1920 by 1080 and every poster or
                    // profile as 2000 by 3000, whatever the file, and the language and vote fields
                    // are left out.
                    out.add(kind, GSON.toJsonTree(files.has(kind) ? files.getAsJsonArray(kind).asList().stream().map(f -> jsonOf("aspect_ratio", wide ? 1.778 : 0.667,
                            "file_path", f, "height", wide ? 1080 : 3000, "width", wide ? 1920 : 2000)).toList() : List.of()));
                }
                return out;
            case "external_ids":
                List.of("imdb_id", "facebook_id", "instagram_id", "twitter_id").forEach(k -> out.add(k, it.get(k)));
                // falls through: the stored external ids are added over these
            case "videos": case "release_dates":
                if (!it.has(name)) return name.equals("external_ids") ? out : null;
                it.getAsJsonObject(name).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
                return out;
            case "similar": case "recommendations": // similar shares a genre; recommendations rank by genres shared
                if (person) return null;
                Set<String> genres = genreIds(it);
                Comparator<JsonObject> shared = Comparator.comparingLong(o -> -genreIds(o).stream().filter(genres::contains).count());
                return page(ofType(type).filter(o -> o != it && (name.equals("recommendations") || !Collections.disjoint(genres, genreIds(o))))
                        .sorted(name.equals("similar") ? by("popularity") : shared.thenComparing(by("popularity"))));
        }
        return null;
    }

    private static List<JsonObject> credits(JsonObject it) {
        List<JsonObject> out = new ArrayList<>();
        if (it.has("credits")) it.getAsJsonObject("credits").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(c -> out.add(c.getAsJsonObject().deepCopy())));
        return out;
    }

    /** An entry in TMDB's result shape: genre_ids for films and series, known_for for people; lists as account lists give them. */
    private JsonObject listItem(JsonObject it) {
        if (str(it, "media_type").equals("list")) {
            JsonObject list = stats(copy(it), it);
            list.remove("created_by");
            list.addProperty("public", it.get("public").getAsBoolean() ? 1 : 0);
            list.addProperty("adult", 0);
            list.addProperty("sort_by", 1);
            return list;
        }
        JsonObject out = new JsonObject();
        it.entrySet().forEach(e -> { if (LIST_KEYS.contains(e.getKey())) out.add(e.getKey(), e.getValue()); });
        if (str(it, "media_type").equals("person")) {
            out.add("known_for", GSON.toJsonTree(ofType("movie|tv").filter(m -> credits(m).stream().anyMatch(c -> c.get("id").equals(it.get("id"))))
                    .sorted(by("popularity")).limit(3).map(this::listItem).toList()));
        } else if (it.has("genres")) {
            out.add("genre_ids", GSON.toJsonTree(genreIds(it).stream().map(Integer::valueOf).toList()));
        }
        return out;
    }

    /** search/[episode-E/]imdbid-ID/[season-S/]sublanguageid-LANGS, and download/FILE.zip holding the .srt. */
    private Object subtitles() throws IOException {
        Map<String, String> parts = new HashMap<>();
        segments.forEach(s -> parts.put(s.replaceAll("-.*", ""), s.replaceAll("^[^-]*-?", "")));
        List<String> langs = List.of(parts.getOrDefault("sublanguageid", "all").split(","));
        boolean episode = parts.containsKey("season"), search = seg(0).equals("search");
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subtitles")) {
            JsonObject s = e.getAsJsonObject();
            if (search ? digits(str(s, episode ? "SeriesIMDBParent" : "IDMovieImdb")) == digits(parts.get("imdbid"))
                    && (langs.contains("all") || langs.contains(str(s, "SubLanguageID")))
                    && (!episode || (str(s, "SeriesSeason") + "/" + str(s, "SeriesEpisode")).equals(parts.get("season") + "/" + parts.get("episode")))
                    : seg(0).equals("download") && seg(1).equals(str(s, "IDSubtitleFile") + ".zip")) found.add(s.deepCopy());
        }
        if (search) {
            found.forEach(s -> s.getAsJsonObject().remove("srt"));
            return found;
        }
        if (found.isEmpty()) throw notFound();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(str(found.get(0).getAsJsonObject(), "SubFileName")));
            zip.write(str(found.get(0).getAsJsonObject(), "srt").getBytes(UTF_8));
        }
        return bytes.toByteArray();
    }

    /** series2019/TYPE/IDTYPE/ID, or series2019/TYPE/IDTYPE?id=&season=&episode=; an unknown one is left to the spider. */
    private JsonObject stream(String id) {
        for (JsonElement e : data.getAsJsonArray("streams")) {
            JsonObject s = e.getAsJsonObject();
            if (seg(2).equals(str(s, "media_type")) && id.equals(str(s, seg(3)))
                    && Objects.equals(requestArgs.get("season"), str(s, "season")) && Objects.equals(requestArgs.get("episode"), str(s, "episode"))) {
                return jsonOf("error", false, "message", jsonOf("id", s.get("id"), "url", s.get("url"), "available", s.get("available"), "spider", false));
            }
        }
        return jsonOf("error", false, "message", jsonOf("id", null, "url", null, "available", false, "spider", true));
    }

    private JsonObject find(String key) {
        if (!items.containsKey(key)) throw notFound();
        return items.get(key);
    }

    private Stream<JsonObject> ofType(String types) {
        return items.values().stream().filter(i -> str(i, "media_type").matches(types));
    }

    private JsonObject page(Stream<JsonObject> entries) {
        if (!arg("page").matches("|[1-9]\\d{0,2}") || arg("page").length() == 3 && Integer.parseInt(arg("page")) > 500) {
            throw tmdbError(400, 22, "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer.");
        }
        List<JsonObject> all = entries.toList();
        int page = arg("page").isEmpty() ? 1 : Integer.parseInt(arg("page"));
        return jsonOf("page", page, "results", all.stream().skip((page - 1L) * PAGE_SIZE).limit(PAGE_SIZE).map(this::listItem).toList(),
                "total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "total_results", all.size());
    }

    private static JsonObject copy(JsonObject it) {
        JsonObject out = new JsonObject();
        it.entrySet().forEach(e -> { if (!INTERNAL.contains(e.getKey())) out.add(e.getKey(), e.getValue().deepCopy()); });
        return out;
    }

    private static Set<String> genreIds(JsonObject it) {
        Set<String> out = new LinkedHashSet<>();
        if (it.has("genres")) it.getAsJsonArray("genres").forEach(g -> out.add(str(g.getAsJsonObject(), "id")));
        return out;
    }

    private static Comparator<JsonObject> by(String key) {
        return Comparator.comparingDouble(i -> -num(i, key));
    }

    private static String date(JsonObject it) {
        return String.valueOf(it.has("release_date") ? str(it, "release_date") : str(it, "first_air_date"));
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static long digits(String s) {
        String d = String.valueOf(s).replaceAll("\\D", "");
        return d.isEmpty() ? -1 : Long.parseLong(d);
    }

    private String seg(int i) {
        return i < segments.size() ? segments.get(i) : "";
    }

    private String arg(String name) {
        return requestArgs.getOrDefault(name, "");
    }

    private String header(String name) {
        return Objects.toString(exchange.getRequestHeaders().getFirst(name), "");
    }

    private boolean post() {
        return exchange.getRequestMethod().equals("POST");
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            String[] pair = kv.split("=", 2);
            m.put(URLDecoder.decode(pair[0], UTF_8), pair.length > 1 ? URLDecoder.decode(pair[1], UTF_8) : "");
        }
        return m;
    }

    /** A JSON object from key, value pairs; a value may be a JsonElement, null or anything Gson writes. */
    private static JsonObject jsonOf(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Reply status(int http, int code) {
        return new Reply(http, jsonOf("success", true, "status_code", code, "status_message", code == 1 ? "Success."
                : "The item/record you requested was " + (code == 12 ? "updated" : "deleted") + " successfully."));
    }

    private static Reply tmdbError(int http, int code, String message) {
        return new Reply(http, jsonOf("success", false, "status_code", code, "status_message", message));
    }

    private static Reply notFound() {
        return tmdbError(404, 34, "The resource you requested could not be found.");
    }
}
