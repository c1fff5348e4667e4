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
        /** The wallet's 高手币 (master coins). */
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

    // issue 15: courses (single or series), their chapters and classes, who paid and who watched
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

    /**
     * The payment provider confirmed the phone's top-up of master coins; nothing in the server
     * does this by itself (the billing stand-in answers unpaid), a test's own call does.
     */
    public void confirmCoinTopUpForCourses(String phone, double coins) {
        userByPhone(phone).currency += coins;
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
}
