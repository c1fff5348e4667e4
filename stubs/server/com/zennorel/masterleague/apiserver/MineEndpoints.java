package com.zennorel.masterleague.apiserver;

import static com.zennorel.masterleague.apiserver.Endpoints.data;
import static com.zennorel.masterleague.apiserver.Endpoints.map;
import static com.zennorel.masterleague.apiserver.Endpoints.page;
import static com.zennorel.masterleague.apiserver.Endpoints.time;
import static com.zennorel.masterleague.apiserver.Endpoints.url;

import com.zennorel.masterleague.apiserver.ApiServer.Failure;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the replacement for the app's API server (see ApiServer).
 * The endpoints of the Mine tab: comment messages (comments on my content, replies to my
 * comments) and their unread counts, my articles and lives by status (draft, rejected, in review,
 * published, off the shelf) and deleting them, the task centre (levels, tasks, the daily sign-in),
 * the customer-service contact, and the status counts of my profile.
 */
class MineEndpoints {

    /** A live's status code (broadcastListByAnchor) for each article status code 0-4. */
    private static final int[] LIVE_STATUS = {4, 1, 0, 2, 3};

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("/message/getAllMessage", call -> {
            Store.User me = call.login();
            List<Store.Comment> messages = messages(store, me);
            Store.Comment latest = messages.isEmpty() ? null : messages.get(0);
            List<Object> kinds = new ArrayList<>();
            kinds.add(map("id", 1, "type", 1, "title", "评论我的", "count", messages.size(), "unReadCount", unread(store, me),
                    "lateContent", latest == null ? "" : text(latest), "time", latest == null ? "" : time(latest.time)));
            return data(kinds);
        });

        server.on("/message/getMessageTotalCount", call -> data(map("unReadCount", unread(store, call.login()))));

        // A page of my comment messages, newest first (isread: seen before); opening them reads them all.
        server.on("/message/getUserCommentMessage", call -> {
            Store.User me = call.login();
            Set<Integer> read = store.messagesRead.computeIfAbsent(me.id, id -> new HashSet<>());
            List<Store.Comment> messages = messages(store, me);
            Map<String, Object> reply = page(call, messages, c -> message(call, store, me, c, read.contains(c.id)));
            for (Store.Comment comment : messages) {
                read.add(comment.id);
            }
            return reply;
        });

        // Published articles of userid for anyone; the other statuses only of one's own.
        server.on("/article/getArticleByUserId", call -> {
            int status = call.intParam("status", 3);
            int userId = status == 3 ? call.intParam("userid", 0) : call.login().id;
            Map<String, Object> page = page(call, mine(store, Store.ARTICLE, userId, status), essay -> {
                Map<String, Object> row = PeopleEndpoints.essay(call, store, essay);
                row.putAll(map("status", status, "savetime", time(essay.time), "remake", essay.remake));
                // Only the published rows show the HTML as styled text; the others show plain text.
                if (status != 3) {
                    row.put("articleContent", essay.text.replaceAll("<[^>]*>", ""));
                }
                return row;
            });
            return map("articleByuserid", map("total", page.get("total"), "list", page.get("data")));
        });

        server.on("/broadcast/broadcastListByAnchor", call -> {
            Store.User me = call.login();
            int status = call.intParam("status", 2), liveType = call.intParam("liveType", -1);
            List<Store.Content> lives = new ArrayList<>();
            for (int i = 0; i < LIVE_STATUS.length; i++) {
                if (LIVE_STATUS[i] == status) {
                    lives = mine(store, Store.LIVE, me.id, i);
                }
            }
            lives.removeIf(live -> liveType != -1 && live.liveType != liveType);
            return page(call, lives, live -> {
                Map<String, Object> row = PeopleEndpoints.live(call, store, live);
                row.put("remake", live.remake);
                return row;
            });
        });

        server.on("/article/deleteArticle", call -> delete(store, call, Store.ARTICLE, "aid", "文章不存在"));
        server.on("/broadcast/deleteBroadcast", call -> delete(store, call, Store.LIVE, "id", "直播不存在"));

        server.on("/CpIntegralAndLevel/listByUserRole", call -> data(level(call.login())));

        server.on("/task/selectTaskList", call -> {
            Store.User me = call.login();
            List<Object> tasks = new ArrayList<>();
            for (Store.Task task : store.tasks) {
                boolean over = task.type == 8 ? !me.gender.isEmpty() && !me.birthday.isEmpty() && !me.occupation.isEmpty()
                        : task.type == 9 ? me.identityStatus == 1 : store.doneToday(me, task.type);
                tasks.add(map("tasktype", task.type, "taskTitle", task.title, "taskname", task.button,
                        "taskPerpro", "完成可得" + task.points + "积分", "appPictureUrl", call.base() + "/page/cover.png",
                        "taskIsOver", over));
            }
            return data(tasks);
        });

