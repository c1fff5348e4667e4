package com.zennorel.masterleague.apiserver;

import static com.zennorel.masterleague.apiserver.Endpoints.coverUrl;
import static com.zennorel.masterleague.apiserver.Endpoints.data;
import static com.zennorel.masterleague.apiserver.Endpoints.map;
import static com.zennorel.masterleague.apiserver.Endpoints.page;
import static com.zennorel.masterleague.apiserver.Endpoints.time;
import static com.zennorel.masterleague.apiserver.Endpoints.url;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennorel.masterleague.apiserver.ApiServer.Failure;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement for the app's API server (see ApiServer).
 * The live endpoints: live lists and details, going live and ending, the push and
 * play addresses, paying to watch, the end summary, the image-text posts the IM service routes
 * here (its message routing) and the questions viewers ask the host.
 */
class LiveEndpoints {

    static void register(ApiServer server) {
        Store store = server.store;

        RongIMClient.setMessageRouting((fromUserId, roomId, objectName, content, msgTimestamp) -> {
            synchronized (store) {
                Store.RoutedMessage message = new Store.RoutedMessage();
                message.fromUserId = fromUserId;
                message.objectName = objectName;
                message.content = content;
                message.msgTimestamp = msgTimestamp;
                store.roomMessages.computeIfAbsent(roomId, id -> new ArrayList<>()).add(message);
                // The host's app tells the live's room when its push goes down and up again.
                Store.Live live = store.lives.get(roomId.matches("\\d+") ? Integer.parseInt(roomId) : 0);
                if (live != null && fromUserId.equals(String.valueOf(live.content.authorId))) {
                    live.quitStatus = "RC:Chatroom:ShutDown".equals(objectName) ? 1
                            : "RC:Chatroom:Start".equals(objectName) ? 0 : live.quitStatus;
                }
            }
        });

        // A token whose session ended (signed in elsewhere) is refused, which logs the app out.
        server.on("/broadcast/broadcastList", call -> {
            if (call.token != null && !call.token.isEmpty()) {
                call.login();
            }
            int userId = call.intParam("userId", 0), liveType = call.intParam("liveType", -1);
            int liveStatus = call.intParam("liveStatus", -1);
            List<Store.Live> found = new ArrayList<>();
            for (Store.Live live : store.lives.values()) {
                Store.Content content = live.content;
                if (content.published && (userId == 0 || content.authorId == userId)
                        && (liveType < 0 || content.liveType == liveType) && (liveStatus < 0 || content.liveStatus == liveStatus)) {
                    found.add(0, live);
                }
            }
            return page(call, found, live -> item(call, store, live));
        });

        server.on("/broadcast/recommendBroadcastList", call -> {
            int noId = call.intParam("noId", 0);
            List<Store.Live> found = new ArrayList<>();
            for (Store.Live live : store.lives.values()) {
                if (live.content.published && live.content.id != noId) {
                    found.add(0, live);
                }
            }
            return page(call, found, live -> item(call, store, live));
        });

        // Each viewer other than the host counts once (a logged-out one each time) and has it in the browsing history.
        server.on("/broadcast/broadcastDetail", call -> {
            Store.Live live = live(store, call, "id");
            Store.User user = call.user(), host = store.users.get(live.content.authorId);
            boolean isHost = user != null && user.id == host.id;
            if (user == null || !isHost && live.viewers.add(user.id)) {
                live.watchNumbers++;
            }
            if (user != null && !isHost) {
                store.browse(user, live.content);
            }
            Map<String, Object> item = item(call, store, live);
            item.putAll(map("user", map("id", host.id, "usernick", host.usernick, "headPortrait", url(call, host.headPortrait)),
                    "liveFollow", user != null && user.follows.contains(host.id) ? 1 : 0,
                    "livePay", paid(live, user) ? 1 : 0, "quitStatus", live.quitStatus, "planEndTime", live.planEndTime,
                    "streamKey", isHost ? live.streamKey : "", "status", 2));
            return data(item);
        });

        server.on("/broadcast/getPushFlow", call -> {
            String streamKey = call.require("streamKey");
            for (Store.Live live : store.lives.values()) {
                if (live.streamKey.equals(streamKey)) {
                    host(call, live);
                    return data(map("all", streamUrl(call, live)));
                }
            }
            throw new Failure("直播不存在");
        });

        server.on("/broadcast/beginBroadcast", call -> {
            Store.Live live = live(store, call, "id");
            host(call, live);
            if (live.content.liveStatus > 1) {
                throw new Failure("直播已结束");
            }
            live.content.liveStatus = 1;
            live.realStartTime = live.realStartTime == 0 ? System.currentTimeMillis() : live.realStartTime;
            return map("id", live.content.id);
        });

        // An image-text live's replay is its posts, so one with posts turns to its replay at once;
        // a video live waits for its recording (Store.recordingSaved).
        server.on("/broadcast/endBroadcast", call -> {
            Store.Live live = live(store, call, "id");
            host(call, live);
            if (live.content.liveStatus != 1) {
                throw new Failure("直播未开始");
            }
            live.content.liveStatus = live.content.liveType == 1 && !posts(store, live.content.id + "_1").isEmpty() ? 3 : 2;
            live.realEndTime = System.currentTimeMillis();
            return map("id", live.content.id);
        });

        server.on("/broadcast/viewBroadcast", call -> {
            Store.Live live = live(store, call, "id");
            requirePaid(call, live);
            return data(map("rtmpPlayURL", streamUrl(call, live),
                    "fname", live.content.liveStatus == 3 ? url(call, "/page/" + live.fname) : ""));
        });

        server.on("/broadcast/getEndBroadcastData", call -> {
            Store.Live live = live(store, call, "id");
            Store.User user = call.user(), host = store.users.get(live.content.authorId);
            long seconds = Math.max(0, (live.realEndTime == 0 ? System.currentTimeMillis() : live.realEndTime)
                    - (live.realStartTime == 0 ? System.currentTimeMillis() : live.realStartTime)) / 1000;
            return data(map("id", live.content.id, "userId", host.id,
                    "user", map("id", host.id, "usernick", host.usernick, "headPortrait", url(call, host.headPortrait)),
                    "duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
                    "watchNumbers", String.valueOf(live.watchNumbers),
                    "liveFollow", user != null && user.follows.contains(host.id) ? 1 : 0));
        });

        // One endpoint pays for lives (type 0) and courses (type 2): other types go on to the
        // endpoint registered before this one.
        ApiServer.Endpoint otherPay = server.endpoint("/livePay/livePay");
        server.on("/livePay/livePay", call -> {
            if (call.intParam("type", 0) != 0 && otherPay != null) {
                return otherPay.handle(call);
            }
            Store.User user = call.login();
            Store.Live live = live(store, call, "aid");
            if (!paid(live, user)) {
                store.spend(user, live.lockPay, "直播消费", "直播");
                store.earn(store.users.get(live.content.authorId), live.lockPay, "直播收入", "直播").usernick = user.usernick;
                live.payers.add(user.id);
            }
            return map("id", live.content.id);
        });

        // The image-text posts of a room (<liveId>_1), oldest first.
        server.on("/liveImMessage/queryByLiving", call -> roomPosts(call, store));
        server.on("/liveImMessage/queryLiveImMessage", call -> roomPosts(call, store));

        // A viewer asks ({liveId, userId, toUserId, question}); the host answers ({id, answer}).
        server.on("/liveAskAnswer/createQuestionOrAnswer", call -> {
            Store.User user = call.login();
            Store.Question question = null;
            if (call.param("answer") != null) {
                for (Store.Question asked : store.questions) {
                    question = asked.id == call.intParam("id", 0) ? asked : question;
                }
                if (question == null || question.hostId != user.id) {
                    throw new Failure(question == null ? "问题不存在" : "仅主播本人可回答");
                }
                question.answer = call.require("answer");
            } else {
                Store.Live live = live(store, call, "liveId");
                question = new Store.Question();
                question.question = call.require("question");
                question.id = store.newId();
                question.liveId = live.content.id;
                question.hostId = live.content.authorId;
                question.askerId = user.id;
                store.questions.add(question);
            }
            return data(question(question));
        });

        // type 2 is the host looking at every question to them, type 1 the caller's own; newest first.
        server.on("/liveAskAnswer/getUserAskAnswer", call -> {
            Store.User user = call.login();
            int hostId = call.intParam("userId", 0);
            boolean all = call.intParam("type", 1) == 2 && user.id == hostId;
            List<Store.Question> found = new ArrayList<>();
            for (Store.Question question : store.questions) {
                if (question.hostId == hostId && (all || question.askerId == user.id)) {
                    found.add(0, question);
                }
            }
            return page(call, found, LiveEndpoints::question);
        });
    }

