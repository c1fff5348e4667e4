package com.zennorel.masterleague.apiserver;

import static com.zennorel.masterleague.apiserver.Endpoints.data;
import static com.zennorel.masterleague.apiserver.Endpoints.map;
import static com.zennorel.masterleague.apiserver.Endpoints.url;

import com.zennorel.masterleague.apiserver.ApiServer.Failure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The account endpoints of the replacement server: SMS codes, register, log in and out, passwords,
 * profile, avatar and picture uploads, real-name and master certification, 留言. SMS codes and reviews
 * stay in the store until a test's own call reads or decides them (Store.smsCode, reviewIdentity,
 * reviewMaster).
 */
class AccountEndpoints {

    /** The master application's sent fields and the names listAllAuthenticationStatus returns them under. */
    private static final String[][] MASTER_FORM = {{"company", "company"}, {"department", "businessDepartment"},
            {"certificateNo", "certificateNo"}, {"picture", "cPicture"}, {"enclosureUrl", "enclosureUrl"},
            {"accountNumber", "accountNumber"}, {"cardholder", "cardholder"}, {"cardNo", "cardNo"},
            {"openingBank", "openingBank"}, {"provinceName", "provinceID"}, {"cityName", "cityID"},
            {"subBranch", "subBranch"}, {"frontUrl", "front"}, {"holdUrl", "hold"}};
    private static final List<String> BANK_CARD = Arrays.asList("cardholder", "cardNo", "openingBank", "frontUrl", "holdUrl");

