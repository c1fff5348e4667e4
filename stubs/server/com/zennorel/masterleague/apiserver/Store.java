package com.zennorel.masterleague.apiserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The replacement server's state, in memory: users and their sessions, the tag catalogue, the
 * published content the feeds list, the current app version and the files it serves (pages,
 * uploads). What one endpoint writes, the others read.
 */
public class Store {

    /** Content types as the app codes them (feed unionType). */
    public static final int ARTICLE = 1, LIVE = 2, COURSE = 3, DYNAMIC = 4;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, String> tags = new LinkedHashMap<>();
    public final List<Content> contents = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;
    /** Qualifications a master applicant picks from (cpQualifications). */
    public final Map<Integer, String> qualifications = new LinkedHashMap<>();
    /** The SMS code last issued per phone; nothing sends it, a test reads it with {@link #smsCode}. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    /** The version the server offers; an update is offered when it is above the app's versionCode. */
    public int versionCode = 1;
    public String versionContent = "";
    public String versionFile = "MasterUnion.apk";

    public static class User {
        public int id;
        public String phone, password, token, imToken, usernick, headPortrait = "";
        public long registered = System.currentTimeMillis();
        /** Profile: gender "0" male, "1" female, "2" hidden; the region as picked (names). */
        public String gender = "", occupation = "", birthday = "", perpro = "", provinceID = "", cityID = "", areaID = "";
        /** roleId 1 ordinary user, 2 master. */
        public int roleId = 1, integral;
        public String level = "V1";
        /** The ids of the users this one follows. */
        public final Set<Integer> follows = new LinkedHashSet<>();
        /** Real name: record id (0 none), status 0 in review, 1 passed, 2 rejected, 3 none. */
        public int identityId, identityStatus = 3;
        public String realName = "", idcard = "", idPicture = "";
        /** Master application: status 0 none, 2 in review, 3 passed, 4 rejected; its form by reply names. */
        public int masterStatus;
        public final Map<String, Object> master = new LinkedHashMap<>();
        /** The reason given with the last rejection. */
        public String remake = "";
        /** The wallet's 高手币 (currency), which payments spend. */
        public int currency;
    }

    public static class Content {
        public int id, type, authorId, tagId;
        /** Published content is listed; the meaning of other values depends on the type. */
        public boolean published = true;
        public String title = "", text = "", coverUrl = "";
        public final List<String> pictures = new ArrayList<>();
        public int dynamicType, liveType, liveStatus, courseType, browseCount, commentCounts, thumbsUpCounts;
        public long time = System.currentTimeMillis();

        /** The image addresses inside an article's HTML, in order. */
        public List<String> imagesInText() {
            List<String> found = new ArrayList<>();
            Matcher m = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(text);
            while (m.find()) {
                found.add(m.group(1));
            }
            return found;
        }
    }

    public Store() {
        for (String name : new String[] {"推荐", "关注", "外汇", "期货", "股票"}) {
            tags.put(nextId++, name);
        }
        for (String name : new String[] {"证券从业资格", "期货从业资格", "基金从业资格", "暂无"}) {
            qualifications.put(nextId++, name);
        }
        files.put("agreement-register.html", page("用户协议", "注册与使用高手联盟的约定。"));
        files.put("agreement-service.html", page("隐私政策", "我们如何收集、使用和保护您的信息。"));
        files.put("cover.png", PNG);
        User master = addUser("13800000000", "123456", "高手小王");
        Content article = add(ARTICLE, master.id, tagId("外汇"), "外汇周评：美元走势",
                "<p>本周美元指数震荡。</p><img src=\"/page/cover.png\"/><p>下周关注非农数据。</p>");
        article.browseCount = 12;
        Content dynamic = add(DYNAMIC, master.id, tagId("股票"), "今日复盘", "今天大盘放量上涨。");
        dynamic.pictures.add("/page/cover.png");
        add(ARTICLE, master.id, tagId("期货"), "期货入门：保证金", "<p>保证金交易的要点。</p><img src=\"/page/cover.png\"/>");
    }

