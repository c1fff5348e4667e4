package com.zennorel.masterleague.apiserver;

import static com.zennorel.masterleague.apiserver.Endpoints.data;
import static com.zennorel.masterleague.apiserver.Endpoints.map;
import static com.zennorel.masterleague.apiserver.Endpoints.page;
import static com.zennorel.masterleague.apiserver.Endpoints.time;

import com.zennorel.masterleague.apiserver.ApiServer.Failure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement for the app's API server (see ApiServer).
 * The competition endpoints: the competitions on offer (selective round, through-train,
 * team contests), signing up for them, paying in master coins with an optional coupon, the
 * caller's sign-up records and contest accounts. Coins, coupons and contest results come only
 * from the store's own calls (Store.confirmTopUp, grantCoupon, contestResult).
 */
class SignUpEndpoints {

    static final int SELECTIVE = 1, TEAM = 2, THROUGH = 3;
    private static final String[] RULES = {"", "累计收益率达10%且最大回撤不超过20%", "累计收益率达15%且最大回撤不超过15%",
            "累计收益率达20%且最大回撤不超过10%"};

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("/newUserSignup/selectCompeteChoice", call -> {
            List<Object> choices = new ArrayList<>();
            choices.add(choice(call, store, SELECTIVE, "选拔赛", "compete-selective.html",
                    "1. 选拔赛免费报名\\n2. 海选期晋级后可继续报名达人期、高手期"));
            choices.add(choice(call, store, THROUGH, "直通车", "compete-through.html",
                    "1. 直通车付费报名，可用优惠券\\n2. 直接参加达人期或高手期"));
            return data(choices);
        });

        server.on("/newUserSignup/selectMarketInfo", call -> {
            List<Object> markets = new ArrayList<>();
            for (Map.Entry<String, String> market : store.markets.entrySet()) {
                markets.add(map("markettype", market.getKey(), "markettypename", market.getValue()));
            }
            return data(markets);
        });

        // The selective round opens 海选期, and each later stage once a stage before it in that market
        // was passed; the through-train sells 达人期 and 高手期.
        server.on("/newUserSignup/selectPromotionStage", call -> {
            Store.User user = call.user();
            String market = call.param("marketId");
            int teamType = call.intParam("teamType", SELECTIVE);
            List<Object> stages = new ArrayList<>();
            for (String stage : store.stages.keySet()) {
                if (store.markets.containsKey(market) && open(store, user, teamType, market, stage)) {
                    stages.add(map("promotionstage", stage, "promotionstagename", store.stages.get(stage),
                            "price", teamType == THROUGH ? store.stagePrices.get(stage) : 0.0));
                }
            }
            return data(stages);
        });

        server.on("/newUserSignup/insertCompeteSignup", call -> {
            Store.User user = call.login();
            int teamType = call.intParam("teamType", 0);
            String market = call.require("transactionType"), stage = call.require("promotionStage"), nick = call.require("nick");
            if ((teamType != SELECTIVE && teamType != THROUGH) || !store.markets.containsKey(market)
                    || !store.stages.containsKey(stage) || !open(store, user, teamType, market, stage)) {
                throw new Failure("该阶段暂未开放报名");
            }
            if (nick.trim().length() < 2 || nick.trim().length() > 8) {
                throw new Failure("参赛昵称请输入(2-8字)");
            }
            Store.SignUp signUp = new Store.SignUp();
            if (call.intParam("chdAccountType", 1) == 2) {
                if (!"期货".equals(store.markets.get(market))) {
                    throw new Failure("仅期货市场可使用自有账户");
                }
                signUp.chdAccountID = call.require("chdAccountid");
                signUp.fromCompany = call.require("fromCompany");
                signUp.monitorPassword = call.require("monitorPassword");
            }
            Store.Coupon coupon = teamType == THROUGH ? coupon(store, user, call) : null;
            double price = teamType == THROUGH ? store.stagePrices.get(stage) : 0;
            price = Math.max(0, price - (coupon == null ? 0 : coupon.couponmoney));
            if (user.currency < price) {
                throw new Failure("用户高手币不足，请先充值");
            }
            user.currency -= price;
            store.book(user, "报名消费", price, "报名比赛");
            if (coupon != null) {
                coupon.used = true;
                signUp.couponId = coupon.id;
            }
            signUp.id = store.newSignUpId();
            signUp.userId = user.id;
            signUp.teamType = teamType;
            signUp.market = market;
            signUp.stage = stage;
            signUp.nick = nick.trim();
            signUp.price = price;
            if (signUp.chdAccountID.isEmpty()) {
                signUp.chdAccountID = String.format("GS%06d", signUp.id);
            }
            store.signUps.add(signUp);
            return data(map("anotherName", teamType == THROUGH ? "直通车" : "选拔赛", "price", price, "nick", signUp.nick,
                    "phone", user.phone, "contacturl", call.base() + "/page/contact.png", "signUpId", String.valueOf(signUp.id)));
        });

