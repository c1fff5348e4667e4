/*
 * Holds a solo sign-up reply with no data wrapper: the status code, message, phone and nickname
 * sit at the top level beside a nested UserGrowthBean. Both classes implement Serializable, so the
 * whole object, nested part included, can go through Java serialization. No field is checked or
 * derived, and each getter returns what its setter last stored.
 */
package com.zennorel.masterleague.bean;

import java.io.Serializable;

/**
 * Reply of /userSignup/selectUserSignupByone for a solo sign-up, with no data wrapper.
 */
public class SignUpSoloDetailesBean implements Serializable {
    /**
     * The code is 0 and the message null until set.
     */
    private int code;
    private String message;
    private String phone;
    /**
     * This type must stay Serializable for the outer class to serialize. A field type that is not
     * serializable would make writeObject throw NotSerializableException once it is set.
     */
    private UserGrowthBean userGrowth;
    private String usernick;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public UserGrowthBean getUserGrowth() {
        return userGrowth;
    }

    public String getUsernick() {
        return usernick;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserGrowth(UserGrowthBean userGrowth) {
        this.userGrowth = userGrowth;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }

    /**
     * Serializable for the same reason, so any field added to it must be serializable too.
     */
    public static class UserGrowthBean implements Serializable {
        /**
         * An int, 0 until set.
         */
        private int alreadySignedUpCount;
        /**
         * Picture fields hold strings as given; nothing here loads or checks them.
         */
        private String bannerPicture;
        /**
         * Stage values come with separate display names, and nothing keeps a value and its name in
         * step.
         */
        private String childStage;
        private String childStageName;
        private String detailPicture;
        /**
         * A double, 0.0 until set. Binary rounding applies in sums; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double price;
        private String promotionStage;
        private String promotionStageName;
        /**
         * The type and its name are two separate strings, each set on its own.
         */
        private String transactionType;
        private String transactionTypeName;

        public int getAlreadySignedUpCount() {
            return alreadySignedUpCount;
        }

        public String getBannerPicture() {
            return bannerPicture;
        }

        public String getChildStage() {
            return childStage;
        }

        public String getChildStageName() {
            return childStageName;
        }

        public String getDetailPicture() {
            return detailPicture;
        }

        public double getPrice() {
            return price;
        }

        public String getPromotionStage() {
            return promotionStage;
        }

        public String getPromotionStageName() {
            return promotionStageName;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getTransactionTypeName() {
            return transactionTypeName;
        }

        public void setAlreadySignedUpCount(int alreadySignedUpCount) {
            this.alreadySignedUpCount = alreadySignedUpCount;
        }

        public void setBannerPicture(String bannerPicture) {
            this.bannerPicture = bannerPicture;
        }

        public void setChildStage(String childStage) {
            this.childStage = childStage;
        }

        public void setChildStageName(String childStageName) {
            this.childStageName = childStageName;
        }

        public void setDetailPicture(String detailPicture) {
            this.detailPicture = detailPicture;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPromotionStage(String promotionStage) {
            this.promotionStage = promotionStage;
        }

        public void setPromotionStageName(String promotionStageName) {
            this.promotionStageName = promotionStageName;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setTransactionTypeName(String transactionTypeName) {
            this.transactionTypeName = transactionTypeName;
        }
    }
}