        // The daily sign-in (task 1).
        server.on("/task/updateIntegral", call -> {
            Store.User me = call.login();
            if (!store.doTask(me, 1)) {
                throw new Failure("今日已签到");
            }
            return map("data", level(me), "message", "签到成功");
        });

        server.on("/newUserSignup/getContactUrl", call -> data(map("contactUrl", call.base() + "/page/contact.png")));

        // The account endpoint's profile, with the level its points reach and the counts of my articles by status.
        ApiServer.Endpoint profile = server.endpoint("/user/getLoginUserInfo");
        server.on("/user/getLoginUserInfo", call -> {
            int id = call.intParam("userid", 0);
            Store.User user = id == 0 ? call.user() : store.users.get(id);
            if (user != null) {
                user.level = Store.levelOf(user.integral);
            }
            Map<String, Object> reply = profile.handle(call);
            String[] counts = {"draftArticeCount", "failedArticeCount", "reviewArticeCount", "publicArticeCount", "offArticeCount"};
            for (int status = 0; user != null && status < counts.length; status++) {
                reply.put(counts[status], mine(store, Store.ARTICLE, user.id, status).size());
            }
            return reply;
        });
    }

    /** The status in the article codes (0 draft, 1 rejected, 2 in review, 3 published, 4 off the shelf); a live's is translated. */
    static int status(Store.Content content) {
        for (int i = 0; content.type == Store.LIVE && i < LIVE_STATUS.length; i++) {
            if (LIVE_STATUS[i] == content.status) {
                return i;
            }
        }
        return content.status;
    }

    /** The user's contents of the type with the (article) status, newest first. */
    private static List<Store.Content> mine(Store store, int type, int userId, int status) {
        List<Store.Content> found = new ArrayList<>();
        for (Store.Content content : store.contents) {
            if (content.type == type && content.authorId == userId && status(content) == status) {
                found.add(0, content);
            }
        }
        return found;
    }

    private static Map<String, Object> delete(Store store, ApiServer.Call call, int type, String idName, String missing)
            throws Failure {
        Store.User me = call.login();
        Store.Content content = store.content(call.intParam(idName, 0));
        if (content == null || content.type != type) {
            throw new Failure(missing);
        }
        if (content.authorId != me.id) {
            throw new Failure("只能删除自己的内容");
        }
        store.contents.remove(content);
        store.lives.remove(content.id);
        return map("message", "删除成功");
    }

    /** The user's points, coins and level progress (IntegralLevelBean's data). */
    private static Map<String, Object> level(Store.User user) {
        user.level = Store.levelOf(user.integral);
        int level = Integer.parseInt(user.level.substring(1)), top = Store.LEVELS.length;
        int from = Store.LEVELS[level - 1], to = level < top ? Store.LEVELS[level] : from;
        return map("integral", user.integral, "userCurrency", user.currency, "levelmin", user.level,
                "levelmax", "V" + Math.min(level + 1, top), "differIntegral", to - user.integral,
                "percentage", level < top ? (user.integral - from) / (double) (to - from) : 1.0);
    }

    /**
     * Comment messages of the user, newest first: others' comments on the user's content and
     * others' replies to the user's comments, while the content is there.
     */
    private static List<Store.Comment> messages(Store store, Store.User user) {
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            Store.Content content = store.content(comment.contentId);
            if (content != null && comment.userId != user.id
                    && (comment.parent == 0 ? content.authorId == user.id : comment.replyToUserId == user.id)) {
                found.add(0, comment);
            }
        }
        return found;
    }

    private static int unread(Store store, Store.User user) {
        Set<Integer> read = store.messagesRead.getOrDefault(user.id, new HashSet<>());
        int count = 0;
        for (Store.Comment comment : messages(store, user)) {
            count += read.contains(comment.id) ? 0 : 1;
        }
        return count;
    }

    private static String text(Store.Comment comment) {
        return comment.deleted ? "评论已删除" : comment.text;
    }

    /** A comment message as CommentsMyBean reads it: the comment and what it answered. */
    private static Map<String, Object> message(ApiServer.Call call, Store store, Store.User me, Store.Comment comment, boolean read) {
        Store.Content content = store.content(comment.contentId);
        Store.User from = store.users.get(comment.userId);
        Store.Comment replied = store.comment(comment.repliedId);
        return map("id", comment.id, "foreignId", comment.id, "ids", comment.root, "replyId", comment.repliedId,
                "parent", comment.parent, "aid", content.id, "commentType", content.type, "type", content.type,
                "detailType", content.dynamicType, "articleTitle", content.title, "articleStatus", status(content),
                "authorId", content.authorId, "userId", me.id, "commentUserId", from.id, "commentUserNick", from.usernick,
                "commentUserHeadImg", url(call, from.headPortrait), "content", text(comment),
                "commentStatus", comment.deleted ? 1 : 0, "beforeContent", replied == null ? "" : text(replied),
                "beforeCommentStatus", replied != null && replied.deleted ? 1 : 0, "isread", read ? 1 : 0,
                "time", time(comment.time), "createTime", time(comment.time));
    }
}
