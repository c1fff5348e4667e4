/*
 * Shows a list of point amounts as tappable labels and tracks one selected entry. Tapping a label
 * passes its trimmed text to the OnItemSelectListener given at construction, remembers that row's
 * position, and rebinds every row so only the chosen label is in the selected state. The
 * constructor takes the essay-detail activity as its context.
 */
package com.zennorel.masterleague.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.EssayDetailesActivity;

public class ExceptionalIntegralAdapter extends BaseListAdapter<String,ExceptionalIntegralAdapter.MyViewHolder>{

    /**
     * -1 means nothing has been chosen yet.
     */
    private int selectedPosition=-1;//默认都没有选择
    private OnItemSelectListener listener;

    public ExceptionalIntegralAdapter(EssayDetailesActivity context, OnItemSelectListener listener){
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ExceptionalIntegralAdapter.MyViewHolder holder, final int position) {
        final String bean = getItems().get(position);
        holder.position = position;
        holder.rootView.setTag(bean);
        if (bean != null) {
            holder.tvNum.setText(bean);
            // While the value is -1, no row's selected state is written; once it is set, only the
            // matching position gets true. For example, after tapping the third label
            // selectedPosition is 2, so rows 0, 1 and 3 are set false.
            if(selectedPosition!=-1){
                if(selectedPosition==position){
                    holder.tvNum.setSelected(true);
                }else{
                    holder.tvNum.setSelected(false);
                }
            }
            holder.tvNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the label text, not the position. The full rebind clears
                    // the old selection wherever it is, since only the new position is stored.
                    listener.onItemSelected(holder.tvNum.getText().toString().trim());
                    selectedPosition=position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public ExceptionalIntegralAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exceptional_integral, parent,
                false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final  View rootView;
        @BindView(R.id.tv_num)
        TextView tvNum;
        int position;

        public MyViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            this.rootView=rootView;
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps on the row outside the label go to the item-click listener, if one is set, with
            // the bound position.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(rootView, position);
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(String data);
    }
}
