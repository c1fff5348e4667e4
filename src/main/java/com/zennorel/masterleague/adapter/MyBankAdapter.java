/*
 * Shows saved bank cards from MyBankBean.DataBean items: the bank name, a masked card number, a
 * logo loaded with Glide, and an unbind button. The pageType given at construction decides whether
 * that button is shown. A press on the button passes the row's position and bean to the
 * UnbindListener supplied by the owner. A tap on the rest of the row goes to the inherited
 * itemClickListener.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.bean.MyBankBean;
import com.zennorel.masterleague.view.CircleImageView;

public class MyBankAdapter extends BaseListAdapter<MyBankBean.DataBean, MyBankAdapter.MyViewHolder> {
    /**
     * Must be non-null, because a press on the unbind button calls it without a check.
     */
    private UnbindListener unbindListener;
    /**
     * Only the value "SELECTBANK" changes behaviour, by hiding the unbind button.
     */
    private String pageType;
    public MyBankAdapter(Context context,UnbindListener unbindListener,String pageType) {
        super(context);
        this.unbindListener=unbindListener;
        this.pageType=pageType;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyBankBean.DataBean dataBean = getItems().get(position);
        holder.position = position;
        holder.contentView.setTag(dataBean);
        if (dataBean != null) {
            holder.tvBankName.setText(dataBean.getOpeningbank());
            String cardInfo = dataBean.getCardnumber();
            // Keeps only the last four characters after a fixed mask, e.g. "6222020200112233"
            // shows as "**** **** **** 2233". The card number must be non-null and at least four
            // characters long for this substring.
            holder.tvBankNum.setText("**** **** **** "+cardInfo.substring(cardInfo.length()-4,cardInfo.length()));
            // Loaded with default request options into the circular view, with Glide tied to the
            // adapter's Context.
            Glide.with(getContext()).load(dataBean.getCardLogo()).apply(new RequestOptions()).into(holder.civImage);
            // Visibility is set both ways because holders are reused between rows.
            if ("SELECTBANK".equals(pageType)){
                holder.tvUnBind.setVisibility(View.GONE);
            }else {
                holder.tvUnBind.setVisibility(View.VISIBLE);
            }
            holder.tvUnBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time, not one looked up when the
                    // button is pressed.
                    unbindListener.onUnbind(position,dataBean);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bank, parent, false);
        return new MyViewHolder(convertView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.civ_image)
        CircleImageView civImage;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_bank_num)
        TextView tvBankNum;
        @BindView(R.id.tv_un_bind)
        TextView tvUnBind;
        int position;
        private final View contentView;

        public MyViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            this.contentView = contentView;
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(contentView, position);
        }
    }
    /**
     * Callback through which the owner handles an unbind request. The adapter itself does not
     * remove the item.
     */
    public interface UnbindListener{
        public void onUnbind(int position,MyBankBean.DataBean dataBean);
    }
}
