/*
 * Stand-in for the web hosts the app calls (see api.Config): Instagram's web host
 * (www.instagram.com: post JSON "?__a=1" in both shapes, the embed page, web top search, GraphQL
 * IGTV pages, profile JSON), its API host (i.instagram.com/api/v1: stories tray, timeline, user full
 * detail, user info, user search, following), the external API (api.example/ini/ilog.php), the
 * app-data host (app-data.example/view/getData.php) and the media CDN. Every answer is computed from
 * data.json (made-up users, posts, stories, follows) and the request: look-ups, substring search,
 * paging by max_id / end_cursor, and the session cookie (sessionid=...) where the real host needs a
 * login. Media files are small PNG and MP4 files made here.
 * Run alone: main [port] (default 8080). In tests: StubServer.shared() or start(0), then useForApp().
 */
package com.ixrenor.instagram.saver.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {

    private static final int PAGE = 3, IGTV_PAGE = 2;
    private static final Pattern POST = Pattern.compile("/(?:p|tv|reel)/([^/]+)/?(embed/captioned/)?");
    private static final Pattern API_USER = Pattern.compile("/api/v1/(users|friendships)/(\\d+)/(full_detail_info|info|following)/");
    private static StubServer shared;

    private final HttpServer server;
    private final Map<Long, JsonObject> users = new HashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final JsonObject data;

    private StubServer(int port) throws IOException {
        data = JsonParser.parseString(readData()).getAsJsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) users.put(u.getAsJsonObject().get("pk").getAsLong(), u.getAsJsonObject());
        for (JsonElement p : data.getAsJsonArray("posts")) {
            p.getAsJsonObject().addProperty("pk", 2000000L + posts.size() * 10L);
            posts.add(p.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** One server for the whole test JVM, already set as the app's hosts (Config reads them once). */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            shared.useForApp();
        }
        return shared;
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Points every host setting of api.Config at this server. */
    public void useForApp() {
        String base = baseUrl();
        System.setProperty("app.instagram.url", base);
        System.setProperty("app.instagram.api.url", base);
        System.setProperty("app.appdata.url", base);
        System.setProperty("app.external.api.url", base + "ini/ilog.php");
        System.setProperty("app.login.url", base + "accounts/login/");
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String b = s.baseUrl();
        System.out.println("Stand-in server at " + b + "\n-Dapp.instagram.url=" + b + " -Dapp.instagram.api.url=" + b
                + " -Dapp.appdata.url=" + b + " -Dapp.external.api.url=" + b + "ini/ilog.php -Dapp.login.url=" + b + "accounts/login/");
    }

    private static String readData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs/com/ixrenor/instagram/saver/stubserver/data.json"));
    }

    // ---- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonObject viewer = viewer(ex.getRequestHeaders().getFirst("Cookie"));
            Matcher m;
            if (path.startsWith("/media/")) {
                // Paths made by media() end in .jpg, yet every non-.mp4 path gets PNG bytes typed
                // image/png, and any query such as ?w= or ?s= is ignored.
                send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "image/png", path.endsWith(".mp4") ? mp4() : png(path));
            } else if (path.equals("/view/getData.php")) {
                json(ex, 200, data.get("app"));
            } else if (path.equals("/ini/ilog.php")) {
                m = POST.matcher(q.getOrDefault("url", ""));
                JsonObject post = m.find() ? post(m.group(1)) : null;
                if (post == null) json(ex, 404, fail("media not found"));
                else if (!canSee(null, post)) json(ex, 404, fail("media is private"));
                else json(ex, 200, postJson(post, false));
            } else if (path.equals("/web/search/topsearch/")) {
                JsonArray list = new JsonArray();
                for (JsonObject u : search(q.getOrDefault("query", ""))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("position", list.size());
                    row.add("user", user(u));
                    list.add(row);
                }
                // Only users are listed; Instagram's top search also returns hashtags and places.
                JsonObject o = ok();
                o.add("users", list);
                json(ex, 200, o);
            } else if (path.equals("/graphql/query/")) {
                json(ex, 200, igtv(viewer, JsonParser.parseString(q.getOrDefault("variables", "{}")).getAsJsonObject()));
            } else if (path.startsWith("/api/v1/")) {
                if (viewer == null) json(ex, 403, fail("login_required"));
                else api(ex, path, q, viewer);
            } else if ((m = POST.matcher(path)).matches()) {
                JsonObject post = post(m.group(1));
                if (m.group(2) != null) {
                    send(ex, 200, "text/html", embed(post == null || !canSee(viewer, post) ? null : post).getBytes(StandardCharsets.UTF_8));
                } else if (post == null) json(ex, 404, fail("media not found"));
                else if (!canSee(viewer, post)) json(ex, 403, fail("login_required"));
                else json(ex, 200, postJson(post, true));
            } else if (path.matches("/[^/]+/") && q.containsKey("__a") && byName(path.substring(1, path.length() - 1)) != null) {
                json(ex, 200, webProfile(byName(path.substring(1, path.length() - 1))));
            } else {
                json(ex, 404, fail("not found"));
            }
        } catch (Exception e) {
            json(ex, 500, fail(String.valueOf(e)));
        }
    }

    private void api(HttpExchange ex, String path, Map<String, String> q, JsonObject viewer) throws IOException {
        String maxId = q.getOrDefault("max_id", "");
        Matcher m = API_USER.matcher(path);
        JsonObject o = ok();
        if (path.equals("/api/v1/feed/reels_tray/")) {
            JsonArray tray = new JsonArray();
            List<Long> pks = following(pk(viewer));
            pks.add(0, pk(viewer));
            for (long pk : pks) {
                JsonObject reel = reel(users.get(pk));
                if (reel.getAsJsonArray("items").size() > 0) tray.add(reel);
            }
            o.add("tray", tray);
        } else if (path.equals("/api/v1/feed/timeline/")) {
            List<Long> pks = following(pk(viewer));
            pks.add(pk(viewer));
            page(o, "items", posts.stream().filter(p -> pks.contains(p.get("owner").getAsLong()))
                    .sorted(Comparator.comparingLong(p -> -p.get("taken_at").getAsLong()))
                    .map(p -> item(p)).collect(Collectors.toList()), maxId, i -> i.get("id").getAsString());
        } else if (path.equals("/api/v1/users/search/")) {
            JsonArray list = new JsonArray();
            search(q.getOrDefault("q", "")).forEach(u -> list.add(user(u)));
            o.addProperty("num_results", list.size());
            o.add("users", list);
        } else if (m.matches() && users.containsKey(Long.parseLong(m.group(2)))) {
            JsonObject u = users.get(Long.parseLong(m.group(2)));
            boolean visible = canSee(viewer, u);
            if (m.group(3).equals("info")) {
                o.add("user", userDetail(u));
            } else if (m.group(3).equals("following")) {
                if (!visible) {
                    json(ex, 400, fail("Not authorized to view user"));
                    return;
                }
                page(o, "users", following(pk(u)).stream().map(pk -> user(users.get(pk))).collect(Collectors.toList()),
                        maxId, x -> x.get("pk").getAsString());
            } else {
                JsonObject detail = new JsonObject();
                detail.add("user", userDetail(u));
                o.add("user_detail", detail);
                JsonObject feed = new JsonObject();
                page(feed, "items", visible ? ownPosts(u).stream().map(this::item).collect(Collectors.toList()) : List.of(),
                        maxId, i -> i.get("id").getAsString());
                o.add("feed", feed);
                o.add("reel_feed", visible ? reel(u) : new JsonObject());
                if (!visible) o.getAsJsonObject("reel_feed").add("items", new JsonArray());
            }
        } else {
            json(ex, 404, fail("not found"));
            return;
        }
        json(ex, 200, o);
    }

    // ---- look-ups and rules

    private JsonObject viewer(String cookie) {
        Matcher m = Pattern.compile("(?:^|;\\s*)sessionid=([^;]+)").matcher(cookie == null ? "" : cookie);
        if (!m.find()) return null;
        for (JsonObject u : users.values()) if (u.has("session") && u.get("session").getAsString().equals(m.group(1).trim())) return u;
        return null;
    }

    private static long pk(JsonObject u) {
        return u.get("pk").getAsLong();
    }

    private List<Long> following(long pk) {
        List<Long> list = new ArrayList<>();
        JsonArray a = data.getAsJsonObject("follows").getAsJsonArray(String.valueOf(pk));
        if (a != null) a.forEach(e -> list.add(e.getAsLong()));
        return list;
    }

    /** A post or a user (by its owner) is visible when public, or to the owner and their followers. */
    private boolean canSee(JsonObject viewer, JsonObject postOrUser) {
        JsonObject owner = postOrUser.has("owner") ? users.get(postOrUser.get("owner").getAsLong()) : postOrUser;
        return !owner.get("private").getAsBoolean()
                || viewer != null && (pk(viewer) == pk(owner) || following(pk(viewer)).contains(pk(owner)));
    }

    private JsonObject post(String code) {
        return posts.stream().filter(p -> p.get("code").getAsString().equals(code)).findFirst().orElse(null);
    }

    private JsonObject byName(String username) {
        return users.values().stream().filter(u -> u.get("username").getAsString().equals(username)).findFirst().orElse(null);
    }

    private List<JsonObject> ownPosts(JsonObject u) {
        return posts.stream().filter(p -> p.get("owner").getAsLong() == pk(u))
                .sorted(Comparator.comparingLong(p -> -p.get("taken_at").getAsLong())).collect(Collectors.toList());
    }

    private List<JsonObject> search(String text) {
        String t = text.toLowerCase(Locale.ROOT);
        return users.values().stream().filter(u -> !t.isEmpty() && (u.get("username").getAsString().contains(t)
                        || u.get("full_name").getAsString().toLowerCase(Locale.ROOT).contains(t)))
                .sorted(Comparator.comparingLong(StubServer::pk)).collect(Collectors.toList());
    }

    /** Adds one page of list after the entry whose key is cursor ("" for the first page). */
    private static void page(JsonObject o, String name, List<JsonObject> list, String cursor, Function<JsonObject, String> key) {
        int from = 0;
        for (int i = 0; i < list.size() && !cursor.isEmpty(); i++) if (key.apply(list.get(i)).equals(cursor)) from = i + 1;
        int to = Math.min(list.size(), from + PAGE);
        JsonArray a = new JsonArray();
        list.subList(from, to).forEach(a::add);
        o.add(name, a);
        o.addProperty("num_results", a.size());
        o.addProperty("more_available", to < list.size());
        o.addProperty("next_max_id", to < list.size() ? key.apply(list.get(to - 1)) : null);
    }

    // ---- answers

    private JsonObject user(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("pk", pk(u));
        o.addProperty("username", u.get("username").getAsString());
        o.addProperty("full_name", u.get("full_name").getAsString());
        o.addProperty("is_private", u.get("private").getAsBoolean());
        o.addProperty("is_verified", u.get("verified").getAsBoolean());
        o.addProperty("profile_pic_url", media("pp_" + u.get("username").getAsString(), false) + "?s=150");
        o.addProperty("profile_pic_id", pk(u) + "_pp");
        return o;
    }

    private JsonObject userDetail(JsonObject u) {
        JsonObject o = user(u);
        o.addProperty("biography", u.get("bio").getAsString());
        o.addProperty("media_count", ownPosts(u).size());
        o.addProperty("following_count", following(pk(u)).size());
        o.addProperty("follower_count", users.keySet().stream().filter(pk -> following(pk).contains(pk(u))).count());
        JsonObject hd = new JsonObject();
        hd.addProperty("url", media("pp_" + u.get("username").getAsString(), false));
        hd.addProperty("width", 1080);
        hd.addProperty("height", 1080);
        o.add("hd_profile_pic_url_info", hd);
        return o;
    }

    private JsonObject webProfile(JsonObject u) {
        JsonObject d = userDetail(u), o = new JsonObject();
        o.addProperty("id", String.valueOf(pk(u)));
        for (String k : new String[]{"username", "full_name", "biography", "is_private", "is_verified", "profile_pic_url"}) o.add(k, d.get(k));
        o.add("profile_pic_url_hd", d.getAsJsonObject("hd_profile_pic_url_info").get("url"));
        o.add("edge_followed_by", count(d.get("follower_count").getAsInt()));
        o.add("edge_follow", count(d.get("following_count").getAsInt()));
        return wrap("graphql", wrap("user", o));
    }

    /** The post JSON: "graphql.shortcode_media" (web shape) and/or "items" (API shape). */
    private JsonObject postJson(JsonObject p, boolean withGraphql) {
        JsonObject o = ok();
        if (withGraphql) o.add("graphql", wrap("shortcode_media", graph(p)));
        JsonArray items = new JsonArray();
        items.add(item(p));
        o.add("items", items);
        o.addProperty("num_results", 1);
        return o;
    }

    private String embed(JsonObject p) {
        String script = p == null ? "" : "<script>window.__additionalDataLoaded('extra'," + wrap("shortcode_media", graph(p)) + ");</script>";
        return "<!DOCTYPE html><html><head><title>Instagram</title></head><body><div class=\"Embed\">"
                + (p == null ? "This post is unavailable." : "") + "</div>" + script + "</body></html>";
    }

    private String[] kinds(JsonObject p) {
        if (!p.get("kind").getAsString().equals("carousel")) return new String[]{p.get("kind").getAsString()};
        List<String> k = new ArrayList<>();
        p.getAsJsonArray("children").forEach(e -> k.add(e.getAsString()));
        return k.toArray(new String[0]);
    }

    /** Web shape; owner comes last, so the embed page's JSON ends with "}}}". */
    private JsonObject graph(JsonObject p) {
        String[] kinds = kinds(p);
        boolean carousel = p.get("kind").getAsString().equals("carousel");
        JsonObject o = graphNode(p.get("code").getAsString(), p.get("pk").getAsLong(), carousel ? "image" : kinds[0], 0);
        o.addProperty("shortcode", p.get("code").getAsString());
        o.addProperty("taken_at_timestamp", p.get("taken_at").getAsLong());
        if (carousel) {
            o.addProperty("__typename", "GraphSidecar");
            JsonArray edges = new JsonArray();
            for (int i = 0; i < kinds.length; i++) edges.add(wrap("node", graphNode(p.get("code").getAsString(), p.get("pk").getAsLong() + i + 1, kinds[i], i)));
            o.add("edge_sidecar_to_children", wrap("edges", edges));
        }
        JsonObject owner = users.get(p.get("owner").getAsLong()), ow = new JsonObject();
        ow.addProperty("id", String.valueOf(pk(owner)));
        ow.addProperty("username", owner.get("username").getAsString());
        ow.addProperty("is_private", owner.get("private").getAsBoolean());
        o.add("owner", ow);
        return o;
    }

    private JsonObject graphNode(String code, long pk, String kind, int i) {
        JsonObject o = new JsonObject();
        boolean video = kind.equals("video");
        o.addProperty("__typename", video ? "GraphVideo" : "GraphImage");
        o.addProperty("id", String.valueOf(pk));
        o.addProperty("is_video", video);
        if (video) o.addProperty("video_url", media(code + "_" + i, true));
        o.addProperty("display_url", media(code + "_" + i, false));
        JsonArray res = new JsonArray();
        // These widths are labels only: each src serves the same 16x16 picture whatever its ?w=
        // value.
        for (int w : new int[]{640, 750, 1080}) {
            JsonObject r = new JsonObject();
            r.addProperty("src", media(code + "_" + i, false) + "?w=" + w);
            r.addProperty("config_width", w);
            r.addProperty("config_height", w);
            res.add(r);
        }
        o.add("display_resources", res);
        return o;
    }

    /** API shape of a post (media_type 1 image, 2 video, 8 carousel). */
    private JsonObject item(JsonObject p) {
        String code = p.get("code").getAsString();
        long pk = p.get("pk").getAsLong();
        String[] kinds = kinds(p);
        boolean carousel = p.get("kind").getAsString().equals("carousel");
        JsonObject o = media(code, pk, carousel ? "image" : kinds[0], 0, p.get("owner").getAsLong());
        o.addProperty("code", code);
        o.addProperty("taken_at", p.get("taken_at").getAsLong());
        o.add("user", user(users.get(p.get("owner").getAsLong())));
        o.addProperty("like_count", p.get("likes").getAsLong());
        JsonObject caption = p.has("caption") ? new JsonObject() : null;
        if (caption != null) caption.add("text", p.get("caption"));
        o.add("caption", caption == null ? JsonNull.INSTANCE : caption);
        if (carousel) {
            o.addProperty("media_type", 8);
            JsonArray children = new JsonArray();
            for (int i = 0; i < kinds.length; i++) children.add(media(code, pk + i + 1, kinds[i], i, p.get("owner").getAsLong()));
            o.addProperty("carousel_media_count", kinds.length);
            o.add("carousel_media", children);
        }
        return o;
    }

    private JsonObject media(String code, long pk, String kind, int i, long owner) {
        JsonObject o = new JsonObject();
        boolean video = kind.equals("video");
        o.addProperty("pk", pk);
        o.addProperty("id", pk + "_" + owner);
        o.addProperty("media_type", video ? 2 : 1);
        JsonArray candidates = new JsonArray();
        for (int w : new int[]{1080, 640}) {
            JsonObject c = new JsonObject();
            c.addProperty("width", w);
            c.addProperty("height", w);
            c.addProperty("url", media(code + "_" + i, false) + "?w=" + w);
            candidates.add(c);
        }
        o.add("image_versions2", wrap("candidates", candidates));
        if (video) {
            JsonObject v = new JsonObject();
            v.addProperty("type", 101);
            v.addProperty("width", 720);
            v.addProperty("height", 720);
            v.addProperty("url", media(code + "_" + i, true));
            JsonArray versions = new JsonArray();
            versions.add(v);
            o.add("video_versions", versions);
        }
        return o;
    }

    /** A user's current stories. */
    private JsonObject reel(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", pk(u));
        o.add("user", user(u));
        JsonArray items = new JsonArray();
        JsonArray kinds = data.getAsJsonObject("stories").getAsJsonArray(String.valueOf(pk(u)));
        for (int i = 0; kinds != null && i < kinds.size(); i++) {
            String code = "ST" + pk(u) + "x" + i;
            JsonObject s = media(code, 5000000L + pk(u) * 10 + i, kinds.get(i).getAsString(), 0, pk(u));
            s.addProperty("code", code);
            // Times are fixed and nothing compares expiring_at (taken_at plus 86400 s, one day)
            // with the clock, so these stories are served on every request, while real ones drop
            // out after a day.
            s.addProperty("taken_at", 1650001000L + i);
            s.addProperty("expiring_at", 1650087400L + i);
            items.add(s);
        }
        o.addProperty("latest_reel_media", items.size() > 0 ? 1650001000L + items.size() - 1 : 0);
        o.add("items", items);
        return o;
    }

    /** GraphQL page of a user's IGTV videos after variables.after. */
    private JsonObject igtv(JsonObject viewer, JsonObject vars) {
        JsonObject u = vars.has("id") ? users.get(vars.get("id").getAsLong()) : null;
        JsonObject o = ok(), user = new JsonObject(), timeline = new JsonObject();
        if (u == null || !canSee(viewer, u)) {
            o.add("data", wrap("user", JsonNull.INSTANCE));
            return o;
        }
        List<JsonObject> videos = ownPosts(u).stream().filter(p -> p.has("igtv")).collect(Collectors.toList());
        String after = vars.has("after") ? vars.get("after").getAsString() : "";
        int from = 0, size = vars.has("first") ? vars.get("first").getAsInt() : IGTV_PAGE;
        for (int i = 0; i < videos.size(); i++) if (videos.get(i).get("code").getAsString().equals(after)) from = i + 1;
        int to = Math.min(videos.size(), from + size);
        JsonArray edges = new JsonArray();
        for (JsonObject p : videos.subList(from, to)) {
            JsonObject node = graphNode(p.get("code").getAsString(), p.get("pk").getAsLong(), "video", 0);
            node.addProperty("shortcode", p.get("code").getAsString());
            node.addProperty("title", p.has("caption") ? p.get("caption").getAsString() : "");
            node.addProperty("thumbnail_src", node.get("display_url").getAsString());
            edges.add(wrap("node", node));
        }
        JsonObject info = new JsonObject();
        info.addProperty("has_next_page", to < videos.size());
        info.addProperty("end_cursor", to < videos.size() ? videos.get(to - 1).get("code").getAsString() : null);
        timeline.addProperty("count", videos.size());
        timeline.add("page_info", info);
        timeline.add("edges", edges);
        user.add("edge_felix_video_timeline", timeline);
        o.add("data", wrap("user", user));
        return o;
    }

    // ---- small helpers

    private String media(String name, boolean video) {
        return baseUrl() + "media/" + name + (video ? ".mp4" : ".jpg");
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", "fail");
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 16x16 PNG of one colour taken from the file name, so each picture looks different. */
    static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 16; y++) {
                z.write(0);
                for (int x = 0; x < 16; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** An MP4 file header (ftyp box) and an empty free box: enough for a saved-file check. */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(32);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8).put("free".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }
}
