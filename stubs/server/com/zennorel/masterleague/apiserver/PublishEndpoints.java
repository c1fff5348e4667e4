package com.zennorel.masterleague.apiserver;

import static com.zennorel.masterleague.apiserver.Endpoints.data;
import static com.zennorel.masterleague.apiserver.Endpoints.feedItem;
import static com.zennorel.masterleague.apiserver.Endpoints.map;
import static com.zennorel.masterleague.apiserver.Endpoints.page;
import static com.zennorel.masterleague.apiserver.Endpoints.url;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zennorel.masterleague.apiserver.ApiServer.Failure;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the replacement for the app's API server (see ApiServer).
 * The search and publish endpoints: search, the tag catalogue and sensitive words, Qiniu upload
 * tokens and Qiniu's form upload (the files it keeps are served under /page/KEY), publishing and
 * editing dynamics (published at once), essays (drafts, then review) and lives (drafts, then
 * review). Staff's review is Store.reviewContent, for a test's own call.
 */
class PublishEndpoints {

    /** Home tabs that are not type tags. */
    private static final List<String> HOME_TABS = java.util.Arrays.asList("推荐", "关注");
    private static final long DAY = 86400000L;

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("/indexPage/indexSearch", call -> {
            String word = call.require("searchContent").trim().toLowerCase();
            List<Object> found = new ArrayList<>();
            for (Store.Content content : store.contents) {
                String text = (content.title + " " + content.text.replaceAll("<[^>]*>", "")).toLowerCase();
                if (content.published && text.contains(word)) {
                    found.add(0, content);
                }
            }
            // Published courses follow, in the row form of the results' course branch (unionType 3).
            for (Store.Course course : store.courses) {
                if (course.status == 2 && (course.title + " " + course.introduction).toLowerCase().contains(word)) {
                    found.add(course);
                }
            }
            return page(call, found, item -> item instanceof Store.Content ? feedItem(call, store, (Store.Content) item)
                    : course(call, store, (Store.Course) item));
        });

        server.on("/indexPage/userSearch", call -> {
            String word = call.require("searchContent").trim().toLowerCase();
            List<Store.User> found = new ArrayList<>();
            for (Store.User user : store.users.values()) {
                if (user.usernick.toLowerCase().contains(word)) {
                    found.add(user);
                }
            }
            return page(call, found, u -> map("id", u.id, "usernick", u.usernick, "headPortrait", url(call, u.headPortrait)));
        });

        server.on("/article/listCpTagClassify", call -> data(tags(store, new ArrayList<>())));

        server.on("/CpSensitiveWord/listCpSensitiveWord", call -> {
            List<Object> words = new ArrayList<>();
            for (String word : store.sensitiveWords) {
                words.add(map("name", word));
            }
            return data(words);
        });

        server.on("/agreement/getOriginalStatement", call -> data(map("url", call.base() + "/page/agreement-original.html")));

        // A token for an hour of uploads: Qiniu's form (access key, signature, base64 of the policy).
        server.on("/dynamic/getQiniuAuth", call -> {
            Store.User me = call.login();
            boolean pictures = call.intParam("bucketType", 1) == 1;
            long deadline = System.currentTimeMillis() + 3600000L;
            String policy = "{\"scope\":\"" + (pictures ? "pictures" : "videos") + "\",\"deadline\":" + deadline / 1000 + "}";
            // Qiniu's real upload token signs the base64 policy with HMAC-SHA1 under the account's
            // secret key, and Qiniu checks that signature. In this stub the middle part is a
            // random UUID. The token is accepted only because /qiniu finds it in
            // store.uploadTokens and its deadline has not passed, so a token built elsewhere in
            // the same shape is refused with 401.
            String token = "user" + me.id + ":" + UUID.randomUUID() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            store.uploadTokens.put(token, deadline);
            return data(map("upToken", token, "prefixFilename", "contentVideo/" + UUID.randomUUID() + ".mp4"));
        });

        // Qiniu's form upload (the Qiniu SDK posts here): fields token and key, the part "file".
        server.on("/qiniu", call -> {
            Long deadline = store.uploadTokens.get(call.param("token"));
            byte[] file = call.files.get("file");
            if (deadline == null || deadline < System.currentTimeMillis()) {
                throw new Failure(401, "bad token");
            }
            if (file == null || file.length == 0 || call.param("key") == null) {
                throw new Failure(400, "file or key missing");
            }
            store.putFile(call.param("key"), file);
            // Qiniu's form upload answers by default with the stored file's hash and key. This
            // stub answers with key and fsize (the byte count) instead, and keeps the bytes
            // through store.putFile under the key that was sent.
            return map("key", call.param("key"), "fsize", file.length);
        });

