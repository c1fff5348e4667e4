package com.zennorel.masterleague.bean;

import java.io.Serializable;

/**
 * One tag class: its id, its name and whether it is checked (1) or not (0).
 */
public class CreatDynamicTypeBean implements Serializable {
    private int check;
    private int id;
    private String name;

    public int getCheck() {
        return check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
