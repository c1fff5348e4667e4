/*
 * Holds a nested record as plain mutable state. The outer object keeps an int code, a String
 * message, a total typed Object and one DataBean, whose fields include a nested UserBean. There is
 * no logic: each getter returns its field and each setter replaces it, with no checks, copying or
 * conversion. Most DataBean fields are typed Object and start as null; only id, liveFollow and
 * userId are primitives, and duration, realStartTime, realEndTime and watchNumbers are Strings.
 * Reading a user detail takes two steps that can each give null: getData(), then getUser().
 */
package com.zennorel.masterleague.bean;

/**
 * Unlike LiveDraftsDetailesBean, this class types total as Object. It starts as null, may be set
 * to any value, and must be cast before numeric use.
 */
public class LiveEndBean {

    /**
     * code is a primitive int, so it reads 0 until set. The class itself never sets or inspects
     * it.
     */
    private int code;
    private DataBean data;
    private String message;
    private Object total;

    public int getCode() {
        return code;
    }

    /**
     * Returns null when setData was never called. Otherwise it returns the stored DataBean
     * instance, so edits made through it alter this bean.
     */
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
     * Static nested record with no link to an outer instance. Its field named code is typed Object
     * and is separate from the outer int code, with its own accessors; nothing keeps the two in
     * agreement.
     */
    public static class DataBean {

        private Object checkTime;
        private Object code;
        private Object coverUrl;
        private Object createTime;
        /**
         * duration is a String, so any text is accepted. Turning it into a number or a formatted
         * time is left to callers, and a non-numeric value fails only when they parse it.
         */
        private String duration;
        private Object fname;
        private Object hdlPlayURL;
        private Object hlsPlayURL;
        /**
         * id, liveFollow and userId are the only primitive fields here. Each defaults to 0, so an
         * unset value can't be told apart from an explicit 0.
         */
        private int id;
        private Object introduction;
        /**
         * invalid, isDelete, liveStatus, liveType, lockPay, recommendStatus and status are typed
         * Object here. LiveDraftsDetailesBean.DataBean holds same-named fields as int or double,
         * so code moving values between the two must cast or convert. Unboxing a null Object there
         * throws NullPointerException.
         */
        private Object invalid;
        private Object isDelete;
        private int liveFollow;
        private Object livePay;
        private Object liveStatus;
        private Object liveType;
        private Object lockPay;
        private Object persistentID;
        private Object planEndTime;
        private Object planStartTime;
        /**
         * realStartTime and realEndTime are Strings, while planStartTime and planEndTime are
         * Object. No format or order is checked, so an end earlier than the start is stored as
         * given.
         */
        private String realEndTime;
        private String realStartTime;
        /**
         * recommendList is typed Object, not List, so callers get no element type and must check
         * with instanceof before iterating.
         */
        private Object recommendList;
        private Object recommendStatus;
        private Object remake;
        private Object rtmpPlayURL;
        private Object status;
        private Object streamKey;
        private Object title;
        private Object updateTime;
        /**
         * user is the only nested-object field of DataBean and starts as null. Callers of
         * getUser() must check for null before reading any user detail.
         */
        private UserBean user;
        private int userId;
        /**
         * watchNumbers is a String with no numeric range check, so it must be parsed before any
         * arithmetic.
         */
        private String watchNumbers;

        public Object getCheckTime() {
            return checkTime;
        }

        public Object getCode() {
            return code;
        }

