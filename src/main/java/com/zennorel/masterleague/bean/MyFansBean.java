/*
 * Holds a nested structure: an int code and a message at the top, and a single DataBean carrying a
 * total and a list of ListBean user entries. An entry is reached as getData().getList().get(i),
 * and each step returns null when the matching setter was never called. Entries keep profile text,
 * ids, counts and flags, each with a getter and setter and no other logic. The class does not
 * implement Serializable.
 */
package com.zennorel.masterleague.bean;

import java.util.List;

public class MyFansBean {

    private int code;
    /**
     * A single object rather than a list, unlike MessageBean, so total sits inside DataBean, not
     * beside code.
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
         * Stored separately from list, so total may differ from list.size(). For example, a total
         * of 40 with a list of 20 entries is kept as is.
         */
        private int total;
        /**
         * Kept by reference from setList and null until set, so check it before iterating.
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
         * Static and nested twice, so its full name is MyFansBean.DataBean.ListBean. It has the
         * same field names as MyFocusOnBean.DataBean.ListBean but is a separate type, and birthday
         * is Object here but String there, so one cannot be assigned or cast to the other.
         * Object.toString is not overridden, so printing an entry shows only the class name and
         * hash.
         */
        public static class ListBean {

            private String areaID;
            /**
             * Typed Object, so it may hold null or any value. Test its runtime type before
             * treating it as text.
             */
            private Object birthday;
            private String cityID;
            private String creattime;
            private String gender;
            private String headPortrait;
            private int id;
            /**
             * A primitive int defaulting to 0. setIntegral stores any int without a range check.
             */
            private int integral;
            private String investmentDescription;
            private String invitationcode;
            /**
             * isIdentityAuthent and isfollow are ints, not booleans. They default to 0, and their
             * setters accept any int, including negatives.
             */
            private int isIdentityAuthent;
            private int isfollow;
            private String level;
            private String occupation;
            private String password;
            private String perpro;
            private String phone;
            private String provinceID;
            /**
             * Object-typed like birthday, so this class does not fix its runtime type.
             */
            private Object role;
            private String salt;
            private String source;
            private String state;
            /**
             * types, state, level and gender are held as strings, so compare them with equals; ==
             * only tests whether two references are the same object.
             */
            private String types;
            private String usernick;
            private String writeInviCode;

            public String getAreaID() {
                return areaID;
            }

            public Object getBirthday() {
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

            public void setBirthday(Object birthday) {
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
             * Like every setter in this entry, it stores the argument without null or format
             * checks, so the getter returns exactly what was passed.
             */
            public void setWriteInviCode(String writeInviCode) {
                this.writeInviCode = writeInviCode;
            }
        }
    }
}
