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
 * Requests arrive as /HOST/PATH, since the app's app.api.host setting maps https://HOST/PATH here;
 * OMDb's "/" stays at the root. Lists page by 4. Sign-in grants every request token, and each
 * token's session (v3) or access token (v4) has its own favourites, watchlist and ratings.
 * Handling is synchronized, so the per-request fields and the state need no other locking.
 */
public class StandInServer {
    private static final int PAGE_SIZE = 4;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** data.json keys that answers leave out or rebuild. */
    private static final Set<String> INTERNAL = Set.of("media_type", "credits", "videos", "release_dates",
            "external_ids", "images", "seasons", "collection_id", "items", "account_object_id");
    private static final String[] LIST_KEYS = {"adult", "backdrop_path", "id", "title", "original_title", "name",
            "original_name", "original_language", "overview", "poster_path", "profile_path", "media_type", "gender",
            "known_for_department", "popularity", "release_date", "first_air_date", "origin_country", "vote_average",
            "vote_count", "video"};

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    /** Keyed "movie/101", "tv/201", "person/301", "collection/901", "list/8231247". */
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, State> requestTokens = new HashMap<>(), sessions = new HashMap<>(), accessTokens = new HashMap<>();
    private final Map<String, List<String>> statuses = new HashMap<>();
    private final Set<String> advertIds = new LinkedHashSet<>();
    private HttpExchange ex;
    private Map<String, String> q;
    private List<String> p;

    /** One sign-in's lists "favorite", "watchlist" and "rated", keyed "movie/ID" or "tv/ID" in the order added. */
    private static final class State extends HashMap<String, Map<String, Double>> {
        State() {
            for (String list : new String[]{"favorite", "watchlist", "rated"}) put(list, new LinkedHashMap<>());
        }
    }