        server.on("/newUserSignup/isLook", call -> {
            Store.User user = call.user();
            for (Store.SignUp signUp : store.signUps) {
                if (user != null && signUp.userId == user.id && signUp.status == 4 && !signUp.noticeShown) {
                    signUp.noticeShown = true;
                    return data(map("imgUrl", call.base() + "/page/cover.png", "signUpId", String.valueOf(signUp.id)));
                }
            }
            return data(null);
        });

        server.on("/newUserSignup/selectChdAccountDetails", call -> {
            Store.SignUp signUp = own(store, call.login(), call.require("signUpId"));
            if (signUp.teamType == TEAM) {
                throw new Failure("团赛报名没有选培账户");
            }
            int stage = Integer.parseInt(signUp.stage);
            return data(map("status", signUp.status, "promotionStageName", store.stages.get(signUp.stage),
                    "stageSuccessRule", RULES[stage], "stageFailRule", "未达到晋级条件",
                    "outRule", "最大回撤超过10%即出局\\n出局后可查看高手期奖评规则",
                    "transactionTypeName", store.markets.get(signUp.market), "cumulativeRateOfReturn", "0.00%",
                    "maximum", "0.00%", "chdAccountID", signUp.chdAccountID, "firstTransactionTime", "--",
                    "yesterdayEquity", "--", "dayEquity", "--"));
        });

        server.on("/newUserSignup/getMasterRewardRule", call -> data(map("imgUrl", call.base() + "/page/reward-rules.png")));

        server.on("/userSignup/selectSignUpTeamFee", call -> page(call, store.teams, team -> map("id", team.id,
                "joinTeam", team.joinTeam, "alreadySignedUpCount", count(store, TEAM, team.id),
                "bannerPicture", call.base() + "/page/cover.png", "transactionTypeName", store.markets.get(team.market))));

        server.on("/userSignup/selectUserSignupByone", call -> {
            Store.User user = call.login();
            Store.Team team = team(store, call.intParam("teamID", 0));
            Map<String, Object> reply = map("usernick", user.usernick, "phone", user.phone);
            reply.put("teamFeeInfo", map("id", team.id, "joinTeam", team.joinTeam,
                    "alreadySignedUpCount", count(store, TEAM, team.id), "transactionTypeName", store.markets.get(team.market),
                    "bannerPicture", call.base() + "/page/cover.png", "detailPicture", call.base() + "/page/compete-selective.html",
                    "fee", team.fee, "openDate", day(team.open)));
            return reply;
        });

        // Coins short: the sign-up is recorded as refused (status 2) and the coupon stays unused.
        server.on("/userSignup/insertSignup", call -> {
            Store.User user = call.login();
            Store.Team team = team(store, call.intParam("teamID", 0));
            Store.Coupon coupon = coupon(store, user, call);
            Store.SignUp signUp = new Store.SignUp();
            signUp.id = store.newSignUpId();
            signUp.userId = user.id;
            signUp.teamType = TEAM;
            signUp.teamId = team.id;
            signUp.market = team.market;
            signUp.nick = user.usernick;
            signUp.price = Math.max(0, team.fee - (coupon == null ? 0 : coupon.couponmoney));
            signUp.chdAccountID = String.format("GS%06d", signUp.id);
            signUp.paid = user.currency >= signUp.price;
            if (signUp.paid) {
                user.currency -= signUp.price;
                store.book(user, "报名消费", signUp.price, "报名比赛");
                if (coupon != null) {
                    coupon.used = true;
                    signUp.couponId = coupon.id;
                }
            } else {
                signUp.reason = "高手币余额不足";
            }
            store.signUps.add(signUp);
            return map("status", signUp.paid ? 1 : 2, "userSignupID", String.valueOf(signUp.id),
                    "transactionType", store.markets.get(team.market), "date", day(team.open), "openDate", day(team.open),
                    "joinTeam", team.joinTeam);
        });

        // The caller's sign-ups, newest first; the month (yyyy-MM) and market filters are optional.
        server.on("/userSignup/getSignUpLog", call -> {
            Store.User user = call.login();
            String month = call.param("date"), market = call.param("transactionType");
            List<Store.SignUp> found = new ArrayList<>();
            for (Store.SignUp signUp : store.signUps) {
                if (signUp.userId == user.id && (month == null || time(signUp.time).startsWith(month))
                        && (market == null || market.equals(signUp.market))) {
                    found.add(0, signUp);
                }
            }
            return page(call, found, signUp -> map("id", String.valueOf(signUp.id), "teamType", String.valueOf(signUp.teamType),
                    "transactionTypeName", store.markets.get(signUp.market), "createTime", time(signUp.time)));
        });

        server.on("/userSignup/getTransactionType", call -> {
            List<Object> types = new ArrayList<>();
            for (Map.Entry<String, String> market : store.markets.entrySet()) {
                types.add(map("id", Integer.parseInt(market.getKey()), "name", market.getValue()));
            }
            return data(types);
        });

