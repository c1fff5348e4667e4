package com.zennorel.masterleague.apiserver;

import static com.zennorel.masterleague.apiserver.Endpoints.coverUrl;
import static com.zennorel.masterleague.apiserver.Endpoints.data;
import static com.zennorel.masterleague.apiserver.Endpoints.map;
import static com.zennorel.masterleague.apiserver.Endpoints.time;
import static com.zennorel.masterleague.apiserver.Endpoints.url;

import com.zennorel.masterleague.apiserver.ApiServer.Failure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement for the app's API server (see ApiServer).
 * The people endpoints: the Master tab's banners and masters, following, fans and
 * following lists, browsing history, the essays of the users one follows.
 */
class PeopleEndpoints {

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("/CpOperateMasterImg/listAllCpOperateMasterImg", call -> {
            List<Object> banners = new ArrayList<>();
            for (Store.Banner banner : store.masterBanners) {
                banners.add(map("picture", url(call, banner.picture), "title", banner.title,
                        "introduction", banner.introduction, "url", url(call, banner.url), "aid", banner.aid));
            }
            return data(banners);
        });

        // Masters, the newest first, with yn 1 where the caller follows them and their fans' count.
        server.on("/gaoShOu/listAllGsUser", call -> {
            Store.User viewer = call.user();
            List<Store.User> masters = new ArrayList<>();
            for (Store.User user : store.users.values()) {
                if (user.roleId == 2) {
                    masters.add(0, user);
                }
            }
            return list(call, masters, user -> map("id", user.id, "headPortrait", url(call, user.headPortrait),
                    "usernick", user.usernick, "level", user.level, "perpro", user.perpro,
                    "yn", viewer != null && viewer.follows.contains(user.id) ? 1 : 0, "fsTotal", store.fansOf(user.id).size()));
        });

        // type 0 follows (status 2 when it makes the pair mutual, else 1); type 1 unfollows (status 0),
        // whichever list it comes from.
        server.on("/gaoShOu/insertFollow", call -> {
            Store.User user = call.login();
            Store.User other = store.users.get(call.intParam("followId", 0));
            if (other == null) {
                throw new Failure("用户不存在");
            }
            if (other == user) {
                throw new Failure("不能关注自己");
            }
            if (call.require("type").equals("0")) {
                if (!user.follows.add(other.id)) {
                    throw new Failure("已关注");
                }
                boolean mutual = other.follows.contains(user.id);
                return map("status", mutual ? 2 : 1, "message", mutual ? "已互相关注" : "关注成功");
            }
            if (!user.follows.remove(other.id)) {
                throw new Failure("未关注该用户");
            }
            return map("status", 0, "message", "已取消关注");
        });

        // The fans of id. isfollow 0 asks for one's own list (1 = I follow the fan back); else it is the
        // viewer's id (2 = the viewer follows the fan, 3 = and the fan the viewer).
        server.on("/user/clickFans", call -> {
            int id = call.intParam("id", 0), viewerId = call.intParam("isfollow", 0);
            Store.User owner = user(store, id), viewer = store.users.get(viewerId);
            return list(call, store.fansOf(owner.id), fan -> person(call, fan, viewer == null
                    ? (owner.follows.contains(fan.id) ? 1 : 0)
                    : !viewer.follows.contains(fan.id) ? 0 : fan.follows.contains(viewer.id) ? 3 : 2));
        });

        // The users id follows. On one's own list 1 = they follow back, else 0; on another's, 2 = the
        // viewer follows them.
        server.on("/user/clickAttention", call -> {
            int id = call.intParam("id", 0), viewerId = call.intParam("isfollow", 0);
            Store.User owner = user(store, id), viewer = store.users.get(viewerId);
            List<Store.User> followed = new ArrayList<>();
            for (int followedId : owner.follows) {
                followed.add(store.users.get(followedId));
            }
            return list(call, followed, other -> person(call, other, viewer == null
                    ? (other.follows.contains(owner.id) ? 1 : 0) : viewer.follows.contains(other.id) ? 2 : 0));
        });

        server.on("/article/getBrowseArticleByUserid", call -> {
            Store.User user = user(store, call.intParam("userid", 0));
            return list(call, store.viewedBy(user.id, Store.ARTICLE), essay -> essay(call, store, essay));
        });

        server.on("/liveHistory/queryLiveBroadcastHistory", call -> {
            Store.User user = user(store, call.intParam("userId", 0));
            int liveType = call.intParam("liveType", 0);
            List<Store.Content> lives = new ArrayList<>();
            for (Store.Content live : store.viewedBy(user.id, Store.LIVE)) {
                if (live.liveType == liveType) {
                    lives.add(live);
                }
            }
            return Endpoints.page(call, lives, live -> live(call, store, live));
        });

        server.on("/article/getFollowArticle", call -> {
            Store.User user = call.login();
            return list(call, published(store, Store.ARTICLE, content -> user.follows.contains(content.authorId)),
                    essay -> essay(call, store, essay));
        });
    }

    interface Filter {
        boolean keeps(Store.Content content);
    }

    /** The published contents of the type that the filter keeps, the newest first. */
    private static List<Store.Content> published(Store store, int type, Filter filter) {
        List<Store.Content> found = new ArrayList<>();
        for (Store.Content content : store.contents) {
            if (content.type == type && content.published && filter.keeps(content)) {
                found.add(0, content);
            }
        }
        return found;
    }

    private static Store.User user(Store store, int id) throws Failure {
        Store.User user = store.users.get(id);
        if (user == null) {
            throw new Failure("用户不存在");
        }
        return user;
    }

    /** A page as data.total and data.list. */
    private static <T> Map<String, Object> list(ApiServer.Call call, List<T> all, Endpoints.Row<T> row) {
        Map<String, Object> page = Endpoints.page(call, all, row);
        return data(map("total", page.get("total"), "list", page.get("data")));
    }

    private static Map<String, Object> person(ApiServer.Call call, Store.User user, int isfollow) {
        return map("id", user.id, "headPortrait", url(call, user.headPortrait), "usernick", user.usernick,
                "isIdentityAuthent", user.identityStatus == 1 ? 1 : 0, "isfollow", isfollow, "level", user.level,
                "perpro", user.perpro);
    }

    static Map<String, Object> essay(ApiServer.Call call, Store store, Store.Content essay) {
        Store.User author = store.users.get(essay.authorId);
        List<String> images = new ArrayList<>();
        for (String image : essay.imagesInText()) {
            images.add(url(call, image));
        }
        // An article without pictures in its text shows its cover.
        if (images.isEmpty() && !essay.coverUrl.isEmpty()) {
            images.add(url(call, essay.coverUrl));
        }
        List<String> tags = new ArrayList<>();
        if (store.tags.containsKey(essay.tagId)) {
            tags.add(store.tags.get(essay.tagId));
        }
        return map("id", essay.id, "userid", essay.authorId, "title", essay.title, "articleContent", essay.text,
                "coverurl", coverUrl(call, essay.coverUrl), "releasetime", time(essay.time), "status", 3,
                "browseCounts", essay.browseCount, "commentCounts", essay.commentCounts, "imgFromHtml", images,
                "tagclassifyList", tags, "usernick", author.usernick, "userHeadPortrait", url(call, author.headPortrait));
    }

    /** A live's row: its own planned and real times and its viewers. */
    static Map<String, Object> live(ApiServer.Call call, Store store, Store.Content live) {
        return LiveEndpoints.item(call, store, store.lives.get(live.id));
    }

}
