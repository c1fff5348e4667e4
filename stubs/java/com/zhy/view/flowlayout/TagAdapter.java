/*
 * Stand-in for TagFlowLayout (com.zhy.view.flowlayout): supplies one tag view per item
 * and says which tags start out selected.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Whether the tag at position is shown selected when the adapter is set.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
