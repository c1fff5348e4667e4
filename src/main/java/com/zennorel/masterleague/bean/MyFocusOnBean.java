/*
 * Holds the same nested shape as MyFansBean: code and message at the top, one DataBean with a
 * total and a list, and ListBean user entries below it, each field with a plain getter and setter.
 * Reaching an entry means calling getData().getList().get(i), where data and list stay null until
 * their setters run. The user entry differs from the MyFansBean one only in the type of birthday,
 * which is a String here, and the class does not implement Serializable.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

public class MyFocusOnBean {

    private int code;
    /**
     * One DataBean object, not a list. code and message sit beside it, while total sits inside it.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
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

    public static class DataBean {

        /**
         * Set independently of list, so code that pages or shows counts cannot assume total equals
         * list.size(). For example, total 100 with a list of 10 entries is accepted.
         */
        private int total;
        /**
         * setList keeps the given reference, so a list the caller changes after the call changes
         * here too.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested type MyFocusOnBean.DataBean.ListBean. equals and hashCode are inherited
         * from Object, so entries with the same content are not treated as duplicates by sets or
         * by list.contains.
         */
        public static class ListBean {

            private String areaID;
            /**
             * A String here, while the matching field in MyFansBean is Object. Code handling both
             * beans cannot read the two with one accessor signature.
             */
            private String birthday;
            private String cityID;
            private String creattime;
            private String gender;
            private String headPortrait;
            /**
             * id and integral are primitive ints, so both read 0 until set and can never be null.
             */
            private int id;
            private int integral;
            private String investmentDescription;
            private String invitationcode;
            private int isIdentityAuthent;
            /**
             * isfollow and isIdentityAuthent are ints with no range check, so any value passed to
             * their setters is kept. For example, setIsfollow(2) stores 2.
             */
            private int isfollow;
            private String level;
            private String occupation;
            private String password;
            private String perpro;
            private String phone;
            private String provinceID;
            /**
             * The only Object-typed field in this entry, so check its runtime type before casting.
             */
            private Object role;
            private String salt;
            private String source;
            private String state;
            /**
             * types, state, level and gender are strings, so compare them with equals rather than
             * ==, which only tests reference identity.
             */
            private String types;
            private String usernick;
            private String writeInviCode;

            public String getAreaID() {
                return areaID;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCityID() {
                return cityID;
            }

            public String getCreattime() {
                return creattime;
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

            public String getInvestmentDescription() {
                return investmentDescription;
            }

            public String getInvitationcode() {
                return invitationcode;
            }

            public int getIsIdentityAuthent() {
                return isIdentityAuthent;
            }

            public int getIsfollow() {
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

            public String getProvinceID() {
                return provinceID;
            }

            public Object getRole() {
                return role;
            }

            public String getSalt() {
                return salt;
            }

            public String getSource() {
                return source;
            }

            public String getState() {
                return state;
            }

            public String getTypes() {
                return types;
            }

            public String getUsernick() {
                return usernick;
            }

            public String getWriteInviCode() {
                return writeInviCode;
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

            public void setCreattime(String creattime) {
                this.creattime = creattime;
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

            public void setInvestmentDescription(String investmentDescription) {
                this.investmentDescription = investmentDescription;
            }

            public void setInvitationcode(String invitationcode) {
                this.invitationcode = invitationcode;
            }

            public void setIsIdentityAuthent(int isIdentityAuthent) {
                this.isIdentityAuthent = isIdentityAuthent;
            }

            public void setIsfollow(int isfollow) {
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

            public void setProvinceID(String provinceID) {
                this.provinceID = provinceID;
            }

            public void setRole(Object role) {
                this.role = role;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            public void setUsernick(String usernick) {
                this.usernick = usernick;
            }

            /**
             * Like every setter here, it stores the argument as given, null included, so
             * getWriteInviCode returns exactly that value.
             */
            public void setWriteInviCode(String writeInviCode) {
                this.writeInviCode = writeInviCode;
            }
        }
    }
}
