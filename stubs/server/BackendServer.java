/*
 * Stand-in for the app's backend (the real server is not rebuilt): a JDK HttpServer on 127.0.0.1 with an ephemeral
 * port, a plain in-memory state for one user and the idiom data file beside this file (idioms.tsv). It answers every
 * path of com.garrilix.common.network's client, in the JSON shapes of com.garrilix.common.bean, computed from the
 * request and the state, and stands in for the outside hosts a job reaches: WeChat's OAuth API (system property
 * wechat.api) and the agreement pages (system property pages.base). Tests and LaunchScreen start it in-process and point the client at it
 * (system property api.base). The app config it serves is the config map; each key can be set for a run (setConfig, or the system
 * property server.config.<key>).
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BackendServer {
    public static final int MAX_LIVES = 5;
    public static final int LIFE_SECONDS = 600;
    static final Map<Integer, String> STOP_MESSAGES = Map.of(11003, "用户信息已失效", 11005, "", 11006, "账号已被禁用",
            11007, "当前设备已被限制使用");
    static final String[] SIGN_REWARDS = {"0.1", "0.2", "0.3", "0.5", "0.8", "1.0", "2.0"};

    interface Route {
        Object answer(Map<String, String> p) throws ApiError;
    }

    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Idiom {
        int id;
        int cate;
        String word;
        String pinyin;
        String meaning;
        String synonym;
        String antonym;
        String source;
        String story;

        String ch(int i) {
            return word.substring(i, i + 1);
        }
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> plainRoutes = new HashMap<>();
    private final Map<String, Object> config = new LinkedHashMap<>();
    private final List<Idiom> idioms = new ArrayList<>();
    private final Map<Integer, String[]> categories = new LinkedHashMap<>();
    private final Random random = new Random(7);

    // the one user's state
    final String uid = "10001";
    String uname = "成语达人";
    boolean loggedIn = true;
    int gold;
    double money;
    int lives = MAX_LIVES;
    int freeLives = 1;
    long nextLifeAt;
    int level = 1;
    int challengeLevel = 1;
    int signedDays;
    LocalDate lastSignDate;
    final Set<Integer> collected = new LinkedHashSet<>();
    int analysed;
    public final Map<Integer, String> quizAnswers = new HashMap<>();
    int quizRight;
    int quizAll;
    final int[] taskStatus = {0, 0, 0, 0, 0};
    boolean lotteryDrawn;
    // red packets due to the home's 领红包: one for each classic level passed
    int redsDue;
    final Set<String> guidesSeen = new LinkedHashSet<>();
    boolean wechatAuthorised;
    boolean wechatBound;
    String wechatName;
    boolean alipayBound;
    boolean cashFirstTaken;
    final Set<Integer> cashSignDays = new LinkedHashSet<>();
    final Set<Integer> withdrawnOnce = new LinkedHashSet<>();
    boolean phoneVerified;
    public final Map<String, String> smsCodes = new HashMap<>();
    int captchaErrors;
    // the captcha of the withdrawal under way has been passed; a large withdrawal (from 5 yuan) has been paid before
    boolean captchaPassed;
    boolean bigWithdrawn;
    final Set<Integer> milestonesPaid = new LinkedHashSet<>();
    double lastReward;
    final List<String> reports = new ArrayList<>();
    final List<Double> redPackets = new ArrayList<>();
    final Set<Integer> openedReds = new LinkedHashSet<>();
    final List<Map<String, Object>> withdrawals = new ArrayList<>();

    public BackendServer() throws IOException {
        config.put("to_main_activity", 1);
        config.put("app_status", 1);
        config.put("app_stop_url", "");
        config.put("videoTextTipsSwitch", 1);
        config.put("hongbaoyu_re_shouye", false);
        config.put("is_show_real", 0);
        config.put("is_show_zfb_sign_in", false);
        config.put("is_show_wechat_sign_in", true);
        config.put("rta_is_tx", false);
        config.put("is_rta_target", false);
        config.put("zfb_rta_switch", false);
        config.put("storeKpSwitch", false);
        config.put("xxlKpSwitch", false);
        config.put("ttClickSwitch", 0);
        config.put("adXxlSwitch", 1);
        config.put("taSdkSwitch", 1);
        config.put("renwu_cp", false);
        config.put("useTestAd", true);
        config.put("is_guide", 1);
        config.put("liuliang_group_key", "");
        config.put("liuliang_group_value", "");
        config.put("is_new", 1);
        config.put("update_version", "");
        // the version code of the offered update: clients below it are offered update_version
        config.put("update_code", 2);
        config.put("update_force", 0);
        // a stop code the config load answers with instead of the config (11003 stale uid: only while the request has one)
        config.put("config_error_code", 0);
        config.put("jlsp_switch", 1);
        for (String key : new ArrayList<>(config.keySet())) {
            String value = System.getProperty("server.config." + key);
            if (value != null) {
                setConfig(key, value);
            }
        }
        loadIdioms(System.getProperty("server.data", "stubs/server/idioms.tsv"));
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The address the client's paths are appended to (ends with a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Sets one switch of the app config; the value keeps the type of the default (int, boolean or text). */
    public synchronized void setConfig(String key, Object value) {
        Object old = config.get(key);
        String text = String.valueOf(value);
        if (old instanceof Integer) {
            config.put(key, Integer.parseInt(text));
        } else if (old instanceof Boolean) {
            config.put(key, Boolean.parseBoolean(text) || "1".equals(text));
        } else {
            config.put(key, text);
        }
    }

    public synchronized int getGold() {
        return gold;
    }

    public synchronized double getMoney() {
        return money;
    }

    public synchronized int getLevel() {
        return level;
    }

    public synchronized int getLives() {
        return lives();
    }

    public synchronized int getSignedDays() {
        return signedDays;
    }

    public synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    public synchronized boolean isPhoneVerified() {
        return phoneVerified;
    }

    public synchronized boolean isWechatBound() {
        return wechatBound;
    }

    public synchronized boolean isAlipayBound() {
        return alipayBound;
    }

    public synchronized List<Integer> getCollected() {
        return new ArrayList<>(collected);
    }

    public synchronized List<String> getReports() {
        return new ArrayList<>(reports);
    }

    private void loadIdioms(String file) throws IOException {
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.startsWith("#") || line.trim().isEmpty()) {
                continue;
            }
            String[] f = line.split("\t");
            if (f[0].equals("cate")) {
                categories.put(Integer.parseInt(f[1]), new String[]{f[2], f[3]});
                continue;
            }
            Idiom idiom = new Idiom();
            idiom.id = Integer.parseInt(f[0]);
            idiom.word = f[1];
            idiom.pinyin = f[2];
            idiom.meaning = f[3];
            idiom.synonym = f[4];
            idiom.antonym = f[5];
            idiom.cate = Integer.parseInt(f[6]);
            idiom.source = f[7];
            idiom.story = f[8];
            idioms.add(idiom);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, Object> reply = new LinkedHashMap<>();
        Route route = routes.get(path);
        int status = 200;
        if (plainRoutes.containsKey(path) || path.startsWith("pages/")) {
            Object answer;
            try {
                synchronized (this) {
                    answer = path.startsWith("pages/") ? page(path.substring(6)) : plainRoutes.get(path).answer(params);
                }
            } catch (ApiError e) {
                answer = map("errcode", e.code, "errmsg", e.getMessage());
            }
            boolean html = answer instanceof String;
            boolean file = answer instanceof byte[];
            byte[] body = file ? (byte[]) answer : (html ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", file ? "application/vnd.android.package-archive"
                    : (html ? "text/html" : "application/json") + "; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        if (route == null) {
            status = 404;
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = route.answer(params);
                }
                reply.put("code", 200);
                reply.put("msg", "ok");
                reply.put("data", data);
            } catch (ApiError e) {
                reply.put("code", e.code);
                reply.put("msg", e.getMessage());
            }
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, status == 404 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (status != 404) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // lives come back one at a time, LIFE_SECONDS apart
    private int lives() {
        long now = System.currentTimeMillis();
        while (lives < MAX_LIVES && nextLifeAt > 0 && now >= nextLifeAt) {
            lives++;
            nextLifeAt = lives < MAX_LIVES ? nextLifeAt + LIFE_SECONDS * 1000L : 0;
        }
        return lives;
    }

    private int nextLiveTime() {
        lives();
        return nextLifeAt == 0 ? 0 : (int) Math.max(0, (nextLifeAt - System.currentTimeMillis() + 999) / 1000);
    }

    private void useLife() throws ApiError {
        if (lives() <= 0) {
            throw new ApiError(402, "体力不足，请稍后再来");
        }
        lives--;
        if (nextLifeAt == 0) {
            nextLifeAt = System.currentTimeMillis() + LIFE_SECONDS * 1000L;
        }
    }

    private void addLife() {
        if (lives() < MAX_LIVES) {
            lives++;
            if (lives == MAX_LIVES) {
                nextLifeAt = 0;
            }
        }
    }

    private Map<String, Object> live() {
        // one free life a day (free_power_num_admin "1": free lives are on); later ones come after a reward ad
        return map("lives", lives(), "next_live_time", nextLiveTime(), "free_power_num", lives() < MAX_LIVES ? freeLives : 0,
                "free_power_num_admin", "1");
    }

    private void earn(int addGold, double addMoney) {
        gold += addGold;
        money = Math.round((money + addMoney) * 100) / 100.0;
        lastReward = addMoney > 0 ? addMoney : addGold;
    }

    private String money() {
        return String.format("%.2f", money);
    }

    private Idiom idiom(int id) throws ApiError {
        for (Idiom idiom : idioms) {
            if (idiom.id == id) {
                return idiom;
            }
        }
        throw new ApiError(404, "成语不存在");
    }

    private List<Idiom> inCategory(int cate) {
        List<Idiom> list = new ArrayList<>();
        for (Idiom idiom : idioms) {
            if (cate <= 0 || idiom.cate == cate) {
                list.add(idiom);
            }
        }
        return list.isEmpty() ? idioms : list;
    }

    private Map<String, Object> idiomItem(Idiom i) {
        return map("id", i.id, "word1", i.ch(0), "word2", i.ch(1), "word3", i.ch(2), "word4", i.ch(3),
                "pinyin", i.pinyin, "is_collection", collected.contains(i.id) ? 1 : 0, "shiyi", i.meaning,
                "thesaurus", i.synonym, "antonym", i.antonym);
    }

    private Map<String, Object> startIdiom(Idiom i) {
        Map<String, Object> m = idiomItem(i);
        m.put("name", i.word);
        m.put("right", "false");
        return m;
    }

    /** A quiz question: the idiom with one character left out (or, when wrongChar, put wrong), and four choices. */
    private Map<String, Object> quiz(Idiom idiom, boolean wrongChar) {
        int hidden = random.nextInt(4);
        String right = idiom.ch(hidden);
        List<String> choices = new ArrayList<>();
        choices.add(right);
        while (choices.size() < 4) {
            Idiom other = idioms.get(random.nextInt(idioms.size()));
            String c = other.ch(random.nextInt(4));
            if (!choices.contains(c) && !idiom.word.contains(c)) {
                choices.add(c);
            }
        }
        Collections.shuffle(choices, random);
        String shown = wrongChar ? choices.get(choices.get(0).equals(right) ? 1 : 0) : "";
        quizAnswers.put(idiom.id, right);
        Map<String, Object> m = map("idiom_id", idiom.id, "right", right, "answer_str", choices);
        for (int k = 0; k < 4; k++) {
            m.put("word" + (k + 1), k == hidden ? shown : idiom.ch(k));
        }
        return m;
    }

    /** The idioms of a tool-edition level: three of the data file, picked by the level number. */
    private List<Idiom> levelIdioms(int lv) {
        List<Idiom> list = new ArrayList<>();
        for (int k = 0; k < 3; k++) {
            list.add(idioms.get(((lv - 1) * 3 + k) % idioms.size()));
        }
        return list;
    }

    private Map<String, Object> levelQuestion() {
        List<Idiom> list = levelIdioms(level);
        List<String> keys = new ArrayList<>();
        List<String> words = new ArrayList<>();
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Idiom idiom : list) {
            words.add(idiom.word);
            questions.add(map("name", idiom.word, "shiyi", idiom.meaning, "status", 0, "pos", questions.size()));
            for (int k = 0; k < 4; k++) {
                keys.add(idiom.ch(k));
            }
        }
        Collections.shuffle(keys, new Random(level));
        return map("live", live(), "jlsp_switch", config.get("jlsp_switch"), "answer_str", String.join(",", keys), "questions", questions,
                "chengyu", words, "questions_num", level);
    }

    private String today() {
        return LocalDate.now().toString();
    }

    private boolean signedToday() {
        return LocalDate.now().equals(lastSignDate);
    }

    /** Index (1..7) of today's day in the sign-in week. */
    private int todayIndex() {
        return signedToday() ? signedDays : signedDays % 7 + 1;
    }

    private double signIn(int day, boolean twice) throws ApiError {
        if (signedToday()) {
            throw new ApiError(400, "今日已签到");
        }
        if (day != todayIndex()) {
            throw new ApiError(400, "只能签到今天");
        }
        signedDays = signedDays % 7 + 1;
        lastSignDate = LocalDate.now();
        double reward = Double.parseDouble(SIGN_REWARDS[day - 1]) * (twice ? 2 : 1);
        earn(0, reward);
        return reward;
    }

    private List<Map<String, Object>> signWeek(boolean toolForm) {
        List<Map<String, Object>> days = new ArrayList<>();
        int today = todayIndex();
        for (int d = 1; d <= 7; d++) {
            boolean signed = d < today || (d == today && signedToday());
            if (toolForm) {
                // the tool edition reads is_signed 1 as "still to sign"
                days.add(map("today", d == today ? 1 : 0, "is_signed", signed ? 0 : 1, "day", d,
                        "money_title", SIGN_REWARDS[d - 1] + "元"));
            } else {
                double reward = Double.parseDouble(SIGN_REWARDS[d - 1]);
                days.add(map("is_today", d == today, "day", d, "is_signed", signed ? 1 : 0, "money", reward,
                        "video_money", reward * 2, "jlsp_num", d == today ? 1 : 0));
            }
        }
        return days;
    }

    private List<Map<String, Object>> rankList() {
        List<Object[]> players = new ArrayList<>(Arrays.asList(new Object[]{"书香门第", 42, 3.5}, new Object[]{"妙笔生花", 30, 2.1},
                new Object[]{"学富五车", 21, 1.6}, new Object[]{"一字千金", 12, 0.9}, new Object[]{"初出茅庐", 3, 0.2}));
        players.add(new Object[]{uname, level, money});
        players.sort((a, b) -> Integer.compare((Integer) b[1], (Integer) a[1]));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] p : players) {
            list.add(map("pic", "", "uname", p[0], "guan", "第" + p[1] + "关", "gold", String.format("%.2f", (Double) p[2])));
        }
        return list;
    }

    private int myRank() {
        int rank = 1;
        for (Map<String, Object> row : rankList()) {
            if (uname.equals(row.get("uname"))) {
                return rank;
            }
            rank++;
        }
        return rank;
    }

    private Map<String, Object> userPage() {
        List<Map<String, Object>> items = new ArrayList<>();
        String[][] rows = {{"我的收藏", collected.size() + "个", ""}, {"用户协议", "", baseUrl() + "pages/user_agreement"},
                {"隐私政策", "", baseUrl() + "pages/privacy"}, {"联系我们", "", ""}};
        for (int i = 0; i < rows.length; i++) {
            items.add(map("text", rows[i][0], "notice", rows[i][1], "url", rows[i][2], "hideDivider", i == rows.length - 1));
        }
        return map("userPic", "", "userUname", uname, "user_uname", uname, "userId", uid, "levelName", "第" + level + "关",
                "list", items);
    }

    /** A right answer passes level - 1: every third passed level earns a cash red pack, every fifth the withdrawal qualification. */
    private Map<String, Object> answerResult(boolean right) {
        int passed = right ? level - 1 : 0;
        return map("right", right, "user_question_num", level, "one", levelBean(level), "two", levelBean(level + 1),
                "user_live", live(), "money_tree_rate_start", quizRight, "money_tree_rate_end", Math.max(quizAll, 1),
                "levelMsg", "第" + level + "关", "withdraw_rule_msg", "满0.3元可提现",
                "pass_red_step", passed > 0 && passed % 3 == 0 ? passed / 3 : 0, "pass_red_limited", Integer.valueOf(0).equals(config.get("jlsp_switch")),
                "winning_probability", passed > 0 && passed % 5 == 0);
    }

    /** The classic edition's question of the current level: its idiom with one character to pick among four. */
    private Map<String, Object> classicQuestion() {
        Idiom idiom = idioms.get((level - 1) % idioms.size());
        int blank = level % 4;
        List<String> options = new ArrayList<>();
        options.add(idiom.ch(blank));
        for (int k = 1; options.size() < 4; k++) {
            String ch = idioms.get((level - 1 + k) % idioms.size()).ch(blank);
            if (!options.contains(ch)) {
                options.add(ch);
            }
        }
        Collections.shuffle(options, new Random(level));
        return map("question_num", level, "question", idiom.word.substring(0, blank) + "＿" + idiom.word.substring(blank + 1),
                "options", options, "answer", idiom.ch(blank), "explain", idiom.meaning);
    }

    private Map<String, Object> levelBean(int lv) {
        return map("level", lv, "level_title", "第" + lv + "关", "min_img_url", "");
    }

    private Map<String, Object> redPacket(double red) {
        earn(0, red);
        redPackets.add(red);
        return map("red", red);
    }

    /** A task's cash red pack in yuan, as the task list shows it (¥) and its claim reports it (元). */
    static final double[] TASK_RED = {0, 0.1, 0.2, 0.1, 0.15};

    private Map<String, Object> tasks() {
        // a task's type is what the task list does with it: 1 sign-in (status 1 opens the sign page, signed is 2), 2 the
        // big-wheel lottery, 3 a download (none can be done here), 4 a reward video (the ad claims it), 5 levels
        String[][] rows = {{"每日签到", "签到一次"}, {"幸运大转盘", "抽奖一次"}, {"下载试玩", "下载并试玩一款应用"}, {"观看视频", "看完一个视频"},
                {"闯过3关", "闯过3个关卡"}};
        double[] red = TASK_RED;
        taskStatus[0] = signedToday() ? 2 : 1;
        taskStatus[1] = taskStatus[1] == 0 && lotteryDrawn ? 1 : taskStatus[1];
        taskStatus[4] = taskStatus[4] == 0 && level > 3 ? 1 : taskStatus[4];
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            list.add(map("id", i + 1, "type", i + 1, "status", taskStatus[i], "title", rows[i][0],
                    "describe", rows[i][1] + (red[i] > 0 ? "，奖励<font color='#FF5500'>" + red[i] + "</font>元" : "，领现金"), "gold", String.valueOf(red[i]),
                    "msg", rows[i][1], "status_name", taskStatus[i] == 2 ? "已领取" : taskStatus[i] == 1 ? "领取" : "去完成"));
        }
        return map("list", list, "taskList", list, "is_new_1", taskStatus[0] == 1 ? 1 : 0, "is_new_2", 0);
    }

    /** The offered update's file: bytes of its own, named by its version. */
    private byte[] updateApk() {
        return ("update " + config.get("update_version") + " (version code " + config.get("update_code") + ")").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object page(String name) {
        if (name.endsWith(".apk")) {
            return updateApk();
        }
        String[][] pages = {{"user_agreement", "用户协议", "使用本应用即表示同意本协议。"}, {"privacy", "隐私政策", "我们只收集提供服务所需的信息。"},
                {"rules", "活动规则", "签到与闯关可获得奖励，满0.3元可提现。"}, {"account_destroy", "注销须知", "注销后账号的金币、关卡与收藏将被清空且无法恢复。"}, {"activity", "每日福利", "每天签到领取奖励。"}, {"feedback", "客服反馈", "请留下您的问题和联系方式。"},
                {"sdk", "第三方SDK共享清单", "广告、统计与登录服务按各自规则处理必要的信息。"}};
        // the app's agreement links (xieyi/<page>/index.html on the hosts pages.base stands for)
        Map<String, String> xieyi = Map.of("yinsi", "privacy", "yonghu", "user_agreement", "sdyonghu", "user_agreement");
        String[] parts = name.split("/");
        if (parts.length > 1) {
            name = xieyi.getOrDefault(parts[1], parts[0]);
        }
        for (String[] page : pages) {
            if (page[0].equals(name)) {
                return "<html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head><body><h3>" + page[1]
                        + "</h3><p>" + page[2] + "</p></body></html>";
            }
        }
        return "<html><body>404</body></html>";
    }

    private void routes() {
        // Unlike WeChat's sns/oauth2/access_token, which checks appid, secret and grant_type and
        // accepts each code only once, this stub ignores every parameter but code and accepts any
        // non-empty code any number of times. Its answer also leaves out the refresh_token and
        // scope fields that WeChat returns.
        plainRoutes.put("sns/oauth2/access_token", p -> {
            if (p.getOrDefault("code", "").isEmpty()) {
                throw new ApiError(40029, "invalid code");
            }
            wechatAuthorised = true;
            return map("access_token", "token-" + p.get("code"), "expires_in", 7200, "openid", "wx-" + uid, "unionid", "union-" + uid);
        });
        plainRoutes.put("Index/update", p -> {
            String version = String.valueOf(config.get("update_version"));
            if (version.isEmpty() || Integer.parseInt(p.getOrDefault("version", "0")) >= (Integer) config.get("update_code")) {
                return map("code", 300, "msg", "已是最新版本");
            }
            byte[] apk = updateApk();
            return map("code", 200, "result", map("versionname", version, "message", "新版本 " + version, "is_force",
                    String.valueOf(config.get("update_force")), "fileSize", String.valueOf(apk.length), "link",
                    baseUrl() + "pages/app-" + version + ".apk", "md5", md5(apk)));
        });
        // WeChat's sns/userinfo checks the access_token it is given; this stub ignores it and
        // checks only that some code was exchanged before and that openid matches. Its answer
        // leaves out the sex, province, city, country and privilege fields that WeChat returns.
        plainRoutes.put("sns/userinfo", p -> {
            if (!wechatAuthorised || !("wx-" + uid).equals(p.get("openid"))) {
                throw new ApiError(40003, "invalid openid");
            }
            wechatName = "微信用户" + uid;
            return map("openid", "wx-" + uid, "unionid", "union-" + uid, "nickname", wechatName, "headimgurl", "");
        });
        routes.put("app/config", p -> {
            int stop = (Integer) config.get("config_error_code");
            if (stop != 0 && (stop != 11003 || !p.getOrDefault("uid", "").isEmpty())) {
                throw new ApiError(stop, STOP_MESSAGES.getOrDefault(stop, ""));
            }
            Map<String, Object> m = new LinkedHashMap<>(config);
            m.remove("config_error_code");
            m.put("uid", uid);
            m.put("user_data", map("isNew", config.get("is_new"), "money", money()));
            m.put("user_agreement_url", baseUrl() + "pages/user_agreement");
            m.put("conceal_url", baseUrl() + "pages/privacy");
            return m;
        });
        routes.put("report/action", p -> {
            reports.add(p.get("event_id"));
            return null;
        });
        routes.put("ad/stat", p -> {
            reports.add(p.get("event_type") + ":" + p.get("aid"));
            return null;
        });
        routes.put("gold/double", p -> {
            earn(0, lastReward);
            return map("gold", String.valueOf(lastReward), "msg", "奖励已翻倍");
        });
        routes.put("answerIdiom/tool", p -> map("uid", p.get("uid"), "level", level));
        routes.put("answerIdiom/page", p -> map("uid", p.get("uid"), "level", level));
        routes.put("idiom/question", p -> {
            Idiom idiom = inCategory(intParam(p, "type", 0)).get(random.nextInt(inCategory(intParam(p, "type", 0)).size()));
            Map<String, Object> m = quiz(idiom, false);
            m.put("list", startIdiom(idiom));
            return m;
        });
        routes.put("idiom/distinguish", p -> {
            List<Idiom> list = inCategory(intParam(p, "cate_id", 0));
            return map("list", quiz(list.get(random.nextInt(list.size())), true));
        });
        routes.put("idiom/answer", p -> {
            String right = quizAnswers.get(intParam(p, "idiom_id", -1));
            if (right == null) {
                throw new ApiError(404, "题目已过期");
            }
            boolean flag = right.equals(p.get("answer"));
            quizAll++;
            if (flag) {
                quizRight++;
                quizAnswers.remove(intParam(p, "idiom_id", -1));
                earn(10, 0);
            }
            return map("flag", flag);
        });
        routes.put("idiom/list", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Idiom idiom : inCategory(intParam(p, "cate_id", 0))) {
                list.add(startIdiom(idiom));
            }
            return map("list", list);
        });
        routes.put("idiom/categories", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, String[]> c : categories.entrySet()) {
                list.add(map("cate_id", c.getKey(), "max_name", c.getValue()[0], "min_name", c.getValue()[1]));
            }
            return map("list", list);
        });
        routes.put("idiom/info", p -> map("info", idiomItem(idiom(intParam(p, "idiom_id", -1)))));
        // from the day's idiom on, each request answers the one after the last it answered
        routes.put("idiom/analysis", p -> map("info", idiomItem(idioms.get((LocalDate.now().getDayOfYear() + analysed++) % idioms.size()))));
        routes.put("idiom/collect", p -> {
            int id = idiom(intParam(p, "idiom_id", -1)).id;
            if (!collected.remove(id)) {
                collected.add(id);
            }
            return map("is_collection", collected.contains(id) ? 1 : 0);
        });
        routes.put("idiom/collected", p -> {
            int page = Math.max(1, intParam(p, "page", 1));
            List<Integer> ids = new ArrayList<>(collected);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * 20; i < Math.min(ids.size(), page * 20); i++) {
                list.add(map("idiom_id", ids.get(i), "cy_name", idiom(ids.get(i)).word));
            }
            return map("list", list);
        });
        routes.put("idiom/delete", p -> {
            int count = 0;
            for (String id : p.getOrDefault("ids", "").split(";")) {
                if (!id.trim().isEmpty() && collected.remove(Integer.parseInt(id.trim()))) {
                    count++;
                }
            }
            return map("count", count);
        });
        routes.put("idiom/day", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int k = 0; k < 5; k++) {
                Idiom i = idioms.get((LocalDate.now().getDayOfYear() + k * 5) % idioms.size());
                Map<String, Object> m = idiomItem(i);
                m.put("d_gu", i.story);
                m.put("chu_cu", i.source);
                list.add(m);
            }
            return map("r_list", list);
        });
        routes.put("idiom/allusion", p -> {
            Idiom i;
            try {
                i = idiom(intParam(p, "dg_id", -1));
            } catch (ApiError e) {
                return null;
            }
            return map("one", map("word1", i.ch(0), "word2", i.ch(1), "word3", i.ch(2), "word4", i.ch(3), "pinyin", i.pinyin,
                    "chu_cu", i.source, "shiyi", i.meaning, "d_gu", i.story));
        });
        // questions_num: the levels passed; cg_status 1: every level of the data file is passed
        routes.put("tool/answerHome", p -> map("live", live(), "questions_num", level - 1, "cg_status",
                level > idioms.size() / 3 ? 1 : 0));
        routes.put("tool/liveInfo", p -> map("live", live()));
        routes.put("tool/question", p -> {
            useLife();
            return map("data", levelQuestion());
        });
        routes.put("tool/answer", p -> {
            int passed = intParam(p, "id", -1);
            if (passed != level) {
                throw new ApiError(400, "关卡不匹配");
            }
            List<Map<String, Object>> words = new ArrayList<>();
            for (Idiom idiom : levelIdioms(passed)) {
                words.add(map("id", idiom.id, "name", idiom.word));
            }
            level++;
            earn(20, 0);
            // is_tg: the last level of the data file is passed
            return map("data", map("questions_num", passed, "is_tg", passed >= idioms.size() / 3, "questions", words));
        });
        routes.put("tool/rank", p -> map("my_info", map("questions_num", level, "my_pm_num", String.valueOf(myRank()), "uname", uname,
                "pic", ""), "level_list", rankList()));
        routes.put("qy/rank", p -> {
            List<Map<String, Object>> levels = rankList();
            List<Map<String, Object>> golds = new ArrayList<>(levels);
            golds.sort((a, b) -> Double.compare(Double.parseDouble((String) b.get("gold")), Double.parseDouble((String) a.get("gold"))));
            Map<String, Object> me = map("pic", "", "uname", uname, "guan", "第" + level + "关", "gold", money());
            return map("level_user_rank", me, "user_gold_rank", me, "level_list", levels, "gold_list", golds);
        });
        routes.put("qy/setup", p -> map("lists", Arrays.asList(map("id", 1, "url", baseUrl() + "pages/feedback"), map("id", 2),
                map("id", 3), map("id", 4, "hasUpdate", !String.valueOf(config.get("update_version")).isEmpty()))));
        routes.put("qy/sendCode", p -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError(400, "手机号格式不正确");
            }
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
            return map("phone", phone);
        });
        routes.put("qy/login", p -> {
            String code = smsCodes.get(p.getOrDefault("phone", ""));
            if (code == null || !code.equals(p.get("code"))) {
                throw new ApiError(400, "验证码错误");
            }
            smsCodes.remove(p.get("phone"));
            phoneVerified = true;
            loggedIn = true;
            return map("uid", uid, "uname", uname);
        });
        // the SMS check before a withdrawal: a code sent to the phone, then the phone verified with it
        routes.put("auth/sendCaptcha", routes.get("qy/sendCode"));
        routes.put("auth/authenticate", p -> {
            String code = smsCodes.get(p.getOrDefault("phone", ""));
            if (code == null || !code.equals(p.get("code"))) {
                throw new ApiError(400, "验证码错误");
            }
            smsCodes.remove(p.get("phone"));
            phoneVerified = true;
            return null;
        });
        routes.put("signIn/list", p -> map("daily_gold", signWeek(true)));
        routes.put("tool/signIn", p -> map("money", signIn(intParam(p, "day", -1), false)));
        routes.put("sign/page", p -> map("daily_gold", signWeek(false), "signed_finish", signedToday()));
        routes.put("sign/in", p -> map("money", signIn(intParam(p, "day", todayIndex()), "2".equals(p.get("double_type")))));
        routes.put("qy/signIn", p -> map("money", signIn(intParam(p, "day", todayIndex()), "2".equals(p.get("type")))));
        routes.put("user/page", p -> userPage());
        routes.put("user/info", p -> userPage());
        routes.put("tool/mine", p -> {
            List<Map<String, Object>> items = new ArrayList<>();
            items.add(map("id", 1, "text", "用户协议", "url", baseUrl() + "pages/user_agreement"));
            items.add(map("id", 2, "text", "隐私政策", "url", baseUrl() + "pages/privacy"));
            items.add(map("id", 4, "text", "注销账号", "url", baseUrl() + "pages/zxzh", "zx_url", baseUrl() + "pages/account_destroy"));
            items.add(map("id", 5, "text", "退出登录", "url", ""));
            return map("list", items, "bind_wx", loggedIn && wechatBound, "user_pic", "", "user_id", uid, "shou_chang", collected.size());
        });
        // the exams and the challenge levels: one ladder, each open once the one before it is passed
        routes.put("challenge/start", p -> {
            int id = intParam(p, "level_id", 0);
            if (id < 1 || id > challengeLevel) {
                throw new ApiError(403, id < 1 ? "关卡不存在" : "请先通过第" + (id - 1) + "关");
            }
            useLife();
            challengeLevel = Math.max(challengeLevel, id + 1);
            return map("level_id", String.valueOf(id), "title", "第" + id + "关", "content", levelIdioms(id).get(0).meaning);
        });
        routes.put("exam/info", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int lv = Math.max(1, level - 2); lv < level + 4; lv++) {
                list.add(map("img", "", "max_name", "第" + lv + "关", "min_name", levelIdioms(lv).get(0).word, "level_now", lv == level,
                        "flag", lv < level));
            }
            return map("pic", "", "level_name", "第" + level + "关", "tong_ji", map("all", quizAll, "right", quizRight),
                    "level_list", list);
        });
        routes.put("subject/page", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer cate : categories.keySet()) {
                list.add(map("type", cate, "pic", "", "name", categories.get(cate)[0]));
            }
            return map("list", list);
        });
        routes.put("qy/addLife", p -> {
            freeLives = lives() < MAX_LIVES ? 0 : freeLives;
            addLife();
            return live();
        });
        routes.put("live", routes.get("qy/addLife"));
        // 1: the day's free life is still there; 2: a reward ad comes first
        routes.put("live/info", p -> map("status", lives() >= MAX_LIVES ? 0 : freeLives > 0 ? 1 : 2, "increas_nums", 1));
        routes.put("qy/answer", p -> {
            boolean right = intParam(p, "questions_num", -1) == level;
            if (right) {
                level++;
                redsDue++;
                quizRight++;
                earn(10, 0.05);
            } else {
                useLife();
            }
            quizAll++;
            return answerResult(right);
        });
        routes.put("qy/fastAdPass", p -> {
            level++;
            return map();
        });
        routes.put("qy/questionIdiom", p -> map("live", live(), "remove_red_num", 3 - openedReds.size(), "withdrawal_limit", 0.3,
                "user_profile", map("uname", uname, "money", money()), "questions", classicQuestion(), "next_ad_num", 5));
        routes.put("qy/userInfo", p -> map("uid", uid, "uname", uname, "money", money(), "gold", gold, "level", level));
        routes.put("qy/questionLunbo", p -> map("list", Arrays.asList(uname + " 闯到第" + level + "关")));
        routes.put("qy/closeTxTq", p -> map());
        routes.put("qy/txTq", p -> map("money", money(), "is_outside", p.get("is_outside")));
        routes.put("qy/lotteryPage", p -> map("energy", gold / 100, "money", money()));
        routes.put("qy/lotteryDraw", p -> lottery());
        routes.put("qy/lotteryGet", p -> lottery());
        routes.put("lottery/page", p -> map("energy", gold / 100, "money", money()));
        routes.put("lottery/draw", p -> lottery());
        routes.put("answer/page", p -> map("remove_red_num", 3 - openedReds.size(), "withdrawalLimit", 0.3, "live", live()));
        routes.put("answer/taskInfo", p -> answerResult(false));
        routes.put("answer/submit", p -> {
            boolean right = String.valueOf(level).equals(p.get("id")) && "1".equals(p.get("type"));
            if (right) {
                level++;
                redsDue++;
                quizRight++;
                earn(10, 0);
            } else {
                useLife();
            }
            quizAll++;
            return answerResult(right);
        });
        routes.put("answer/winningProbability", p -> {
            // qualified once the balance covers the smallest withdrawal, for the largest one it covers, until the day ends
            double covered = 0;
            for (double amount : WITHDRAW_AMOUNTS) {
                covered = money >= amount ? amount : covered;
            }
            return map("flag", covered > 0 ? "1" : "0", "money", covered > 0 ? covered : WITHDRAW_AMOUNTS[0],
                    "x_time", 86400 - LocalTime.now().toSecondOfDay());
        });
        routes.put("redPackage", p -> {
            if (redsDue == 0) {
                throw new ApiError(404, "暂无可领取的红包，闯关后再来");
            }
            redsDue--;
            return redPacket("1".equals(p.get("is_watch")) ? 0.2 : 0.1);
        });
        routes.put("redPackage/open", p -> {
            if (!openedReds.add(intParam(p, "answer_id", 0))) {
                throw new ApiError(400, "红包已领取");
            }
            return redPacket(0.1);
        });
        routes.put("redPackage/newUser", p -> {
            if (!Integer.valueOf(1).equals(config.get("is_new"))) {
                throw new ApiError(400, "新人红包已领取");
            }
            config.put("is_new", 0);
            earn(0, 0.3);
            return map("gold", "0.30", "msg", "新人红包");
        });
        routes.put("redPackage/pass", p -> redPacket(0.05 * Math.max(1, intParam(p, "step", 1))));
        // the home asks for it after its reward ad (the ad network pays the app's server; this stand-in sees no ad), with the
        // code the home was given, if any
        routes.put("redPackage/code", p -> redPacket(0.5));
        routes.put("redPackage/list", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                list.add(map("index", i, "status", openedReds.contains(i) ? 0 : 1));
            }
            return map("list", list);
        });
        routes.put("guide", p -> {
            String stage = p.get("page") + ":" + p.get("stage");
            boolean show = Integer.valueOf(1).equals(config.get("is_guide")) && guidesSeen.add(stage);
            return map("is_guide", show ? 0 : 1);
        });
        routes.put("user/upgrade", p -> {
            double reward = "1".equals(p.get("up_type")) ? 0.1 : 0;
            earn(0, reward);
            return map("money", reward, "up_type", p.get("up_type"));
        });
        routes.put("user/realName", p -> {
            String name = p.getOrDefault("name", "").trim();
            if (name.isEmpty() || !p.getOrDefault("id_card", "").matches("\\d{17}[\\dXx]")) {
                throw new ApiError(400, "姓名或身份证号有误，请重新输入");
            }
            config.put("is_show_real", 0);
            return map();
        });
        routes.put("user/roleUp", p -> map("level", level, "title", "第" + level + "关"));
        routes.put("home/page", p -> map("uid", uid, "uname", uname, "money", money(), "gold", gold, "live", live(),
                "destroy_url", baseUrl() + "pages/account_destroy", "rule_url", baseUrl() + "pages/rules", "hby_url", baseUrl() + "pages/activity",
                "is_night_open", "0"));
        routes.put("user/exitLogin", p -> {
            loggedIn = false;
            return map();
        });
        routes.put("user/destroy", p -> {
            loggedIn = false;
            gold = 0;
            money = 0;
            level = 1;
            signedDays = 0;
            lastSignDate = null;
            collected.clear();
            wechatAuthorised = false;
            wechatBound = false;
            return null;
        });
        routes.put("app/exitTips", p -> map("title", "确定要退出吗", "content", "今天已闯到第" + level + "关，明天再来领奖励", "is_hige",
                lives() > 0));
        routes.put("task/list", p -> tasks());
        routes.put("task/done", p -> {
            int id = intParam(p, "task_id", -1);
            if (id < 2 || id > taskStatus.length || taskStatus[id - 1] != 1 && !(id == 4 && taskStatus[3] == 0)) {
                throw new ApiError(400, "任务未完成");
            }
            taskStatus[id - 1] = 2;
            earn(0, TASK_RED[id - 1]);
            return map("red", String.valueOf(TASK_RED[id - 1]));
        });
        routes.put("wechat/info", p -> {
            if (!wechatAuthorised) {
                throw new ApiError(404, "未授权微信");
            }
            return map("nickname", wechatName, "headimgurl", "", "openid", "wx-" + uid);
        });
        routes.put("wechat/bind", p -> {
            if (!wechatAuthorised) {
                throw new ApiError(400, "未授权微信");
            }
            wechatBound = true;
            loggedIn = true;
            return null;
        });
        routes.put("cashRed/first", p -> {
            if (cashFirstTaken) {
                throw new ApiError(400, "已领取");
            }
            cashFirstTaken = true;
            earn(0, 1.0);
            return map("money", "1.00");
        });
        routes.put("cashRed/videoSign", p -> {
            int day = cashSignDays.size() + 1;
            if (!cashSignDays.add(day)) {
                throw new ApiError(400, "今日已签到");
            }
            earn(0, 0.5);
            return map("day", day, "money", "0.50");
        });
        routes.put("cashRed/page", p -> {
            List<Map<String, Object>> days = new ArrayList<>();
            for (int d = 1; d <= 7; d++) {
                days.add(map("use_day", d, "is_sign", cashSignDays.contains(d), "is_today", d == cashSignDays.size() + 1));
            }
            return map("video_red_num", 7 - cashSignDays.size(), "sign_data", days, "use_day", cashSignDays.size(), "user_money", money(),
                    "diff_money", Math.max(0, 100 - money), "is_apply_tx", money >= 100, "is_first", cashFirstTaken,
                    "roll_data", Arrays.asList(uname + " 已领取 " + money() + " 元"), "guize_url", baseUrl() + "pages/rules");
        });
        routes.put("wallet/info", p -> wallet());
        routes.put("wallet/history", p -> map("list", withdrawals));
        routes.put("upgrade/withdraw", p -> {
            double amount = Double.parseDouble(p.getOrDefault("money", "0"));
            if (amount <= 0 || money < amount) {
                throw new ApiError(400, "余额不足");
            }
            money = Math.round((money - amount) * 100) / 100.0;
            withdrawals.add(0, map("money", String.valueOf(amount), "title", "升级奖励提现", "time", today()));
            return map("prepay", "0", "risk", 0, "contact_tips", 1, "withdraw_tips", "提现成功", "money", amount, "txType", 1);
        });
        routes.put("wallet/withdraw", p -> {
            int id = intParam(p, "withdraw_id", -1);
            // ids from 101 are the level milestones
            int milestone = id - 101;
            boolean isMilestone = milestone >= 0 && milestone < MILESTONES.length;
            if (!isMilestone && (id < 1 || id > WITHDRAW_AMOUNTS.length)) {
                throw new ApiError(400, "提现档位不存在");
            }
            if (isMilestone && (level - 1 < MILESTONES[milestone] || milestonesPaid.contains(milestone))) {
                throw new ApiError(400, "未达到提现条件");
            }
            double amount = isMilestone ? MILESTONE_AMOUNTS[milestone] : WITHDRAW_AMOUNTS[id - 1];
            boolean wechat = "1".equals(p.get("channel"));
            if (wechat ? !wechatBound : !alipayBound) {
                throw new ApiError(401, wechat ? "请先绑定微信" : "请先绑定支付宝");
            }
            if (id == 1 && !withdrawnOnce.add(id)) {
                throw new ApiError(400, "新人专享已提现");
            }
            if (money < amount) {
                withdrawnOnce.remove(id);
                throw new ApiError(400, "余额不足");
            }
            if (withdrawals.stream().filter(w -> today().equals(w.get("time"))).count() >= DAILY_WITHDRAWALS) {
                throw new ApiError(11004, "今日提现次数已达上限，请明天再来");
            }
            // a large amount is paid only once its captcha is passed; until then the request is a prepay step
            if (amount >= 5 && !captchaPassed) {
                return map("prepay", "1", "risk", 0, "money", amount);
            }
            captchaPassed = false;
            bigWithdrawn |= amount >= 5;
            if (isMilestone) {
                milestonesPaid.add(milestone);
            }
            money = Math.round((money - amount) * 100) / 100.0;
            withdrawals.add(0, map("money", String.valueOf(amount), "title", isMilestone ? "闯关提现" : wechat ? "微信提现" : "支付宝提现", "time", today()));
            return map("prepay", "0", "risk", 0, "risk_tips", "", "contact_tips", 1, "withdraw_tips", "提现申请已提交",
                    "withdraw_tips1", amount + "元", "withdraw_tips2", "预计1-3个工作日到账", "money", amount, "txType", wechat ? 1 : 2);
        });
        routes.put("wallet/bindAlipay", p -> {
            // the auth code Alipay's sign-in handed over binds the account
            if (p.getOrDefault("auth_code", "").isEmpty()) {
                throw new ApiError(400, "支付宝授权失败，请重试");
            }
            alipayBound = true;
            loggedIn = true;
            return null;
        });
        routes.put("wallet/verifyPhone", p -> {
            if (p.getOrDefault("validate", "").isEmpty()) {
                throw new ApiError(400, "验证失败");
            }
            phoneVerified = true;
            return null;
        });
        routes.put("wallet/checkCaptcha", p -> {
            if (p.getOrDefault("validate", "").isEmpty()) {
                captchaErrors++;
                throw new ApiError(400, "验证失败");
            }
            captchaPassed = true;
            return null;
        });
        routes.put("wallet/captchaError", p -> {
            captchaErrors++;
            return map("captchaVerifyOut", captchaErrors >= 3, "captchaVerifyOutText", captchaErrors >= 3 ? "验证失败次数过多，请明天再试" : "");
        });
        routes.put("rta/target", p -> map("is_target", config.get("is_rta_target")));
        routes.put("rta/withdraw", p -> {
            if (!alipayBound) {
                throw new ApiError(401, "请先绑定支付宝");
            }
            String paid = money();
            money = 0;
            config.put("rta_is_tx", true);
            return map("money", paid);
        });
        routes.put("tuia/ad", p -> {
            if (Integer.valueOf(0).equals(config.get("taSdkSwitch"))) {
                throw new ApiError(403, "广告已关闭");
            }
            return map("data", map("packageName", "", "imageUrl", "", "reportExposureUrl", baseUrl() + "tuia/exposure",
                    "activityUrl", baseUrl() + "pages/activity?from=tuia", "extTitle", "每日福利", "reportClickUrl", baseUrl() + "tuia/click"));
        });
        routes.put("tuia/exposure", p -> {
            reports.add("tuia_exposure");
            return null;
        });
        routes.put("tuia/click", p -> {
            reports.add("tuia_click");
            return null;
        });
    }

    static final double[] WITHDRAW_AMOUNTS = {0.3, 1, 5, 20};
    static final int DAILY_WITHDRAWALS = 3;
    // level milestones (levels passed) and what each pays
    static final int[] MILESTONES = {3, 10, 30};
    static final double[] MILESTONE_AMOUNTS = {0.1, 0.3, 1};

    private Map<String, Object> wallet() {
        List<Map<String, Object>> rules = new ArrayList<>();
        for (int i = 0; i < WITHDRAW_AMOUNTS.length; i++) {
            double amount = WITHDRAW_AMOUNTS[i];
            boolean once = i == 0;
            rules.add(map("select", i == 0, "money", amount, "money_text", amount + "元", "jlsp_num", amount >= 5 && !bigWithdrawn ? 1 : 0,
                    "withdraw_status", once && withdrawnOnce.contains(i + 1) ? 2 : money >= amount ? 1 : 0, "level", i + 1,
                    "user_level", level, "describe", once ? "新人专享，仅一次" : "余额满" + amount + "元可提现",
                    "describe_text", "还差<font color='#FF5500'>" + String.format("%.2f", Math.max(0, amount - money)) + "</font>元",
                    "is_verify_captcha", amount >= 5, "is_verify_phone", amount >= 1 && !phoneVerified ? 1 : 0, "captcha_id", "captcha-1",
                    "verify_mode", "slide", "is_big", amount >= 20, "withdraw_id", String.valueOf(i + 1), "withdraw_error_msg", ""));
        }
        List<Map<String, Object>> milestones = new ArrayList<>();
        for (int i = 0; i < MILESTONES.length; i++) {
            int status = milestonesPaid.contains(i) ? 5 : level - 1 >= MILESTONES[i] ? 2 : 1;
            milestones.add(map("money", MILESTONE_AMOUNTS[i], "money_text", MILESTONE_AMOUNTS[i] + "元", "jlsp_num", 0, "withdraw_status", status,
                    "level", MILESTONES[i], "user_level", level - 1, "describe", "闯过" + MILESTONES[i] + "关可提现", "is_verify_phone", 0,
                    "withdraw_id", String.valueOf(101 + i), "withdraw_error_msg", ""));
        }
        return map("money", money, "normal_withdraw", map("title", "余额提现", "desc", "秒到账", "rule_list", rules),
                "level_withdraw", map("title", "闯关提现", "desc", "闯关解锁", "rule_list", milestones),
                "bind_zfb", alipayBound, "bind_wx", wechatBound, "zfb_nick_name", "", "uname", uname,
                "tixian_list", Arrays.asList(uname + " 提现 0.3 元"), "withdraw_rule_url", baseUrl() + "pages/rules",
                "zysm", "提现1-3个工作日到账", "captcha_verify_out", captchaErrors >= 3,
                "captcha_verify_out_text", captchaErrors >= 3 ? "验证失败次数过多，请明天再试" : "", "status", 1);
    }

    private Map<String, Object> lottery() throws ApiError {
        if (gold < 100) {
            throw new ApiError(400, "能量不足");
        }
        gold -= 100;
        lotteryDrawn = true;
        int pos = random.nextInt(8);
        double prize = 0.01 * (pos + 1);
        earn(0, prize);
        return map("jp_pos", pos, "is_double", pos % 2, "energy", gold / 100, "jp_data", map("jl_str", prize + "元", "user_money", money(),
                "withdraw_tips", "满0.3元可提现"));
    }
}
