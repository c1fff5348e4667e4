package com.zennorel.masterleague.apiserver;

import static com.zennorel.masterleague.apiserver.Endpoints.data;
import static com.zennorel.masterleague.apiserver.Endpoints.feedItem;
import static com.zennorel.masterleague.apiserver.Endpoints.map;
import static com.zennorel.masterleague.apiserver.Endpoints.page;
import static com.zennorel.masterleague.apiserver.Endpoints.time;
import static com.zennorel.masterleague.apiserver.Endpoints.url;

import com.zennorel.masterleague.apiserver.ApiServer.Failure;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Part of the replacement for the app's API server (see ApiServer).
 * The feed endpoints: the followed home feed, the dynamic feeds, a dynamic's detail,
 * likes, deleting a dynamic, and the comments and replies on articles and dynamics (soft delete).
 */
class FeedEndpoints {

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("/indexPage/indexFollow", call -> {
            Store.User me = call.login();
            if (me.follows.isEmpty()) {
                throw new Failure(717, "您还没有关注任何人");
            }
            return page(call, newest(store, c -> me.follows.contains(c.authorId)), c -> feedItem(call, store, c));
        });

        server.on("/indexPage/dynamic", call -> page(call, newest(store, c -> c.type == Store.DYNAMIC),
                c -> dynamicItem(call, store, c)));

        server.on("/dynamic/queryDynamic", call -> {
            int userId = call.intParam("userId", 0);
            Store.User follower = store.users.get(call.intParam("followUserId", 0));
            return page(call, newest(store, c -> c.type == Store.DYNAMIC
                    && (follower == null ? c.authorId == userId : follower.follows.contains(c.authorId))),
                    c -> dynamicItem(call, store, c));
        });

        server.on("/dynamic/getDetailByXinxi", call -> {
            Store.Content content = dynamic(store, call);
            content.browseCount++;
            Store.User me = call.user(), author = store.users.get(content.authorId);
            Map<String, Object> item = dynamicItem(call, store, content);
            List<String> pictures = new ArrayList<>();
            for (String picture : content.pictures) {
                pictures.add(url(call, picture));
            }
            item.putAll(map("type", content.dynamicType, "content", content.text, "picArray", pictures,
                    "isfollow", me != null && me.follows.contains(content.authorId) ? 1 : 0,
                    "shareCounts", content.shareCounts, "viewEditTime", time(content.time),
                    "allContentUrl", url(call, content.videoUrl), "contentOriginUrl", content.videoUrl,
                    "cpTagclassifyList", PublishEndpoints.tags(store, content.tagIds), "topicStrList", content.topics,
                    "headPortrait", author == null ? "" : author.headPortrait));
            return data(item);
        });

        server.on("/dynamic/addThumbs", call -> {
            Store.User me = call.login();
            Store.Content content = store.content(call.intParam("aid", 0));
            if (content == null || content.type != call.intParam("type", Store.DYNAMIC)) {
                throw new Failure("内容不存在");
            }
            if (!content.likedBy.add(me.id)) {
                throw new Failure("您已经点过赞了");
            }
            content.thumbsUpCounts++;
            return map("message", "点赞成功");
        });

        server.on("/dynamic/deteleDynamic", call -> {
            Store.Content content = dynamic(store, call);
            if (content.authorId != call.login().id) {
                throw new Failure("只能删除自己的动态");
            }
            store.contents.remove(content);
            return map("id", content.id, "message", "删除成功");
        });

        server.on("/dynamic/getDynamicShareData", call -> {
            Store.Content content = dynamic(store, call);
            return data(map("id", content.id, "title", content.title, "content", content.text,
                    "url", ShareEndpoints.page(call, store, "dynamic-" + content.id, content.title, content.text, cover(content)),
                    "allcoverUrl", url(call, cover(content))));
        });

        // Comments: type 1 (article) when the app sends none.
        server.on("/CpComment/commentList", call -> {
            int contentId = call.intParam("artcleId", 0), type = call.intParam("type", Store.ARTICLE);
            Store.Content content = store.content(contentId);
            List<Store.Comment> top = new ArrayList<>();
            for (Store.Comment comment : store.comments) {
                if (comment.contentId == contentId && comment.type == type && comment.parent == 0) {
                    top.add(0, comment);
                }
            }
            Map<String, Object> reply = page(call, top, c -> {
                List<Store.Comment> replies = replies(store, c.root);
                Map<String, Object> row = comment(call, store, c);
                row.put("count", replies.size());
                List<Object> first = new ArrayList<>();
                for (int i = 0; i < replies.size() && i < 2; i++) {
                    first.add(comment(call, store, replies.get(i)));
                }
                row.put("list", first);
                return row;
            });
            reply.put("data", map("count", content == null ? 0 : content.commentCounts, "comments", reply.get("data")));
            return reply;
        });

