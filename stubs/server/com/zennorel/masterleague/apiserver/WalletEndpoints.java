/*
 * Registers wallet handlers on the ApiServer, each a lambda keyed by path that mostly starts with
 * call.login() and reads or changes that user's Store.Wallet. A top-up only adds a Store.TopUp and
 * answers with an order string, without crediting anything. A withdrawal moves the amount from
 * canCashOut to frozenCash and books a ledger entry with status 5. Binding a card needs a 12 to 19
 * digit number that passes the Luhn checksum, a phone number of 11 digits starting with 1, and a
 * number not already bound. A redeemed code is removed from store.couponCodes, so the same code
 * then fails as invalid.
 */
package com.zennorel.masterleague.apiserver;

import static com.zennorel.masterleague.apiserver.Endpoints.data;
import static com.zennorel.masterleague.apiserver.Endpoints.map;
import static com.zennorel.masterleague.apiserver.Endpoints.page;
import static com.zennorel.masterleague.apiserver.Endpoints.time;

import com.zennorel.masterleague.apiserver.ApiServer.Failure;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement for the app's API server (see ApiServer).
 * The wallet endpoints: balance, top-up (paid only once Store.confirmTopUp brings the
 * provider's notification), ledger, withdrawal (held in review until Store.settleWithdrawal), bank
 * cards and coupons (redeem codes come from Store.addCoupon with no user).
 */
class WalletEndpoints {

    static void register(ApiServer server) {
        Store store = server.store;

        server.on("/moneybag/getUserMoneybag", call -> {
            Store.User user = call.login();
            Store.Wallet wallet = store.wallet(user);
            return data(map("currency", user.currency, "integral", user.integral, "cashOutTotal", wallet.cashOutTotal,
                    "canCashOut", wallet.canCashOut, "frozenCash", wallet.frozenCash,
                    "bankcardCount", wallet.cards.size(), "identityStatus", user.identityStatus));
        });

        server.on("/agreement/getRechargeAgreement", call -> data(map("url", call.base() + "/page/agreement-recharge.html")));

        // An order for the provider; nothing is credited until it is confirmed paid.
        server.on("/pay/aLiyPay", call -> {
            Store.User user = call.login();
            double money = amount(call, "充值金额需大于0");
            Store.TopUp topUp = new Store.TopUp();
            topUp.id = "TU" + store.newId();
            topUp.userId = user.id;
            topUp.money = money;
            store.topUps.add(topUp);
            return data("out_trade_no=" + topUp.id + "&total_amount=" + String.format("%.2f", money) + "&subject=高手币充值");
        });

        server.on("/userSignup/getType", call -> {
            List<Object> types = new ArrayList<>();
            for (int i = 0; i < Store.LEDGER_TYPES.length; i++) {
                types.add(map("id", i + 1, "name", Store.LEDGER_TYPES[i]));
            }
            return data(types);
        });

        // The caller's rows of the month of date (yyyy-MM-dd), of a type name when one is given, newest first.
        server.on("/userSignup/getInComeAndPay", call -> {
            Store.User user = call.login();
            String date = call.param("date"), type = call.param("type");
            String month = date == null || date.length() < 7 ? "" : date.substring(0, 7);
            List<Store.Entry> found = new ArrayList<>();
            for (Store.Entry entry : store.wallet(user).ledger) {
                if (time(entry.time).startsWith(month) && (type == null || entry.type.contains(type))) {
                    found.add(0, entry);
                }
            }
            return page(call, found, entry -> map("type", entry.type, "payNum", money(entry.payNum),
                    "startDate", time(entry.time), "status", entry.status, "account", entry.account, "come", entry.come,
                    "currency", money(entry.currency), "headPortrait", entry.headPortrait, "reason", entry.reason,
                    "usernick", entry.usernick));
        });

        // Withdrawal of cash to a bound card (type 2) or an Alipay account (type 1): held until staff settle it.
        server.on("/pay/payOutApply", call -> {
            Store.User user = call.login();
            Store.Wallet wallet = store.wallet(user);
            double money = amount(call, "提现金额需大于0");
            String account = call.require("account").trim(), come = "支付宝";
            if (call.intParam("type", 0) == 2) {
                if (card(wallet, account) == null) {
                    throw new Failure("请选择已绑定的银行卡");
                }
                come = card(wallet, account).openingbank;
            } else {
                call.require("outName");
            }
            if (money > wallet.canCashOut) {
                throw new Failure("可提现余额不足");
            }
            wallet.canCashOut -= money;
            wallet.frozenCash += money;
            Store.Entry entry = store.book(user, "提现", money, come);
            entry.account = account;
            entry.status = 5;
            return map("message", "提现申请已提交");
        });

        server.on("/cpUserBankcard/getUserBankcards", call -> page(call, store.wallet(call.login()).cards, card -> map(
                "id", card.id, "cardLogo", "", "openingbank", card.openingbank, "cardnumber", card.cardnumber,
                "cardType", card.cardType, "name", card.name, "subbranch", card.subbranch)));

        server.on("/cpUserBankcard/checkingUserBankcard", call -> {
            Store.Wallet wallet = store.wallet(call.login());
            String number = call.require("cardNumber").replace(" ", ""), phone = call.require("phoneNumber").trim();
            if (!luhn(number)) {
                throw new Failure("银行卡号格式错误");
            }
            if (!phone.matches("1\\d{10}")) {
                throw new Failure("手机号码格式错误");
            }
            if (card(wallet, number) != null) {
                throw new Failure("该银行卡已绑定");
            }
            Store.Card card = new Store.Card();
            card.id = store.newId();
            card.cardnumber = number;
            card.phonenumber = phone;
            card.name = call.require("name").trim();
            card.openingbank = call.require("openingbank").trim();
            card.provinceid = call.require("provinceID");
            card.cityid = call.require("cityID");
            card.areaid = call.require("areaID");
            card.subbranch = call.require("subBranch").trim();
            card.frontPicture = call.require("frontPicture");
            card.holdPicture = call.require("holdPicture");
            wallet.cards.add(card);
            return map("message", "绑定成功");
        });

        server.on("/cpUserBankcard/deleteUserBankcard", call -> {
            Store.Wallet wallet = store.wallet(call.login());
            int id = call.intParam("bankcardID", 0);
            if (!wallet.cards.removeIf(card -> card.id == id)) {
                throw new Failure("银行卡不存在");
            }
            return map("message", "解绑成功");
        });

        server.on("/coupon/getUserCoupons", call -> {
            int status = call.intParam("status", 2);
            List<Store.Coupon> found = new ArrayList<>();
            for (Store.Coupon coupon : store.wallet(call.login()).coupons) {
                if (coupon.status() == status) {
                    found.add(0, coupon);
                }
            }
            return page(call, found, coupon -> map("id", coupon.id, "couponname", coupon.couponname,
                    "couponmoney", coupon.couponmoney, "coupontypename", coupon.coupontypename,
                    "couponexplain", coupon.couponexplain, "rangeid", coupon.rangeid, "rangename", coupon.rangename,
                    "starttime", time(coupon.start), "endtime", time(coupon.end), "status", coupon.status()));
        });

        // A code redeems once, into the caller's coupons.
        server.on("/coupon/exchangeCode", call -> {
            Store.User user = call.login();
            Store.Coupon coupon = store.couponCodes.get(call.require("code").trim());
            if (coupon == null) {
                throw new Failure("兑换码无效");
            }
            if (coupon.status() == 1) {
                throw new Failure("兑换码已过期");
            }
            store.couponCodes.remove(coupon.code);
            store.wallet(user).coupons.add(coupon);
            return map("message", "兑换成功");
        });
    }

    /** A positive amount in money, or the refusal with the message. */
    private static double amount(ApiServer.Call call, String message) throws Failure {
        double money;
        try {
            money = Double.parseDouble(call.require("money").trim());
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (!(money > 0)) {
            throw new Failure(message);
        }
        return money;
    }

    private static Store.Card card(Store.Wallet wallet, String number) {
        for (Store.Card card : wallet.cards) {
            if (card.cardnumber.equals(number)) {
                return card;
            }
        }
        return null;
    }

    private static boolean luhn(String digits) {
        if (!digits.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }
}
