package com.zennorel.masterleague.apiserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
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
    /** Per user id, the messages (留言) the user left for the platform, oldest first. */
    public final Map<Integer, List<String>> leavingMessages = new HashMap<>();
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
        /** Master coins (高手币): raised only by a confirmed top-up, spent on paid sign-ups. */
        public double currency;
    }

    public static class Content {
        public int id, type, authorId, tagId;
        /** Published content is listed; the meaning of other values depends on the type. */
        public boolean published = true;
        public String title = "", text = "", coverUrl = "";
        public final List<String> pictures = new ArrayList<>();
        public int dynamicType, liveType, liveStatus, courseType, browseCount, commentCounts, thumbsUpCounts;
        public long time = System.currentTimeMillis();
        /** Articles: the price to read in points (0 free); taken down by staff; who unlocked, tipped. */
        public int lockpay;
        public boolean offShelf;
        public final Set<Integer> unlockedBy = new LinkedHashSet<>(), tippedBy = new LinkedHashSet<>();
        /** A video dynamic's file; the users who liked the content; its shares. */
        public String videoUrl = "";
        public final Set<Integer> likedBy = new LinkedHashSet<>();
        public int shareCounts;
        /**
         * The status as the app codes it for the type (set it with {@link Store#setStatus}):
         * articles 0 draft, 1 rejected, 2 in review, 3 published, 4 taken down; lives 0 in review,
         * 1 rejected, 2 published, 3 taken down, 4 draft; dynamics 2 published.
         */
        public int status;
        /** Type tags (catalogue ids), topics, the reviewer's reason for a rejection. */
        public final List<Integer> tagIds = new ArrayList<>();
        public final List<String> topics = new ArrayList<>();
        public String remake = "";
        /** Articles: original (1/0), cover shown on top (1, else 2). */
        public int isoriginal, isCoverTop = 2;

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
        master.roleId = 2;
        files.put("masters.html", page("高手入驻", "认证高手，分享你的交易。"));
        masterBanners.add(new Banner("/page/cover.png", "高手小王", "外汇实盘高手", "", master.id));
        masterBanners.add(new Banner("/page/cover.png", "高手入驻", "认证高手，分享你的交易", "/page/masters.html", 0));
        Live replay = lives.get(add(LIVE, master.id, tagId("外汇"), "非农夜直播回放", "").id);
        replay.content.coverUrl = "/page/cover.png";
        replay.content.liveStatus = 3;
        replay.introduction = "非农夜直播回放：直播简介";
        replay.planStartTime = Endpoints.time(System.currentTimeMillis() - 7200000);
        replay.planEndTime = Endpoints.time(System.currentTimeMillis() - 3600000);
        Content article = add(ARTICLE, master.id, tagId("外汇"), "外汇周评：美元走势",
                "<p>本周美元指数震荡。</p><img src=\"/page/cover.png\"/><p>下周关注非农数据。</p>");
        article.browseCount = 12;
        Content dynamic = add(DYNAMIC, master.id, tagId("股票"), "今日复盘", "今天大盘放量上涨。");
        dynamic.pictures.add("/page/cover.png");
        Content video = add(DYNAMIC, master.id, tagId("外汇"), "盘中直击", "一分钟看懂今天的非农行情。");
        video.dynamicType = 1;
        video.coverUrl = "/page/cover.png";
        video.videoUrl = "/page/clip.mp4";
        files.put("clip.mp4", new byte[16]);
        add(ARTICLE, master.id, tagId("期货"), "期货入门：保证金", "<p>保证金交易的要点。</p><img src=\"/page/cover.png\"/>");
        seedCourses(master);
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
        content.status = publishedStatus(type);
        if (tagId != 0) {
            content.tagIds.add(tagId);
        }
        contents.add(content);
        if (type == LIVE) {
            // A live keeps its own record besides the content, made with it: every live endpoint reads it.
            Live live = new Live();
            live.content = content;
            live.streamKey = "live" + content.id + "-" + UUID.randomUUID().toString().substring(0, 8);
            lives.put(content.id, live);
        }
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

    // Comments on content (articles and dynamics) and their replies; staff taking an article down, points earned elsewhere.
    public final List<Comment> comments = new ArrayList<>();

    /** A comment: top-level (parent 0, root = its own id) or a reply under the root comment. */
    public static class Comment {
        public int id, contentId, type, userId, root, parent, replyToUserId, repliedId;
        public String text;
        public boolean deleted;
        public long time = System.currentTimeMillis();
    }

    public Comment comment(int id) {
        for (Comment comment : comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        return null;
    }

    /** Adds a comment on the content, or a reply to the comment replied (null for a top-level one). */
    public Comment addComment(Content content, User user, Comment replied, String text) {
        Comment comment = new Comment();
        comment.id = newId();
        comment.contentId = content.id;
        comment.type = content.type;
        comment.userId = user.id;
        comment.text = text;
        comment.root = replied == null ? comment.id : replied.root;
        comment.parent = replied == null ? 0 : replied.parent == 0 ? 1 : 2;
        comment.replyToUserId = replied == null ? 0 : replied.userId;
        comment.repliedId = replied == null ? 0 : replied.id;
        comments.add(comment);
        content.commentCounts++;
        return comment;
    }

    public Content content(int id) {
        for (Content content : contents) {
            if (content.id == id) {
                return content;
            }
        }
        return null;
    }

    /** Staff take an article or a live down: it leaves the feeds and an article's page says it is off the shelf. */
    public boolean takeDown(int contentId) {
        Content content = content(contentId);
        if (content == null || content.type != ARTICLE && content.type != LIVE || content.offShelf) {
            return false;
        }
        setStatus(content, content.type == ARTICLE ? 4 : 3);
        content.offShelf = true;
        return true;
    }

    // The Master tab's banners, browsing history and fans
    /** A banner of the Master tab as staff set it: a url opens that page, else the profile of aid. */
    public static class Banner {
        public String picture, title, introduction, url;
        public int aid;

        public Banner(String picture, String title, String introduction, String url, int aid) {
            this.picture = picture;
            this.title = title;
            this.introduction = introduction;
            this.url = url;
            this.aid = aid;
        }
    }

    public final List<Banner> masterBanners = new ArrayList<>();
    /** Per user id, the ids of the contents the user viewed, the latest first. */
    private final Map<Integer, List<Integer>> viewed = new HashMap<>();

    /** Records that the user viewed the content (an essay read, a live watched) for the browsing history. */
    public void browse(User user, Content content) {
        List<Integer> ids = viewed.computeIfAbsent(user.id, id -> new ArrayList<>());
        ids.remove((Integer) content.id);
        ids.add(0, content.id);
    }

    /** The published contents of the type that the user viewed, the latest first. */
    public List<Content> viewedBy(int userId, int type) {
        List<Content> found = new ArrayList<>();
        for (int id : viewed.getOrDefault(userId, new ArrayList<>())) {
            for (Content content : contents) {
                if (content.id == id && content.type == type && content.published) {
                    found.add(content);
                }
            }
        }
        return found;
    }

    /** The users who follow the user. */
    public List<User> fansOf(int userId) {
        List<User> fans = new ArrayList<>();
        for (User user : users.values()) {
            if (user.follows.contains(userId)) {
                fans.add(user);
            }
        }
        return fans;
    }

    // Competitions (markets, stages, team contests), sign-ups and their contest accounts,
    // sign-up coupons. Acts of others stay for a test's own call: confirmTopUp (a top-up the
    // payment service confirmed), grantCoupon (staff hand out a coupon), contestResult (the
    // organiser's verdict on a stage).

    /** Markets by id (markettype) and the three stages of the selective ladder by id. */
    public final Map<String, String> markets = new LinkedHashMap<>();
    public final Map<String, String> stages = new LinkedHashMap<>();
    /** Through-train (teamType 3) price per stage id; the selective round (teamType 1) is free. */
    public final Map<String, Double> stagePrices = new LinkedHashMap<>();
    public final List<Team> teams = new ArrayList<>();
    public final List<SignUp> signUps = new ArrayList<>();
    private int nextSignUpId = 1;

    /** A team contest (高手大赛) open for sign-up. */
    public static class Team {
        public int id;
        public String joinTeam, market;
        public double fee;
        public long open, close;
    }

    /** One sign-up: teamType 1 selective, 3 through-train, 2 team. */
    public static class SignUp {
        public int id, userId, teamType, teamId, couponId;
        public String market, stage = "", nick = "", chdAccountID = "", fromCompany = "", monitorPassword = "";
        public double price;
        /** Paid (record status 1) or refused for want of coins (2, with the reason). */
        public boolean paid = true;
        public String reason = "";
        /** Contest state of a selective or through-train sign-up: 2 not started, 4 promoted, 5 failed. */
        public int status = 2;
        /** Whether the promotion notice (isLook) has been shown. */
        public boolean noticeShown;
        public long time = System.currentTimeMillis();
    }

    {
        markets.put("1", "期货");
        markets.put("2", "外汇");
        markets.put("3", "股票");
        stages.put("1", "海选期");
        stages.put("2", "达人期");
        stages.put("3", "高手期");
        stagePrices.put("2", 50.0);
        stagePrices.put("3", 100.0);
        Team team = new Team();
        team.id = nextSignUpId++;
        team.joinTeam = "期货精英团";
        team.market = "1";
        team.fee = 30;
        team.open = System.currentTimeMillis() + 7 * 86400000L;
        team.close = team.open + 30 * 86400000L;
        teams.add(team);
        files.put("compete-selective.html", page("选拔赛", "海选期、达人期、高手期，逐级晋级，免费报名。"));
        files.put("compete-through.html", page("直通车", "付费直接参加达人期或高手期。"));
        files.put("reward-rules.png", PNG);
    }

    public int newSignUpId() {
        return nextSignUpId++;
    }

    /** Staff hand the phone's user a sign-up coupon worth money; returns it. */
    public Coupon grantCoupon(String phone, String name, double money) {
        return addCoupon(userByPhone(phone), "C" + UUID.randomUUID().toString().substring(0, 6), name, money, 30);
    }

    /** The organiser's verdict on a sign-up's stage: promoted (4) or failed (5). */
    public void contestResult(int signUpId, boolean promoted) {
        for (SignUp signUp : signUps) {
            if (signUp.id == signUpId) {
                signUp.status = promoted ? 4 : 5;
            }
        }
    }

    /** The phone's user's sign-ups, oldest first. */
    public List<SignUp> signUpsOf(String phone) {
        List<SignUp> found = new ArrayList<>();
        for (SignUp signUp : signUps) {
            if (signUp.userId == userByPhone(phone).id) {
                found.add(signUp);
            }
        }
        return found;
    }

    // Courses (single or series), their chapters and classes, who paid and who watched
    public final List<Course> courses = new ArrayList<>();

    /** A course by a master: courseType 0 single (one class), 1 series (chapters of classes). */
    public static class Course {
        public int id, masterId, courseType;
        /** 2 published (listed); others are drafts or under review. */
        public int status = 2;
        public double lockPay;
        public String title = "", introduction = "", coverUrl = "/page/cover.png";
        /** Chapter titles and their classes, in order; a single course has one chapter. */
        public final Map<String, List<CourseClass>> chapters = new LinkedHashMap<>();
        /** The users who paid, and the users who watched any class. */
        public final Set<Integer> payers = new LinkedHashSet<>(), viewers = new LinkedHashSet<>();

        public List<CourseClass> classes() {
            List<CourseClass> all = new ArrayList<>();
            for (List<CourseClass> chapter : chapters.values()) {
                all.addAll(chapter);
            }
            return all;
        }

        /** Whether the user may watch the course's paid classes: paid, free, or its master. */
        public boolean open(User user) {
            return lockPay <= 0 || user != null && (user.id == masterId || payers.contains(user.id));
        }
    }

    public static class CourseClass {
        public int id, seconds, sizeMb;
        public String title = "", videoUrl = "";
        /** A free class plays before the course is paid. */
        public boolean free;
        public final Set<Integer> lookers = new LinkedHashSet<>();
    }

    public Course addCourse(int masterId, int courseType, String title, double lockPay, String introduction) {
        Course course = new Course();
        course.id = newId();
        course.masterId = masterId;
        course.courseType = courseType;
        course.title = title;
        course.lockPay = lockPay;
        course.introduction = introduction;
        courses.add(course);
        putFile("course-" + course.id + ".html", page(title, introduction));
        return course;
    }

    public CourseClass addCourseClass(Course course, String chapter, String title, int seconds, boolean free) {
        CourseClass courseClass = new CourseClass();
        courseClass.id = newId();
        courseClass.title = title;
        courseClass.seconds = seconds;
        courseClass.sizeMb = Math.max(1, seconds / 30);
        courseClass.free = free;
        courseClass.videoUrl = "/page/course-video-" + courseClass.id + ".mp4";
        course.chapters.computeIfAbsent(chapter, k -> new ArrayList<>()).add(courseClass);
        return courseClass;
    }

    public Course course(int id) {
        for (Course course : courses) {
            if (course.id == id) {
                return course;
            }
        }
        return null;
    }

    private void seedCourses(User master) {
        Course paid = addCourse(master.id, 0, "均线实战：金叉与死叉", 30, "用均线判断趋势的转折。");
        addCourseClass(paid, paid.title, paid.title, 900, false);
        Course free = addCourse(master.id, 0, "K线入门：看懂一根K线", 0, "开盘、收盘、最高、最低四个价格。");
        addCourseClass(free, free.title, free.title, 600, true);
        Course series = addCourse(master.id, 1, "期货交易系统课", 99, "从入门到建立自己的交易系统。");
        addCourseClass(series, "第一章 认识期货", "1.1 什么是期货", 480, true);
        addCourseClass(series, "第一章 认识期货", "1.2 保证金与杠杆", 720, false);
        addCourseClass(series, "第二章 交易实战", "2.1 趋势交易", 900, false);
    }

    // Wallets (高手币, cash, ledger), top-up orders, bank cards, coupons and redeem codes.

    /**
     * A user's wallet besides the user's 高手币 (User.currency, raised by a confirmed top-up,
     * lowered by spend: lives, courses, answers, sign-ups). Cash in yuan: canCashOut is income (earn) that may be withdrawn,
     * frozenCash what withdrawals in review hold, cashOutTotal what was paid out. The ledger holds
     * every change, newest last.
     */
    public static class Wallet {
        public double canCashOut, frozenCash, cashOutTotal;
        public final List<Entry> ledger = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
    }

    /**
     * One ledger row. type contains 消费, 充值, 收入 or 提现 (e.g. "课程消费"); status 1 success,
     * 2 failed, 3 paid out, 5 in review; currency is the 高手币 balance after it; come the source or
     * way; account the withdrawal's account; usernick and headPortrait the other party, if any.
     */
    public static class Entry {
        public int id, status = 1;
        public String type, come = "", account = "", usernick = "", headPortrait = "", reason = "";
        public double payNum, currency;
        public long time = System.currentTimeMillis();
    }

    /** A top-up order, paid once its provider's notification arrives (confirmTopUp). */
    public static class TopUp {
        public String id;
        public int userId;
        public double money;
        public boolean paid;
    }

    public static class Card {
        public int id;
        public String cardnumber, phonenumber, name, openingbank, provinceid, cityid, areaid, subbranch,
                frontPicture, holdPicture, cardType = "储蓄卡";
    }

    /** A coupon as its code gives it; a redeemed one belongs to a wallet. rangeid 3: sign-ups. */
    public static class Coupon {
        public int id, rangeid = 3;
        public String code, couponname, coupontypename = "满减券", couponexplain = "", rangename = "报名比赛";
        public double couponmoney;
        public long start = System.currentTimeMillis(), end;
        public boolean used;

        /** 2 usable, 1 expired (its end passed), 3 used. */
        public int status() {
            return used ? 3 : end < System.currentTimeMillis() ? 1 : 2;
        }
    }

    public static final String[] LEDGER_TYPES = {"消费", "充值", "收入", "提现"};
    public final Map<Integer, Wallet> wallets = new HashMap<>();
    public final List<TopUp> topUps = new ArrayList<>();
    /** Redeem codes handed out by staff and not yet redeemed, by code. */
    public final Map<String, Coupon> couponCodes = new LinkedHashMap<>();

    {
        files.put("agreement-recharge.html", page("充值协议", "高手币充值后不可退还，1元兑换1高手币。"));
    }

    public Wallet wallet(User user) {
        return wallets.computeIfAbsent(user.id, id -> new Wallet());
    }

    /** Adds a ledger row for the user, with the 高手币 balance as it is now. */
    public Entry book(User user, String type, double payNum, String come) {
        Entry entry = new Entry();
        entry.id = newId();
        entry.type = type;
        entry.payNum = payNum;
        entry.come = come;
        entry.currency = user.currency;
        wallet(user).ledger.add(entry);
        return entry;
    }

    /** Charges 高手币 for a purchase, e.g. spend(user, 10, "课程消费", "课程"); refused when short. */
    public Entry spend(User user, double coins, String type, String come) throws ApiServer.Failure {
        if (user.currency < coins) {
            throw new ApiServer.Failure("用户高手币不足");
        }
        user.currency -= coins;
        return book(user, type, coins, come);
    }

    /** Credits income in cash, which can then be withdrawn, e.g. earn(master, 10, "课程收入", "课程"). */
    public Entry earn(User user, double cash, String type, String come) {
        wallet(user).canCashOut += cash;
        return book(user, type, cash, come);
    }

    /** The payment provider's notification that the order is paid: credits its 高手币 once. */
    public boolean confirmTopUp(String orderId) {
        for (TopUp topUp : topUps) {
            if (topUp.id.equals(orderId) && !topUp.paid) {
                topUp.paid = true;
                User user = users.get(topUp.userId);
                user.currency += topUp.money;
                book(user, "充值", topUp.money, "支付宝");
                return true;
            }
        }
        return false;
    }

    /** Staff's decision on a withdrawal in review: paid out (status 3) or refused (2, cash back). */
    public boolean settleWithdrawal(User user, int entryId, boolean paid, String reason) {
        Wallet wallet = wallet(user);
        for (Entry entry : wallet.ledger) {
            if (entry.id == entryId && entry.status == 5) {
                wallet.frozenCash -= entry.payNum;
                if (paid) {
                    wallet.cashOutTotal += entry.payNum;
                } else {
                    wallet.canCashOut += entry.payNum;
                }
                entry.status = paid ? 3 : 2;
                entry.reason = paid ? "" : reason;
                return true;
            }
        }
        return false;
    }

    /**
     * Staff hand out a coupon of the money, valid for the days from now (a negative count gives one
     * already expired): to the user, or, when user is null, as the redeem code.
     */
    public Coupon addCoupon(User user, String code, String name, double money, int days) {
        Coupon coupon = new Coupon();
        coupon.id = newId();
        coupon.code = code;
        coupon.couponname = name;
        coupon.couponmoney = money;
        coupon.couponexplain = "报名比赛时抵扣" + money + "高手币";
        coupon.end = coupon.start + days * 86400000L;
        if (user == null) {
            couponCodes.put(code, coupon);
        } else {
            wallet(user).coupons.add(coupon);
        }
        return coupon;
    }

    // Lives besides their Content (type LIVE: host, title, cover, liveType, liveStatus),
    // who paid for them, the chat-room messages the IM service routes here, and questions to hosts.

    /** A live's own state. */
    public static class Live {
        public Content content;
        /** The introduction and the planned times (yyyy-MM-dd HH:mm) as the host's form sent them. */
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

    /** Staff set the price of a live in 高手币 (0 free); false when there is no such live. */
    public boolean setLivePrice(int liveId, int coins) {
        Live live = lives.get(liveId);
        if (live != null) {
            live.lockPay = coins;
        }
        return live != null;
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

    // Staff's review of content, comment messages read, the task centre (tasks, points
    // and levels), the customer-service contact image.

    /** The points from which each level V1..V7 starts. */
    public static final int[] LEVELS = {0, 100, 300, 600, 1000, 2000, 5000};

    /** The level that the points reach. */
    public static String levelOf(int integral) {
        int level = 1;
        while (level < LEVELS.length && integral >= LEVELS[level]) {
            level++;
        }
        return "V" + level;
    }

    /** Per user id, the ids of the comment messages the user has been shown. */
    public final Map<Integer, Set<Integer>> messagesRead = new HashMap<>();

    /** A task of the task centre (tasktype as the app codes it) and the points it earns. */
    public static class Task {
        public final int type, points;
        public final String title, button;

        Task(int type, String title, String button, int points) {
            this.type = type;
            this.title = title;
            this.button = button;
            this.points = points;
        }
    }

    public final List<Task> tasks = new ArrayList<>();
    /** Per user id, the task types done and the day each was last done (daily tasks count for that day). */
    public final Map<Integer, Map<Integer, String>> tasksDone = new HashMap<>();

    {
        String[][] table = {{"1", "每日签到", "签到", "10"}, {"2", "观看直播时长", "去观看", "10"},
            {"3", "发表文字回答", "去发表", "20"}, {"4", "分享给朋友", "去分享", "10"}, {"5", "创建直播", "去创建", "20"},
            {"6", "关注至少一条动态消息", "去关注", "10"}, {"8", "完善个人信息", "去完善", "20"},
            {"9", "认证为达人", "去认证", "50"}, {"10", "发布话题", "去发布", "20"}};
        for (String[] task : table) {
            tasks.add(new Task(Integer.parseInt(task[0]), task[1], task[2], Integer.parseInt(task[3])));
        }
        files.put("contact.png", PNG);
    }

    static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    /** Whether the user did the task of the type today. */
    public boolean doneToday(User user, int type) {
        return today().equals(tasksDone.getOrDefault(user.id, new HashMap<>()).get(type));
    }

    /** The user does the task of the type today and earns its points; false when done today already. */
    public boolean doTask(User user, int type) {
        if (doneToday(user, type)) {
            return false;
        }
        tasksDone.computeIfAbsent(user.id, id -> new HashMap<>()).put(type, today());
        for (Task task : tasks) {
            user.integral += task.type == type ? task.points : 0;
        }
        user.level = levelOf(user.integral);
        return true;
    }

    // Publishing: the words an essay may not hold and the originality statement, as staff
    // keep them; the Qiniu upload tokens handed out; staff's review of articles and lives in review
    // (reviewContent), kept for a test's own call.
    public final List<String> sensitiveWords = new ArrayList<>(Arrays.asList("稳赚不赔", "内幕消息"));
    /** Upload tokens issued by getQiniuAuth and their deadlines (millis). */
    final Map<String, Long> uploadTokens = new HashMap<>();

    {
        files.put("agreement-original.html", page("原创声明", "本文为作者原创，未经授权不得转载。"));
    }

    /** The status code of published content of the type: 3 for articles, 2 for lives and dynamics. */
    public static int publishedStatus(int type) {
        return type == ARTICLE ? 3 : 2;
    }

    /** Sets the content's status; whether it is listed (published) and an article off the shelf follow it. */
    public void setStatus(Content content, int status) {
        content.status = status;
        content.published = status == publishedStatus(content.type);
        content.offShelf = content.type == ARTICLE && status == 4;
    }

    /**
     * Staff's review of an article (status 2) or a live (status 0) in review: published, or
     * rejected (1) with the reason. False when the content is not in review.
     */
    public boolean reviewContent(int contentId, boolean passed, String remake) {
        Content content = content(contentId);
        if (content == null || content.status != (content.type == ARTICLE ? 2 : content.type == LIVE ? 0 : -1)) {
            return false;
        }
        setStatus(content, passed ? publishedStatus(content.type) : 1);
        content.remake = passed ? "" : remake;
        return true;
    }
}