        server.on("/dynamic/createDynamic", call -> dynamic(store, call, null));

        server.on("/dynamic/updateDynamic", call -> {
            Store.Content content = store.content(call.intParam("id", 0));
            if (content == null || content.type != Store.DYNAMIC || content.authorId != call.login().id) {
                throw new Failure("动态不存在或已删除");
            }
            return dynamic(store, call, content);
        });

        server.on("/article/saveArticle", call -> {
            if (text(call, "title").isEmpty() && (call.param("content") == null || call.param("content").isEmpty())) {
                throw new Failure("标题和正文不能都为空");
            }
            Store.Content article = article(store, call);
            store.setStatus(article, 0);
            return map("id", article.id, "message", "保存成功");
        });

        server.on("/article/articlePublish", call -> {
            Store.Content article = article(store, call);
            String text = article.title + article.text.replaceAll("<[^>]*>", "");
            String refusal = article.title.length() < 5 || article.title.length() > 25 ? "标题需为5至25个字"
                    : article.text.replaceAll("<[^>]*>", "").trim().isEmpty() && article.imagesInText().isEmpty() ? "请输入正文"
                    : article.coverUrl.isEmpty() ? "请上传封面" : article.tagIds.isEmpty() ? "请选择类型标签" : null;
            for (String word : store.sensitiveWords) {
                refusal = refusal == null && text.contains(word) ? "文章含有敏感词：" + word : refusal;
            }
            refuse(store, call, article, refusal);
            store.setStatus(article, 2);
            article.time = System.currentTimeMillis();
            return map("id", article.id, "message", "发布成功，请等待审核");
        });

        server.on("/broadcast/isHasBroadcast", call -> {
            openLive(store, call.login(), 0);
            return map("message", "可以创建直播");
        });

        server.on("/broadcast/saveDraft", call -> {
            if (text(call, "title").isEmpty() && text(call, "introduction").isEmpty() && text(call, "coverUrl").isEmpty()
                    && checkedTags(store, call.body.get("cpTagclassifyList")).isEmpty()
                    && text(call, "planStartTime").isEmpty() && text(call, "planEndTime").isEmpty()) {
                throw new Failure("请填写直播信息");
            }
            Store.Content live = live(store, call).content;
            store.setStatus(live, 4);
            return map("id", live.id, "message", "保存成功");
        });

        server.on("/broadcast/createBroadcast", call -> {
            Store.User me = call.login();
            if (me.identityStatus != 1) {
                throw new Failure("请先完成实名认证");
            }
            openLive(store, me, call.intParam("id", 0));
            Store.Live record = live(store, call);
            Store.Content live = record.content;
            long start = time(record.planStartTime), end = time(record.planEndTime), now = System.currentTimeMillis();
            refuse(store, call, live, live.title.isEmpty() || record.introduction.isEmpty() || live.coverUrl.isEmpty()
                    || live.tagIds.isEmpty() || start == 0 || end == 0 ? "请填写完整的直播信息"
                    : start < now - 60000 || end > now + 7 * DAY + 60000 ? "直播时间需在7天之内"
                    : end <= start ? "结束时间需晚于开始时间" : null);
            store.setStatus(live, 0);
            live.liveStatus = 0;
            live.time = now;
            return map("id", live.id, "message", "创建成功，请等待审核");
        });

