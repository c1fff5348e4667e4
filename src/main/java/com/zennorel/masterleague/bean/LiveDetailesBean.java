/*
 * Holds one response about a live broadcast as plain mutable values, with no parsing, validation
 * or logic of its own. The outer type carries a status code, a message, an untyped total and one
 * DataBean; DataBean describes the broadcast itself, embeds a UserBean and holds a list of
 * RecommendListBean entries. Each nested type is static, so each can be created and filled on its
 * own. Values go in through setters in any order and come back unchanged from the matching
 * getters, so a reader sees defaults until every wanted setter has run.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

/**
 * The class declares no constructor, so the default no-argument one is used and every field starts
 * at its Java default. It declares no equals or hashCode either, so two instances with identical
 * field values still compare unequal under equals, because Object's identity test applies.
 */
public class LiveDetailesBean {

    /**
     * An int that reads 0 until setCode runs, so a getter result of 0 cannot tell an explicit zero
     * from a value that was never set.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getUser().getUsernick() throws
     * NullPointerException at the first unset link; check each level before descending.
     */
    private DataBean data;
    private String message;
    /**
     * Typed as Object, so any value is accepted with no type check; a caller must test with
     * instanceof before casting, or a wrong guess fails with ClassCastException at the cast rather
     * than here.
     */
    private Object total;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Object getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference as given, with no copy, so later changes made to the passed DataBean
     * are visible through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    /**
     * Static nested type, so it holds no link to an outer LiveDetailesBean and can be built with
     * new LiveDetailesBean.DataBean() by itself.
     */
    public static class DataBean {

        private String allCoverUrl;
        /**
         * This and the other Object-typed fields accept values of any class; readers must check
         * the runtime type before casting.
         */
        private Object checkTime;
        /**
         * Times here are kept as raw strings; nothing parses them or enforces a format, so
         * comparing two of them only compares characters.
         */
        private String createTime;
        private String fname;
        private String hdlPlayURL;
        private String hlsPlayURL;
        private int id;
        private String introduction;
        /**
         * Like isDelete and the status fields below, an int whose meaning is not defined here;
         * unset reads as 0.
         */
        private int invalid;
        private int isDelete;
        private int liveFollow;
        private int livePay;
        private int liveStatus;
        private int liveType;
        /**
         * A binary double, so a decimal amount such as 0.1 is held as the nearest double rather
         * than exactly, and sums can differ in the last digits, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double lockPay;
        /**
         * Object here but String in RecommendListBean, so copying this value across needs a type
         * check and a cast, or a String conversion.
         */
        private Object persistentID;
        private String planEndTime;
        private String planStartTime;
        private int quitStatus;
        /**
         * realEndTime is Object while realStartTime below is String; RecommendListBean types both
         * as Object, so the two start-time fields do not share a type.
         */
        private Object realEndTime;
        private String realStartTime;
        private int recommendStatus;
        private Object remake;
        private String rtmpPlayURL;
        private int status;
        private String streamKey;
        private String title;
        private Object updateTime;
        /**
         * Stored apart from userId; setUser does not update userId and setUserId does not touch
         * user, so the two can disagree unless the caller sets both consistently.
         */
        private UserBean user;
        private int userId;
        /**
         * A long here but an int in RecommendListBean; moving a count above 2147483647 across with
         * an (int) cast wraps, e.g. 3000000000L becomes -1294967296.
         */
        private long watchNumbers;
        /**
         * Null until setRecommendList runs; an empty list and an unset list are different states,
         * and iterating the unset one throws NullPointerException.
         */
        private List<RecommendListBean> recommendList;

