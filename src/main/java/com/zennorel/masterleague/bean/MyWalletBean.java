/*
 * Stores the wallet reply: a code and a message around a DataBean of balances, a bank-card count,
 * an identity flag and a points total. Each amount is a double passed through untouched, and no
 * field is derived from another. So canCashOut is not checked against currency or frozenCash here.
 */
package com.zennorel.masterleague.bean;

/**
 * Reply of /moneybag/getUserMoneybag: the user's balances and bank cards.
 */
public class MyWalletBean {
    private int code;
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
         * A count where 0 means either no card on file or no value sent, and the two cannot be
         * told apart.
         */
        private int bankcardCount;
        /**
         * The money amounts are doubles, so sums such as 0.1 + 0.2 give 0.30000000000000004 and
         * should be formatted for display rather than printed raw.
         */
        private double canCashOut;
        private double cashOutTotal;
        private double currency;
        private double frozenCash;
        /**
         * A plain int, and this class assigns no meaning to its values and rejects none.
         */
        private int identityStatus;
        /**
         * Points are a whole number, unlike the double balances above.
         */
        private int integral;

        public int getBankcardCount() {
            return bankcardCount;
        }

        public double getCanCashOut() {
            return canCashOut;
        }

        public double getCashOutTotal() {
            return cashOutTotal;
        }

        public double getCurrency() {
            return currency;
        }

        public double getFrozenCash() {
            return frozenCash;
        }

        public int getIdentityStatus() {
            return identityStatus;
        }

        public int getIntegral() {
            return integral;
        }

        public void setBankcardCount(int bankcardCount) {
            this.bankcardCount = bankcardCount;
        }

        public void setCanCashOut(double canCashOut) {
            this.canCashOut = canCashOut;
        }

        public void setCashOutTotal(double cashOutTotal) {
            this.cashOutTotal = cashOutTotal;
        }

        public void setCurrency(double currency) {
            this.currency = currency;
        }

        public void setFrozenCash(double frozenCash) {
            this.frozenCash = frozenCash;
        }

        public void setIdentityStatus(int identityStatus) {
            this.identityStatus = identityStatus;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }
}