    /** A live in the lists, as HomeLiveVideoAllBean and RecommendedLiveBean read it. */
    static Map<String, Object> item(ApiServer.Call call, Store store, Store.Live live) {
        Store.Content content = live.content;
        Store.User host = store.users.get(content.authorId);
        return map("id", content.id, "userId", host.id, "title", content.title, "introduction", live.introduction,
                "allCoverUrl", coverUrl(call, content.coverUrl), "liveStatus", content.liveStatus, "liveType", content.liveType,
                "lockPay", live.lockPay, "planStartTime", live.planStartTime, "createTime", time(content.time),
                "realStartTime", live.realStartTime == 0 ? "" : time(live.realStartTime),
                "realEndTime", live.realEndTime == 0 ? "" : time(live.realEndTime),
                "recommendStatus", 0, "watchNumbers", live.watchNumbers,
                "userResult", map("headPortrait", url(call, host.headPortrait), "usernick", host.usernick));
    }

    private static Map<String, Object> question(Store.Question question) {
        return map("id", question.id, "question", question.question, "answer", question.answer, "isPay", 0, "viewMoney", 0);
    }

    private static Store.Live live(Store store, ApiServer.Call call, String idParam) throws Failure {
        Store.Live live = store.lives.get(call.intParam(idParam, 0));
        if (live == null || !live.content.published) {
            throw new Failure("直播不存在");
        }
        return live;
    }

