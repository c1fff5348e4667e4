/*
 * Shows two signup entries, each with how many people have already signed up, and opens the signup
 * details screen for whichever entry is tapped. reloadData fetches the counts through
 * loadSignupCounts, which fills the two count labels from the first two entries of the response.
 * Both entries open the same activity and differ only in the isSelective extra.
 */
package com.zennorel.masterleague.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.activity.MasterSelectiveSignUpDeatilesActivity;
import com.zennorel.masterleague.base.BaseFragment;
import com.zennorel.masterleague.bean.SignupSelectSoloBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.toast.ToastUtil;

import java.util.List;

public class SignupSelectSoloFragment extends BaseFragment {

    @BindView(R.id.tv_selective_people_num)
    TextView tvSelectivePeopleNum;
    @BindView(R.id.ll_selective)
    LinearLayout llSelective;
    @BindView(R.id.tv_through_people_num)
    TextView tvThroughPeopleNum;
    @BindView(R.id.rl_throughtrain)
    RelativeLayout rlThroughtrain;

    /**
     * Last list of signup entries; index 0 feeds the ll_selective count and index 1 feeds the
     * rl_throughtrain count.
     */
    private List<SignupSelectSoloBean.DataBean> dataList;
    private Intent intent;

    /** 更新选拔赛-报名人数和通兵班-报名人数*/
    private void loadSignupCounts(){
        // Both callbacks dismiss the dialog, so every request ends with it closed.
        loadingDialog.show();
        // No query parameters are sent, and clearing drops any left over from an earlier request.
        params.clear();
        ProtocolHelp.getInstance(getContext()).protocolHelp(params, "/newUserSignup/selectCompeteChoice",
                ProtocolManager.HttpMethod.GET, SignupSelectSoloBean.class,
                new ProtocolHelp.HttpCallBack() {
                    @Override
                    public void fail(String msg, int code) {
                        loadingDialog.dismiss();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void success(Object responseObject) {
                        loadingDialog.dismiss();
                        SignupSelectSoloBean response = (SignupSelectSoloBean)responseObject;
                        if(response!=null){
                            dataList = response.getData();
                            if(dataList != null){
                                // Both index 0 and index 1 are read, so the response is expected
                                // to hold at least two entries; a null entry just leaves its label
                                // unchanged.
                                SignupSelectSoloBean.DataBean bean1 = dataList.get(0);
                                if(bean1 != null){
                                    // For a count of 12 this label reads "12人已报名 · 免费". The second
                                    // label uses the same count format without the part after the
                                    // dot.
                                    tvSelectivePeopleNum.setText(bean1.getAlreadysignedupcount() + "人已报名 · 免费");
                                }
                                SignupSelectSoloBean.DataBean  bean2 = dataList.get(1);
                                if(bean2 != null){
                                    tvThroughPeopleNum.setText(bean2.getAlreadysignedupcount() + "人已报名");
                                }
                            }
                        }

                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_up_select_solo;
    }

    @Override
    protected void reloadData() {
        loadSignupCounts();
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Both rows open MasterSelectiveSignUpDeatilesActivity. isSelective is true for the
     * ll_selective row and false for the rl_throughtrain row.
     */
    @OnClick({R.id.ll_selective, R.id.rl_throughtrain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_selective:
                intent = new Intent(getContext(), MasterSelectiveSignUpDeatilesActivity.class);
                intent.putExtra("isSelective", true);
                startActivity(intent);
                break;
            case R.id.rl_throughtrain:
                intent = new Intent(getContext(), MasterSelectiveSignUpDeatilesActivity.class);
                intent.putExtra("isSelective", false);
                startActivity(intent);
                break;
        }
    }



}
