/*
 * Lists fans in a RecyclerView, each row showing an avatar, nickname, real-name status, level
 * badge and a follow button whose label depends on the follow state. A constructor flag chooses
 * how the follow state is read: in one mode it has two states, in the other three. A tap on the
 * follow button sends a user who is not logged in to the login screen. Otherwise the tap posts a
 * follow or unfollow request chosen from the button's current label. On a non-null response the
 * label is updated if the row still shows the same item, a toast is shown, and a refresh message
 * is posted on EventBus.
 */
package com.zennorel.masterleague.adapter;

import android.annotation.SuppressLint;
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
import com.zennorel.masterleague.bean.MyFansBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * @my 我的粉丝
 */

public class MyFansAdapter extends BaseListAdapter<MyFansBean.DataBean.ListBean, MyFansAdapter.MyViewHolder> {

    /**
     * A single map is shared by all rows; each click clears and refills it before starting a
     * request.
     */
    protected Map<String, String> extraParams;
    /**
     * When true, isfollow is read as 1 for mutual follow and anything else for not followed; when
     * false, 2 means followed, 3 means mutual and anything else means not followed.
     */
    private boolean mutualFollowOnly;

    public MyFansAdapter(Context context, boolean mutualFollowOnly) {
        super(context);
        this.extraParams = new HashMap();
        this.mutualFollowOnly = mutualFollowOnly;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final MyFansBean.DataBean.ListBean item = getItems().get(position);
        // onClick reports this index, which stays as at the last bind.
        holder.position = position;
        // The tag is compared later in the request callback to check whether this holder still
        // shows the same item.
        holder.itemView.setTag(item);
        if (item != null) {
            // The default avatar shows while loading and also replaces an image that fails to
            // load.
            Glide.with(getContext()).load(item.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(holder.civImage);
            holder.tvName.setText(item.getUsernick());    //设置昵称
            // Only the value 1 counts as verified; any other value shows the unverified label.
            if (item.getIsIdentityAuthent() == 1) {
                holder.tvIsReal.setText("已实名");          //设置实名认证
            } else {
                holder.tvIsReal.setText("未实名");
            }
            // Of the possible labels, only 关注 sets the selected state to true, and the click
            // handler below reads that label back to choose the request type.
            if (mutualFollowOnly) {
                //此模式下仅有关注和互相关注两种状态
                if (item.getIsfollow() == 1) {
                    holder.tvFocusOn.setText("互相关注");
                    holder.tvFocusOn.setSelected(false);
                } else{
                    holder.tvFocusOn.setText("关注");
                    holder.tvFocusOn.setSelected(true);
                }
            } else {
                if (item.getIsfollow() == 2) {
                    holder.tvFocusOn.setText("已关注");
                    holder.tvFocusOn.setSelected(false);
                } else if (item.getIsfollow() == 3) {
                    holder.tvFocusOn.setText("互相关注");
                    holder.tvFocusOn.setSelected(false);
                } else {
                    holder.tvFocusOn.setText("关注");
                    holder.tvFocusOn.setSelected(true);
                }
            }

            // Only V1 to V7 set a badge; any other level clears the view's background.
            switch (item.getLevel()){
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

            //设置关注点击事件,关注 与 取消关注状态切换
            holder.tvFocusOn.setOnClickListener(new View.OnClickListener() {
                // A new listener is set on every bind and captures this bind's item and holder, so
                // a recycled row replaces the listener with one for its new item.
                @Override
                public void onClick(View v) {
                    //1、判断是否登录
                    if (!MyApplication.getInstance().isLoggedIn()) {
                        //请登录
                        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        //2、已登录则继续执行
                        extraParams.clear();
                        // The followed user is identified by the item's id.
                        extraParams.put("followId", Integer.toString(item.getId()));
                        // Only the exact trimmed label 关注 sends type 0 (follow); the labels 已关注
                        // and 互相关注 both send type 1 with status 1.
                        if ("关注".equals(holder.tvFocusOn.getText().toString().trim())) {
                            //点击关注
                            extraParams.put("type", Integer.toString(0));
                        } else {
                            //点击取消关注
                            extraParams.put("type", Integer.toString(1));
                            // The status key is only added for the unfollow request; clear() above
                            // removes it before a later follow request.
                            extraParams.put("status", Integer.toString(1));
                        }
                        //请求关注接口
                        ProtocolHelp.getInstance(getContext()).protocolHelp(extraParams, "/gaoShOu/insertFollow",
                                ProtocolManager.HttpMethod.POST, FocusOnBean.class, new ProtocolHelp.HttpCallBack() {
                                    // The response is only acted on when it arrives as a non-null
                                    // FocusOnBean.
                                    @Override
                                    public void success(Object object) {

                                        FocusOnBean bean = (FocusOnBean) object;
                                        if (null != bean) {
                                            // The label is updated only while the holder still shows this item.
                                            boolean sameRow = holder.itemView.getTag() == item;
                                            // Status 1 shows 已关注, status 2 shows 互相关注, and any
                                            // other status is treated as unfollowed and resets the
                                            // label to 关注 with an info toast instead of a success
                                            // toast.
                                            if (bean.getStatus() == 1) {
                                                //关注
                                                if (sameRow) {
                                                    holder.tvFocusOn.setText("已关注");
                                                    holder.tvFocusOn.setSelected(false);
                                                }
                                                ToastUtil.showSuccessToast(bean.getMessage());
                                            } else if (bean.getStatus() == 2) {
                                                //互相关注
                                                if (sameRow) {
                                                    holder.tvFocusOn.setText("互相关注");
                                                    holder.tvFocusOn.setSelected(false);
                                                }
                                                ToastUtil.showSuccessToast(bean.getMessage());
                                            } else {
                                                //取消关注
                                                if (sameRow) {
                                                    holder.tvFocusOn.setText("关注");
                                                    holder.tvFocusOn.setSelected(true);
                                                }
                                                ToastUtil.showInfoToast(bean.getMessage());
                                            }
                                            // The refresh message is posted after every non-null
                                            // response, whatever the status and whether the row
                                            // still matched.
                                            EventBusMsg msg = new EventBusMsg();
                                            msg.from = "REFRESH";
                                            msg.to = "HomeMineFragment";
                                            EventBus.getDefault().post(msg);
                                        }
                                    }

                                    @Override
                                    public void fail(String errCode, int errType) {
                                        // The error code string itself is shown as the toast text,
                                        // and the button label is left as it was.
                                        ToastUtil.showInfoToast(errCode);
                                    }
                                });
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All fan rows use the item_my_focus_on layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_focus_on, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        int position;
        /**
         * Hides ViewHolder's public itemView with a private field that holds the same view.
         */
        private final View itemView;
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

        public MyViewHolder(View itemView) {
            super(itemView);
            // The @BindView fields must be filled here before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If no listener is registered, a tap on the row itself does nothing; the follow
            // button has its own listener.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this.itemView, this.position);
            }
        }
    }
}
