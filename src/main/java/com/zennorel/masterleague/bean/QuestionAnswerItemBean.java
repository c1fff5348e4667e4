/*
 * Holds one question of a live with its answer, its id, a paid flag and the price to view the
 * answer, and every value is stored and returned unchanged.
 */
package com.zennorel.masterleague.bean;

/**
 * One question of a live with its answer; isPay is 1 once the viewer paid to see the answer.
 */
public class QuestionAnswerItemBean {
    private String answer;
    private int id;
    /**
     * An int flag rather than a boolean, so values other than 0 and 1 pass through unchecked.
     */
    private int isPay;
    private String question;
    /**
     * A double price with no range check, and 0 is also its value when absent.
     */
    private double viewMoney;

    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public int getIsPay() {
        return isPay;
    }

    public double getViewMoney() {
        return viewMoney;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setViewMoney(double viewMoney) {
        this.viewMoney = viewMoney;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
