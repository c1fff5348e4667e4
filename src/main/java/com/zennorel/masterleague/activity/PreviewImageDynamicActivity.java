/*
 * Previews an image post before it is published, showing the title, body text and an image banner
 * from the launching Intent. The header shows the logged-in user's avatar and nickname, which are
 * fetched from the server. initView fills the text views and builds the banner from the Intent
 * extras. initData calls loadUserInfo, and that request's success callback fills the header.
 * Tapping a banner page opens LookBigImageViewActivity at that page, and the back text closes the
 * screen.
 */
package com.zennorel.masterleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennorel.masterleague.MyApplication;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.bean.UserInfoBean;
import com.zennorel.masterleague.request.ProtocolHelp;
import com.zennorel.masterleague.request.ProtocolManager;
import com.zennorel.masterleague.utils.ImageUrlUtils;
import com.zennorel.masterleague.utils.toast.ToastUtil;
import com.zennorel.masterleague.view.CircleImageView;
import com.zennorel.masterleague.view.bannerGallery.DynamicBannerViewPager;

import java.util.ArrayList;

public class PreviewImageDynamicActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.title_civ_image)
    CircleImageView titleCivImage;
    @BindView(R.id.title_tv_name)
    TextView titleTvName;
    @BindView(R.id.title_tv_time)
    TextView titleTvTime;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.banner)
    DynamicBannerViewPager banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Holds the last successful user-info response; it is written only in the success callback and
     * stays null until then.
     */
    private UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the @BindView fields and the tv_back click handler from this activity's views; the
        // bound fields are usable only after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        // A missing width or height extra comes back as 0, and both values go to
        // setPageSizeByRatio as its last two arguments.
        int width = intent.getIntExtra("width", 0);
        int height = intent.getIntExtra("height", 0);

        // Declared final so the page-click callback below can read the same list when it builds
        // the full-size URLs.
        final ArrayList<String> selectList = intent.getStringArrayListExtra("selectList");
        tvTitle.setText(title);
        tvContent.setText(content);
        // The banner is set up through one chain of calls: list and settings, then page size,
        // indicators and padding, then attachView, and the page-click listener last.
        banner
                .initBanner(selectList, true, 0.3f)
                .setPageSizeByRatio(0, 0, width, height)
                .setDefaultIndicators(9)
                .setIndicatorBottomPadding(5)
                .attachView()
                .setOnPageClickListener(new DynamicBannerViewPager.DynamicPageClickListener() { //设置单击监听了
                    @Override
                    public void onItemClick(int position) {
                        // The URL list is rebuilt on every click by passing each entry through
                        // ImageUrlUtils.changeUrl. Order is kept, so the clicked position still
                        // points at the same image; for example, position 2 is the third converted
                        // URL.
                        ArrayList<String> changeUrlList = new ArrayList<String>();
                        for (String url : selectList) {
                            changeUrlList.add(ImageUrlUtils.changeUrl(url));
                        }
                        Intent intent = new Intent(PreviewImageDynamicActivity.this, LookBigImageViewActivity.class);
                        intent.putExtra("dataList", changeUrlList);
                        intent.putExtra("position", position);

                        intent.putExtra("isShowLoad",true);


                        startActivity(intent);
                    }
                });


    }


    /**
     * 个人信息的查看
     */
    public void loadUserInfo() {
        // paramMap is shared by this activity's requests, so it is emptied first to keep keys from
        // an earlier request out of this GET.
        paramMap.clear();
        // The user id is sent as a decimal string, so 42 becomes "42".
        paramMap.put("userid", Integer.toString(MyApplication.getInstance().getUserId()));
        ProtocolHelp.getInstance(this).protocolHelp(paramMap, "/user/getLoginUserInfo", ProtocolManager.HttpMethod.GET, UserInfoBean.class, new ProtocolHelp.HttpCallBack() {
            @Override
            public void fail(String result, int code) {
                // On failure only a toast with the returned message is shown, and the header keeps
                // its layout defaults.
                ToastUtil.showInfoToast(result);
            }

            @Override
            public void success(Object result) {
                userInfo = (UserInfoBean) result;
                // Both the response and its user are null-checked, so a response without a user
                // leaves the header unchanged.
                if (userInfo != null) {
                    UserInfoBean.UserBean user = userInfo.getUser();
                    if (user != null) {
                        //先是加载用户的相关数据信息
                        Glide.with(PreviewImageDynamicActivity.this).load(user.getHeadPortrait()).apply(new RequestOptions().error(R.mipmap.touxiang_mr).placeholder(R.mipmap.touxiang_mr)).into(titleCivImage);
                        titleTvName.setText(user.getUsernick());
                        // The time label is a fixed text, not a value taken from the response.
                        titleTvTime.setText("刚刚");
                    }


                }


            }
        });
    }


    @Override
    protected void initListener2() {


    }

    @Override
    protected void initData() {
        // The header request starts here, so it is sent when the base class calls initData.
        loadUserInfo();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_dynamic_preview;
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        // Only tv_back is wired to this handler, and clicking it closes the preview.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
