package com.zennorel.masterleague.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of the replacement server, by the app's paths (RequestUrl), each computing its
 * reply from the call and the store.
 */
class Endpoints {

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("/agreement/getRegisterAgreement", call -> data(map("url", call.base() + "/page/agreement-register.html")));
        server.on("/agreement/getServiceAgreement", call -> data(map("url", call.base() + "/page/agreement-service.html")));

        server.on("/projectVersion/getProjectVersion", call -> data(map(
                "code", store.versionCode,
                "versioncontent", store.versionContent,
                "versionurl", call.base() + "/page/" + store.versionFile)));

        server.on("/indexPage/homePageTagClassify", call -> {
            List<Object> tags = new ArrayList<>();
            for (Map.Entry<Integer, String> tag : store.tags.entrySet()) {
                tags.add(map("id", tag.getKey(), "name", tag.getValue()));
            }
            return data(tags);
        });

        server.on("/indexPage/recommend", call -> {
            int tagId = call.intParam("tagclassifyId", 0);
            List<Store.Content> found = new ArrayList<>();
            for (Store.Content content : store.contents) {
                if (content.published && (tagId == 0 || content.tagId == tagId)) {
                    found.add(0, content);
                }
            }
            return page(call, found, item -> feedItem(call, store, item));
        });
    }

    /** The feed's mixed item, as HomePagerChildAdapter reads it. */
    static Map<String, Object> feedItem(ApiServer.Call call, Store store, Store.Content content) {
        Store.User author = store.users.get(content.authorId);
        List<String> pictures = new ArrayList<>();
        for (String picture : content.pictures) {
            pictures.add(url(call, picture));
        }
        List<String> images = new ArrayList<>();
        for (String image : content.imagesInText()) {
            images.add(url(call, image));
        }
        // An article without pictures in its text shows its cover.
        if (images.isEmpty() && !content.coverUrl.isEmpty()) {
            images.add(url(call, content.coverUrl));
        }
        Map<String, Object> item = map("id", content.id, "unionType", content.type, "title", content.title, "content", content.text,
                "usernick", author == null ? "" : author.usernick,
                "imgFromHtml", images, "picArray", pictures, "coverUrl", coverUrl(call, content.coverUrl),
                "browseCount", content.browseCount, "commentCounts", content.commentCounts,
                "thumbsUpCounts", content.thumbsUpCounts, "viewTime", time(content.time),
                "liveStatus", content.liveStatus, "liveType", content.liveType,
                "courseType", content.courseType, "dynamicType", content.dynamicType);
        item.putAll(FeedEndpoints.size(store, content.coverUrl));
        return item;
    }

    /** A time as the app shows it. */
    static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(millis));
    }

    /** A cover's address in full; the served cover where the thing has none yet (a draft without one). */
    static String coverUrl(ApiServer.Call call, String path) {
        return url(call, path.isEmpty() ? "/page/cover.png" : path);
    }

    /** A served file's address in full; other addresses as they are. */
    static String url(ApiServer.Call call, String path) {
        return path.startsWith("/page/") ? call.base() + path : path;
    }

    interface Row<T> {
        Object of(T item);
    }

    /** One page (pageNum from 1, pageSize) of the list, with the list's total at the root. */
    static <T> Map<String, Object> page(ApiServer.Call call, List<T> all, Row<T> row) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        List<Object> rows = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            rows.add(row.of(all.get(i)));
        }
        Map<String, Object> reply = data(rows);
        reply.put("total", all.size());
        return reply;
    }

    static Map<String, Object> data(Object data) {
        return map("data", data);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
