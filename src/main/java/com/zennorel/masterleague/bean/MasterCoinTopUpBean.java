package com.zennorel.masterleague.bean;

/**
 * One top-up option: the amount of master coins and the same amount as shown text ("5.00").
 */
public class MasterCoinTopUpBean {
    public int money;
    private String moneyString;

    public MasterCoinTopUpBean(int money, String moneyString) {
        this.money = money;
        this.moneyString = moneyString;
    }

    public int getMoney() {
        return money;
    }

    public String getMoneyString() {
        return moneyString;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setMoneyString(String moneyString) {
        this.moneyString = moneyString;
    }
}
