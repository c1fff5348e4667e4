package com.zennorel.masterleague.apiserver;

import static com.zennorel.masterleague.apiserver.Endpoints.data;
import static com.zennorel.masterleague.apiserver.Endpoints.map;
import static com.zennorel.masterleague.apiserver.Endpoints.url;

import com.zennorel.masterleague.apiserver.ApiServer.Failure;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Part of the replacement for the app's API server (see ApiServer).
 * The share endpoints: the share cards of an essay, a course and the competition
 * sign-up, each with a share page this server serves under /page/ (the dynamic's card is in
 * FeedEndpoints and uses {@link #page}); counting a completed share; the invite poster, drawn from
 * the caller's nickname, avatar and invitation code.
 */
class ShareEndpoints {

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("/article/getArticleShareData", call -> {
            Store.Content article = store.content(call.intParam("id", 0));
            if (article != null && article.offShelf) {
                throw new Failure("文章已下架");
            }
            if (article == null || article.type != Store.ARTICLE || !article.published) {
                throw new Failure("文章不存在");
            }
            String cover = article.coverUrl.isEmpty() && !article.imagesInText().isEmpty() ? article.imagesInText().get(0) : article.coverUrl;
            return card(call, store, "article-" + article.id, article, cover);
        });

        server.on("/app/course/getCourseShareData", call -> {
            Store.Course course = store.course(call.intParam("id", 0));
            if (course == null || course.status != 2) {
                throw new Failure("课程不存在");
            }
            String summary = summary(course.introduction);
            return data(map("id", course.id, "title", course.title, "content", summary, "allcoverUrl", url(call, course.coverUrl),
                    "url", page(call, store, "course-" + course.id, course.title, summary, course.coverUrl)));
        });

        // A completed share of the content (type 1 article, 4 dynamic, as the app sends them).
        server.on("/share/insertShareData", call -> {
            Store.Content content = store.content(call.intParam("id", 0));
            if (content == null || content.type != call.intParam("type", 0) || !content.published) {
                throw new Failure("内容不存在");
            }
            content.shareCounts++;
            return map("id", content.id, "message", "分享成功");
        });

        // The competitions on offer: the markets, the selective ladder's stages and the team contests.
        server.on("/newUserSignup/signUpShare", call -> {
            StringBuilder teams = new StringBuilder();
            for (Store.Team team : store.teams) {
                teams.append(teams.length() == 0 ? "" : "、").append(team.joinTeam);
            }
            String introduce = String.join("、", store.markets.values()) + "实盘大赛，" + String.join("、", store.stages.values())
                    + "逐级晋级" + (teams.length() == 0 ? "" : "；高手大赛：" + teams) + "。已有" + store.signUps.size() + "人报名。";
            return data(map("title", "高手联盟实盘大赛报名", "introduce", introduce,
                    "url", page(call, store, "signup", "高手联盟实盘大赛报名", introduce, "/page/cover.png"),
                    "img", call.base() + "/page/cover.png"));
        });

        // The poster of the caller's own invitation code, with the name and avatar sent.
        server.on("/image/getImg", call -> {
            Store.User user = call.login();
            String code = call.require("code"), name = call.require("name"), avatar = call.param("txImg");
            if (!code.equals(AccountEndpoints.invitationCode(user))) {
                throw new Failure("邀请码错误");
            }
            String local = call.base() + "/page/";
            byte[] picture = avatar != null && avatar.startsWith(local) ? store.page(avatar.substring(local.length())) : null;
            String file = "poster-" + code + ".png";
            store.putFile(file, poster(name, code, picture));
            return map("shareUrl", local + file);
        });
    }

    /** The share card of the content, as ShareEssayBean reads it. */
    private static java.util.Map<String, Object> card(ApiServer.Call call, Store store, String name, Store.Content content, String cover) {
        String summary = summary(content.text);
        return data(map("id", content.id, "title", content.title, "content", summary,
                "url", page(call, store, name, content.title, summary, cover), "allcoverUrl", url(call, cover)));
    }

    /** The first 60 characters of the text, without its HTML tags. */
    private static String summary(String text) {
        String plain = text.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        return plain.length() > 60 ? plain.substring(0, 60) + "…" : plain;
    }

    /** Writes the share page share-NAME.html (title, cover, summary) and returns its address. */
    static String page(ApiServer.Call call, Store store, String name, String title, String summary, String cover) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>" + escape(title)
                + "</h1>" + (cover.isEmpty() ? "" : "<img src=\"" + escape(url(call, cover)) + "\"/>") + "<p>" + escape(summary)
                + "</p></body></html>";
        store.putFile("share-" + name + ".html", html.getBytes(StandardCharsets.UTF_8));
        return call.base() + "/page/share-" + name + ".html";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 540x960 PNG: the avatar (when it is a picture), the name and the invitation code. */
    private static byte[] poster(String name, String code, byte[] avatar) {
        BufferedImage image = new BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8, 0x3E, 0x2F));
        g.fillRect(0, 0, 540, 960);
        g.setColor(Color.WHITE);
        g.fillRect(40, 300, 460, 600);
        try {
            BufferedImage picture = avatar == null ? null : ImageIO.read(new ByteArrayInputStream(avatar));
            if (picture != null) {
                g.drawImage(picture, 210, 200, 120, 120, null);
            }
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
            g.drawString(name, 80, 420);
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 30));
            g.drawString("邀请码 " + code, 80, 500);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