    private static void host(ApiServer.Call call, Store.Live live) throws Failure {
        if (call.login().id != live.content.authorId) {
            throw new Failure("仅主播本人可操作");
        }
    }

    private static boolean paid(Store.Live live, Store.User user) {
        return live.lockPay == 0 || user != null && (user.id == live.content.authorId || live.payers.contains(user.id));
    }

    private static void requirePaid(ApiServer.Call call, Store.Live live) throws Failure {
        if (!paid(live, call.user())) {
            throw new Failure("请先支付后观看");
        }
    }

    /** The RTMP address the host pushes to and viewers play, on this server's host. */
    private static String streamUrl(ApiServer.Call call, Store.Live live) {
        return call.base().replaceFirst("^http", "rtmp").replaceFirst("/gslm$", "/live/") + live.streamKey;
    }

    private static List<Store.RoutedMessage> posts(Store store, String roomId) {
        List<Store.RoutedMessage> posts = new ArrayList<>();
        for (Store.RoutedMessage message : store.roomMessages.getOrDefault(roomId, new ArrayList<>())) {
            if ("RC:ImgTextMsg".equals(message.objectName)) {
                posts.add(message);
            }
        }
        return posts;
    }

    private static Map<String, Object> roomPosts(ApiServer.Call call, Store store) throws Failure {
        String roomId = call.require("toUserId");
        Store.Live live = store.lives.get(roomId.matches("\\d+_1") ? Integer.parseInt(roomId.replace("_1", "")) : 0);
        if (live == null) {
            throw new Failure("直播不存在");
        }
        requirePaid(call, live);
        return page(call, posts(store, roomId), message -> {
            JsonObject content = JsonParser.parseString(message.content).getAsJsonObject();
            return map("fromUserId", message.fromUserId, "msgTimestamp", message.msgTimestamp,
                    "content", map("content", text(content, "content"), "imageUrl", text(content, "imageUrl")));
        });
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }
}