        // The thread of root comment ids (its header) and its replies; commentid is the comment opened in it.
        server.on("/CpComment/commentDetail", call -> {
            Store.Comment opened = store.comment(call.intParam("commentid", 0));
            if (opened == null || opened.root != call.intParam("ids", 0)) {
                throw new Failure("评论不存在");
            }
            List<Store.Comment> replies = replies(store, opened.root);
            Map<String, Object> reply = page(call, replies, c -> comment(call, store, c));
            Map<String, Object> detail = comment(call, store, store.comment(opened.root));
            detail.put("count", replies.size());
            reply.put("data", map("detail", detail, "list", reply.get("data")));
            return reply;
        });

        server.on("/CpComment/insertCpCommentPl", call -> {
            Store.User me = call.login();
            Store.Content content = store.content(call.intParam("aid", 0));
            if (content == null || content.type != call.intParam("type", Store.ARTICLE)) {
                throw new Failure("内容不存在");
            }
            return data(comment(call, store, store.addComment(content, me, null, text(call))));
        });

        server.on("/CpComment/insertCpCommentHf", call -> {
            Store.User me = call.login();
            Store.Comment replied = store.comment(call.intParam("replyId", 0));
            Store.Content content = replied == null ? null : store.content(replied.contentId);
            if (content == null) {
                throw new Failure("评论不存在");
            }
            if (replied.deleted) {
                throw new Failure("评论已删除");
            }
            return data(comment(call, store, store.addComment(content, me, replied, text(call))));
        });

        server.on("/CpComment/deleteCpComment", call -> {
            Store.User me = call.login();
            Store.Comment comment = store.comment(call.intParam("id", 0));
            if (comment == null || comment.deleted) {
                throw new Failure("评论不存在");
            }
            if (comment.userId != me.id) {
                throw new Failure("只能删除自己的评论");
            }
            comment.deleted = true;
            return map("id", comment.id, "message", "删除成功");
        });
    }

    /** Published content that passes the test, newest first. */
    private static List<Store.Content> newest(Store store, Predicate<Store.Content> test) {
        List<Store.Content> found = new ArrayList<>();
        for (Store.Content content : store.contents) {
            if (content.published && test.test(content)) {
                found.add(0, content);
            }
        }
        return found;
    }

    private static Store.Content dynamic(Store store, ApiServer.Call call) throws Failure {
        Store.Content content = store.content(call.intParam("id", 0));
        if (content == null || content.type != Store.DYNAMIC || !content.published) {
            throw new Failure("动态不存在或已删除");
        }
        return content;
    }

    private static String cover(Store.Content content) {
        return content.dynamicType == 0 && !content.pictures.isEmpty() ? content.pictures.get(0) : content.coverUrl;
    }

    /** A dynamic as the dynamic feeds read it, liked (isThumbs) as the caller sees it. */
    static Map<String, Object> dynamicItem(ApiServer.Call call, Store store, Store.Content content) {
        Store.User me = call.user(), author = store.users.get(content.authorId);
        String cover = url(call, cover(content));
        Map<String, Object> item = feedItem(call, store, content);
        item.putAll(map("type", content.dynamicType, "userId", content.authorId, "coverUrl", cover, "allCoverUrl", cover,
                "userHeadPortrait", author == null ? "" : author.headPortrait,
                "headPortrait", author == null ? "" : author.headPortrait,
                "isThumbs", me != null && content.likedBy.contains(me.id) ? 1 : 0));
        item.putAll(size(store, cover(content)));
        return item;
    }

    /** The width and height of a served picture (as numeric strings); 1 by 1 when unknown. */
    static Map<String, Object> size(Store store, String path) {
        byte[] file = path.startsWith("/page/") ? store.page(path.substring("/page/".length())) : null;
        try {
            BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
            if (image != null) {
                return map("width", String.valueOf(image.getWidth()), "height", String.valueOf(image.getHeight()));
            }
        } catch (IOException e) {
            // not a picture
        }
        return map("width", "1", "height", "1");
    }

    /** A comment as CommentsDataBean reads it; a deleted one shows "评论已删除". */
    private static Map<String, Object> comment(ApiServer.Call call, Store store, Store.Comment comment) {
        Store.User user = store.users.get(comment.userId), to = store.users.get(comment.replyToUserId);
        return map("id", comment.id, "ids", comment.root, "aid", comment.contentId, "type", comment.type,
                "parent", comment.parent, "userid", comment.userId, "usernick", user.usernick,
                "headPortrait", url(call, user.headPortrait), "level", user.level,
                "context", comment.deleted ? "评论已删除" : comment.text, "isDelete", comment.deleted ? 1 : 0,
                "time", time(comment.time), "inserttime", time(comment.time), "replyuserid", comment.replyToUserId,
                "hfUsernick", to == null ? "" : to.usernick);
    }

    private static List<Store.Comment> replies(Store store, int root) {
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            if (comment.root == root && comment.id != root) {
                found.add(0, comment);
            }
        }
        return found;
    }

    private static String text(ApiServer.Call call) throws Failure {
        String text = call.require("context");
        if (text.length() > 500) {
            throw new Failure("已超出最大字数限制");
        }
        return text;
    }
}
