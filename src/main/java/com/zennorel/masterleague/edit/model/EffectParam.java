/*
 * Generic named effect parameter holding a name, a type label and a value of type T. Nothing
 * checks that the label matches T.
 */
package com.zennorel.masterleague.edit.model;

import android.annotation.SuppressLint;

public class EffectParam<T> {

    private static final String TAG = "FxParam";
    public static final String TYPE_FLOAT = "float";

    /**
     * Both "String" and "string" are defined, so code matching type labels can accept either
     * spelling.
     */
    public static final String TYPE_STRING = "String";
    public static final String TYPE_STRING_LOWER = "string";
    public static final String TYPE_BOOLEAN = "boolean";
    public static final String TYPE_OBJECT = "Object";
    String type;
    T value;
    String name;

    @SuppressLint("NewApi")
    public EffectParam(String name, String type, T value) {
        this.type = type;
        this.value = value;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }


    public void setValue(T value) {
        this.value = value;

    }
}
