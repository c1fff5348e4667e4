package com.zennorel.masterleague.adapter;

import android.content.Context;

/**
 * 选择类型 of a dynamic: the same tick list as SelectClassificationTagAdapter.
 */
public class SelectDynamicTagAdapter extends SelectClassificationTagAdapter {

    public SelectDynamicTagAdapter(Context context) {
        super(context);
    }
}
