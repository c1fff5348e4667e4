/*
 * Shows a list of users with avatar, nickname, real-name status, level badge and a follow button,
 * and sends follow or unfollow requests when that button is tapped. Binding picks the button label
 * from the row's follow flag and from the mode passed at construction. A tap reads that label back
 * to choose the request type and posts the request. On reply, setFocusLabel relabels the button,
 * but first checks the row's tag so a recycled row is left alone. Each non-null reply also posts a
 * refresh event on the default EventBus.
 */
package com.zennorel.masterleague.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.LoginActivity;
import com.zennorel.masterleague.bean.EventBusMsg;
import com.zennorel.masterleague.bean.FocusOnBean;
import com.zennorel.masterleague.bean.MyFocusOnBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MyFocusOnAdapter extends BaseListAdapter<MyFocusOnBean.DataBean.ListBean, MyFocusOnAdapter.MyViewHolder> {

    /**
     * Request parameters shared by every row's click handler; each tap clears and refills the map
     * before sending.
     */
    protected Map<String, String> params = new HashMap<>();
    /**
     * Chooses between two label tables, both when binding and when handling a reply.
     */
    private boolean isMyFollowMode;

    public MyFocusOnAdapter(Context context, boolean isMyFollowMode) {
        super(context);
        this.isMyFollowMode = isMyFollowMode;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final MyFocusOnBean.DataBean.ListBean item = getItems().get(position);
        holder.position = position;
        // The bound item is stored as the tag so setFocusLabel can tell later whether this holder
        // still shows it.
        holder.itemView.setTag(item);
        if (item != null) {
            Glide.with(getContext())
                    .load(item.getHeadPortrait())
                    .apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr))
                    .into(holder.civImage);

            holder.tvName.setText(item.getUsernick());

            // Only a value of 1 shows 已实名 (verified); any other value shows 未实名.
            if (item.getIsIdentityAuthent() == 1) {
                holder.tvIsReal.setText("已实名");
            } else {
                holder.tvIsReal.setText("未实名");
            }

            // In this mode, flag 0 shows 取消关注, 1 shows 互相关注, and anything else shows 关注 in the
            // selected state. In the other mode, only 2 shows 已关注 and every other value shows 关注.
            // For example, flag 2 gives 关注 here but 已关注 in the other mode.
            if (isMyFollowMode) {
                if (item.getIsfollow() == 0) {
                    holder.tvFocusOn.setText("取消关注");
                    holder.tvFocusOn.setSelected(false);
                } else if (item.getIsfollow() == 1) {
                    holder.tvFocusOn.setText("互相关注");
                    holder.tvFocusOn.setSelected(false);
                } else {
                    holder.tvFocusOn.setText("关注");
                    holder.tvFocusOn.setSelected(true);
                }
            } else {
                if (item.getIsfollow() == 2) {
                    holder.tvFocusOn.setText("已关注");
                    holder.tvFocusOn.setSelected(false);
                } else {
                    holder.tvFocusOn.setText("关注");
                    holder.tvFocusOn.setSelected(true);
                }
            }

            // Only V1 to V7 set a badge. Any other level clears the background.
            switch (item.getLevel()) {
                case "V1":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip1_blue);
                    break;
                case "V2":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip2_blue);
                    break;
                case "V3":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip3_blue);
                    break;
                case "V4":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip4_blue);
                    break;
                case "V5":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip5_blue);
                    break;
                case "V6":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip6_blue);
                    break;
                case "V7":
                    holder.ivLevel.setBackgroundResource(R.mipmap.vip7_blue);
                    break;
                default:
                    holder.ivLevel.setBackgroundResource(0);
                    break;
            }

            // A new listener replaces the old one on each bind, so a recycled holder acts on its
            // current item.
            holder.tvFocusOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to the login screen and no request is made.
                    if (!MyApplication.getInstance().isLoggedIn()) {
                        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                        return;
                    }

                    params.clear();
                    params.put("followId", Integer.toString(item.getId()));

                    // The request type follows the label on screen. 关注 sends type 0 only; any
                    // other label, such as 取消关注 or 已关注, sends type 1 with status 0. Trimming keeps
                    // surrounding whitespace from changing the choice.
                    if ("关注".equals(holder.tvFocusOn.getText().toString().trim())) {
                        params.put("type", Integer.toString(0));
                    } else {
                        params.put("type", Integer.toString(1));
                        params.put("status", Integer.toString(0));
                    }

                    // The callback writes to the captured holder only while it is still bound to this item.
                    ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/gaoShOu/insertFollow", ProtocolManager.HttpMethod.POST,
                            FocusOnBean.class, new ProtocolHelp.HttpCallBack() {
                                @Override
                                public void fail(String msg, int requestCode) {
                                    ToastUtil.showInfoToast(msg);
                                }

                                @Override
                                public void success(Object o) {
                                    // The cast relies on the reply being of the FocusOnBean class
                                    // handed to protocolHelp.
                                    FocusOnBean bean = (FocusOnBean) o;
                                    if (bean != null) {
                                        // Here status 1 gives 已关注 and status 2 gives 互相关注, while
                                        // the other mode shows 已关注 for both. Any other status
                                        // resets the button to the selected 关注 state and shows an
                                        // info toast instead of a success toast.
                                        if (isMyFollowMode) {
                                            if (bean.getStatus() == 1) {
                                                setFocusLabel(holder, item, "已关注", false);
                                                ToastUtil.showSuccessToast(bean.getMessage());
                                            } else if (bean.getStatus() == 2) {
                                                setFocusLabel(holder, item, "互相关注", false);
                                                ToastUtil.showSuccessToast(bean.getMessage());
                                            } else {
                                                setFocusLabel(holder, item, "关注", true);
                                                ToastUtil.showInfoToast(bean.getMessage());
                                            }
                                        } else {
                                            if (bean.getStatus() == 1) {
                                                setFocusLabel(holder, item, "已关注", false);
                                                ToastUtil.showSuccessToast(bean.getMessage());
                                            } else if (bean.getStatus() == 2) {
                                                setFocusLabel(holder, item, "已关注", false);
                                                ToastUtil.showSuccessToast(bean.getMessage());
                                            } else {
                                                setFocusLabel(holder, item, "关注", true);
                                                ToastUtil.showInfoToast(bean.getMessage());
                                            }
                                        }

                                        // Sent after every non-null reply, whatever its status,
                                        // addressed to HomeMineFragment with from set to REFRESH.
                                        EventBusMsg msg = new EventBusMsg();
                                        msg.from = "REFRESH";
                                        msg.to = "HomeMineFragment";
                                        EventBus.getDefault().post(msg);
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * Compares the tag by reference: if the holder has since been bound to a different item, the
     * late reply changes nothing on screen.
     */
    private void setFocusLabel(MyViewHolder holder, MyFocusOnBean.DataBean.ListBean item, String text, boolean selected) {
        if (holder.itemView.getTag() != item) {
            return;
        }
        holder.tvFocusOn.setText(text);
        holder.tvFocusOn.setSelected(selected);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params but not attached, leaving
        // attachment to RecyclerView.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_focus_on, viewGroup, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.civ_image)
        CircleImageView civImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_is_real)
        TextView tvIsReal;
        @BindView(R.id.tv_focus_on)
        TextView tvFocusOn;
        @BindView(R.id.iv_level)
        ImageView ivLevel;

        /**
         * Adapter position recorded at bind time and reported by the row click.
         */
        int position;
        private final View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding must come before any field is used; it fills the @BindView fields through
            // the matching binding class.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener from the base adapter, a row tap does nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, position);
            }
        }
    }
}
