package com.zennorel.masterleague.apiserver;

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
 * The essay endpoints: an essay's page, likes (of any content), comments and their
 * threads (of any content: articles, dynamics), unlocking paid essays and tipping their authors
 * with the reader's points (积分币), which go to the author.
 */
class EssayEndpoints {

    static void register(ApiServer server) {
        Store store = server.store;

        // A published article for everyone; one in review, a draft or a rejected one for its author only.
        server.on("/article/getArticleById", call -> {
            Store.User viewer = call.user();
            Store.Content article = store.content(call.intParam("aid", 0));
            if (article == null || article.type != Store.ARTICLE
                    || !article.published && !article.offShelf && (viewer == null || viewer.id != article.authorId)) {
                throw new Failure("文章不存在");
            }
            // Its author may still copy one taken down into the editor (requestSource copy).
            if (article.offShelf && !("copy".equals(call.param("requestSource")) && viewer != null && viewer.id == article.authorId)) {
                throw new Failure("文章已下架");
            }
            article.browseCount += article.published ? 1 : 0;
            if (viewer != null && article.published) {
                store.browse(viewer, article);
            }
            Store.User author = store.users.get(article.authorId);
            int me = viewer == null ? 0 : viewer.id;
            boolean unlocked = article.lockpay == 0 || me == article.authorId || article.unlockedBy.contains(me);
            // A locked paid article shows its first paragraph only.
            String body = unlocked || !article.text.contains("</p>") ? article.text
                    : article.text.substring(0, article.text.indexOf("</p>") + 4);
            List<String> images = new ArrayList<>();
            for (String image : article.imagesInText()) {
                if (body.contains(image)) {
                    images.add(url(call, image));
                }
            }
            String tag = store.tags.getOrDefault(article.tagId, "");
            List<String> tagNames = new ArrayList<>();
            for (int id : article.tagIds) {
                tagNames.add(store.tags.get(id));
            }
            return map("isfollow", viewer != null && viewer.follows.contains(article.authorId),
                    "articleDetails", map("id", article.id, "userid", article.authorId, "usernick", author.usernick,
                            "title", article.title, "articleContent", body.replace("src=\"/page/", "src=\"" + call.base() + "/page/"),
                            "coverurl", url(call, article.coverUrl), "isCoverTop", article.isCoverTop, "isoriginal", article.isoriginal,
                            "releasetime", time(article.time), "befrom", tag, "status", article.status, "topicStrList", article.topics,
                            "lockpay", article.lockpay, "isrecommend", article.lockpay > 0 ? 1 : 0,
                            "userUnlock", unlocked ? 1 : 0, "userReward", article.tippedBy.contains(me) ? 1 : 0,
                            "isThumbs", article.likedBy.contains(me) ? 1 : 0, "thumbsUpCounts", article.thumbsUpCounts,
                            "commentCounts", article.commentCounts, "shareCounts", article.shareCounts, "browseCounts", article.browseCount,
                            "tagclassifyList", tagNames, "tagclassifyIdList", article.tagIds,
                            "eid", article.tagIds.toString().replaceAll("[\\[\\] ]", ""), "imgFromHtml", images));
        });

        server.on("/CpUnlockAndRewardArticle/selectByUserId", call -> data(call.login().integral));

        // The price is the article's own, whatever money the call names.
        server.on("/CpUnlockAndRewardArticle/insertCpUnlockArticle", call -> {
            Store.User user = call.login();
            Store.Content article = published(store, call);
            if (article.lockpay == 0 || article.authorId == user.id || article.unlockedBy.contains(user.id)) {
                throw new Failure("该文章无需解锁");
            }
            pay(store, user, article, article.lockpay);
            article.unlockedBy.add(user.id);
            return map("message", "解锁成功");
        });

        server.on("/CpUnlockAndRewardArticle/insertCpRewardArticle", call -> {
            Store.User user = call.login();
            Store.Content article = published(store, call);
            int money = call.intParam("money", 0);
            if (money <= 0) {
                throw new Failure("打赏金额需大于0");
            }
            pay(store, user, article, money);
            article.tippedBy.add(user.id);
            return map("message", "打赏成功");
        });
    }

    private static Store.Content published(Store store, ApiServer.Call call) throws Failure {
        Store.Content article = store.content(call.intParam("aid", 0));
        if (article == null || article.type != Store.ARTICLE || !article.published) {
            throw new Failure("文章不存在");
        }
        return article;
    }

    /** Moves the points from the reader to the article's author; refused when the reader has too few. */
    private static void pay(Store store, Store.User user, Store.Content article, int points) throws Failure {
        if (user.integral < points) {
            throw new Failure("积分币不足");
        }
        user.integral -= points;
        store.users.get(article.authorId).integral += points;
    }
}