    public int newId() {
        return nextId++;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : users.values()) {
            if (token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User addUser(String phone, String password, String nick) {
        User user = new User();
        user.id = newId();
        user.phone = phone;
        user.password = password;
        user.usernick = nick;
        users.put(user.id, user);
        return user;
    }

    /** Starts a session: a fresh token and IM token for the user. */
    public void signIn(User user) {
        user.token = UUID.randomUUID().toString();
        user.imToken = String.valueOf(user.id);
    }

    /** Issues a fresh 6-digit SMS code for the phone, replacing the one before. */
    public String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The code last issued for the phone, as its owner would receive it by SMS; null when none. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Whether the code is the one issued for the phone; a matching code is used up. */
    public boolean useSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** Staff's review of the phone's real-name submission; false when none is in review. */
    public boolean reviewIdentity(String phone, boolean passed, String remake) {
        User user = userByPhone(phone);
        if (user == null || user.identityStatus != 0) {
            return false;
        }
        user.identityStatus = passed ? 1 : 2;
        user.remake = passed ? "" : remake;
        return true;
    }

    /**
     * Staff's review of the phone's master application; a real name submitted with it and still in
     * review gets the same verdict. False when no application is in review.
     */
    public boolean reviewMaster(String phone, boolean passed, String remake) {
        User user = userByPhone(phone);
        if (user == null || user.masterStatus != 2) {
            return false;
        }
        reviewIdentity(phone, passed, remake);
        user.masterStatus = passed ? 3 : 4;
        user.roleId = passed ? 2 : user.roleId;
        user.remake = passed ? "" : remake;
        return true;
    }

    public Content add(int type, int authorId, int tagId, String title, String text) {
        Content content = new Content();
        content.id = newId();
        content.type = type;
        content.authorId = authorId;
        content.tagId = tagId;
        content.title = title;
        content.text = text;
        contents.add(content);
        return content;
    }

    /** The tag id of a name in the catalogue, or 0. */
    public int tagId(String name) {
        for (Map.Entry<Integer, String> tag : tags.entrySet()) {
            if (tag.getValue().equals(name)) {
                return tag.getKey();
            }
        }
        return 0;
    }

    public void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    byte[] page(String name) {
        return files.get(name);
    }

    private static byte[] page(String title, String text) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** An 8x8 opaque blue PNG that the served covers point at. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGNIaDiAFTEMLQkAiyBoAQBOwZIAAAAASUVORK5CYII=");

    // issue 16: lives besides their Content (type LIVE: host, title, cover, liveType, liveStatus),
    // who paid for them, the chat-room messages the IM service routes here, and questions to hosts.

    /** A live's own state. */
    public static class Live {
        public Content content;
        public String introduction = "", planStartTime = "", planEndTime = "", streamKey = "", fname = "";
        public long realStartTime, realEndTime;
        /** The price in 高手币 (0 free); quitStatus 1 while the host's push is down. */
        public int lockPay, quitStatus, watchNumbers;
        public final Set<Integer> payers = new LinkedHashSet<>(), viewers = new LinkedHashSet<>();
    }

    /** A chat-room message as the IM service routed it. */
    public static class RoutedMessage {
        public String fromUserId, objectName, content;
        public long msgTimestamp;
    }

    /** A viewer's question to a live's host and the host's answer ("" while unanswered). */
    public static class Question {
        public int id, liveId, hostId, askerId;
        public String question = "", answer = "";
    }

    public final Map<Integer, Live> lives = new LinkedHashMap<>();
    /** Routed messages by chat room id, in the order sent. */
    public final Map<String, List<RoutedMessage>> roomMessages = new HashMap<>();
    public final List<Question> questions = new ArrayList<>();

    /**
     * A live its host created (J85) and staff passed: published and not started, planned to start
     * at planStart and last an hour.
     */
    public Live publishReviewedLive(String hostPhone, int liveType, String title, int lockPay, long planStart) {
        Live live = new Live();
        live.content = add(LIVE, userByPhone(hostPhone).id, tagId("股票"), title, "");
        live.content.liveType = liveType;
        live.content.coverUrl = "/page/cover.png";
        live.introduction = title + "：直播简介";
        live.planStartTime = Endpoints.time(planStart);
        live.planEndTime = Endpoints.time(planStart + 3600000);
        live.streamKey = "live" + live.content.id + "-" + UUID.randomUUID().toString().substring(0, 8);
        live.lockPay = lockPay;
        lives.put(live.content.id, live);
        return live;
    }

    /** A top-up of the phone's wallet that the payment provider confirmed. */
    public void topUpConfirmedByPaymentProvider(String phone, int coins) {
        userByPhone(phone).currency += coins;
    }

    /** The streaming cloud saved an ended video live's recording: the live turns to its replay. */
    public boolean recordingSaved(int liveId, String file) {
        Live live = lives.get(liveId);
        if (live == null || live.content.liveStatus != 2) {
            return false;
        }
        live.fname = file;
        live.content.liveStatus = 3;
        return true;
    }
}
