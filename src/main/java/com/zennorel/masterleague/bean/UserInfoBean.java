/*
 * Holds one reply, with its counters at the top level beside code and message, and the profile in
 * a nested UserBean. Every field is a plain value whose getter returns what its setter stored;
 * ints read 0, booleans false and objects null until set. The article counts are five separate
 * ints, one per state, and no total is kept.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /user/getLoginUserInfo: a user's profile, counters and article counts, with no data
 * wrapper.
 */
public class UserInfoBean {
    private int code;
    /**
     * The draft, failed, off, public and review counts are each set on their own and none is
     * derived from another, so any total must be summed by the caller.
     */
    private int draftArticeCount;
    private int failedArticeCount;
    private int fans;
    private int follows;
    /**
     * integral, fans and follows are ints stored as received; nothing here bounds them or keeps
     * them in step.
     */
    private int integral;
    /**
     * The field isfollow yields the getter isIsfollow and the setter setIsfollow, following the
     * bean style for a boolean.
     */
    private boolean isfollow;
    /**
     * level is text, not a number, so it can't be compared or ordered as one without parsing.
     */
    private String level;
    private String message;
    private int offArticeCount;
    /**
     * perpro also appears on UserBean; the two fields are stored apart and nothing here keeps them
     * equal.
     */
    private String perpro;
    private int publicArticeCount;
    private int reviewArticeCount;
    private int roleId;
    /**
     * Null until setUser is called, so getUser().getId() on a reply whose user was never set
     * throws NullPointerException.
     */
    private UserBean user;

    public int getCode() {
        return code;
    }

    public int getDraftArticeCount() {
        return draftArticeCount;
    }

    public int getFailedArticeCount() {
        return failedArticeCount;
    }

    public int getFans() {
        return fans;
    }

    public int getFollows() {
        return follows;
    }

    public int getIntegral() {
        return integral;
    }

    public boolean isIsfollow() {
        return isfollow;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public int getOffArticeCount() {
        return offArticeCount;
    }

    public String getPerpro() {
        return perpro;
    }

    public int getPublicArticeCount() {
        return publicArticeCount;
    }

    public int getReviewArticeCount() {
        return reviewArticeCount;
    }

    public int getRoleId() {
        return roleId;
    }

    /**
     * Returns the held UserBean itself, so a change made through it shows in this reply.
     */
    public UserBean getUser() {
        return user;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDraftArticeCount(int draftArticeCount) {
        this.draftArticeCount = draftArticeCount;
    }

    public void setFailedArticeCount(int failedArticeCount) {
        this.failedArticeCount = failedArticeCount;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIsfollow(boolean isfollow) {
        this.isfollow = isfollow;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOffArticeCount(int offArticeCount) {
        this.offArticeCount = offArticeCount;
    }

    public void setPerpro(String perpro) {
        this.perpro = perpro;
    }

    public void setPublicArticeCount(int publicArticeCount) {
        this.publicArticeCount = publicArticeCount;
    }

    public void setReviewArticeCount(int reviewArticeCount) {
        this.reviewArticeCount = reviewArticeCount;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * The user's profile: birthday and the place fields areaID, cityID and provinceID are held as
     * text, while id and isIdentityAuthent are ints.
     */
    public static class UserBean {
        private String areaID;
        private String birthday;
        private String cityID;
        private String gender;
        private String headPortrait;
        private int id;
        private String invitationcode;
        /**
         * An int rather than a boolean; an unset value reads 0.
         */
        private int isIdentityAuthent;
        private String occupation;
        private String perpro;
        private String phone;
        private String provinceID;
        /**
         * usernick, headPortrait, phone and the other strings are null until set; no getter swaps
         * in a default.
         */
        private String usernick;

        public String getAreaID() {
            return areaID;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCityID() {
            return cityID;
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

        public String getInvitationcode() {
            return invitationcode;
        }

        /**
         * Returns the raw int; nothing here maps it to true or false.
         */
        public int getIsIdentityAuthent() {
            return isIdentityAuthent;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getPerpro() {
            return perpro;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvinceID() {
            return provinceID;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setAreaID(String areaID) {
            this.areaID = areaID;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCityID(String cityID) {
            this.cityID = cityID;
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

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }

        public void setIsIdentityAuthent(int isIdentityAuthent) {
            this.isIdentityAuthent = isIdentityAuthent;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setPerpro(String perpro) {
            this.perpro = perpro;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvinceID(String provinceID) {
            this.provinceID = provinceID;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }
    }
}