    /** An answer and its HTTP code, thrown for errors. body is a JsonElement or a zip's bytes. */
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
        for (String type : new String[]{"movie", "tv", "person", "collection", "list"}) {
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

    /** The status values posted for a stream, oldest first. */
    public synchronized List<String> statusReports(String mediaType, String mediaId) {
        return new ArrayList<>(statuses.getOrDefault(mediaType + "/" + mediaId, List.of()));
    }

    public static void main(String[] args) throws Exception {
        System.out.println("standin listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        ex = exchange;
        Reply r;
        try {
            q = params(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (body.startsWith("{")) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> q.put(e.getKey(), e.getValue().getAsString()));
            else q.putAll(params(body));
            p = new ArrayList<>(List.of(ex.getRequestURI().getPath().substring(1).split("/")));
            Object out = route(p.remove(0));
            r = out instanceof Reply ? (Reply) out : new Reply(200, out);
        } catch (Reply e) {
            r = e;
        } catch (RuntimeException e) {
            r = new Reply(500, obj("status_message", String.valueOf(e)));
        }
        boolean zip = r.body instanceof byte[];
        byte[] bytes = zip ? (byte[]) r.body : GSON.toJson((JsonElement) r.body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", zip ? "application/zip" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(r.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    private Object route(String host) throws IOException {
        switch (host) {
            case "": // OMDb
                if (arg("apikey").isEmpty()) return new Reply(401, obj("Response", "False", "Error", "No API key provided."));
                JsonElement record = data.getAsJsonObject("omdb").get(arg("i"));
                if (record == null) return obj("Response", "False", "Error", "Incorrect IMDb ID.");
                JsonObject omdb = record.getAsJsonObject().deepCopy();
                omdb.addProperty("imdbID", arg("i"));
                omdb.addProperty("Response", "True");
                return omdb;
            case "api.themoviedb.org":
                return "4".equals(p.remove(0)) ? tmdb4() : tmdb3();
            case "rest.opensubtitles.org":
                return subtitles();
            case "backend.example":
                return backend();
            case "database-project.example":
                if (ex.getRequestHeaders().getFirst("apikey") == null) return new Reply(401, obj("message", "No API key found in request"));
                String path = String.join("/", p);
                if (path.equals("rest/v1/rpc/check_advertisement")) return obj("exists", advertIds.contains(arg("app_advert_id")));
                if (!path.equals("rest/v1/AdvertisementId")) break;
                if (!advertIds.add(arg("advert_id"))) return new Reply(409, obj("code", "23505", "message", "duplicate key value violates unique constraint"));
                return new Reply(201, GSON.toJsonTree(List.of(obj("id", advertIds.size(), "advert_id", arg("advert_id"), "created_at", Instant.now().toString()))));
        }
        throw notFound();
    }

    private Object tmdb3() {
        if (arg("api_key").isEmpty()) throw tmdbError(401, 7, "Invalid API key: You must be granted a valid key.");
        String a = seg(0), b = seg(1), c = seg(2), d = seg(3), key = a + "/" + b;
        int page = page();
        switch (a) {
            case "authentication":
                if (b.equals("token")) return obj("success", true, "expires_at", Instant.now().plusSeconds(3600).toString()
                        .replaceAll("T|\\..*|Z", " ").trim() + " UTC", "request_token", newToken(requestTokens, new State()));
                if (b.equals("session")) return obj("success", true, "session_id", newToken(sessions, signIn()));
                break;
            case "account":
                State s = signedIn(sessions.get(arg("session_id")));
                JsonObject acc = data.getAsJsonObject("account");
                if (b.isEmpty()) return obj("avatar", obj("gravatar", obj("hash", acc.get("gravatar_hash"))), "id", acc.get("id"),
                        "iso_639_1", "en", "iso_3166_1", "US", "name", acc.get("name"), "include_adult", false, "username", acc.get("username"));
                return post() ? postToList(s, c) : accountList(s, c, d, page, false);
            case "search":
                String query = arg("query").toLowerCase();
                return page(items(ofType(b.equals("multi") ? new String[]{"movie", "tv", "person"} : new String[]{b})
                        .filter(i -> !query.isEmpty() && Stream.of("title", "name", "original_title", "original_name")
                                .anyMatch(k -> Objects.toString(str(i, k), "").toLowerCase().contains(query)))
                        .sorted(by("popularity"))), page);
            case "discover": // with_genres: a,b needs both, a|b either
                String with = arg("with_genres");
                return page(items(ofType(b).filter(i -> with.isEmpty() || (with.contains("|")
                        ? Stream.of(with.split("\\|")).anyMatch(genreIds(i)::contains)
                        : genreIds(i).containsAll(List.of(with.split(","))))).sorted(by("popularity"))), page);
            case "trending":
                if (c.equals("day") || c.equals("week")) return page(items((b.equals("all") ? ofType("movie", "tv") : ofType(b)).sorted(by("popularity"))), page);
                break;
            case "collection":
                JsonObject col = copy(find(key));
                col.add("parts", GSON.toJsonTree(items(ofType("movie").filter(m -> b.equals(str(m, "collection_id"))).sorted(Comparator.comparing(StandInServer::date)))));
                return col;
            case "movie": case "tv": case "person":
                if (c.isEmpty() && !b.matches("\\d+")) return page(category(a, b), page);
                JsonObject it = find(key);
                if (c.isEmpty()) return detail(it);
                if (c.equals("account_states")) {
                    State st = signedIn(sessions.get(arg("session_id")));
                    return obj("id", it.get("id"), "favorite", st.get("favorite").containsKey(key),
                            "rated", st.get("rated").containsKey(key) ? obj("value", st.get("rated").get(key)) : false, "watchlist", st.get("watchlist").containsKey(key));
                }
                if (c.equals("rating") && post()) {
                    State st = signedIn(sessions.get(arg("session_id")));
                    double v = arg("value").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(arg("value")) : -1;
                    if (v < 0.5 || v > 10 || v * 2 != Math.rint(v * 2)) throw tmdbError(400, 18, "Value invalid: Values must be a multiple of 0.50 and between 0.5 and 10.0.");
                    return status(201, st.get("rated").put(key, v) == null ? 1 : 12);
                }
                if (c.equals("season") && it.has("seasons")) {
                    for (JsonElement e : it.getAsJsonArray("seasons")) if (str(e.getAsJsonObject(), "season_number").equals(d)) return season(it, e.getAsJsonObject());
                }
                JsonElement sub = d.isEmpty() ? sub(it, c, page) : null;
                if (sub != null) return sub;
        }
        throw notFound();
    }

    private Object tmdb4() {
        String auth = Objects.toString(ex.getRequestHeaders().getFirst("Authorization"), "");
        if (!auth.matches("Bearer \\S+")) throw tmdbError(401, 7, "Invalid API key: You must be granted a valid key.");
        State user = accessTokens.get(auth.substring(7));
        String a = seg(0), b = seg(1), c = seg(2), d = seg(3);
        int page = page();
        if (a.equals("auth") && post() && b.equals("request_token")) {
            return obj("success", true, "status_code", 1, "status_message", "Success.", "request_token", newToken(requestTokens, new State()));
        }
        if (a.equals("auth") && post() && b.equals("access_token")) {
            return obj("success", true, "status_code", 1, "status_message", "Success.", "access_token", newToken(accessTokens, signIn()),
                    "account_id", data.getAsJsonObject("account").get("account_object_id"));
        }
        if (a.equals("list")) {
            JsonObject list = find("list/" + b), out = page(items(entries(list).stream()), page);
            copy(list).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            out.addProperty("sort_by", "original_order.asc");
            return stats(out, list);
        }
        if (a.equals("account") && c.equals("lists")) {
            return page(ofType("list").filter(l -> b.equals(str(l, "account_object_id"))).map(l -> {
                JsonObject out = stats(copy(l), l);
                out.remove("created_by");
                out.addProperty("public", l.get("public").getAsBoolean() ? 1 : 0);
                out.addProperty("adult", 0);
                out.addProperty("sort_by", 1);
                return out;
            }).collect(Collectors.toList()), page);
        }
        if (a.equals("account")) return accountList(signedIn(user), c, d, page, true);
        throw notFound();
    }

    /** The request token named by request_token, used up. */
    private State signIn() {
        State s = requestTokens.remove(arg("request_token"));
        if (s == null) throw tmdbError(401, 33, "Invalid request token: The request token is either expired or invalid.");
        return s;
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

    /** media_type, media_id and favorite or watchlist come as form fields or a JSON body. */
    private Reply postToList(State s, String list) {
        Map<String, Double> m = list.equals("rated") ? null : s.get(list);
        String key = arg("media_type") + "/" + arg("media_id");
        if (m == null || find(key) == null) throw notFound();
        if (Boolean.parseBoolean(arg(list))) return status(201, m.put(key, 1.0) == null ? 1 : 12);
        m.remove(key);
        return status(200, 13);
    }

    /** v3 account/ID/{favorite|watchlist|rated}/{movies|tv} or v4 account/ID/{movie|tv}/{favorites|watchlist|rated}. */
    private JsonObject accountList(State s, String x, String y, int page, boolean v4) {
        String x1 = x.replaceAll("s$", ""), y1 = y.replaceAll("s$", ""), list = s.containsKey(x1) ? x1 : y1, type = s.containsKey(x1) ? y1 : x1;
        if (!s.containsKey(list) || !type.matches("movie|tv")) throw notFound();
        List<JsonObject> out = new ArrayList<>();
        s.get(list).forEach((k, v) -> {
            if (!k.startsWith(type + "/")) return;
            JsonObject item = listItem(items.get(k));
            if (list.equals("rated")) item.add(v4 ? "account_rating" : "rating", v4 ? obj("value", v) : GSON.toJsonTree(v));
            out.add(item);
        });
        if (arg("sort_by").endsWith(".desc")) Collections.reverse(out);
        return page(out, page);
    }

    private List<JsonObject> entries(JsonObject list) {
        List<JsonObject> out = new ArrayList<>();
        list.getAsJsonArray("items").forEach(k -> out.add(items.get(k.getAsString())));
        return out;
    }

    private JsonObject stats(JsonObject out, JsonObject list) {
        List<JsonObject> its = entries(list);
        out.addProperty("number_of_items", its.size());
        out.addProperty("average_rating", Math.round(its.stream().mapToDouble(i -> num(i, "vote_average")).average().orElse(0) * 1000) / 1000.0);
        out.addProperty("runtime", its.stream().mapToLong(i -> (long) num(i, "runtime")).sum());
        out.addProperty("revenue", its.stream().mapToLong(i -> (long) num(i, "revenue")).sum());
        return out;
    }

    private List<JsonObject> category(String type, String cat) {
        String today = LocalDate.now().toString();
        Stream<JsonObject> s = ofType(type);
        switch (cat) {
            case "popular": return items(s.sorted(by("popularity")));
            case "top_rated": return items(s.sorted(by("vote_average")));
            case "now_playing": return items(s.filter(i -> date(i).compareTo(today) <= 0).sorted(Comparator.comparing(StandInServer::date).reversed()));
            case "upcoming": return items(s.filter(i -> date(i).compareTo(today) > 0).sorted(Comparator.comparing(StandInServer::date)));
            case "on_the_air": return items(s.filter(i -> i.has("in_production") && i.get("in_production").getAsBoolean()).sorted(by("popularity")));
            case "airing_today": return items(s.filter(i -> String.valueOf(i.get("seasons")).contains("\"air_date\":\"" + today + "\"")));
        }
        throw notFound();
    }

    /** The item without its internal keys, with each part that append_to_response names (comma separated). */
    private JsonObject detail(JsonObject it) {
        JsonObject out = copy(it);
        if (it.get("media_type").getAsString().equals("movie")) {
            JsonObject col = items.get("collection/" + str(it, "collection_id"));
            out.add("belongs_to_collection", col == null ? null : copy(col));
            if (col != null) out.getAsJsonObject("belongs_to_collection").remove("overview");
        }
        if (it.get("media_type").getAsString().equals("person")) {
            for (String k : new String[]{"biography", "birthday", "deathday", "place_of_birth", "homepage", "imdb_id", "also_known_as"}) {
                if (!out.has(k)) out.add(k, k.equals("biography") ? new JsonPrimitive("") : k.equals("also_known_as") ? new JsonArray() : null);
            }
        }
        if (it.has("seasons")) {
            JsonArray seasons = new JsonArray();
            int count = 0, episodes = 0;
            JsonObject last = null, next = null;
            for (JsonElement e : it.getAsJsonArray("seasons")) {
                JsonObject sum = season(it, e.getAsJsonObject());
                JsonArray eps = (JsonArray) sum.remove("episodes");
                sum.addProperty("episode_count", eps.size());
                seasons.add(sum);
                if (sum.get("season_number").getAsInt() == 0) continue;
                count++;
                episodes += eps.size();
                for (JsonElement ep : eps) {
                    if (str(ep.getAsJsonObject(), "air_date").compareTo(LocalDate.now().toString()) <= 0) last = ep.getAsJsonObject();
                    else if (next == null) next = ep.getAsJsonObject();
                }
            }
            out.add("seasons", seasons);
            out.addProperty("number_of_seasons", count);
            out.addProperty("number_of_episodes", episodes);
            out.add("last_air_date", last == null ? null : last.get("air_date"));
            out.add("last_episode_to_air", last);
            out.add("next_episode_to_air", next);
        }
        for (String name : arg("append_to_response").split(",")) {
            JsonElement sub = name.isBlank() ? null : sub(it, name.trim(), 1);
            if (sub != null) out.add(name.trim(), sub);
        }
        return out;
    }

    /** A part of a film, series or person named by append_to_response or its own path; null if there is none. */
    private JsonElement sub(JsonObject it, String name, int page) {
        String type = str(it, "media_type");
        JsonObject out = obj("id", it.get("id"), "cast", new JsonArray(), "crew", new JsonArray());
        switch (name) {
            case "credits": case "movie_credits": case "tv_credits": case "combined_credits":
                if (type.equals("person") == name.equals("credits")) return null;
                for (JsonObject m : type.equals("person") ? ofType(name.startsWith("combined") ? new String[]{"movie", "tv"} : new String[]{name.split("_")[0]})
                        .collect(Collectors.toList()) : List.of(it)) {
                    for (JsonObject c : credits(m)) {
                        JsonObject person = items.get("person/" + str(c, "id")), entry = c;
                        if (type.equals("person")) {
                            if (person != it) continue;
                            entry = listItem(m);
                            for (String k : c.keySet()) if (!k.equals("id")) entry.add(k, c.get(k));
                        } else {
                            for (String k : new String[]{"adult", "gender", "known_for_department", "name", "popularity", "profile_path"}) c.add(k, person.get(k));
                        }
                        out.getAsJsonArray(c.has("job") ? "crew" : "cast").add(entry);
                    }
                }
                return out;
            case "images":
                out = obj("id", it.get("id"));
                JsonObject files = it.has("images") ? it.getAsJsonObject("images") : new JsonObject();
                for (String kind : type.equals("person") ? new String[]{"profiles"} : new String[]{"backdrops", "posters"}) {
                    boolean wide = kind.equals("backdrops");
                    JsonArray arr = new JsonArray();
                    if (files.has(kind)) files.getAsJsonArray(kind).forEach(f -> arr.add(obj("aspect_ratio", wide ? 1.778 : 0.667,
                            "file_path", f, "height", wide ? 1080 : 3000, "width", wide ? 1920 : 2000)));
                    out.add(kind, arr);
                }
                return out;
            case "external_ids": case "videos": case "release_dates":
                out = obj("id", it.get("id"));
                if (name.equals("external_ids")) for (String k : new String[]{"imdb_id", "facebook_id", "instagram_id", "twitter_id"}) out.add(k, it.get(k));
                else if (!it.has(name)) return null;
                if (it.has(name)) for (Map.Entry<String, JsonElement> e : it.getAsJsonObject(name).entrySet()) out.add(e.getKey(), e.getValue());
                return out;
            case "similar": case "recommendations": // similar shares a genre; recommendations rank by shared genres
                if (type.equals("person")) return null;
                Set<String> genres = genreIds(it);
                Comparator<JsonObject> shared = Comparator.comparingLong(o -> -genreIds(o).stream().filter(genres::contains).count());
                return page(items(ofType(type).filter(o -> o != it && (name.equals("recommendations") || !Collections.disjoint(genres, genreIds(o))))
                        .sorted(name.equals("similar") ? by("popularity") : shared.thenComparing(by("popularity")))), page);
        }
        return null;
    }

    /** The item's cast and crew (crew has a job), each with a credit_id, cast with an order. */
    private static List<JsonObject> credits(JsonObject it) {
        List<JsonObject> out = new ArrayList<>();
        for (String part : new String[]{"cast", "crew"}) {
            JsonArray arr = it.has("credits") ? it.getAsJsonObject("credits").getAsJsonArray(part) : new JsonArray();
            for (int i = 0; i < arr.size(); i++) {
                JsonObject c = arr.get(i).getAsJsonObject().deepCopy();
                c.addProperty("credit_id", String.format("%012x%012x", it.get("id").getAsLong(), (part.equals("cast") ? 0 : 1000) + i));
                if (part.equals("cast")) c.addProperty("order", i);
                out.add(c);
            }
        }
        return out;
    }

    /** A season with ids and air date, its episodes with ids, season_number and show_id. */
    private static JsonObject season(JsonObject show, JsonObject s) {
        JsonObject out = s.deepCopy();
        long id = show.get("id").getAsLong() * 100 + s.get("season_number").getAsLong();
        JsonArray eps = out.getAsJsonArray("episodes");
        out.addProperty("id", id);
        out.add("air_date", eps.size() == 0 ? null : eps.get(0).getAsJsonObject().get("air_date"));
        for (JsonElement e : eps) {
            e.getAsJsonObject().addProperty("id", id * 100 + e.getAsJsonObject().get("episode_number").getAsLong());
            e.getAsJsonObject().add("season_number", s.get("season_number"));
            e.getAsJsonObject().add("show_id", show.get("id"));
        }
        return out;
    }

    /** An entry in TMDB's result shape: genre_ids for films and series, known_for for people. */
    private JsonObject listItem(JsonObject it) {
        JsonObject out = new JsonObject();
        for (String k : LIST_KEYS) if (it.has(k)) out.add(k, it.get(k));
        if (str(it, "media_type").equals("person")) {
            out.add("known_for", GSON.toJsonTree(items(ofType("movie", "tv").filter(m -> credits(m).stream()
                    .anyMatch(c -> c.get("id").equals(it.get("id")))).sorted(by("popularity")).limit(3))));
        } else if (it.has("genres")) {
            out.add("genre_ids", GSON.toJsonTree(genreIds(it).stream().map(Integer::valueOf).collect(Collectors.toList())));
        }
        return out;
    }

    /** search/[episode-E/]imdbid-ID/[season-S/]sublanguageid-LANGS, and download/FILE.zip holding one .srt. */
    private Object subtitles() throws IOException {
        Map<String, String> c = new HashMap<>();
        for (String s : p) c.put(s.replaceAll("-.*", ""), s.replaceAll("^[^-]*-?", ""));
        boolean episode = c.containsKey("season");
        List<String> langs = List.of(c.getOrDefault("sublanguageid", "all").split(","));
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("subtitles")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (seg(0).equals("download") ? seg(1).equals(str(s, "IDSubtitleFile") + ".zip") : seg(0).equals("search")
                    && digits(str(s, episode ? "SeriesIMDBParent" : "IDMovieImdb")) == digits(c.get("imdbid"))
                    && (langs.contains("all") || langs.contains(str(s, "SubLanguageID")))
                    && (!episode || (str(s, "SeriesSeason") + "/" + str(s, "SeriesEpisode")).equals(c.get("season") + "/" + c.get("episode")))) found.add(s);
        }
        if (seg(0).equals("search")) {
            if (ex.getRequestHeaders().getFirst("X-User-Agent") == null) return new Reply(403, obj("error", "Unknown User Agent"));
            found.forEach(s -> s.getAsJsonObject().remove("lines"));
            return found;
        }
        if (found.isEmpty()) throw notFound();
        StringBuilder srt = new StringBuilder();
        JsonArray lines = found.get(0).getAsJsonObject().getAsJsonArray("lines");
        for (int i = 0; i < lines.size(); i++) {
            JsonArray l = lines.get(i).getAsJsonArray();
            srt.append(i + 1).append("\r\n").append(l.get(0).getAsString()).append(" --> ").append(l.get(1).getAsString())
                    .append("\r\n").append(l.get(2).getAsString()).append("\r\n\r\n");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(str(found.get(0).getAsJsonObject(), "SubFileName")));
            zip.write(srt.toString().getBytes(UTF_8));
        }
        return bytes.toByteArray();
    }

    /** api/metadata.json, api/series2019/TYPE/IDTYPE[/ID] (else ?id=&season=&episode=), api/status/TYPE/ID/update/status. */
    private Object backend() {
        String path = String.join("/", p);
        if (path.equals("api/metadata.json")) return data.get("metadata");
        if (path.startsWith("api/series2019/")) {
            String id = p.size() > 4 ? seg(4) : q.get("id");
            for (JsonElement e : data.getAsJsonArray("streams")) {
                JsonObject s = e.getAsJsonObject();
                if (seg(2).equals(str(s, "media_type")) && id != null && id.equals(str(s, seg(3)))
                        && Objects.equals(q.get("season"), str(s, "season")) && Objects.equals(q.get("episode"), str(s, "episode"))) {
                    return obj("error", false, "message", obj("id", s.get("id"), "url", s.get("url"), "available", s.get("available"), "spider", false));
                }
            }
            return obj("error", false, "message", obj("id", null, "url", null, "available", false, "spider", true));
        }
        if (!path.matches("api/status/[^/]+/[^/]+/update/status")) throw notFound();
        List<String> reports = statuses.computeIfAbsent(seg(2) + "/" + seg(3), k -> new ArrayList<>());
        if (!post()) return obj("media_type", seg(2), "media_id", seg(3), "reports", reports);
        if (!q.containsKey("status")) return new Reply(400, obj("error", true, "message", "status is required"));
        reports.add(q.get("status"));
        return obj("error", false, "message", "Status updated", "reports", reports.size());
    }

    private JsonObject find(String key) {
        JsonObject it = items.get(key);
        if (it == null) throw notFound();
        return it;
    }

    private Stream<JsonObject> ofType(String... types) {
        return items.values().stream().filter(i -> List.of(types).contains(str(i, "media_type")));
    }

    private List<JsonObject> items(Stream<JsonObject> s) {
        return s.map(this::listItem).collect(Collectors.toList());
    }

    private static JsonObject page(List<JsonObject> all, int page) {
        return obj("page", page, "results", all.stream().skip((page - 1L) * PAGE_SIZE).limit(PAGE_SIZE).collect(Collectors.toList()),
                "total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE, "total_results", all.size());
    }

    private int page() {
        if (arg("page").isEmpty()) return 1;
        if (arg("page").matches("[1-9]\\d{0,2}") && Integer.parseInt(arg("page")) <= 500) return Integer.parseInt(arg("page"));
        throw tmdbError(400, 22, "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer.");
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
        return i < p.size() ? p.get(i) : "";
    }

    private String arg(String name) {
        return q.getOrDefault(name, "");
    }

    private boolean post() {
        return ex.getRequestMethod().equals("POST");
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
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Reply status(int http, int code) {
        return new Reply(http, obj("success", true, "status_code", code, "status_message", code == 1 ? "Success."
                : "The item/record you requested was " + (code == 12 ? "updated" : "deleted") + " successfully."));
    }

    private static Reply tmdbError(int http, int code, String message) {
        return new Reply(http, obj("success", false, "status_code", code, "status_message", message));
    }

    private static Reply notFound() {
        return tmdbError(404, 34, "The resource you requested could not be found.");
    }
}
