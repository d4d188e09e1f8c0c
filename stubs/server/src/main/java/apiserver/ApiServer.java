/*
 * Stand-in for the app's API server. The service behind network/MookenApi cannot be had, so this
 * small replacement answers the requests that the app's jobs make: on the JDK's HTTP server at
 * 127.0.0.1, with its state in memory, seeded from seed.json beside this class, and every answer
 * computed from the request and that state, in the app's ResponseData envelope (code 0 = done,
 * -200 = log in first). Recharge is real-money payment on a web page: the catalogue is answered,
 * nothing is ever paid.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Gson GSON = new Gson();
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    private static final Pattern REGION = Pattern.compile("(.*?(?:省|自治区|特别行政区|市))?(.*?(?:市|自治州|地区|盟))?(.*)");

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private final JsonObject db;
    private final HttpServer http;
    private final ExecutorService executor;
    private int lastId = 10000;

    private interface Route {
        Object answer(Req r);
    }

    /** A refused request; a refusal that carries data is sent with status true (see takeIn). */
    private static final class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        Fail(String msg) {
            this(1, msg, null);
        }
    }

    /** One request: its query, form fields and token; msg is the message of a done answer. */
    private final class Req {
        final Map<String, String> p = new HashMap<>();
        String token, msg = "成功";
        boolean file;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject user() {
            JsonObject u = token == null ? null : tokens.get(token);
            if (u == null) throw new Fail(-200, "请先登录", null);
            return u;
        }

        JsonObject member() {
            JsonObject u = user();
            if (!u.has("phoneNum")) throw new Fail(-200, "请先登录", null);
            return u;
        }
    }

    /** Binds 127.0.0.1 on a free port, loads the seed and starts answering on daemon threads. */
    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private ApiServer() throws IOException {
        String seed = new String(read(ApiServer.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\"@([+-]\\d+)([hd])\"").matcher(seed);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            long at = System.currentTimeMillis() + Long.parseLong(m.group(1)) * ("h".equals(m.group(2)) ? HOUR : DAY);
            m.appendReplacement(sb, "\"" + time(at) + "\"");
        }
        db = JsonParser.parseString(m.appendTail(sb).toString()).getAsJsonObject();
        for (JsonObject c : list(a("competitions"))) shares(c);
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/v2/" + str(db.getAsJsonObject("appVersion"), "apkUrl"), this::apk);
        executor = Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** The base URL for Retrofit: paths of MookenApi resolve under its v2/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v2/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Turns the live-room switch that game/liveRoom/isOpenLiveRoom answers (as the operators do). */
    public synchronized void openLiveRoom(boolean open) {
        db.addProperty("liveOpen", open);
    }

    /** The code the last send-code call "texted" to this phone (read by a test as a user reads the phone). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/v2/", "");
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = read(ex.getRequestBody());
        form(ex.getRequestURI().getRawQuery(), r.p);
        if (type.contains("x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.p);
        r.file = type.startsWith("multipart/") && new String(body, StandardCharsets.ISO_8859_1).contains("name=\"file\"");
        r.token = ex.getRequestHeaders().getFirst("token");
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        byte[] out;
        synchronized (this) {
            JsonObject env;
            try {
                if (route == null) throw new Fail(404, "接口不存在：" + path, null);
                Object data = route.answer(r);
                env = obj("code", 0, "status", true, "msg", r.msg, "data", data);
            } catch (Fail f) {
                env = obj("code", f.code, "status", f.data != null, "msg", f.getMessage(), "data", f.data);
            } catch (RuntimeException e) {
                env = obj("code", 500, "status", false, "msg", "服务器错误：" + e);
            }
            env.addProperty("respTime", System.currentTimeMillis());
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(route == null ? 404 : 200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The update package that appVersion/load offers, a plain file outside the JSON envelope. */
    private void apk(HttpExchange ex) throws IOException {
        // The body is only the word "package" and the version name as UTF-8 text, not a ZIP
        // archive as a real Android package is, so the app can download it but could never install
        // it.
        byte[] out = ("package " + str(db.getAsJsonObject("appVersion"), "name")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private void on(String key, Route route) {
        routes.put(key, route);
    }

    private void routes() {
        // start, log-in, registration and account
        on("POST login/loginByVisitor", r -> issue(obj("id", ++lastId, "nickName", "游客", "imageUrl", "",
                "magicBlockValue", 0, "debrisValue", 0, "experienceValue", 0, "activeValue", 0)));
        on("GET common/getLoadingPic", r -> db.get("loadingPic"));
        on("GET app/update/ad", r -> db.get("ad"));
        on("GET game/liveRoom/isOpenLiveRoom", r -> db.get("liveOpen"));
        on("POST login/login", r -> {
            JsonObject u = byPhone(r.s("phoneNum"));
            if (u == null || !str(st(u), "password").equals(r.s("password"))) throw new Fail("手机号或密码错误");
            progress(u, "login", 1, false);
            r.msg = "登录成功";
            return issue(u);
        });
        on("POST login/refreshToken", r -> {
            JsonObject u = tokens.remove(r.s("oldToken"));
            return u != null ? issue(u) : routes.get("POST login/loginByVisitor").answer(r);
        });
        on("POST login/sendMsgCode", r -> {
            String phone = r.s("phoneNum");
            boolean register = "1".equals(r.s("type"));
            if (phone.length() != 11) throw new Fail("请输入正确的手机号");
            if (register == (byPhone(phone) != null)) throw new Fail(register ? "该手机号已注册" : "该手机号未注册");
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            r.msg = "验证码已发送";
            return null;
        });
        on("POST login/checkSmsCode", r -> {
            checkCode(r);
            return null;
        });
        on("POST login/register", r -> {
            checkCode(r);
            String phone = r.s("phoneNum");
            if (byPhone(phone) != null) throw new Fail("该手机号已注册");
            smsCodes.remove(phone);
            JsonObject u = db.getAsJsonObject("newUser").deepCopy();
            u.addProperty("id", ++lastId);
            u.addProperty("phoneNum", phone);
            u.addProperty("nickName", "用户" + phone.substring(7));
            u.addProperty("inviteCode", "MK" + lastId);
            u.addProperty("createTime", now());
            st(u).addProperty("password", r.s("password"));
            if (!r.s("thirdId").isEmpty()) a(st(u), "third").add(r.s("thirdType") + ":" + r.s("thirdId"));
            String[][] profile = {{"nickname", "nickName"}, {"gender", "gender"}, {"iconUrl", "imageUrl"}}; // sent by the bind screen
            for (String[] k : profile) if (!r.s(k[0]).isEmpty()) u.addProperty(k[1], r.s(k[0]));
            for (JsonObject inviter : list(a("users")))
                if (!r.s("invitationCode").isEmpty() && r.s("invitationCode").equals(str(inviter, "inviteCode")))
                    change(inviter, 1, 1000, "邀请好友奖励");
            a("users").add(u);
            r.msg = "注册成功";
            return issue(u);
        });
        on("POST login/findPassword", r -> {
            checkCode(r);
            JsonObject u = byPhone(r.s("phoneNum"));
            if (u == null) throw new Fail("该手机号未注册");
            st(u).addProperty("password", r.s("password"));
            r.msg = "密码找回成功";
            return null;
        });
        on("POST login/loginByThirdPart", r -> {
            for (JsonObject u : list(a("users")))
                if (a(st(u), "third").contains(GSON.toJsonTree(r.s("thirdType") + ":" + r.s("thirdId")))) return issue(u);
            throw new Fail("该账号尚未绑定手机号");
        });
        on("POST login/bindingThirdByPhone", r -> {
            JsonObject u = byPhone(r.s("phoneNum"));
            if (u == null || !str(st(u), "password").equals(r.s("password"))) throw new Fail("手机号或密码错误");
            a(st(u), "third").add(r.s("thirdType") + ":" + r.s("thirdId"));
            r.msg = "绑定成功";
            return issue(u);
        });
        on("POST customer/getCustomerInfo", r -> userOut(r.user()));
        on("POST customer/uploadHeadImage", r -> {
            JsonObject u = r.member();
            if (!r.file) throw new Fail("请选择图片");
            // The uploaded bytes are never read or kept: only the presence of a part named file is
            // checked. The URL is made up on a host under the reserved .example domain, which
            // never resolves, so the picture it names cannot load, unlike an upload that stores
            // the image it is sent.
            u.addProperty("imageUrl", "https://static.esports.example/avatar/" + n(u, "id") + "_" + (++lastId) + ".jpg");
            return str(u, "imageUrl");
        });
        on("POST customer/completeCustomerInfo", r -> {
            JsonObject u = r.member();
            for (String k : new String[]{"nickName", "birthday", "gender"}) if (!r.s(k).isEmpty()) u.addProperty(k, r.s(k));
            return null;
        });
        on("POST customer/modifyBirthdayOrSex", routes.get("POST customer/completeCustomerInfo"));
        on("POST customer/modifyCustomerNickName", r -> {
            JsonObject u = r.member();
            if (r.s("nickName").isEmpty()) throw new Fail("昵称不能为空");
            if (n(u, "freeCount") == 1) u.addProperty("freeCount", 0);
            else change(u, 0, -500, "修改昵称");
            u.addProperty("nickName", r.s("nickName"));
            r.msg = "修改成功";
            return null;
        });
        on("POST customer/modifyPassword", r -> {
            JsonObject u = r.member();
            if (!str(st(u), "password").equals(r.s("oldPassword"))) throw new Fail("原密码错误");
            st(u).addProperty("password", r.s("newPassword"));
            tokens.values().removeIf(t -> t == u);
            r.msg = "修改成功";
            return null;
        });
        on("POST customer/onlineTaskComplete", r -> {
            progress(r.member(), "online", r.i("minute", 0), true);
            return null;
        });

        // news, banners, ranks and live rooms
        on("POST info/partition/getPartitionList", r -> a("games"));
        on("GET info/getPartitionLabel", r -> a("games"));
        on("POST game/index/gameList", r -> obj("records", a("games")));
        on("POST commonBanner/getBanner", r -> {
            int model = r.i("bannerModel", 0), game = r.i("gameId", 0);
            List<JsonObject> l = select(a("banners"), b -> n(b, "bannerModel") == model
                    && (game == 0 || game == 999 || n(b, "gameId") == 0 || n(b, "gameId") == 999 || n(b, "gameId") == game));
            l.sort(Comparator.comparingInt(b -> n(b, "bannerSeq")));
            return l;
        });
        on("POST commonBanner/addViewCountByCustomer", r -> {
            JsonObject b = found(byId(a("banners"), r.i("bannerId", 0)), "广告不存在");
            b.addProperty("viewCount", n(b, "viewCount") + 1);
            return String.valueOf(n(b, "viewCount"));
        });
        on("POST newInfo/list", r -> {
            int label = r.i("partitionLabelId", 0), video = r.i("type", 0) == 1 ? 1 : 0;
            return page(r, news(x -> (label == 0 || n(x, "partitionLabelId") == label) && (n(x, "type") == 1 ? 1 : 0) == video));
        });
        on("POST info/list", r -> {
            int column = r.i("columnId", 0), label = r.i("partitionId", 0);
            return page(r, news(x -> column > 0 ? n(x, "columnId") == column : label == 0 || n(x, "partitionLabelId") == label));
        });
        on("GET newInfo/getDiscoverCosList", r -> page(r, news(x -> n(x, "columnId") == db.get("cosColumnId").getAsInt())));
        on("POST info/partition/getSpecialColumnList", r -> {
            int sub = r.i("subId", 0);
            return page(r, select(a("columns"), c -> sub == 0 || n(c, "subId") == sub));
        });
        on("POST info/collect/getCollectList", r -> {
            JsonArray ids = a(st(r.member()), "collects");
            return page(r, news(x -> ids.contains(x.get("id"))));
        });
        on("POST info/partition/getSearchKeyWord", r -> {
            List<JsonObject> words = list(a("hotWords"));
            words.sort((x, y) -> n(y, "count") - n(x, "count"));
            return words.subList(0, Math.min(10, words.size()));
        });
        on("POST info/search", r -> {
            String key = r.s("searchKey").toLowerCase(Locale.ROOT);
            if (!key.isEmpty()) {
                JsonObject word = null;
                for (JsonObject w : list(a("hotWords"))) if (str(w, "keyWord").equalsIgnoreCase(key)) word = w;
                if (word == null) a("hotWords").add(word = obj("keyWord", r.s("searchKey"), "count", 0));
                word.addProperty("count", n(word, "count") + 1);
            }
            return page(r, news(x -> (str(x, "title") + str(x, "desc")).toLowerCase(Locale.ROOT).contains(key)));
        });
        on("POST business/article/sharedArticleCallback", r -> {
            JsonObject u = r.member(), article = byId(a("news"), r.i("articleId", 0));
            if (article != null) article.addProperty("shareCount", n(article, "shareCount") + 1);
            progress(u, "share", 1, false);
            r.msg = "分享成功";
            return null;
        });
        on("POST teamPlayerRank/list", r -> {
            JsonObject u = r.user();
            int label = r.i("partitionLabelId", 0), type = r.i("type", 0);
            List<JsonObject> l = select(a("teamRanks"), t -> (label == 0 || n(t, "partitionLabelId") == label) && n(t, "type") == type);
            l.sort((x, y) -> n(y, "likeCount") - n(x, "likeCount"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : l) out.add(rankOut(u, t, out.size() + 1));
            return page(r, out);
        });
        on("POST teamPlayerRank/likeIt", r -> {
            JsonObject u = r.member(), t = found(byId(a("teamRanks"), r.i("id", 0)), "圈粉对象不存在");
            if (rankOut(u, t, 0).get("likedToday").getAsBoolean()) throw new Fail("今日已圈粉，请明日再来");
            t.addProperty("likeCount", n(t, "likeCount") + 1);
            a(today(u), "liked").add(n(t, "partitionLabelId") + ":" + n(t, "type") + ":" + n(t, "id"));
            r.msg = "圈粉成功";
            return rankOut(u, t, 0);
        });
        on("POST game/liveRoom/listNew", r -> {
            int game = r.i("gameId", 0);
            return page(r, select(a("liveRooms"), l -> game <= 0 || n(l, "gameId") == game));
        });
        on("GET game/h5Game/list", r -> a("h5Games"));

        // guesses
        on("POST competition/index/haveHotCompetition", r -> !select(a("competitions"), c -> hotOpen(c)).isEmpty());
        on("POST competition/index/groupLeagueList", r -> {
            JsonArray groups = a("leagueGroups").deepCopy();
            String day = now().substring(0, 10);
            for (JsonObject g : list(groups))
                for (JsonObject l : list(g.getAsJsonArray("leagueList")))
                    l.addProperty("todayCompetitionNum", select(a("competitions"), c -> n(c, "leagueId") == n(l, "id")
                            && str(c, "startTime").startsWith(day)).size());
            return groups;
        });
        on("POST newInfo/index/getLatestCompetitionList", r -> {
            int label = r.i("partitionLabelId", 0);
            List<JsonObject> l = byStart(select(a("competitions"), c -> n(c, "status") != 2
                    && (label == 0 || n(c, "partitionLabelId") == label)), false);
            return l.subList(0, Math.min(4, l.size()));
        });
        on("GET guess/guessPartition/listCategoryData", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : list(a("leagueGroups"))) {
                JsonArray groups = new JsonArray();
                for (JsonObject x : list(g.getAsJsonArray("leagueList"))) {
                    int takers = 0;
                    long pool = 0;
                    for (JsonObject c : select(a("competitions"), c -> n(c, "leagueId") == n(x, "id"))) {
                        takers += n(c, "totalTakeInNum");
                        pool += (long) d(c, "totalCastValue");
                    }
                    groups.add(obj("id", n(x, "id"), "guessCategoryId", n(g, "id"), "title", str(x, "name"), "status", n(x, "status"),
                            "iconUrl", str(x, "iconImgUrl"), "imgUrl", str(x, "normalImgUrl"), "ruleContentUrl", str(x, "ruleUrl"), "takeInNum", takers,
                            "bonusPools", pool));
                }
                l.add(obj("id", n(g, "id"), "name", str(g, "name"), "seq", n(g, "seq"), "guessPartitionId", r.i("partitionId", 0), "groupList", groups));
            }
            return l;
        });
        on("GET competition/list", r -> {
            int league = r.i("leagueId", -1);
            boolean done = "1".equals(r.s("status"));
            return page(r, byStart(select(a("competitions"), c -> n(c, "leagueId") == league && (n(c, "status") == 2) == done), done));
        });
        on("GET competition/listHot", r -> page(r, byStart(select(a("competitions"), this::hotOpen), false)));
        on("POST competition/customer/guess/takeIn", r -> {
            JsonObject u = r.member(), c = byId(a("competitions"), r.i("gameId", 0));
            JsonObject h = c == null ? null : byId(c.getAsJsonArray("handicapList"), r.i("gameHandicapId", 0));
            JsonObject it = found(h == null ? null : byId(h.getAsJsonArray("itemList"), r.i("gameHandicapItemId", 0)), "竞猜项不存在");
            double odds;
            try {
                odds = Double.parseDouble(r.s("odds"));
            } catch (NumberFormatException e) {
                odds = -1;
            }
            String refusal = bet(u, c, h, it, odds, r.i("debrisValue", 0));
            // refused with the match's current state, which GuessDetailFragment.showRecordsFailed patches in
            if (refusal != null) throw new Fail(1, refusal, c);
            r.msg = "投注成功";
            return c;
        });
        on("POST competition/customer/guess/guessList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : list(a(st(r.member()), "guesses"))) l.add(0, guessOut(g));
            return page(r, l);
        });
        on("POST competition/customer/guess/newStatistics", r -> {
            int total = 0, wins = 0, cost = 0, won = 0;
            for (JsonObject g : list(a(st(r.member()), "guesses"))) {
                JsonObject o = guessOut(g);
                total++;
                cost += n(o, "castValue");
                won += n(o, "winAwardValue");
                if (n(o, "status") == 1) wins++;
            }
            return obj("totalNumber", total, "winNumber", wins, "totalCost", cost, "totalWinValue", won);
        });

        // the match centre: the same matches in its own shapes, leagues, teams and comments
        on("GET guess/guessGame/list", r -> {
            int league = r.i("gameLeagueId", 0), label = r.i("gameLabelId", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : byStart(select(a("competitions"), c -> (league == 0 || n(c, "leagueId") == league)
                    && (label == 0 || n(c, "partitionLabelId") == label)), false)) l.add(gameOut(c));
            return page(r, l);
        });
        on("GET guess/guessGame/load", r -> gameOut(found(byId(a("competitions"), r.i("gameId", 0)), "比赛不存在")));
        on("POST guess/guessGameHandicap/takeInGuess", r -> {
            JsonObject u = r.member();
            for (JsonObject c : list(a("competitions")))
                for (JsonObject h : list(c.getAsJsonArray("handicapList"))) {
                    JsonObject it = byId(h.getAsJsonArray("itemList"), r.i("guessGameHandicapItemId", 0));
                    if (it == null) continue;
                    String refusal = bet(u, c, h, it, d(it, "odds"), r.i("castValue", 0));
                    if (refusal != null) throw new Fail(refusal);
                    r.msg = "投注成功";
                    return handicapOut(c, h, true);
                }
            throw new Fail("竞猜项不存在");
        });
        on("POST game/index/leagueList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : list(a("leagueGroups")))
                for (JsonObject x : select(g.getAsJsonArray("leagueList"), x -> r.i("gameId", 0) <= 0 || n(x, "labelId") == r.i("gameId", 0)))
                    l.add(obj("id", n(x, "id"), "leagueName", str(x, "name"), "gameUrl", str(x, "normalImgUrl"), "staticUrl", str(x, "ruleUrl"), "status", n(x, "status")));
            return page(r, l);
        });
        on("POST game/league/teamList", r -> {
            JsonObject league = null;
            for (JsonObject g : list(a("leagueGroups"))) if (byId(g.getAsJsonArray("leagueList"), r.i("leagueId", 0)) != null) league = byId(g.getAsJsonArray("leagueList"), r.i("leagueId", 0));
            int label = n(found(league, "联赛不存在"), "labelId");
            return page(r, teams(t -> n(t, "partitionLabelId") == label));
        });
        on("POST game/team/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : select(a("games"), g -> r.i("gameId", 0) <= 0 || n(g, "id") == r.i("gameId", 0)))
                l.add(obj("teamGroup", str(g, "name"), "gameTeamList", GSON.toJsonTree(teams(t -> n(t, "partitionLabelId") == n(g, "id")))));
            return page(r, l);
        });
        on("POST info/comment/list", r -> {
            List<JsonObject> l = select(a("comments"), c -> n(c, "linkType") == r.i("linkType", 0) && str(c, "linkId").equals(r.s("linkId")));
            Collections.reverse(l);
            return page(r, l);
        });
        on("POST info/comment/add", r -> {
            JsonObject u = r.member();
            if (r.s("contentText").isEmpty()) throw new Fail("评论内容不能为空");
            JsonObject c = obj("id", ++lastId, "linkType", r.i("linkType", 0), "linkId", r.s("linkId"), "contentText", r.s("contentText"),
                    "customerId", n(u, "id"), "customerNickname", str(u, "nickName"), "customerHeadImgUrl", str(u, "imageUrl"),
                    "level", level(u), "createTime", now());
            a("comments").add(c);
            r.msg = "留言已发送~";
            return c;
        });

        // shop, orders and addresses
        on("POST shop/shopGoodsInfo/list", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject g : select(a("goods"), g -> n(g, "goodsZoneId") == r.i("goodsZoneId", 0) && n(g, "castType") == r.i("castType", 0))) {
                if (!groups.containsKey(str(g, "goodsZoneGroupName"))) groups.put(str(g, "goodsZoneGroupName"), new JsonArray());
                groups.get(str(g, "goodsZoneGroupName")).add(goodsOut(g));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) out.add(obj("groupName", e.getKey(), "goodsList", e.getValue()));
            return out;
        });
        on("POST shopGoods/list", r -> page(r, goods(g -> n(g, "castType") == 10)));
        on("POST shop/shopGoodsInfo/searchGoods", r -> page(r, goods(g -> str(g, "name").contains(r.s("goodsName"))
                && (r.i("categoryId", 0) == 0 || n(g, "goodsCategoryId") == r.i("categoryId", 0)) && n(g, "castType") == r.i("castType", 0))));
        on("POST shop/shopGoodsInfo/listGoodsCategory", r -> a("categories"));
        on("POST shop/shopGoodsInfo/loadById", r -> goodsOut(found(byId(a("goods"), r.i("goodsId", 0)), "商品不存在")));
        on("POST shopGoods/confirmBuy", r -> buy(r.member(), byId(a("goods"), r.i("goodsId", 0)), 1, r.i("customerReceiverAddressId", 0), r.s("buyerMessage"), true));
        on("POST shop/shopGoodsInfo/confirmBuy", r -> buy(r.member(), byId(a("goods"), r.i("goodsId", 0)), Math.max(1, r.i("count", 1)), r.i("customerReceiverAddressId", 0), "", true));
        on("POST shop/shopGoodsInfo/exchangeGoodsByRedeemCode", r -> {
            JsonObject u = r.member(), code = null;
            for (JsonObject c : list(a("redeemCodes"))) if (str(c, "code").equalsIgnoreCase(r.s("redeemCode"))) code = c;
            if (found(code, "兑换码无效").has("usedBy")) throw new Fail("兑换码已被使用");
            JsonObject order = buy(u, byId(a("goods"), n(code, "goodsId")), 1, 0, "兑换码：" + str(code, "code"), false);
            code.addProperty("usedBy", n(u, "id"));
            r.msg = "兑换成功";
            return obj("id", ++lastId, "customerId", n(u, "id"), "redeemCode", str(code, "code"), "goodsName", str(order, "goodsName"),
                    "goodsImgUrl", str(order, "goodsImgUrl"), "num", 1, "createTime", now());
        });
        on("POST shop/shopGoodsInfo/listGoodsOrderLog", r -> {
            List<JsonObject> l = list(a(st(r.member()), "orders"));
            Collections.reverse(l);
            return page(r, l);
        });
        on("POST customer/address/getCustomerAddressList", r -> a(st(r.member()), "addresses"));
        on("POST customer/address/addCustomerAddress", r -> {
            JsonArray all = a(st(r.member()), "addresses");
            if (all.size() >= 3) throw new Fail("已达到收货地址上限");
            JsonObject ad = address(r, obj("id", ++lastId, "customerId", n(r.member(), "id"), "createTime", now()));
            all.add(ad);
            if (all.size() == 1 || "true".equals(r.s("defaulted"))) makeDefault(all, ad);
            r.msg = "添加成功";
            return null;
        });
        on("POST customer/address/modifyCustomerAddress", r -> {
            JsonArray all = a(st(r.member()), "addresses");
            JsonObject ad = address(r, found(byId(all, r.i("id", 0)), "收货地址不存在"));
            if ("true".equals(r.s("defaulted"))) makeDefault(all, ad);
            r.msg = "修改成功";
            return null;
        });
        on("POST customer/address/setDefaultCustomerAddress", r -> {
            JsonArray all = a(st(r.member()), "addresses");
            makeDefault(all, found(byId(all, r.i("id", 0)), "收货地址不存在"));
            return null;
        });
        on("POST customer/address/deleteCustomerAddress", r -> {
            JsonArray all = a(st(r.member()), "addresses");
            JsonObject ad = found(byId(all, r.i("id", 0)), "收货地址不存在");
            all.remove(ad);
            if (ad.get("defaulted").getAsBoolean() && all.size() > 0) makeDefault(all, all.get(0).getAsJsonObject());
            r.msg = "删除成功";
            return null;
        });

        // personal centre: magic blocks, wheel, red pack, share, events, version
        on("POST customer/customerMagicBlockLog/list", r -> blocks(r.user()));
        on("POST customer/customerMagicBlockLog/collect", r -> {
            JsonObject u = r.member(), b = found(byId(blocks(u), r.i("id", 0)), "魔块不存在");
            blocks(u).remove(b);
            change(u, 0, d(b, "value"), "收取魔块");
            return null;
        });
        on("POST login/runWheel", r -> {
            JsonObject u = r.member();
            if (st(u).has("wheel")) throw new Fail("奖励已领取");
            JsonObject prize = a("wheelPrizes").get(random.nextInt(a("wheelPrizes").size())).getAsJsonObject();
            change(u, 0, n(prize, "prizePrice"), "注册奖励：" + str(prize, "prizeName"));
            st(u).addProperty("wheel", n(prize, "id"));
            return prize;
        });
        on("GET common/appShareData/load", r -> found(byId(a("shares"), r.i("id", 0)), "分享内容不存在"));
        on("POST task/getRedPacketImg", r -> db.get("redPack"));
        on("POST activity/loadActivityUrl", r -> found(db.getAsJsonObject("activityUrls").get(r.s("activityNum")), "活动不存在"));
        on("POST activity/listAllActivity", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : list(a("events"))) {
                JsonObject o = e.deepCopy();
                o.addProperty("unReadSign", !a(st(u), "readEvents").contains(e.get("id")));
                l.add(o);
            }
            return l;
        });
        on("POST activity/getCustomerReadLog", r -> select(a("events"), e -> !a(st(r.user()), "readEvents").contains(e.get("id"))).size());
        on("POST appVersion/load", r -> {
            JsonObject v = db.getAsJsonObject("appVersion").deepCopy();
            v.addProperty("apkUrl", baseUrl() + str(v, "apkUrl"));
            return v;
        });
        on("POST pay/rechargeGoods/newList", r -> a("rechargeGoods"));
        on("POST bag/getMyGift", r -> a(st(r.member()), "gifts"));

        // tasks and the 7-day punch-in
        on("POST task/getCustomerTaskList", r -> {
            JsonObject u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : select(a("tasks"), t -> n(t, "type") == r.i("type", 1))) l.add(taskOut(t, done(u, t), taskStatus(u, t)));
            return page(r, l);
        });
        on("POST task/getCustomerActiveTaskList", r -> {
            JsonObject u = r.user();
            JsonArray boxes = new JsonArray();
            int top = 0;
            for (JsonObject t : list(a("activeBoxes"))) {
                boxes.add(taskOut(t, done(u, t), taskStatus(u, t)));
                top = Math.max(top, n(t, "totalStep"));
            }
            today(u);
            return obj("activeValue", n(u, "activeValue"), "totalActiveValue", top, "activeList", boxes);
        });
        on("POST task/achievePlayGameTask", r -> {
            progress(r.member(), "play", 1, false);
            r.msg = "任务完成";
            return null;
        });
        on("POST task/receiveTaskAward", r -> {
            // a punch-in day is claimed here too by the older punch-in page
            if (byId(a("punchIn"), r.i("taskLogId", 0)) != null) {
                r.p.put("taskId", r.s("taskLogId"));
                return routes.get("POST task/receiveActivityTaskAward").answer(r);
            }
            JsonObject u = r.member(), t = byId(a("tasks"), r.i("taskLogId", 0));
            t = found(t != null ? t : byId(a("activeBoxes"), r.i("taskLogId", 0)), "任务不存在");
            int status = taskStatus(u, t);
            if (status != 1) throw new Fail(status == 4 ? "奖励已领取" : "任务未完成");
            a(today(u), "claimed").add(n(t, "id"));
            award(u, t, "任务奖励：" + str(t, "name"));
            r.msg = "领取成功";
            return null;
        });
        on("POST task/getNewActivityLoginTask", r -> {
            JsonObject u = r.user();
            int day = signDay(u);
            JsonArray days = new JsonArray();
            for (JsonObject t : list(a("punchIn"))) days.add(taskOut(t, day, punchStatus(u, t)));
            JsonArray next = day < 7 ? a("punchIn").get(day).getAsJsonObject().getAsJsonArray("taskAward") : new JsonArray();
            Calendar cal = Calendar.getInstance();
            return obj("signDay", day, "weekDay", (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1, "taskList", days, "nextPrise", next,
                    "startTime", now().substring(0, 10), "endTime", time(System.currentTimeMillis() + 6 * DAY).substring(0, 10));
        });
        on("POST task/receiveActivityTaskAward", r -> {
            JsonObject u = r.member(), t = found(byId(a("punchIn"), r.i("taskId", 0)), "签到任务不存在");
            int status = punchStatus(u, t);
            if (status != 1) throw new Fail(status == 4 ? "奖励已领取" : "今日已签到或未到签到日");
            st(u).addProperty("signDay", signDay(u) + 1);
            st(u).addProperty("lastSign", now().substring(0, 10));
            award(u, t, "签到奖励：" + str(t, "name"));
            r.msg = "签到成功";
            return null;
        });
        on("POST task/getNewReceivableTaskAwardCount", r -> {
            JsonObject u = r.user();
            int count = 0;
            for (JsonObject t : select(a("tasks"), t -> n(t, "type") == 1)) if (taskStatus(u, t) == 1) count++;
            for (JsonObject t : list(a("activeBoxes"))) if (taskStatus(u, t) == 1) count++;
            for (JsonObject t : list(a("punchIn"))) if (punchStatus(u, t) == 1) count++;
            return count;
        });

        // ranks, bill, mail
        on("POST customer/customerRankingList/list", r -> ranking(r));
        on("POST customer/customerCapitalChangeLog/list", r -> {
            JsonObject u = r.member();
            List<JsonObject> l = select(a(st(u), "logs"), x -> n(x, "type") == r.i("type", 0));
            l.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
            JsonObject page = page(r, l);
            page.add("condition", obj("customerId", n(u, "id"), "type", r.i("type", 0)));
            return page;
        });
        on("POST mail/getCustomerMailList", r -> page(r, list(a(st(r.member()), "mails"))));
        on("POST mail/getCustomerMsgList", r -> page(r, list(a(st(r.member()), "msgs"))));
        on("POST mail/getMailUnreadCount", r -> {
            JsonObject st = st(r.member());
            return obj("mailUnReadCount", select(a(st, "mails"), x -> n(x, "status") == 0).size(),
                    "msgUnReadCount", select(a(st, "msgs"), x -> n(x, "status") == 0).size());
        });
        on("POST mail/deleteCustomerMail", r -> {
            JsonArray mails = a(st(r.member()), "mails");
            mails.remove(found(byId(mails, r.i("mailId", 0)), "邮件不存在"));
            r.msg = "删除成功";
            return null;
        });
    }

    // ---- accounts

    private String issue(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : list(a("users"))) if (str(u, "phoneNum").equals(phone)) return u;
        return null;
    }

    private void checkCode(Req r) {
        String code = smsCodes.get(r.s("phoneNum"));
        if (code == null || !code.equals(r.s("smsCode"))) throw new Fail("验证码错误");
    }

    private static int level(JsonObject u) {
        return 1 + n(u, "experienceValue") / 1000;
    }

    private static JsonObject userOut(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("_");
        o.addProperty("type", u.has("phoneNum") ? 0 : 1);
        o.addProperty("level", level(u));
        o.addProperty("leftLevel", level(u));
        o.addProperty("rightLevel", level(u) + 1);
        o.addProperty("neededExperience", 1000);
        o.addProperty("leftExperienceValue", n(u, "experienceValue") % 1000);
        return o;
    }

    /** Moves a balance (type 0 magic blocks, 1 debris) and writes the bill line; refuses to go below zero. */
    private void change(JsonObject u, int type, double value, String why) {
        String key = type == 0 ? "magicBlockValue" : "debrisValue";
        if (d(u, key) + value < 0) throw new Fail(type == 0 ? "魔块不足" : "碎片不足");
        if (type == 0) u.addProperty(key, Math.round((d(u, key) + value) * 10) / 10.0);
        else u.addProperty(key, n(u, key) + (int) value);
        a(st(u), "logs").add(obj("id", ++lastId, "type", type, "changeValue", value, "changeMsg", why, "createTime", now()));
    }

    /** Pays a task's awards: 0 magic blocks, 1 debris, 2 experience, 3 activity. */
    private void award(JsonObject u, JsonObject task, String why) {
        for (JsonObject w : list(task.getAsJsonArray("taskAward"))) {
            double v = Double.parseDouble(str(w, "value"));
            int type = n(w, "awardType");
            if (type < 2) change(u, type, v, why);
            else {
                String key = type == 2 ? "experienceValue" : "activeValue";
                u.addProperty(key, n(u, key) + (int) v);
            }
        }
    }

    // ---- tasks: daily steps, claims and likes start afresh each day

    private JsonObject today(JsonObject u) {
        JsonObject s = st(u);
        String day = now().substring(0, 10);
        if (!day.equals(str(s, "day"))) {
            s.addProperty("day", day);
            s.add("steps", new JsonObject());
            s.add("claimed", new JsonArray());
            s.add("liked", new JsonArray());
            u.addProperty("activeValue", 0);
        }
        return s;
    }

    /** Advances the tasks counted by an action ("set" for online minutes, else a count). */
    private void progress(JsonObject u, String on, int value, boolean set) {
        JsonObject steps = today(u).getAsJsonObject("steps");
        for (JsonObject t : select(a("tasks"), t -> on.equals(str(t, "on")))) {
            String k = str(t, "id");
            steps.addProperty(k, Math.min(n(t, "totalStep"), set ? Math.max(value, n(steps, k)) : n(steps, k) + value));
        }
    }

    /** Steps done: counted actions for a task, the day's activity for an activity box. */
    private int done(JsonObject u, JsonObject t) {
        return t.has("on") ? n(today(u).getAsJsonObject("steps"), str(t, "id")) : Math.min(n(u, "activeValue"), n(t, "totalStep"));
    }

    /** 1 can be claimed, 2 under way, 4 claimed. */
    private int taskStatus(JsonObject u, JsonObject t) {
        return a(today(u), "claimed").contains(t.get("id")) ? 4 : done(u, t) >= n(t, "totalStep") ? 1 : 2;
    }

    private JsonObject taskOut(JsonObject t, int done, int status) {
        JsonObject o = t.deepCopy();
        o.addProperty("taskId", n(t, "id"));
        o.addProperty("doneStep", done);
        o.addProperty("status", status);
        return o;
    }

    /** Days signed in a row: kept while the last sign-in was today or yesterday, restarting after day 7. */
    private int signDay(JsonObject u) {
        String last = str(st(u), "lastSign");
        int days = n(st(u), "signDay");
        return last.equals(now().substring(0, 10)) || last.equals(time(System.currentTimeMillis() - DAY).substring(0, 10)) && days < 7 ? days : 0;
    }

    private int punchStatus(JsonObject u, JsonObject t) {
        int day = n(t, "totalStep"), signed = signDay(u);
        return day <= signed ? 4 : day == signed + 1 && !str(st(u), "lastSign").equals(now().substring(0, 10)) ? 1 : 2;
    }

    // ---- guesses

    /** Recomputes each option's share of its handicap's stakes, the match total and the number of takers. */
    private static void shares(JsonObject c) {
        double all = 0;
        for (JsonObject h : list(c.getAsJsonArray("handicapList"))) {
            double total = 0;
            for (JsonObject it : list(h.getAsJsonArray("itemList"))) total += d(it, "virtualCastValue") + d(it, "realCastValue");
            for (JsonObject it : list(h.getAsJsonArray("itemList")))
                it.addProperty("proportion", total == 0 ? 0 : Math.round((d(it, "virtualCastValue") + d(it, "realCastValue")) * 100 / total) / 100.0);
            all += total;
        }
        c.addProperty("totalCastValue", (long) all);
        c.addProperty("totalTakeInNum", (int) (all / 2000) + n(c, "betCount"));
    }

    /** Places a stake on a match option, taking it from the user's debris; answers why not, or null. */
    private String bet(JsonObject u, JsonObject c, JsonObject h, JsonObject it, double odds, int v) {
        String refusal = n(h, "status") != 0 || millis(str(h, "stopTime")) < System.currentTimeMillis() ? "竞猜已截止"
                : Math.abs(odds - d(it, "odds")) > 1e-6 ? "赔率已变化，请重新确认"
                : v < 1000 || v > 100000 ? "投注范围为1000~100000碎片"
                : n(u, "debrisValue") < v ? "碎片不足" : null;
        if (refusal != null) return refusal;
        change(u, 1, -v, "竞猜投注：" + str(c, "name"));
        it.addProperty("realCastValue", d(it, "realCastValue") + v);
        c.addProperty("betCount", n(c, "betCount") + 1);
        shares(c);
        a(st(u), "guesses").add(obj("id", ++lastId, "competitionId", n(c, "id"), "competitionHandicapId", n(h, "id"),
                "competitionHandicapItemId", n(it, "id"), "odds", d(it, "odds"), "castValue", v, "createTime", now()));
        progress(u, "guess", 1, false);
        return null;
    }

    private boolean hotOpen(JsonObject c) {
        return c.has("hot") && n(c, "status") != 2;
    }

    private List<JsonObject> byStart(List<JsonObject> l, boolean latestFirst) {
        l.sort(Comparator.comparing(c -> str(c, "startTime")));
        if (latestFirst) Collections.reverse(l);
        return l;
    }

    /** A user's guess with its match: status 0 open, 1 won, 2 lost, 3 void. */
    private JsonObject guessOut(JsonObject g) {
        JsonObject c = byId(a("competitions"), n(g, "competitionId"));
        JsonObject h = byId(c.getAsJsonArray("handicapList"), n(g, "competitionHandicapId"));
        JsonObject it = byId(h.getAsJsonArray("itemList"), n(g, "competitionHandicapItemId"));
        int status = n(h, "status") == 4 ? (n(h, "winItemId") == n(it, "id") ? 1 : 2) : n(h, "status") == 5 ? 3 : 0;
        JsonArray players = new JsonArray();
        for (JsonObject p : list(c.getAsJsonArray("playerList"))) players.add(obj("name", str(p, "name")));
        JsonObject o = g.deepCopy();
        o.addProperty("status", status);
        o.addProperty("winAwardValue", status == 1 ? (int) (n(g, "castValue") * d(g, "odds")) : 0);
        o.addProperty("competitionName", str(c, "name"));
        o.addProperty("competitionStatus", String.valueOf(n(c, "status")));
        o.addProperty("leagueName", str(c, "leagueName"));
        o.addProperty("patternType", String.valueOf(n(c, "patternType")));
        o.addProperty("competitionHandicapTitle", str(h, "title"));
        o.addProperty("competitionHandicapItemName", str(it, "name"));
        o.addProperty("lastCastTime", str(g, "createTime"));
        o.add("competitionPlayers", players);
        return o;
    }

    /** A match as the match centre reads it (GameMatchBean). */
    private JsonObject gameOut(JsonObject c) {
        JsonArray players = new JsonArray(), handicaps = new JsonArray();
        for (JsonObject p : list(c.getAsJsonArray("playerList")))
            players.add(obj("playerName", str(p, "name"), "playerIconUrl", str(p, "imgUrl"), "score", n(p, "score")));
        for (JsonObject h : list(c.getAsJsonArray("handicapList"))) handicaps.add(handicapOut(c, h, false));
        return obj("id", n(c, "id"), "gameLeagueName", str(c, "leagueName"), "startTime", str(c, "startTime"), "createTime", str(c, "startTime"),
                "status", n(c, "status"), "videoLiveUrl", str(c, "liveUrl"), "playerList", players, "guessGameHandicapList", handicaps);
    }

    /** A handicap as the match centre reads it (BigHandicapBean, with its match when asked). */
    private JsonObject handicapOut(JsonObject c, JsonObject h, boolean withGame) {
        JsonArray items = new JsonArray();
        for (JsonObject it : list(h.getAsJsonArray("itemList")))
            items.add(obj("id", n(it, "id"), "guessGameHandicapId", n(h, "id"), "name", str(it, "name"), "odds", d(it, "odds"),
                    "proportion", d(it, "proportion"), "castValue", (long) d(it, "realCastValue"),
                    "virtualCastValue", (long) d(it, "virtualCastValue"), "minCastValue", 1000, "maxCastValue", 100000));
        JsonObject o = obj("id", n(h, "id"), "guessGameId", n(c, "id"), "title", str(h, "title"), "startTime", str(c, "startTime"),
                "stopTime", str(h, "stopTime"), "status", n(h, "status"), "winItemId", String.valueOf(n(h, "winItemId")),
                "takeInNum", n(c, "totalTakeInNum"), "guessGameItemList", items);
        if (withGame) o.add("guessGame", gameOut(c));
        return o;
    }

    private List<JsonObject> teams(Predicate<JsonObject> filter) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : select(a("teamRanks"), t -> n(t, "type") == 2 && filter.test(t)))
            l.add(obj("id", n(t, "id"), "teamId", n(t, "id"), "teamName", str(t, "name"), "name", str(t, "name"), "iconUrl", str(t, "icon"),
                    "imgUrl", str(t, "icon"), "staticUrl", "https://static.esports.example/team/" + n(t, "id") + ".html"));
        return l;
    }

    // ---- ranks

    private JsonObject rankOut(JsonObject u, JsonObject t, int rank) {
        JsonArray liked = a(today(u), "liked");
        String group = n(t, "partitionLabelId") + ":" + n(t, "type") + ":";
        boolean today = false;
        for (JsonElement e : liked) today |= e.getAsString().startsWith(group);
        JsonObject o = t.deepCopy();
        if (rank > 0) o.addProperty("rank", rank);
        o.addProperty("liked", liked.contains(GSON.toJsonTree(group + n(t, "id"))));
        o.addProperty("likedToday", today);
        return o;
    }

    /** Level board (index 0) or earnings board (index 1) for the week, month or all time (type 0, 1, 2). */
    private JsonObject ranking(Req r) {
        JsonObject me = r.user();
        String[] periods = {"Week", "Month", "Total"};
        long[] spans = {7 * DAY, 30 * DAY, Long.MAX_VALUE};
        List<JsonObject> rows = new ArrayList<>();
        JsonObject self = null;
        for (JsonObject u : list(a("users"))) {
            JsonObject row = obj("customerId", n(u, "id"), "nickname", str(u, "nickName"), "headImgUrl", str(u, "imageUrl"),
                    "levelValue", level(u), "experienceValue", n(u, "experienceValue"));
            for (int p = 0; p < 3; p++) {
                double won = 0;
                for (JsonObject g : list(a(st(u), "guesses")))
                    if (System.currentTimeMillis() - millis(str(g, "createTime")) < spans[p]) won += n(guessOut(g), "winAwardValue");
                row.addProperty("revenueCapitalValueOf" + periods[p], won);
                row.addProperty("revenueRankSeqOf" + periods[p] + "Show", won > 0);
            }
            rows.add(row);
            if (u == me) self = row;
        }
        rank(rows, "experienceValue", "levelRankSeq");
        for (String p : periods) rank(rows, "revenueCapitalValueOf" + p, "revenueRankSeqOf" + p);
        int type = Math.min(2, Math.max(0, r.i("rankListType", 2)));
        String by = r.i("rankListIndex", 0) == 0 ? "levelRankSeq" : "revenueRankSeqOf" + periods[type];
        rows.sort(Comparator.comparingInt(x -> n(x, by)));
        JsonObject page = page(r, rows);
        page.addProperty("statisticalPeriod", type == 2 ? "全部" : time(System.currentTimeMillis() - spans[type]).substring(0, 10) + " ~ " + now().substring(0, 10));
        page.addProperty("flushTime", now());
        page.add("self", self);
        return page;
    }

    private static void rank(List<JsonObject> rows, String by, String seq) {
        rows.sort((x, y) -> Double.compare(d(y, by), d(x, by)));
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty(seq, i + 1);
    }

    // ---- shop

    /** A goods entry with the names both of the app's goods classes read. */
    private static JsonObject goodsOut(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("title", str(g, "name"));
        o.addProperty("goodsName", str(g, "name"));
        o.addProperty("salePrice", (int) d(g, "currentPrice"));
        o.addProperty("leftNum", n(g, "stock"));
        o.addProperty("stockValue", String.valueOf(n(g, "stock")));
        o.addProperty("saleNum", n(g, "saleValue"));
        o.addProperty("recommendUrl", str(g, "commonCoverUrl"));
        o.addProperty("recommendCoverUrl", str(g, "commonCoverUrl"));
        o.addProperty("detailUrl", str(g, "detailsImgListUrl"));
        o.addProperty("groupStatus", g.get("needReceiverAddress").getAsBoolean() ? 2 : 1); // 2 shipped (实体), 1 online (虚拟)
        return o;
    }

    private List<JsonObject> goods(Predicate<JsonObject> filter) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : select(a("goods"), filter)) l.add(goodsOut(g));
        return l;
    }

    /** Takes stock and, when charged, the price (castType 1 and 10 in debris, else magic blocks); makes the order. */
    private JsonObject buy(JsonObject u, JsonObject g, int count, int addressId, String note, boolean charge) {
        found(g, "商品不存在");
        if (n(g, "stock") < count) throw new Fail("库存不足，待进货");
        boolean ship = g.get("needReceiverAddress").getAsBoolean();
        JsonObject ad = ship ? found(byId(a(st(u), "addresses"), addressId), "请选择收货地址~") : null;
        double price = charge ? d(g, "currentPrice") * count : 0;
        if (charge) change(u, n(g, "castType") == 10 || n(g, "castType") == 1 ? 1 : 0, -price, "兑换商品：" + str(g, "name"));
        g.addProperty("stock", n(g, "stock") - count);
        g.addProperty("saleValue", n(g, "saleValue") + count);
        JsonObject o = obj("orderNo", "MK" + System.currentTimeMillis() + (++lastId), "customerId", n(u, "id"), "customerPhone", str(u, "phoneNum"),
                "customerNickname", str(u, "nickName"), "goodsId", n(g, "id"), "goodsName", str(g, "name"), "goodsImgUrl", str(g, "commonCoverUrl"),
                "brand", str(g, "brand"), "castType", n(g, "castType"), "buyPrice", price, "buyNum", count, "totalCapital", price,
                "needReceiverAddress", ship, "status", 0, "remark", note, "createTime", now());
        if (ad != null) {
            o.addProperty("receiverName", str(ad, "receiverName"));
            o.addProperty("receiverPhone", str(ad, "phoneNumber"));
            o.addProperty("receiverAddress", str(ad, "province") + str(ad, "city") + str(ad, "district") + str(ad, "address"));
        } else {
            o.addProperty("extras", String.format("%010d", random.nextInt(1000000000)) + "#"
                    + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT) + "#" + time(System.currentTimeMillis() + 365 * DAY).substring(0, 10));
        }
        a(st(u), "orders").add(o);
        return o;
    }

    private static JsonObject address(Req r, JsonObject ad) {
        Matcher m = REGION.matcher(r.s("receiverRegion"));
        m.matches();
        ad.addProperty("receiverName", r.s("receiverName"));
        ad.addProperty("phoneNumber", r.s("receiverPhone"));
        ad.addProperty("province", m.group(1) == null ? "" : m.group(1));
        ad.addProperty("city", m.group(2) == null ? "" : m.group(2));
        ad.addProperty("district", m.group(3));
        ad.addProperty("address", r.s("receiverAddress"));
        if (!ad.has("defaulted")) ad.addProperty("defaulted", false);
        return ad;
    }

    private static void makeDefault(JsonArray all, JsonObject ad) {
        for (JsonObject o : list(all)) o.addProperty("defaulted", o == ad);
    }

    /** The user's magic blocks: one more is made every two hours while fewer than 12 wait. */
    private JsonArray blocks(JsonObject u) {
        JsonObject s = st(u);
        JsonArray b = a(s, "blocks");
        long slot = System.currentTimeMillis() / (2 * HOUR);
        if (s.has("slot"))
            for (long i = s.get("slot").getAsLong(); i < slot && b.size() < 12; i++)
                b.add(obj("id", ++lastId, "customerId", n(u, "id"), "value", 1 + level(u) / 10.0, "changeValue", 1, "status", 0, "createTime", now()));
        s.addProperty("slot", slot);
        return b;
    }

    // ---- generic helpers

    private List<JsonObject> news(Predicate<JsonObject> filter) {
        List<JsonObject> l = select(a("news"), filter);
        l.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
        return l;
    }

    /** One page of a list by the request's page (from 1) and rows, in the app's paging shape. */
    private static JsonObject page(Req r, List<JsonObject> all) {
        int size = Math.max(1, r.i("rows", 10)), current = Math.max(1, r.i("page", 1));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(all.get(i));
        return obj("records", records, "total", all.size(), "size", size, "limit", size, "offset", (current - 1) * size,
                "current", current, "pages", (all.size() + size - 1) / size);
    }

    private JsonArray a(String key) {
        return db.getAsJsonArray(key);
    }

    private static JsonArray a(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** A user's private state: password, addresses, guesses, orders, bill, mail, tasks. */
    private static JsonObject st(JsonObject u) {
        if (!u.has("_")) u.add("_", new JsonObject());
        return u.getAsJsonObject("_");
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<JsonObject> select(JsonArray a, Predicate<JsonObject> filter) {
        List<JsonObject> l = list(a);
        l.removeIf(filter.negate());
        return l;
    }

    private static JsonObject byId(JsonArray a, int id) {
        for (JsonObject o : list(a)) if (n(o, "id") == id) return o;
        return null;
    }

    private static <T> T found(T t, String otherwise) {
        if (t == null) throw new Fail(otherwise);
        return t;
    }

    private static int n(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static double d(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private String now() {
        return time(System.currentTimeMillis());
    }

    private String time(long at) {
        return format.format(new Date(at));
    }

    private long millis(String time) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static void form(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