        public Object getCoverUrl() {
            return coverUrl;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getDuration() {
            return duration;
        }

        public Object getFname() {
            return fname;
        }

        public Object getHdlPlayURL() {
            return hdlPlayURL;
        }

        public Object getHlsPlayURL() {
            return hlsPlayURL;
        }

        public int getId() {
            return id;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public Object getInvalid() {
            return invalid;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public int getLiveFollow() {
            return liveFollow;
        }

        public Object getLivePay() {
            return livePay;
        }

        public Object getLiveStatus() {
            return liveStatus;
        }

        public Object getLiveType() {
            return liveType;
        }

        public Object getLockPay() {
            return lockPay;
        }

        public Object getPersistentID() {
            return persistentID;
        }

        public Object getPlanEndTime() {
            return planEndTime;
        }

        public Object getPlanStartTime() {
            return planStartTime;
        }

        public String getRealEndTime() {
            return realEndTime;
        }

        public String getRealStartTime() {
            return realStartTime;
        }

        public Object getRecommendList() {
            return recommendList;
        }

        public Object getRecommendStatus() {
            return recommendStatus;
        }

        public Object getRemake() {
            return remake;
        }

        public Object getRtmpPlayURL() {
            return rtmpPlayURL;
        }

        public Object getStatus() {
            return status;
        }

        public Object getStreamKey() {
            return streamKey;
        }

        public Object getTitle() {
            return title;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns the stored UserBean reference, not a copy, so setters called on it change what
         * every holder of this DataBean sees.
         */
        public UserBean getUser() {
            return user;
        }

        public int getUserId() {
            return userId;
        }

        public String getWatchNumbers() {
            return watchNumbers;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setCoverUrl(Object coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setFname(Object fname) {
            this.fname = fname;
        }

        public void setHdlPlayURL(Object hdlPlayURL) {
            this.hdlPlayURL = hdlPlayURL;
        }

        public void setHlsPlayURL(Object hlsPlayURL) {
            this.hlsPlayURL = hlsPlayURL;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public void setInvalid(Object invalid) {
            this.invalid = invalid;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public void setLiveFollow(int liveFollow) {
            this.liveFollow = liveFollow;
        }

        public void setLivePay(Object livePay) {
            this.livePay = livePay;
        }

        public void setLiveStatus(Object liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLiveType(Object liveType) {
            this.liveType = liveType;
        }

        public void setLockPay(Object lockPay) {
            this.lockPay = lockPay;
        }

        public void setPersistentID(Object persistentID) {
            this.persistentID = persistentID;
        }

        public void setPlanEndTime(Object planEndTime) {
            this.planEndTime = planEndTime;
        }

        public void setPlanStartTime(Object planStartTime) {
            this.planStartTime = planStartTime;
        }

        public void setRealEndTime(String realEndTime) {
            this.realEndTime = realEndTime;
        }

        public void setRealStartTime(String realStartTime) {
            this.realStartTime = realStartTime;
        }

        public void setRecommendList(Object recommendList) {
            this.recommendList = recommendList;
        }

        public void setRecommendStatus(Object recommendStatus) {
            this.recommendStatus = recommendStatus;
        }

        public void setRemake(Object remake) {
            this.remake = remake;
        }

        public void setRtmpPlayURL(Object rtmpPlayURL) {
            this.rtmpPlayURL = rtmpPlayURL;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setStreamKey(Object streamKey) {
            this.streamKey = streamKey;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Stores the given UserBean by reference, and passing null clears it. The separate userId
         * field is not updated to match, so the two can disagree.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setWatchNumbers(String watchNumbers) {
            this.watchNumbers = watchNumbers;
        }

        /**
         * Static nested record of 31 fields: four ints, thirteen Strings and fourteen fields typed
         * Object. Each field has exactly one getter and one setter and no other behavior. Until
         * set, the ints read 0 and all other fields read null.
         */
        public static class UserBean {

            private Object account;
            private Object areaID;
            private Object birthday;
            private Object cityID;
            private String creattime;
            private Object field;
            /**
             * followcounts is typed Object, while integral is an int. A count read from here needs
             * a cast or parse, and a null value fails if unboxed.
             */
            private Object followcounts;
            private Object follwBoradcast;
            /**
             * gender and level are free Strings. No set of allowed values is enforced, so any
             * text, an empty string or null is stored as given.
             */
            private String gender;
            private String headPortrait;
            private int id;
            private int integral;
            private Object investmentDescription;
            private String invitationcode;
            /**
             * isIdentityAuthent and status are unrestricted ints. No constants define their values
             * here, so what a value means is left to callers.
             */
            private int isIdentityAuthent;
            private Object isfollow;
            private String level;
            private String occupation;
            private String password;
            private String perpro;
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

            public Object getFollowcounts() {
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

            /**
             * types is typed Object, not a collection, so this class doesn't fix whether it holds
             * one value or many.
             */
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

            public void setFollowcounts(Object followcounts) {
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

            /**
             * Sets usernick on this user record only. LiveDraftsDetailesBean.DataBean has its own
             * usernick typed Object, and nothing keeps the two in step.
             */
            public void setUsernick(String usernick) {
                this.usernick = usernick;
            }

            public void setWriteInviCode(String writeInviCode) {
                this.writeInviCode = writeInviCode;
            }
        }
    }
}
