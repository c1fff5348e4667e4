/*
 * Keeps a RecyclerView adapter's rows in a LinkedList and gives subclasses shared list editing,
 * lookup and listener wiring. Most replacement calls (setItems, setData, setNewData, replaceData,
 * refreshData) funnel into replaceItems, and addItems and addData funnel into appendItems; these
 * paths end with notifyDataSetChanged so the whole list redraws. Removal by position does not
 * notify, so the caller refreshes the view afterwards. An optional ItemFilter can veto single
 * removals, and subclass holders read itemClickListener to report taps.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {


    /**
     * Starts empty, but the two-argument constructor and setItemList adopt the caller's list
     * as-is, so it can become null; getItemCount and replaceItems allow for that.
     */
    protected LinkedList<T> items=new LinkedList<>();

    protected ItemClickListener itemClickListener;

    protected ItemFilter itemFilter;

    public interface ItemFilter {
        public boolean accept(int pos);
    }

    public interface ItemClickListener {
        public void onItemClick(View v, int pos);

        public boolean onItemLongClick(int pos);
    }


    public void addItems(List<T> items) {
        appendItems(items);//这里都是追加
    }

    public void clear(){
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Each element is pushed to the front in turn, so the batch ends up reversed: prepending [a,
     * b] to [x] gives [b, a, x]. The view is notified even when nothing was added.
     */
    public void prependItems(List<T> items) {
        if (items != null && items.size() > 0) {
            for (T item : items)
                this.items.addFirst(item);
        }
        notifyDataSetChanged();
    }

    public void appendItems(List<T> items) {
        if (items != null && items.size() > 0)
            this.items.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The filter is asked first so it can keep an item, then positions at or past the end are
     * ignored; nothing is notified here.
     */
    public void removeItem(int pos) {
        if (itemFilter != null && !itemFilter.accept(pos))
            return;
        if (pos >= getItemCount())
            return;

        items.remove(pos);
    }

    /**
     * Sorts the caller's array in place, then removes from the highest position down so earlier
     * removals don't shift indexes still pending. Removing {3, 1} from [a, b, c, d] takes d, then
     * b, leaving [a, c].
     */
    public void removeItems(int[] positions) {
        if (positions.length <= 0)
            return;

        Arrays.sort(positions);
        for (int i = positions.length - 1; i >= 0; --i)
            removeItem(positions[i]);
    }

    protected final Context context;

    protected Context getContext() {
        return context;
    }

    /**
     * Builds a new ArrayList with the same element references, so adding to or removing from the
     * copy leaves the adapter's list alone.
     */
    public ArrayList<T> copyItems() {
        ArrayList<T> itemCopy = new ArrayList<>();
        for (T it : items) {
            itemCopy.add(it);
        }

        return itemCopy;
    }

    /**
     * Returns the live list, not a copy; changing it alters the adapter without any notify.
     */
    public LinkedList<T> getItems() {
        return items!=null?items:null;
    }
   public void  setItems(List<T> mList){
        replaceItems(mList);
    }

    /**
     * Adopts the caller's list by reference, so later changes the caller makes show up here
     * without notification.
     */
    public void  setItemList(LinkedList<T> mList){
        items = null;
        items = mList;
       notifyDataSetChanged();
    }

    /**
     * A null argument leaves the current rows in place. Because the clear runs before the copy,
     * passing the adapter's own list leaves it empty.
     */
    public void replaceItems(List<T> items) {
        if (items == null)
            return;

        if (this.items == null)
            this.items = new LinkedList<>();
        else
            this.items.clear();

        for (int i = 0; i < items.size(); ++i)
            this.items.add(i, items.get(i));

        notifyDataSetChanged();
    }

    public void setItemFilter(ItemFilter itemFilter) {
        this.itemFilter = itemFilter;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The other names callers use: setData (null clears the list), setNewData, replaceData and
     * refreshData replace the items, addData appends, getData returns them.
     */
    public void setData(List<T> items) {
        replaceItems(items == null ? new ArrayList<T>() : items);
    }

    public void setNewData(List<T> items) {
        replaceItems(items);
    }

    public void replaceData(List<T> items) {
        replaceItems(items);
    }

    public void refreshData(List<T> items) {
        replaceItems(items);
    }

    public void addData(List<T> items) {
        addItems(items);
    }

    public List<T> getData() {
        return getItems();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        setItemClickListener(itemClickListener);
    }


    public BaseListAdapter(Context context) {

        this.context = context;
    }

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public BaseListAdapter(Context context, LinkedList<T> items) {
        this.context = context;
        this.items = items;
    }


}
