/*
 * Title bar view that inflates the title_bar layout into itself, with left, center and right slots
 * holding image and text views. Every getter for one of those image or text views also makes it
 * visible, so each setter for text, color, listener or icon shows its view as a side effect, while
 * the four container getters leave visibility alone.
 */
package com.zennorel.masterleague.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennorel.masterleague.R;

public class TitleBar extends LinearLayout {
    /**
     * Filled once by initView from the inflated layout; an id absent from it would leave its field
     * null.
     */
    private ImageView mImgBtnLeft;
    private TextView mTvLeft;
    private ImageView mImgCenter;
    private TextView mTvCenter;
    private TextView mTvCenterSmall;
    private ImageView mImgBtnRight;
    private TextView mTvRight;
    private TextView mTvRight2;

    private RelativeLayout mRlTitleViewRoot;
    private LinearLayout mLlTitleLeft;
    private LinearLayout mLlTitleCenter;
    private LinearLayout mLlTitleRight;

    public TitleBar(Context context) {
        super(context);
        // All three constructors inflate the same layout, so the bar works both from code and from
        // XML.
        initView(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot true adds the layout as a child of this LinearLayout, which is why the
        // lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this, true);
        //左边的控件
        mImgBtnLeft = (ImageView) findViewById(R.id.view_title_btnLeft);
        mTvLeft = (TextView) findViewById(R.id.view_title_txtLeft);

        //中间的控件
        mImgCenter = (ImageView) findViewById(R.id.view_title_imgCenter);
        mTvCenter = (TextView) findViewById(R.id.view_title_txtCenter);
        mTvCenterSmall = (TextView) findViewById(R.id.view_title_txtCenter_small);

        //右边的控件
        mImgBtnRight = (ImageView) findViewById(R.id.view_title_btnRight);
        mTvRight = (TextView) findViewById(R.id.view_title_txtRight);
        // mTvRight2 is the view with id view_title_txtRight1.
        mTvRight2 = (TextView) findViewById(R.id.view_title_txtRight1);

        mRlTitleViewRoot = (RelativeLayout) findViewById(R.id.rl_title_view_root);

        mLlTitleLeft = (LinearLayout) findViewById(R.id.ll_title_view_left);
        mLlTitleCenter = (LinearLayout) findViewById(R.id.ll_title_view_center);
        mLlTitleRight = (LinearLayout) findViewById(R.id.ll_title_view_right);
    }

    public ImageView getmImgBtnLeft() {
        // Visibility is forced on each call, so fetching a view only to read it also shows it.
        mImgBtnLeft.setVisibility(VISIBLE);
        return mImgBtnLeft;
    }

    public ImageView getmImgBtnRight() {
        mImgBtnRight.setVisibility(VISIBLE);
        return mImgBtnRight;
    }

    public ImageView getmImgCenter() {
        mImgCenter.setVisibility(VISIBLE);
        return mImgCenter;
    }

    public LinearLayout getmLlTitleCenter() {
        return mLlTitleCenter;
    }

    public LinearLayout getmLlTitleLeft() {
        return mLlTitleLeft;
    }

    public LinearLayout getmLlTitleRight() {
        return mLlTitleRight;
    }

    public RelativeLayout getmRlTitleViewRoot() {
        return mRlTitleViewRoot;
    }

    public TextView getmTvCenter() {
        mTvCenter.setVisibility(VISIBLE);
        return mTvCenter;
    }

    public TextView getmTvCenterSmall() {
        mTvCenterSmall.setVisibility(VISIBLE);
        return mTvCenterSmall;
    }

    public TextView getmTvLeft() {
        mTvLeft.setVisibility(VISIBLE);
        return mTvLeft;
    }

    public TextView getmTvRight() {
        mTvRight.setVisibility(VISIBLE);
        return mTvRight;
    }

    public TextView getmTvRight2() {
        mTvRight2.setVisibility(VISIBLE);
        return mTvRight2;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overrides the LinearLayout method so the color goes to the inner root layout; this
        // view's own background stays unchanged.
        getmRlTitleViewRoot().setBackgroundColor(color);
    }

    public void setCenterSmallTitle(String text) {
        // Sets and shows the small center text, which is separate from the main center title.
        getmTvCenterSmall().setText(text);
    }

    public void setCenterTitle(String text) {
        getmTvCenter().setText(text);
    }

    public void setCenterTxtListener(View.OnClickListener l) {
        getmTvCenter().setOnClickListener(l);
    }

    public void setLeftTitle(String text) {
        getmTvLeft().setText(text);
    }

    public void setLeftTxtListener(View.OnClickListener l) {
        getmTvLeft().setOnClickListener(l);
    }

    //监听
    public void setRightImgListener(View.OnClickListener l) {
        // The right image is the only image with a listener setter; other images are reached
        // through their getters.
        getmImgBtnRight().setOnClickListener(l);
    }

    public void setRightTitle(String text) {
        getmTvRight().setText(text);
    }

    public void setRightTitle2(String text) {
        getmTvRight2().setText(text);
    }

    public void setRightTxt2Listener(View.OnClickListener l) {
        getmTvRight2().setOnClickListener(l);
    }

    public void setRightTxtListener(View.OnClickListener l) {
        getmTvRight().setOnClickListener(l);
    }

    //中间字体
    public void setTextCenterColor(int color) {
        getmTvCenter().setTextColor(color);
    }

    public void setTextCenterSmallColor(int color) {
        getmTvCenterSmall().setTextColor(color);
    }

    //左侧字体颜色
    public void setTextLeftColor(int color) {
        getmTvLeft().setTextColor(color);
    }

    //右侧字体颜色
    public void setTextRight2Color(int color) {
        getmTvRight2().setTextColor(color);
    }

    //右侧字体颜色
    public void setTextRightColor(int color) {
        getmTvRight().setTextColor(color);
    }

    public void setTxtLeftIcon(int rid) {
        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws with
        // the bounds already on the drawable, unlike setCompoundDrawablesWithIntrinsicBounds.
        Drawable drawable = getResources().getDrawable(rid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon sits left of the left text, which is kept.
        getmTvLeft().setCompoundDrawables(drawable, null, null, null);
    }

    public void setTxtRight2Icon(int rid) {
        Drawable drawable = getResources().getDrawable(rid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Clears the text so only the icon shows, at the right end of the view.
        getmTvRight2().setText("");
        getmTvRight2().setCompoundDrawables(null, null, drawable, null);
    }

    public void setTxtRightIcon(int rid) {
        Drawable drawable = getResources().getDrawable(rid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Same as for the second right text: the text is cleared and the icon placed on the right.
        getmTvRight().setText("");
        getmTvRight().setCompoundDrawables(null, null, drawable, null);
    }

}
