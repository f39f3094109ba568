// Part of the replacement for the app's server, which can't be had (see stubs/server/PaintServer.java).
// The 24 API endpoints over one JSON document (target/server/data.json, made from stubs/server/seed.json):
// users and sessions, SMS codes, tutorials and purchases, paintings with likes, comments and shares,
// feedback, the version record. Each call returns the "result" of a success envelope or throws Fail
// with a failure code; a reply carries every key of its shape, "" for none.

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Api {
    /** A failure answer: {"flag":"fail","result":code}. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code) { super(code, null, false, false); this.code = code; }
    }

    static final int CODE_SECONDS = 300, CODE_TRIES = 5, CODES_PER_WINDOW = 10, MAX_PAINTS_PER_TUTORIAL = 3;

    private final Path dir;
    private final Map<String, Object> db;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Deque<Long>> smsSent = new HashMap<>(); // per phone, kept in memory only
    private boolean dirty;

    @SuppressWarnings("unchecked")
    Api(Path dir, Path seed) throws IOException {
        this.dir = dir;
        Files.createDirectories(dir.resolve("images"));
        Path data = dir.resolve("data.json");
        boolean fresh = !Files.exists(data);
        db = (Map<String, Object>) Json.parse(Files.readString(fresh ? seed : data, StandardCharsets.UTF_8));
        if (fresh) { dirty = true; save(); }
    }

    /** Writes the data file if a call changed anything (write to a temporary file, then rename). */
    void save() throws IOException {
        if (!dirty) return;
        Path tmp = dir.resolve("data.json.tmp");
        Files.writeString(tmp, Json.write(db), StandardCharsets.UTF_8);
        Files.move(tmp, dir.resolve("data.json"), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        dirty = false;
    }

    /** Dispatches on "controller/action"; returns null for an unknown route. */
    Object call(String route, Map<String, String> p, byte[] file) throws IOException {
        switch (route) {
            case "c_user/checkUserAccount": return op(userByPhone(need(p, "userPhone")) != null ? "login" : "signup");
            case "c_user/getSMSByUserPhone": return sendSms(p);
            case "c_user/userSignup": return signup(p);
            case "c_user/userLogin": return login(p);
            case "c_user/resetUserPassword": return resetPassword(p);
            case "c_user/updateUserNickByUserId": return updateNick(p);
            case "c_user/getAppMaxVersion": return version(p);
            case "c_user/updateUserImageByUserId": return updateHead(p, file);
            case "c_comment/addLikeByPaintId": return addLike(p);
            case "c_comment/addCommentInfoByPaintId": return addComment(p);
            case "c_comment/addFeedbackInfoByUserId": return addFeedback(p);
            case "c_comment/getCommentListInfoByPaintId": return commentList(p);
            case "c_comment/addShareByPaintId": return addShare(p);
            case "c_picture/getTutorialListByUserId": return page(list("tutorials"), p).stream().map(this::tutorialItem).toList();
            case "c_picture/getBoughtTutorialListByUserId": return boughtList(p);
            case "c_picture/getTeacherInfoByTutorialId": return teacherInfo(p);
            case "c_picture/getTutorialInfoByTutorialId": return steps(p);
            case "c_transaction/addTransactionHistoryByTutorialId": return buy(p);
            case "c_picture/getPaintListInfoByTutorialId": return tutorialPaintings(p, false);
            case "c_picture/getMyPaintListInfoByTutorialId": return tutorialPaintings(p, true);
            case "c_picture/getPaintListByUserId": return userInfo(session(p, true), p);
            case "c_picture/getAllPaintListByUserId": return allPaintings(p);
            case "c_picture/getPaintInfoByPaintId": session(p, false); return postItem(paint(p));
            case "c_picture/upLoadPaintInfoByUserId": return upload(p, file);
            default: return null;
        }
    }

    // ---- users, sessions, SMS codes ----

    private Object sendSms(Map<String, String> p) throws IOException {
        String phone = need(p, "userPhone");
        if (!phone.matches("\\d{5,15}")) throw new Fail("109"); // no phone could receive it
        boolean reset = "1".equals(p.get("smsIntent"));
        boolean known = userByPhone(phone) != null;
        if (reset && !known) throw new Fail("105");
        if (!reset && known) throw new Fail("100");
        long now = now();
        Deque<Long> sent = smsSent.computeIfAbsent(phone, k -> new ArrayDeque<>());
        while (!sent.isEmpty() && sent.peekFirst() < now - CODE_SECONDS) sent.removeFirst();
        if (sent.size() >= CODES_PER_WINDOW) throw new Fail("108");
        sent.addLast(now);
        String code = String.format("%04d", random.nextInt(10000));
        String purpose = reset ? "reset" : "signup";
        map("sms").put(phone, obj("code", code, "intent", reset ? "1" : "0", "time", now, "tries", 0L));
        dirty = true;
        System.out.println("SMS to " + phone + ": code " + code + " (" + purpose + ")");
        Files.writeString(dir.resolve("sms.txt"), phone + " " + code + " " + purpose + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return op("sent");
    }

    /** Checks the current code of a phone for one purpose; a matching code is used up. */
    private void checkCode(String phone, String intent, String code) {
        @SuppressWarnings("unchecked")
        Map<String, Object> rec = (Map<String, Object>) map("sms").get(phone);
        if (rec == null || !intent.equals(str(rec, "intent"))) throw new Fail("104");
        if (num(rec, "tries") >= CODE_TRIES) throw new Fail("102");
        if (now() - num(rec, "time") > CODE_SECONDS) throw new Fail("103");
        dirty = true;
        if (!str(rec, "code").equals(code)) {
            rec.put("tries", num(rec, "tries") + 1);
            throw new Fail("104");
        }
        map("sms").remove(phone);
    }

    private Object signup(Map<String, String> p) {
        String phone = need(p, "userPhone"), password = need(p, "userPassword"), nick = need(p, "userNick");
        String code = need(p, "smsVerification");
        if (userByPhone(phone) != null) throw new Fail("100");
        if (find(list("users"), u -> str(u, "nick").equals(nick)) != null) throw new Fail("101");
        checkCode(phone, "0", code);
        long id = num(db, "nextUserId");
        db.put("nextUserId", id + 1);
        Map<String, Object> u = obj("userId", String.valueOf(id), "phone", phone, "password", password, "nick", nick,
                "label", p.getOrDefault("userLabel", ""), "sid", newSid(), "coin", num(db, "startCoin"), "level", 1L,
                "image", "", "time", now());
        list("users").add(u);
        return userInfo(u, p);
    }

    private Object login(Map<String, String> p) {
        String phone = need(p, "userPhone"), password = need(p, "userPassword");
        Map<String, Object> u = userByPhone(phone);
        if (u == null) throw new Fail("105");
        if (!str(u, "password").equals(password)) throw new Fail("106");
        u.put("sid", newSid()); // any earlier session of this user now gets 107
        u.put("label", p.getOrDefault("userLabel", ""));
        dirty = true;
        return userInfo(u, p);
    }

    private Object resetPassword(Map<String, String> p) {
        String password = need(p, "userPassword"), code = need(p, "smsVerification");
        Map<String, Object> u = userByPhone(p.getOrDefault("userPhone", "").trim());
        if (u == null) throw new Fail("105");
        checkCode(str(u, "phone"), "1", code);
        u.put("password", password);
        return op("success");
    }

    private Object updateNick(Map<String, String> p) {
        Map<String, Object> u = session(p, true);
        String nick = need(p, "userNick");
        if (find(list("users"), o -> o != u && str(o, "nick").equals(nick)) != null) throw new Fail("101");
        u.put("nick", nick);
        dirty = true;
        return op("success");
    }

    private Object updateHead(Map<String, String> p, byte[] file) throws IOException {
        Map<String, Object> u = session(p, true);
        if (file == null || file.length == 0) throw new Fail("201");
        String md5 = storeImage(file);
        u.put("image", md5);
        dirty = true;
        return op(md5);
    }

    /**
     * userId "-1"/"" or unknown: anonymous (null), or 105 when a user is required. A known user must send
     * its current userSid, else 107 (a later login elsewhere replaced it).
     */
    private Map<String, Object> session(Map<String, String> p, boolean required) {
        Map<String, Object> u = find(list("users"), o -> str(o, "userId").equals(p.getOrDefault("userId", "")));
        if (u == null) {
            if (required) throw new Fail("105");
            return null;
        }
        String sid = str(u, "sid");
        if (sid.isEmpty() || !sid.equals(p.getOrDefault("userSid", ""))) throw new Fail("107");
        return u;
    }

    private Map<String, Object> userByPhone(String phone) {
        return phone.isEmpty() ? null : find(list("users"), u -> str(u, "phone").equals(phone));
    }

    private Map<String, Object> userById(String id) {
        return find(list("users"), u -> str(u, "userId").equals(id));
    }

    private String nickOf(String userId) {
        Map<String, Object> u = userById(userId);
        return u == null ? "" : str(u, "nick");
    }

    private String imageOf(String userId) {
        Map<String, Object> u = userById(userId);
        return u == null ? "" : str(u, "image");
    }

    /** UserInfo with the given page of the user's own paintings. */
    private Map<String, Object> userInfo(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> own = paintings(pt -> str(pt, "userId").equals(str(u, "userId")));
        long likes = 0;
        for (Map<String, Object> pt : own) likes += list(pt, "likes").size();
        return obj("userId", str(u, "userId"), "userNick", str(u, "nick"), "userPhone", str(u, "phone"),
                "userPassword", "", "smsVerification", "", "userImage", str(u, "image"), "userSid", str(u, "sid"),
                "coin", num(u, "coin"), "userLevel", num(u, "level"), "likeCount", likes, "paintCount", (long) own.size(),
                "paintList", page(own, p).stream().map(this::paintItem).toList());
    }

    private Object version(Map<String, String> p) {
        Map<String, Object> v = map("version");
        long client;
        try {
            client = Long.parseLong(p.getOrDefault("versionCode", "").trim());
        } catch (NumberFormatException e) {
            client = Long.MAX_VALUE; // not a version number: treated as current
        }
        Map<String, Object> markets = new LinkedHashMap<>();
        for (String m : new String[] {"GooglePlay", "AppChina", "HiApk", "WanDouJia", "QiHu", "BaiDu", "Gfan", "MyApp", "SoHu"})
            markets.put(m, m.equals("QiHu") ? str(v, "url") : "");
        return obj("versionCode", String.valueOf(num(v, "versionCode")), "versionName", str(v, "versionName"),
                "isUpdate", client < num(v, "versionCode") ? 1L : 0L, "updateContent", list(v, "lines"), "downloadUrl", markets);
    }

    // ---- tutorials and purchases ----

    private Map<String, Object> tutorial(Map<String, String> p) {
        Map<String, Object> t = find(list("tutorials"), o -> str(o, "tutorialId").equals(p.getOrDefault("tutorialId", "")));
        if (t == null) throw new Fail("001"); // no tutorial of that id
        return t;
    }

    private boolean bought(Map<String, Object> u, Map<String, Object> t) {
        return u != null && find(list("purchases"), b -> str(b, "userId").equals(str(u, "userId"))
                && str(b, "tutorialId").equals(str(t, "tutorialId"))) != null;
    }

    private Map<String, Object> tutorialItem(Map<String, Object> t) {
        return obj("tutorialId", str(t, "tutorialId"), "tutorialTitle", str(t, "title"), "tutorialType", str(t, "type"),
                "tutorialCoin", num(t, "coin"), "tutorialImageRatio", dbl(t, "imageRatio"));
    }

    private Object boughtList(Map<String, String> p) {
        Map<String, Object> u = session(p, false);
        List<Map<String, Object>> mine = new ArrayList<>();
        if (u != null)
            for (Map<String, Object> b : list("purchases"))
                if (str(b, "userId").equals(str(u, "userId")))
                    mine.add(0, tutorial(Map.of("tutorialId", str(b, "tutorialId")))); // newest first
        return page(mine, p).stream().map(this::tutorialItem).toList();
    }

    private Object teacherInfo(Map<String, String> p) {
        Map<String, Object> u = session(p, false);
        Map<String, Object> t = tutorial(p);
        Map<String, Object> teacher = find(list("teachers"), o -> str(o, "teacherId").equals(str(t, "teacher")));
        if (teacher == null) teacher = obj();
        return obj("teacherName", str(teacher, "name"), "teacherImage", str(teacher, "image"), "isBought", bought(u, t) ? 1L : 0L,
                "tutorialGoal", str(t, "goal"), "tutorialLevel", num(t, "level"),
                "teacherImageRatio", dbl(teacher, "imageRatio"), "tutorialTool", list(t, "tools"));
    }

    private Object steps(Map<String, String> p) {
        session(p, false);
        List<Object> steps = new ArrayList<>();
        for (Object o : list(tutorial(p), "steps")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> s = (Map<String, Object>) o;
            steps.add(obj("stepId", (long) steps.size() + 1, "stepDescription", str(s, "description"), "stepImage", str(s, "image")));
        }
        return obj("tutorialInfo", steps, "items", steps);
    }

    private Object buy(Map<String, String> p) {
        Map<String, Object> u = session(p, true);
        Map<String, Object> t = tutorial(p);
        if (bought(u, t)) throw new Fail("203");
        long price = num(t, "coin");
        if (num(u, "coin") < price) throw new Fail("204");
        u.put("coin", num(u, "coin") - price);
        list("purchases").add(obj("userId", str(u, "userId"), "tutorialId", str(t, "tutorialId"), "coin", price, "time", now()));
        dirty = true;
        return op("success");
    }

    // ---- paintings ----

    /** Paintings matching the test, newest first. */
    private List<Map<String, Object>> paintings(Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> pt : list("paintings")) if (test.test(pt)) r.add(0, pt); // later ones first on ties
        r.sort((a, b) -> Long.compare(num(b, "time"), num(a, "time")));
        return r;
    }

    private Map<String, Object> paint(Map<String, String> p) {
        Map<String, Object> pt = find(list("paintings"), o -> str(o, "paintId").equals(p.getOrDefault("paintId", "")));
        if (pt == null) throw new Fail("001"); // no painting of that id
        return pt;
    }

    /** AllPainInfo. */
    private Map<String, Object> paintItem(Map<String, Object> pt) {
        return obj("paintId", str(pt, "paintId"), "painter", nickOf(str(pt, "userId")),
                "likeCount", (long) list(pt, "likes").size(), "commentCount", (long) list(pt, "comments").size(),
                "shareCount", num(pt, "shares"), "paintRecordDate", num(pt, "time"), "paintImageRatio", dbl(pt, "imageRatio"));
    }

    /** PostPaintItemInfo (+ the PostDetail names): the painting with its comments and likes. */
    private Map<String, Object> postItem(Map<String, Object> pt) {
        Map<String, Object> r = paintItem(pt);
        String owner = str(pt, "userId");
        r.put("painterId", owner);
        r.put("imageRatio", dbl(pt, "imageRatio"));
        r.put("painterComment", obj("userNick", nickOf(owner), "userImage", imageOf(owner), "commentRecordDate", num(pt, "time"),
                "commentDate", num(pt, "time"), "commentInfo", str(pt, "selfComment")));
        Map<String, Object> tc = pt.get("teacherComment") instanceof Map ? map(pt, "teacherComment") : obj();
        Map<String, Object> teacher = find(list("teachers"), o -> str(o, "teacherId").equals(str(tc, "teacherId")));
        if (teacher == null) teacher = obj();
        r.put("teacherComment", obj("teacherImage", str(teacher, "image"), "userNick", str(teacher, "name"),
                "teacherId", str(tc, "teacherId"), "commentRecordDate", num(tc, "time"), "commentInfo", str(tc, "text"),
                "award", tc.containsKey("award") ? str(tc, "award") : "0"));
        List<Object> comments = new ArrayList<>();
        List<Object> all = list(pt, "comments");
        for (int i = all.size() - 1; i >= 0 && comments.size() < 2; i--) comments.add(commentItem(all.get(i), str(pt, "paintId")));
        r.put("commentList", comments);
        List<Object> likers = new ArrayList<>();
        for (Object o : list(pt, "likes")) {
            String id = str(cast(o), "userId");
            likers.add(obj("userId", id, "userNick", nickOf(id)));
        }
        r.put("likeCountUserList", likers);
        r.put("likeUserList", likers);
        return r;
    }

    /** CommentInfo. */
    private Map<String, Object> commentItem(Object o, String paintId) {
        Map<String, Object> c = cast(o);
        String id = str(c, "userId");
        return obj("userId", id, "paintId", paintId, "userNick", nickOf(id), "userImage", imageOf(id),
                "commentRecordDate", num(c, "time"), "commentInfo", str(c, "text"));
    }

    private Object tutorialPaintings(Map<String, String> p, boolean mine) {
        Map<String, Object> u = session(p, false);
        Map<String, Object> t = tutorial(p);
        String uid = u == null ? "\u0000" : str(u, "userId");
        List<Map<String, Object>> all = paintings(pt -> str(pt, "tutorialId").equals(str(t, "tutorialId")));
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> pt : all) if (str(pt, "userId").equals(uid)) own.add(pt);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> pt : page(mine ? own : all, p)) items.add(postItem(pt));
        return obj("paintCount", (long) all.size(), "ownPaintCount", (long) own.size(), "paintList", items,
                "pageIndex", (long) pageNo(p), "pageSize", (long) pageSize(p), "items", items);
    }

    private Object allPaintings(Map<String, String> p) {
        session(p, false);
        return page(paintings(pt -> true), p).stream().map(this::paintItem).toList();
    }

    private Object commentList(Map<String, String> p) {
        session(p, false);
        Map<String, Object> pt = paint(p);
        List<Object> newest = new ArrayList<>(list(pt, "comments"));
        Collections.reverse(newest);
        return page(newest, p).stream().map(c -> commentItem(c, str(pt, "paintId"))).toList();
    }

    private Object addLike(Map<String, String> p) {
        Map<String, Object> u = session(p, true);
        Map<String, Object> pt = paint(p);
        List<Object> likes = list(pt, "likes");
        for (Object o : likes) if (str(cast(o), "userId").equals(str(u, "userId"))) throw new Fail("202");
        likes.add(obj("userId", str(u, "userId"), "time", now()));
        dirty = true;
        return op("success");
    }

    private Object addComment(Map<String, String> p) {
        Map<String, Object> u = session(p, true);
        Map<String, Object> pt = paint(p);
        String text = need(p, "commentInfo");
        list(pt, "comments").add(obj("userId", str(u, "userId"), "text", text, "time", now()));
        dirty = true;
        return op("success");
    }

    private Object addShare(Map<String, String> p) {
        session(p, true);
        Map<String, Object> pt = paint(p);
        pt.put("shares", num(pt, "shares") + 1);
        dirty = true;
        return op("success");
    }

    private Object addFeedback(Map<String, String> p) {
        Map<String, Object> u = session(p, false); // anonymous feedback is allowed
        String text = need(p, "feedbackInfo");
        list("feedback").add(obj("userId", u == null ? "-1" : str(u, "userId"), "text", text, "time", now()));
        dirty = true;
        return op("success");
    }

    private Object upload(Map<String, String> p, byte[] file) throws IOException {
        Map<String, Object> u = session(p, true);
        Map<String, Object> t = tutorial(p);
        if (file == null || file.length == 0) throw new Fail("201");
        String md5 = md5(file);
        if (find(list("paintings"), o -> str(o, "paintId").equals(md5)) != null) throw new Fail("200");
        if (paintings(o -> str(o, "userId").equals(str(u, "userId")) && str(o, "tutorialId").equals(str(t, "tutorialId"))).size()
                >= MAX_PAINTS_PER_TUTORIAL) throw new Fail("205");
        storeImage(file);
        double ratio;
        try {
            ratio = Double.parseDouble(p.getOrDefault("imageRatio", ""));
        } catch (NumberFormatException e) {
            ratio = Double.NaN;
        }
        if (!(ratio > 0 && ratio < 100)) ratio = 1.0; // "null", "NaN" or infinite when the app could not measure
        list("paintings").add(obj("paintId", md5, "userId", str(u, "userId"), "tutorialId", str(t, "tutorialId"),
                "imageRatio", ratio, "time", now(), "selfComment", p.getOrDefault("commentInfo", ""),
                "teacherComment", null, "likes", new ArrayList<>(), "comments", new ArrayList<>(), "shares", 0L));
        dirty = true;
        return op(md5);
    }

    // ---- images ----

    private String storeImage(byte[] bytes) throws IOException {
        String md5 = md5(bytes);
        Path f = dir.resolve("images").resolve(md5);
        if (!Files.exists(f)) Files.write(f, bytes);
        return md5;
    }

    /** The stored bytes for an md5 key, or null. */
    byte[] image(String md5) throws IOException {
        if (!md5.matches("[A-Za-z0-9_.-]{1,80}") || md5.startsWith(".")) return null;
        Path f = dir.resolve("images").resolve(md5);
        return Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers ----

    /** OperationInfo. */
    private static Map<String, Object> op(String result) {
        return obj("operationResult", result);
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.getOrDefault(key, "");
        if (v.trim().isEmpty()) throw new Fail("001");
        return v;
    }

    private static int pageNo(Map<String, String> p) {
        return Math.max(1, toInt(p.get("pageNo"), 1));
    }

    private static int pageSize(Map<String, String> p) {
        int n = toInt(p.get("pageSize"), 10);
        return n <= 0 ? 10 : Math.min(n, 100);
    }

    /** The requested page: 1-based, pageNo <= 0 read as 1. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = pageSize(p), from = (int) Math.min(all.size(), (long) (pageNo(p) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private String newSid() {
        return String.format("%016x%016x", random.nextLong(), random.nextLong());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private Map<String, Object> map(String key) {
        return map(db, key);
    }

    private static Map<String, Object> map(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (!(v instanceof Map)) m.put(key, v = new LinkedHashMap<String, Object>());
        return cast(v);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) (List<?>) list(db, key);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (!(v instanceof List)) m.put(key, v = new ArrayList<>());
        return (List<Object>) v;
    }

    private static <T> T find(List<T> l, Predicate<T> test) {
        for (T o : l) if (test.test(o)) return o;
        return null;
    }

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : v.toString();
    }

    private static long num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return Long.parseLong(str(m, k).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).doubleValue() : 1.0;
    }
}