    static void register(ApiServer server) {
        Store store = server.store;

        // Registering and changing the phone need a free number; logging in and resetting a registered one.
        server.on("/login/clickGetVerificationCodeByRegister", call -> sms(store, call, false));
        server.on("/login/clickGetVerificationCodeByVerificationCodeLogin", call -> sms(store, call, true));
        server.on("/login/clickGetVerificationCodeByForgetPassword", call -> sms(store, call, true));
        server.on("/user/clickVerificationCodeByUpdatePhone", call -> {
            call.login();
            return sms(store, call, false);
        });

        server.on("/user/insertUser", call -> {
            String phone = phone(call), password = call.require("password"), code = call.require("code");
            if (store.userByPhone(phone) != null) {
                throw new Failure("该手机号已注册");
            }
            checkCode(store, phone, code);
            Store.User user = store.addUser(phone, password, "用户" + phone.substring(7));
            return map("userid", user.id, "message", "注册成功");
        });

        server.on("/login/userLogin", call -> {
            Store.User user = store.userByPhone(phone(call));
            if (user == null || !user.password.equals(call.require("password"))) {
                throw new Failure("手机号或密码错误");
            }
            return session(call, store, user);
        });

        server.on("/login/userLoginByPhoneCode", call -> {
            String phone = phone(call), code = call.require("code");
            Store.User user = registered(store, phone);
            checkCode(store, phone, code);
            return session(call, store, user);
        });

        server.on("/user/updateUserPassword", call -> {
            String phone = phone(call), password = call.require("password"), code = call.require("code");
            Store.User user = registered(store, phone);
            checkCode(store, phone, code);
            user.password = password;
            return map("message", "密码修改成功");
        });

        server.on("/logout/userLogout", call -> {
            Store.User user = call.login();
            user.token = null;
            user.imToken = null;
            return map("message", "退出成功");
        });

        // A visitor (logged out) gets a fresh IM token of its own; a user the session's one.
        server.on("/indexPage/getRongToken", call -> {
            Store.User user = call.user();
            return user == null ? map("userid", 0, "imToken", "im-guest-" + UUID.randomUUID())
                    : map("userid", user.id, "usernick", user.usernick, "headPortrait", url(call, user.headPortrait), "imToken", user.imToken);
        });

        // The profile of userid (the common field: the caller's own id, 0 when logged out).
        server.on("/user/getLoginUserInfo", call -> {
            int id = call.intParam("userid", 0);
            Store.User user = id == 0 ? call.login() : store.users.get(id);
            if (user == null) {
                throw new Failure("用户不存在");
            }
            Store.User viewer = call.user();
            int fans = 0, articles = 0;
            for (Store.User other : store.users.values()) {
                fans += other.follows.contains(user.id) ? 1 : 0;
            }
            for (Store.Content content : store.contents) {
                articles += content.type == Store.ARTICLE && content.authorId == user.id && content.published ? 1 : 0;
            }
            return map("user", map("id", user.id, "usernick", user.usernick, "headPortrait", url(call, user.headPortrait),
                    "phone", user.phone, "gender", user.gender, "occupation", user.occupation, "birthday", user.birthday,
                    "perpro", user.perpro, "provinceID", user.provinceID, "cityID", user.cityID, "areaID", user.areaID,
                    "isIdentityAuthent", user.identityStatus, "invitationcode", invitationCode(user)),
                    "isfollow", viewer != null && viewer.follows.contains(user.id), "fans", fans, "follows", user.follows.size(),
                    "integral", user.integral, "level", user.level, "perpro", user.perpro, "roleId", user.roleId,
                    "publicArticeCount", articles);
        });

        // The region comes as the picked names under provinceName/cityName/countyName; an unset one as "null".
        server.on("/user/updateUserInfo", call -> {
            Store.User user = call.login();
            user.usernick = call.require("usernick").trim();
            user.gender = text(call, "gender");
            user.occupation = text(call, "occupation");
            user.birthday = text(call, "birthday");
            user.provinceID = text(call, "provinceName");
            user.cityID = text(call, "cityName");
            user.areaID = text(call, "countyName");
            user.perpro = text(call, "perpro");
            return map("userid", user.id, "usernick", user.usernick, "message", "修改成功");
        });

        server.on("/user/updateAvatarPicture", call -> {
            Store.User user = call.login();
            user.headPortrait = upload(store, call);
            return map("pictureUrl", url(call, user.headPortrait));
        });

        server.on("/article/uploadPicture", call -> {
            call.login();
            return map("pictureUrl", url(call, upload(store, call)));
        });

        server.on("/user/updateUserPhone", call -> {
            Store.User user = call.login();
            String phone = phone(call), code = call.require("vCode");
            if (store.userByPhone(phone) != null) {
                throw new Failure("该手机号已注册");
            }
            checkCode(store, phone, code);
            user.phone = phone;
            return map("phone", phone, "message", "手机号修改成功");
        });

        server.on("/user/getExtraInfo", call -> {
            Store.User user = call.login();
            long days = (System.currentTimeMillis() - user.registered) / 86400000L + 1;
            return data(map("registerDay", days, "headPortrait", url(call, user.headPortrait)));
        });

        server.on("/authentication/listAllAuthenticationStatus", call -> {
            Store.User user = call.login();
            Map<String, Object> status = map("aId", user.identityId, "aStatus", user.identityStatus, "name", user.realName,
                    "idCard", user.idcard, "picture", user.idPicture, "status", user.masterStatus, "remake", user.remake);
            status.putAll(user.master);
            return data(status);
        });

        server.on("/cpIdentityAuthent/getInfo", call -> {
            Store.User user = call.login();
            return map("cpIdentityAuthent", user.identityId == 0 ? null
                    : map("id", user.identityId, "name", user.realName, "idcard", user.idcard, "picture", user.idPicture));
        });

        server.on("/cpIdentityAuthent/updateInfo", call -> {
            Store.User user = call.login();
            if (user.identityStatus == 0 || user.identityStatus == 1) {
                throw new Failure(user.identityStatus == 0 ? "实名认证审核中" : "您已完成实名认证");
            }
            submitIdentity(store, user, call.require("name"), call.require("idcard"), call.require("picture"));
            return map("id", user.identityId, "message", "提交成功，请等待审核");
        });

        server.on("/cpQualifications/getInfoList", call -> {
            call.login();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> qualification : store.qualifications.entrySet()) {
                list.add(map("id", qualification.getKey(), "qname", qualification.getValue()));
            }
            return map("cpQualifications", list);
        });