        public String getAllCoverUrl() {
            return allCoverUrl;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFname() {
            return fname;
        }

        public String getHdlPlayURL() {
            return hdlPlayURL;
        }

        public String getHlsPlayURL() {
            return hlsPlayURL;
        }

        public int getId() {
            return id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getInvalid() {
            return invalid;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getLiveFollow() {
            return liveFollow;
        }

        public int getLivePay() {
            return livePay;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getLiveType() {
            return liveType;
        }

        public double getLockPay() {
            return lockPay;
        }

        public Object getPersistentID() {
            return persistentID;
        }

        public String getPlanEndTime() {
            return planEndTime;
        }

        public String getPlanStartTime() {
            return planStartTime;
        }

        public int getQuitStatus() {
            return quitStatus;
        }

        public Object getRealEndTime() {
            return realEndTime;
        }

        public String getRealStartTime() {
            return realStartTime;
        }

        public int getRecommendStatus() {
            return recommendStatus;
        }

        public Object getRemake() {
            return remake;
        }

        public String getRtmpPlayURL() {
            return rtmpPlayURL;
        }

        public int getStatus() {
            return status;
        }

        public String getStreamKey() {
            return streamKey;
        }

        public String getTitle() {
            return title;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public UserBean getUser() {
            return user;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Returns the full long count; see the narrowing note on the field before passing this
         * into an int.
         */
        public long getWatchNumbers() {
            return watchNumbers;
        }

        public void setAllCoverUrl(String allCoverUrl) {
            this.allCoverUrl = allCoverUrl;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public void setHdlPlayURL(String hdlPlayURL) {
            this.hdlPlayURL = hdlPlayURL;
        }

        public void setHlsPlayURL(String hlsPlayURL) {
            this.hlsPlayURL = hlsPlayURL;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setInvalid(int invalid) {
            this.invalid = invalid;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setLiveFollow(int liveFollow) {
            this.liveFollow = liveFollow;
        }

        public void setLivePay(int livePay) {
            this.livePay = livePay;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setLockPay(double lockPay) {
            this.lockPay = lockPay;
        }

        public void setPersistentID(Object persistentID) {
            this.persistentID = persistentID;
        }

        public void setPlanEndTime(String planEndTime) {
            this.planEndTime = planEndTime;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        public void setQuitStatus(int quitStatus) {
            this.quitStatus = quitStatus;
        }

        public void setRealEndTime(Object realEndTime) {
            this.realEndTime = realEndTime;
        }

        public void setRealStartTime(String realStartTime) {
            this.realStartTime = realStartTime;
        }

        public void setRecommendStatus(int recommendStatus) {
            this.recommendStatus = recommendStatus;
        }

        public void setRemake(Object remake) {
            this.remake = remake;
        }

        public void setRtmpPlayURL(String rtmpPlayURL) {
            this.rtmpPlayURL = rtmpPlayURL;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStreamKey(String streamKey) {
            this.streamKey = streamKey;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWatchNumbers(long watchNumbers) {
            this.watchNumbers = watchNumbers;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's contents.
         */
        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        /**
         * Keeps the caller's list reference, so the caller and this bean share one list; any later
         * change by either side is seen by both.
         */
        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        /**
         * Static nested type holding one user record attached to DataBean; like its siblings it
         * has only fields with paired getters and setters.
         */
        public static class UserBean {

            private Object account;
            private Object areaID;
            private Object birthday;
            private Object cityID;
            private String creattime;
            private Object field;
            /**
             * A String rather than a number, so numeric use needs parsing; Integer.parseInt throws
             * NumberFormatException for null or for text such as "12a", while "12" gives 12.
             */
            private String followcounts;
            private Object follwBoradcast;
            private String gender;
            private String headPortrait;
            /**
             * This id and DataBean's userId are separate fields; nothing here copies one into the
             * other.
             */
            private int id;
            private int integral;
            private Object investmentDescription;
            private String invitationcode;
            private int isIdentityAuthent;
            /**
             * Object-typed, like account, role, state and types, so the stored value keeps
             * whatever runtime class the setter received.
             */
            private Object isfollow;
            private String level;
            private String occupation;
            /**
             * Held and returned exactly as set; nothing in this class transforms, clears or masks
             * this or salt.
             */
            private String password;
            private String perpro;
            /**
             * Kept as a String, so leading zeros or a plus sign are kept exactly as given, which
             * an int field would lose.
             */
            private String phone;
            private Object provinceID;
            private Object role;
            private String salt;
            private Object slogan;
            private String source;
            private Object state;
            private int status;
            private Object types;
            private String usernick;
            private String writeInviCode;

            public Object getAccount() {
                return account;
            }

            public Object getAreaID() {
                return areaID;
            }

            public Object getBirthday() {
                return birthday;
            }

            public Object getCityID() {
                return cityID;
            }

            public String getCreattime() {
                return creattime;
            }

            public Object getField() {
                return field;
            }

            public String getFollowcounts() {
                return followcounts;
            }

            public Object getFollwBoradcast() {
                return follwBoradcast;
            }

            public String getGender() {
                return gender;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getId() {
                return id;
            }

            public int getIntegral() {
                return integral;
            }

            public Object getInvestmentDescription() {
                return investmentDescription;
            }

            public String getInvitationcode() {
                return invitationcode;
            }

            public int getIsIdentityAuthent() {
                return isIdentityAuthent;
            }

            public Object getIsfollow() {
                return isfollow;
            }

            public String getLevel() {
                return level;
            }

            public String getOccupation() {
                return occupation;
            }

            public String getPassword() {
                return password;
            }

            public String getPerpro() {
                return perpro;
            }

            public String getPhone() {
                return phone;
            }

            public Object getProvinceID() {
                return provinceID;
            }

            public Object getRole() {
                return role;
            }

            public String getSalt() {
                return salt;
            }

            public Object getSlogan() {
                return slogan;
            }

            public String getSource() {
                return source;
            }

            public Object getState() {
                return state;
            }

            public int getStatus() {
                return status;
            }

            public Object getTypes() {
                return types;
            }

            public String getUsernick() {
                return usernick;
            }

            public String getWriteInviCode() {
                return writeInviCode;
            }

            public void setAccount(Object account) {
                this.account = account;
            }

            public void setAreaID(Object areaID) {
                this.areaID = areaID;
            }

            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public void setCityID(Object cityID) {
                this.cityID = cityID;
            }

            public void setCreattime(String creattime) {
                this.creattime = creattime;
            }

            public void setField(Object field) {
                this.field = field;
            }

            public void setFollowcounts(String followcounts) {
                this.followcounts = followcounts;
            }

            public void setFollwBoradcast(Object follwBoradcast) {
                this.follwBoradcast = follwBoradcast;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setInvestmentDescription(Object investmentDescription) {
                this.investmentDescription = investmentDescription;
            }

            public void setInvitationcode(String invitationcode) {
                this.invitationcode = invitationcode;
            }

            public void setIsIdentityAuthent(int isIdentityAuthent) {
                this.isIdentityAuthent = isIdentityAuthent;
            }

            public void setIsfollow(Object isfollow) {
                this.isfollow = isfollow;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setOccupation(String occupation) {
                this.occupation = occupation;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPerpro(String perpro) {
                this.perpro = perpro;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setProvinceID(Object provinceID) {
                this.provinceID = provinceID;
            }

            public void setRole(Object role) {
                this.role = role;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public void setSlogan(Object slogan) {
                this.slogan = slogan;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTypes(Object types) {
                this.types = types;
            }

            public void setUsernick(String usernick) {
                this.usernick = usernick;
            }

            public void setWriteInviCode(String writeInviCode) {
                this.writeInviCode = writeInviCode;
            }
        }

        /**
         * Static nested type for one entry of DataBean's recommendList; it repeats many DataBean
         * fields but with some different types, and carries its user as an untyped Object instead
         * of a UserBean.
         */
        public static class RecommendListBean {
            private Object checkTime;
            /**
             * Named coverUrl here but allCoverUrl in DataBean; code that copies fields by name
             * between the two types must map this pair by hand.
             */
            private String coverUrl;
            private String createTime;
            private String fname;
            private int id;
            private String introduction;
            private int invalid;
            private int isDelete;
            private int liveStatus;
            private int liveType;
            private double lockPay;
            /**
             * A String here, unlike DataBean's Object field of the same name.
             */
            private String persistentID;
            private String planEndTime;
            private String planStartTime;
            private Object realEndTime;
            /**
             * Object here, although DataBean types realStartTime as String.
             */
            private Object realStartTime;
            private int recommendStatus;
            /**
             * A String here, unlike the Object field of the same name in DataBean.
             */
            private String remake;
            private int status;
            private String streamKey;
            private String title;
            private String updateTime;
            private int userId;
            /**
             * Untyped Object rather than UserBean, so getUserResult gives no compile-time user
             * type; cast only after an instanceof test.
             */
            private Object userResult;
            /**
             * An int, so the largest count it can hold is 2147483647, while DataBean's long field
             * of the same name can exceed that.
             */
            private int watchNumbers;

            public Object getCheckTime() {
                return checkTime;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFname() {
                return fname;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getInvalid() {
                return invalid;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public int getLiveType() {
                return liveType;
            }

            public double getLockPay() {
                return lockPay;
            }

            public String getPersistentID() {
                return persistentID;
            }

            public String getPlanEndTime() {
                return planEndTime;
            }

            public String getPlanStartTime() {
                return planStartTime;
            }

            public Object getRealEndTime() {
                return realEndTime;
            }

            public Object getRealStartTime() {
                return realStartTime;
            }

            public int getRecommendStatus() {
                return recommendStatus;
            }

            public String getRemake() {
                return remake;
            }

            public int getStatus() {
                return status;
            }

            public String getStreamKey() {
                return streamKey;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public Object getUserResult() {
                return userResult;
            }

            /**
             * Returns an int; widening it to DataBean's long field is exact, but the reverse is
             * not.
             */
            public int getWatchNumbers() {
                return watchNumbers;
            }

            public void setCheckTime(Object checkTime) {
                this.checkTime = checkTime;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setInvalid(int invalid) {
                this.invalid = invalid;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

            public void setLockPay(double lockPay) {
                this.lockPay = lockPay;
            }

            public void setPersistentID(String persistentID) {
                this.persistentID = persistentID;
            }

            public void setPlanEndTime(String planEndTime) {
                this.planEndTime = planEndTime;
            }

            public void setPlanStartTime(String planStartTime) {
                this.planStartTime = planStartTime;
            }

            public void setRealEndTime(Object realEndTime) {
                this.realEndTime = realEndTime;
            }

            public void setRealStartTime(Object realStartTime) {
                this.realStartTime = realStartTime;
            }

            public void setRecommendStatus(int recommendStatus) {
                this.recommendStatus = recommendStatus;
            }

            public void setRemake(String remake) {
                this.remake = remake;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStreamKey(String streamKey) {
                this.streamKey = streamKey;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserResult(Object userResult) {
                this.userResult = userResult;
            }

            /**
             * Accepts only an int, so a long count from DataBean must be narrowed by the caller
             * first, and values above 2147483647 wrap when cast.
             */
            public void setWatchNumbers(int watchNumbers) {
                this.watchNumbers = watchNumbers;
            }
        }
    }
}