        server.on("/userSignup/getSignUpDetails", call -> {
            Store.SignUp signUp = own(store, call.login(), call.require("userSignupID"));
            Store.Team team = teamOf(store, signUp.teamId);
            return data(map("price", signUp.price, "transactionType", store.markets.get(signUp.market),
                    "stage", team != null ? team.joinTeam : store.stages.get(signUp.stage),
                    "status", signUp.paid ? 1 : 2, "reason", signUp.reason));
        });

        // Contest accounts of the caller's paid sign-ups: teamType 1 lists the selective and
        // through-train ones, 2 the team ones (status 2 before the opening, 3 running, 1 ended).
        server.on("/userSignup/clickOnTheAvatar", call -> {
            Store.User user = call.login();
            int teamType = call.intParam("teamType", SELECTIVE);
            List<Store.SignUp> found = new ArrayList<>();
            for (Store.SignUp signUp : store.signUps) {
                if (signUp.userId == user.id && signUp.paid && (signUp.teamType == TEAM) == (teamType == TEAM)) {
                    found.add(0, signUp);
                }
            }
            return page(call, found, signUp -> {
                Store.Team team = teamOf(store, signUp.teamId);
                long now = System.currentTimeMillis();
                int status = team == null ? signUp.status : now < team.open ? 2 : now < team.close ? 3 : 1;
                return map("userSignUpId", String.valueOf(signUp.id), "chdAccountID", signUp.chdAccountID,
                        "transactionType", store.markets.get(signUp.market), "promotionStage", signUp.stage, "status", status,
                        "isNo", 0, "cumulativeRateOfReturn", "0.00%", "firstTransactionTime", team == null ? "--" : day(team.open),
                        "lastTransactionTime", "--", "closeDate", team == null ? "--" : day(team.close), "dayEquity", "--",
                        "yesterdayEquity", "--", "maximum", "0.00%", "discount", signUp.couponId > 0 ? 1 : 0);
            });
        });

        server.on("/coupon/getAvailableCoupons", call -> {
            Store.User user = call.login();
            List<Object> found = new ArrayList<>();
            for (Store.Coupon coupon : store.wallet(user).coupons) {
                if (coupon.status() == 2) {
                    found.add(map("id", coupon.id, "code", coupon.code, "couponname", coupon.couponname, "couponmoney", coupon.couponmoney));
                }
            }
            return data(found);
        });
    }

    private static Map<String, Object> choice(ApiServer.Call call, Store store, int teamType, String name, String page, String explain) {
        return map("alreadysignedupcount", count(store, teamType, 0), "anotherName", name,
                "bannerpicture", call.base() + "/page/cover.png", "detailpicture", call.base() + "/page/" + page, "explain", explain);
    }

    /** Paid sign-ups of the type (and, for teams, of the team). */
    private static int count(Store store, int teamType, int teamId) {
        int count = 0;
        for (Store.SignUp signUp : store.signUps) {
            count += signUp.paid && signUp.teamType == teamType && signUp.teamId == teamId ? 1 : 0;
        }
        return count;
    }

    /** Whether the user may sign up for the stage: sold by the through-train, or opened in the selective round. */
    private static boolean open(Store store, Store.User user, int teamType, String market, String stage) {
        if (teamType == THROUGH) {
            return store.stagePrices.containsKey(stage);
        }
        if (teamType != SELECTIVE || "1".equals(stage)) {
            return teamType == SELECTIVE;
        }
        for (Store.SignUp signUp : store.signUps) {
            if (user != null && signUp.userId == user.id && signUp.status == 4 && market.equals(signUp.market)
                    && Integer.parseInt(signUp.stage) + 1 == Integer.parseInt(stage)) {
                return true;
            }
        }
        return false;
    }

    /** The caller's unused coupon the call names by couponid and code, or null when it names none. */
    private static Store.Coupon coupon(Store store, Store.User user, ApiServer.Call call) throws Failure {
        int id = call.intParam("couponid", 0);
        if (id == 0) {
            return null;
        }
        for (Store.Coupon coupon : store.wallet(user).coupons) {
            if (coupon.id == id && coupon.status() == 2 && coupon.code.equals(call.param("code"))) {
                return coupon;
            }
        }
        throw new Failure("优惠券不可用");
    }

    private static Store.Team teamOf(Store store, int id) {
        for (Store.Team team : store.teams) {
            if (team.id == id) {
                return team;
            }
        }
        return null;
    }

    private static Store.Team team(Store store, int id) throws Failure {
        Store.Team team = teamOf(store, id);
        if (team == null) {
            throw new Failure("该团赛不存在");
        }
        return team;
    }

    private static Store.SignUp own(Store store, Store.User user, String id) throws Failure {
        for (Store.SignUp signUp : store.signUps) {
            if (String.valueOf(signUp.id).equals(id) && signUp.userId == user.id) {
                return signUp;
            }
        }
        throw new Failure("报名记录不存在");
    }

    private static String day(long millis) {
        return time(millis).substring(0, 10);
    }
}