        // Master application: real name, qualification and bank card in one review (status 2).
        server.on("/authentication/insertAndUpdateAuthentication", call -> {
            Store.User user = call.login();
            if (user.masterStatus == 2 || user.masterStatus == 3) {
                throw new Failure(user.masterStatus == 2 ? "高手入驻审核中" : "您已是认证高手");
            }
            // The real name comes with the application only when it has neither passed nor is in review.
            boolean named = user.identityStatus == 0 || user.identityStatus == 1;
            String name = named ? "" : call.require("name"), idCard = named ? "" : call.require("idCard"),
                    idCardUrl = named ? "" : call.require("idCardUrl");
            int qualification = call.intParam("occupationalRequirements", 0);
            if (!store.qualifications.containsKey(qualification)) {
                throw new Failure("请选择从业资格");
            }
            Map<String, Object> form = map("cId", user.master.isEmpty() ? store.newId() : user.master.get("cId"),
                    "bId", user.master.isEmpty() ? store.newId() : user.master.get("bId"),
                    "occupationalRequirements", qualification, "qname", store.qualifications.get(qualification));
            for (String[] field : MASTER_FORM) {
                form.put(field[1], BANK_CARD.contains(field[0]) ? call.require(field[0]) : text(call, field[0]));
            }
            if (!named) {
                submitIdentity(store, user, name, idCard, idCardUrl);
            }
            user.master.putAll(form);
            user.masterStatus = 2;
            user.remake = "";
            return map("id", user.identityId, "message", "提交成功，请等待审核");
        });

        // 留言: a message to the platform (FeedBackActivity), kept for staff to read.
        server.on("/CpLeavingMessage/insertCpLeavingMessage", call -> {
            Store.User user = call.login();
            store.leavingMessages.computeIfAbsent(user.id, id -> new ArrayList<>()).add(call.require("content").trim());
            return map("message", "留言成功");
        });
    }

    /** Issues a code for the phone, which must be registered (or free, when registered is false). */
    private static Map<String, Object> sms(Store store, ApiServer.Call call, boolean registered) throws Failure {
        String phone = phone(call);
        if (registered) {
            registered(store, phone);
        } else if (store.userByPhone(phone) != null) {
            throw new Failure("该手机号已注册");
        }
        store.issueSmsCode(phone);
        return map("message", "验证码已发送");
    }

    private static String phone(ApiServer.Call call) throws Failure {
        String phone = call.require("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Failure("手机号码格式错误");
        }
        return phone;
    }

    private static Store.User registered(Store store, String phone) throws Failure {
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            throw new Failure("该手机号未注册");
        }
        return user;
    }

    private static void checkCode(Store store, String phone, String code) throws Failure {
        if (!store.useSmsCode(phone, code.trim())) {
            throw new Failure("验证码错误");
        }
    }

    /** A new session for the user, as LoginBean reads it. */
    private static Map<String, Object> session(ApiServer.Call call, Store store, Store.User user) {
        store.signIn(user);
        return map("token", user.token, "imToken", user.imToken, "userid", user.id, "usernick", user.usernick,
                "headPortrait", url(call, user.headPortrait), "phone", user.phone, "message", "登录成功");
    }

    /** An optional text field, trimmed; absent or the text "null" is empty. */
    private static String text(ApiServer.Call call, String name) {
        String value = call.param(name);
        return value == null || value.equals("null") ? "" : value.trim();
    }

    /** Stores the uploaded multipartFile and gives its served path. */
    private static String upload(Store store, ApiServer.Call call) throws Failure {
        byte[] picture = call.files.get("multipartFile");
        if (picture == null || picture.length == 0) {
            throw new Failure("请选择图片");
        }
        String name = "upload-" + store.newId();
        store.putFile(name, picture);
        return "/page/" + name;
    }

    private static void submitIdentity(Store store, Store.User user, String name, String idcard, String picture) {
        if (user.identityId == 0) {
            user.identityId = store.newId();
        }
        user.realName = name.trim();
        user.idcard = idcard.trim();
        user.idPicture = picture;
        user.identityStatus = 0;
        user.remake = "";
    }

    /** The user's invitation code, as the profile shows it and the invite poster carries it. */
    static String invitationCode(Store.User user) {
        return String.format("GS%06d", user.id);
    }
}