        server.on("/broadcast/adminBroadcastDetail", call -> {
            Store.Live record = store.lives.get(call.intParam("id", 0));
            Store.Content live = record == null ? null : record.content;
            if (live == null || live.authorId != call.login().id) {
                throw new Failure("直播不存在");
            }
            return data(map("id", live.id, "title", live.title, "introduction", record.introduction,
                    "coverUrl", live.coverUrl, "allCoverUrl", url(call, live.coverUrl), "liveType", live.liveType,
                    "planStartTime", record.planStartTime, "planEndTime", record.planEndTime, "status", live.status,
                    "remake", live.remake, "cpTagclassifyList", tags(store, live.tagIds), "topicStrList", live.topics));
        });
    }

    /** A course as the search results' course branch reads it (HomePageListBean). */
    private static Map<String, Object> course(ApiServer.Call call, Store store, Store.Course course) {
        int seconds = 0;
        for (Store.CourseClass courseClass : course.classes()) {
            seconds += courseClass.seconds;
        }
        return map("id", course.id, "unionType", Store.COURSE, "title", course.title, "content", course.introduction,
                "usernick", store.users.get(course.masterId).usernick, "coverUrl", url(call, course.coverUrl),
                "courseType", course.courseType, "browseCount", course.viewers.size(),
                "videoTime", String.format("%02d:%02d", seconds / 60, seconds % 60), "imgFromHtml", new ArrayList<>(),
                "picArray", new ArrayList<>());
    }

    /** The type tags of the catalogue, those of the list checked (check 1). */
    static List<Object> tags(Store store, List<Integer> checked) {
        List<Object> tags = new ArrayList<>();
        for (Map.Entry<Integer, String> tag : store.tags.entrySet()) {
            if (!HOME_TABS.contains(tag.getValue())) {
                tags.add(map("id", tag.getKey(), "name", tag.getValue(), "check", checked.contains(tag.getKey()) ? 1 : 0));
            }
        }
        return tags;
    }

    /** Creates the dynamic (content null) or replaces it, from CreatDynamicData; published at once. */
    private static Map<String, Object> dynamic(Store store, ApiServer.Call call, Store.Content content) throws Failure {
        Store.User me = call.login();
        String title = call.require("title").trim(), text = call.require("content").trim();
        int type = call.intParam("type", 0);
        List<String> files = new ArrayList<>();
        for (String key : type == 0 ? strings(call.param("picture")) : strings("[\"" + call.require("contentOriginUrl") + "\"]")) {
            String path = key.startsWith("/page/") ? key : "/page/" + key;
            if (store.page(path.substring(6)) == null) {
                throw new Failure("文件未上传：" + key);
            }
            files.add(path);
        }
        List<Integer> tagIds = checkedTags(store, call.body.get("cpTagclassifyList"));
        if (title.length() < 5) {
            throw new Failure("标题不能少于5个字");
        } else if (files.isEmpty() || files.size() > (type == 0 ? 9 : 1)) {
            throw new Failure(type == 0 ? "请添加1至9张图片" : "请添加一个视频");
        } else if (tagIds.isEmpty() || tagIds.size() > 3) {
            throw new Failure("请选择1至3个类型");
        }
        if (content == null) {
            content = store.add(Store.DYNAMIC, me.id, 0, title, text);
        }
        content.title = title;
        content.text = text;
        content.dynamicType = type;
        content.pictures.clear();
        content.pictures.addAll(type == 0 ? files : new ArrayList<>());
        content.videoUrl = type == 0 ? "" : files.get(0);
        content.coverUrl = type == 0 ? "" : "/page/cover.png";
        setTags(content, tagIds);
        content.topics.clear();
        content.topics.addAll(strings(call.param("topicJSONStr")));
        return map("id", content.id, "message", "发布成功");
    }

    /** The caller's article named by id (a draft, rejected or taken down), or a new one, with the sent fields applied. */
    private static Store.Content article(Store store, ApiServer.Call call) throws Failure {
        Store.User me = call.login();
        Store.Content article = store.content(call.intParam("id", 0));
        if (call.intParam("id", 0) != 0 && (article == null || article.type != Store.ARTICLE || article.authorId != me.id)) {
            throw new Failure("文章不存在");
        } else if (article != null && (article.status == 2 || article.status == 3)) {
            throw new Failure(article.status == 2 ? "文章审核中，不能修改" : "文章已发布，不能修改");
        }
        if (article == null) {
            article = store.add(Store.ARTICLE, me.id, 0, "", "");
            store.setStatus(article, 0);
        }
        article.title = call.param("title") == null ? article.title : call.param("title").trim();
        article.text = call.param("content") == null ? article.text : call.param("content");
        article.isoriginal = call.intParam("isoriginal", article.isoriginal);
        article.isCoverTop = call.intParam("isCoverTop", article.isCoverTop);
        article.coverUrl = call.param("file") == null ? article.coverUrl : local(call, call.param("file"));
        if (call.param("tagclassifyIds") != null) {
            List<Integer> ids = new ArrayList<>();
            for (String id : call.param("tagclassifyIds").split(",")) {
                if (!id.trim().isEmpty() && store.tags.containsKey(Integer.valueOf(id.trim()))) {
                    ids.add(Integer.valueOf(id.trim()));
                }
            }
            if (ids.size() > 3) {
                throw new Failure("标签最多可选择3个");
            }
            setTags(article, ids);
        }
        if (call.param("topicJSONStr") != null) {
            article.topics.clear();
            article.topics.addAll(strings(call.param("topicJSONStr")));
        }
        return article;
    }

    /** The caller's live named by id (a draft, rejected or taken down), or a new one, with the sent fields applied. */
    private static Store.Live live(Store store, ApiServer.Call call) throws Failure {
        Store.User me = call.login();
        Store.Live record = store.lives.get(call.intParam("id", 0));
        Store.Content live = record == null ? null : record.content;
        if (call.intParam("id", 0) != 0 && (live == null || live.authorId != me.id)) {
            throw new Failure("直播不存在");
        } else if (live != null && (live.status == 0 || live.status == 2)) {
            throw new Failure(live.status == 0 ? "直播审核中，不能修改" : "直播已发布，不能修改");
        }
        List<Integer> tagIds = checkedTags(store, call.body.get("cpTagclassifyList"));
        if (tagIds.size() > 3) {
            throw new Failure("最多可选择3个");
        }
        if (live == null) {
            live = store.add(Store.LIVE, me.id, 0, "", "");
            record = store.lives.get(live.id);
            store.setStatus(live, 4);
        }
        live.title = text(call, "title");
        record.introduction = text(call, "introduction");
        live.coverUrl = local(call, text(call, "coverUrl"));
        live.liveType = call.intParam("liveType", 0);
        record.planStartTime = text(call, "planStartTime");
        record.planEndTime = text(call, "planEndTime");
        setTags(live, tagIds);
        live.topics.clear();
        live.topics.addAll(strings(call.param("topicJSONStr")));
        return record;
    }

    /** Refused while the user has another live in review, or published and not yet ended. */
    private static void openLive(Store store, Store.User me, int except) throws Failure {
        for (Store.Content live : store.contents) {
            if (live.type == Store.LIVE && live.authorId == me.id && live.id != except
                    && (live.status == 0 || live.status == 2 && live.liveStatus < 2)) {
                throw new Failure("直播在审核中或未结束期间不可再次创建直播");
            }
        }
    }

    private static void setTags(Store.Content content, List<Integer> tagIds) {
        content.tagIds.clear();
        content.tagIds.addAll(tagIds);
        content.tagId = tagIds.isEmpty() ? 0 : tagIds.get(0);
    }

    /** The ids of the checked (check 1) entries of a cpTagclassifyList that the catalogue holds. */
    private static List<Integer> checkedTags(Store store, JsonElement list) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement tag : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            int id = tag.getAsJsonObject().get("id").getAsInt();
            if (tag.getAsJsonObject().has("check") && tag.getAsJsonObject().get("check").getAsInt() == 1 && store.tags.containsKey(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The strings of a JSON array sent as text; none for an absent or empty one. */
    private static List<String> strings(String json) {
        List<String> found = new ArrayList<>();
        JsonElement array = json == null || json.trim().isEmpty() ? null : JsonParser.parseString(json);
        for (JsonElement item : array != null && array.isJsonArray() ? array.getAsJsonArray() : new JsonArray()) {
            if (!item.getAsString().trim().isEmpty()) {
                found.add(item.getAsString().trim());
            }
        }
        return found;
    }

    private static String text(ApiServer.Call call, String name) {
        return call.param(name) == null ? "" : call.param(name).trim();
    }

    /** A served file's address as the store keeps it (/page/NAME); other addresses as they are. */
    private static String local(ApiServer.Call call, String address) {
        return address.startsWith(call.base() + "/page/") ? address.substring(call.base().length()) : address;
    }

    /** Refuses with the reason, if any; content that the call itself created is dropped again. */
    private static void refuse(Store store, ApiServer.Call call, Store.Content content, String reason) throws Failure {
        if (reason != null) {
            if (call.intParam("id", 0) == 0) {
                store.contents.remove(content);
                store.lives.remove(content.id);
            }
            throw new Failure(reason);
        }
    }

    /** A time as the app sends it (yyyy-MM-dd HH:mm) in millis; 0 when it is none. */
    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
