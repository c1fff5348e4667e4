/*
 * Shows a screen of numbered TextViews and, when one is tapped, plays a YoYo animation on that
 * same view. ButterKnife fills the sixty-two tvN fields and routes clicks on all sixty-two ids to
 * onViewClicked, which picks a Techniques constant by view id. Each case pairs an id with the
 * field of the same number, so the animated view is the one tapped. The BaseActivity hooks are
 * left empty, so beyond the layout id all behaviour comes from the bindings and the click handler.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;

public class DonghuaActivity extends BaseActivity {



    @Override
    protected int getLayoutId() {
        return R.layout.activity_donghua;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks up views in the activity's window, so it has to run after the
        // content view is in place; otherwise the required bindings fail here.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener2() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Each tvN field is bound to R.id.tvN and is read nowhere but in onViewClicked, as the view
     * handed to playOn.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.tv14)
    TextView tv14;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.tv16)
    TextView tv16;
    @BindView(R.id.tv17)
    TextView tv17;
    @BindView(R.id.tv18)
    TextView tv18;
    @BindView(R.id.tv19)
    TextView tv19;
    @BindView(R.id.tv20)
    TextView tv20;
    @BindView(R.id.tv21)
    TextView tv21;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv23)
    TextView tv23;
    @BindView(R.id.tv24)
    TextView tv24;
    @BindView(R.id.tv25)
    TextView tv25;
    @BindView(R.id.tv26)
    TextView tv26;
    @BindView(R.id.tv27)
    TextView tv27;
    @BindView(R.id.tv28)
    TextView tv28;
    @BindView(R.id.tv29)
    TextView tv29;
    @BindView(R.id.tv30)
    TextView tv30;
    @BindView(R.id.tv31)
    TextView tv31;
    @BindView(R.id.tv32)
    TextView tv32;
    @BindView(R.id.tv33)
    TextView tv33;
    @BindView(R.id.tv34)
    TextView tv34;
    @BindView(R.id.tv35)
    TextView tv35;
    @BindView(R.id.tv36)
    TextView tv36;
    @BindView(R.id.tv37)
    TextView tv37;
    @BindView(R.id.tv38)
    TextView tv38;
    @BindView(R.id.tv39)
    TextView tv39;
    @BindView(R.id.tv40)
    TextView tv40;
    @BindView(R.id.tv41)
    TextView tv41;
    @BindView(R.id.tv42)
    TextView tv42;
    @BindView(R.id.tv43)
    TextView tv43;
    @BindView(R.id.tv44)
    TextView tv44;
    @BindView(R.id.tv45)
    TextView tv45;
    @BindView(R.id.tv46)
    TextView tv46;
    @BindView(R.id.tv47)
    TextView tv47;
    @BindView(R.id.tv48)
    TextView tv48;
    @BindView(R.id.tv49)
    TextView tv49;
    @BindView(R.id.tv50)
    TextView tv50;
    @BindView(R.id.tv51)
    TextView tv51;
    @BindView(R.id.tv52)
    TextView tv52;
    @BindView(R.id.tv53)
    TextView tv53;
    @BindView(R.id.tv54)
    TextView tv54;
    @BindView(R.id.tv55)
    TextView tv55;
    @BindView(R.id.tv56)
    TextView tv56;
    @BindView(R.id.tv57)
    TextView tv57;
    @BindView(R.id.tv58)
    TextView tv58;
    @BindView(R.id.tv59)
    TextView tv59;
    @BindView(R.id.tv60)
    TextView tv60;
    @BindView(R.id.tv61)
    TextView tv61;
    @BindView(R.id.tv62)
    TextView tv62;

    /**
     * The list names all sixty-two ids, tv1 to tv62, in no meaningful order, so a tap on any of
     * them reaches onViewClicked.
     */
    @OnClick({R.id.tv1, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14, R.id.tv15, R.id.tv16, R.id.tv17, R.id.tv18, R.id.tv19,R.id.tv20,R.id.tv2,R.id.tv21,R.id.tv22,R.id.tv23,R.id.tv24,R.id.tv25,R.id.tv26,R.id.tv27,R.id.tv28,R.id.tv29,R.id.tv3,R.id.tv30,R.id.tv31,R.id.tv32,R.id.tv33,R.id.tv34,R.id.tv35,R.id.tv36,R.id.tv37,R.id.tv38,R.id.tv39
            ,R.id.tv4,R.id.tv40,R.id.tv41,R.id.tv42,R.id.tv43,R.id.tv44,R.id.tv45,R.id.tv46,R.id.tv47,R.id.tv48,R.id.tv49,R.id.tv5,R.id.tv50,R.id.tv51,R.id.tv52,R.id.tv53,R.id.tv54,R.id.tv55,R.id.tv56,R.id.tv57,R.id.tv58,R.id.tv59
            ,R.id.tv6,R.id.tv60,R.id.tv61,R.id.tv62,R.id.tv7,R.id.tv8,R.id.tv9})
    public void onViewClicked(View view) {
        // Dispatch is by view id, and each case passes the field whose number matches its label.
        // Renumbering a view in the layout therefore means changing both the case label and the
        // playOn target. For example, a tap on tv46 matches case R.id.tv46 and slides tv46 itself
        // in from the right.
        switch (view.getId()) {
            // Slide group, tv45 to tv49: four In variants from each edge, then one Out to the
            // left. Every call here uses a 500 ms duration after a 100 ms delay, so a tap starts
            // the motion 100 ms later and it ends 600 ms after the tap.
            case R.id.tv45:
                //滑入_左
                YoYo.with(Techniques.SlideInLeft).duration(500).delay(100).playOn(tv45);

                break;
            case R.id.tv46:
                //滑入_右
                YoYo.with(Techniques.SlideInRight).duration(500).delay(100).playOn(tv46);

                break;
            case R.id.tv47:
                //滑入_上
                YoYo.with(Techniques.SlideInUp).duration(500).delay(100).playOn(tv47);


                break;
            case R.id.tv48:
                //滑入_下
                YoYo.with(Techniques.SlideInDown).duration(500).delay(100).playOn(tv48);

                break;
            case R.id.tv49:
                //滑出_左
                YoYo.with(Techniques.SlideOutLeft).duration(500).delay(100).playOn(tv49);

                break;

            // Zoom group: tv53 to tv57 use the ZoomIn variants and tv58 to tv62 the matching
            // ZoomOut variants, both halves in the same order, plain, Down, Left, Right, Up.
            case R.id.tv53:
                //缩放_入
                YoYo.with(Techniques.ZoomIn).duration(500).delay(100).playOn(tv53);

                break;
            case R.id.tv54:
                //缩放_入_下
                YoYo.with(Techniques.ZoomInDown).duration(500).delay(100).playOn(tv54);
                break;
            case R.id.tv55:
                //缩放_入_左
                YoYo.with(Techniques.ZoomInLeft).duration(500).delay(100).playOn(tv55);
                break;
            case R.id.tv56:
                //缩放_入_右
                YoYo.with(Techniques.ZoomInRight).duration(500).delay(100).playOn(tv56);
                break;
            case R.id.tv57:
                //缩放_入_上
                YoYo.with(Techniques.ZoomInUp).duration(500).delay(100).playOn(tv57);
                break;
            case R.id.tv58:
                //缩放_出
                YoYo.with(Techniques.ZoomOut).duration(500).delay(100).playOn(tv58);
                break;
            case R.id.tv59:
                //缩放_出_下
                YoYo.with(Techniques.ZoomOutDown).duration(500).delay(100).playOn(tv59);
                break;
            case R.id.tv60:
                //缩放_出_左
                YoYo.with(Techniques.ZoomOutLeft).duration(500).delay(100).playOn(tv60);
                break;
            case R.id.tv61:
                //缩放_出_右
                YoYo.with(Techniques.ZoomOutRight).duration(500).delay(100).playOn(tv61);
                break;
            case R.id.tv62:
                //缩放_出_上
                YoYo.with(Techniques.ZoomOutUp).duration(500).delay(100).playOn(tv62);
                break;
            // Effects group, tv7 to tv13, one Techniques constant per id in increasing order, with
            // the same 500 ms duration and 100 ms delay as the other groups.
            case R.id.tv7:
                //摇动
                YoYo.with(Techniques.Shake).duration(500).delay(100).playOn(tv7);

                break;
            case R.id.tv8:
                //摆动
                YoYo.with(Techniques.Swing).duration(500).delay(100).playOn(tv8);

                break;
            case R.id.tv9:
                //摇晃
                YoYo.with(Techniques.Wobble).duration(500).delay(100).playOn(tv9);

                break;
            case R.id.tv10:
                //弹跳
                YoYo.with(Techniques.Bounce).duration(500).delay(100).playOn(tv10);

                break;
            case R.id.tv11:
                //晃动
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(tv11);

                break;
            case R.id.tv12:
                //坐起来
                YoYo.with(Techniques.StandUp).duration(500).delay(100).playOn(tv12);

                break;
            case R.id.tv13:
                //摆摆晃
                YoYo.with(Techniques.Wave).duration(500).delay(100).playOn(tv13);

                break;
            // tv4 and tv6 keep the common timing; tv5, between them, is the exception noted below.
            case R.id.tv4:
                //闪烁
                YoYo.with(Techniques.Flash).duration(500).delay(100).playOn(tv4);


                break;
            // tv5 is the only case that passes duration(1000).delay(0). Every other case uses duration(500).delay(100).
            case R.id.tv5:
                //脉冲
                YoYo.with(Techniques.Pulse).duration(1000).delay(0).playOn(tv5);

                break;
            case R.id.tv6:
                //橡胶带
                YoYo.with(Techniques.RubberBand).duration(500).delay(100).playOn(tv6);


                break;
            // tv15 and tv16 form a pair, RollIn then RollOut; tv16 has no label comment but
            // follows the same pattern.
            case R.id.tv15:
                //rollIn
                YoYo.with(Techniques.RollIn).duration(500).delay(100).playOn(tv15);


                break;
            case R.id.tv16:
                YoYo.with(Techniques.RollOut).duration(500).delay(100).playOn(tv16);


                break;
            // Bounce group, tv17 to tv21: plain BounceIn followed by the directional variants
            // Down, Left, Right, Up.
            case R.id.tv17:
                //弹跳_入
                YoYo.with(Techniques.BounceIn).duration(500).delay(100).playOn(tv17);


                break;
            case R.id.tv18:
                //弹跳_入_下
                YoYo.with(Techniques.BounceInDown).duration(500).delay(100).playOn(tv18);


                break;
            case R.id.tv19:
                //弹跳_入_左
                YoYo.with(Techniques.BounceInLeft).duration(500).delay(100).playOn(tv19);


                break;
            case R.id.tv20:
                //弹跳_入_右
                YoYo.with(Techniques.BounceInRight).duration(500).delay(100).playOn(tv20);


                break;
            case R.id.tv21:
                //弹跳_入_上
                YoYo.with(Techniques.BounceInUp).duration(500).delay(100).playOn(tv21);


                break;
            // Fade group, tv22 to tv31: tv22 to tv26 fade in (plain, Up, Down, Left, Right) and
            // tv27 to tv31 fade out (plain, Down, Left, Right, Up). The direction order differs
            // between the two halves, so check ids case by case rather than assuming a pattern.
            case R.id.tv22:
                //渐显_入
                YoYo.with(Techniques.FadeIn).duration(500).delay(100).playOn(tv22);


                break;
            case R.id.tv23:
                //渐显_入_上
                YoYo.with(Techniques.FadeInUp).duration(500).delay(100).playOn(tv23);


                break;
            case R.id.tv24:
                //渐显_入_下
                YoYo.with(Techniques.FadeInDown).duration(500).delay(100).playOn(tv24);


                break;
            case R.id.tv25:
                //渐显_入_左
                YoYo.with(Techniques.FadeInLeft).duration(500).delay(100).playOn(tv25);


                break;
            case R.id.tv26:
                //渐显_入_右
                YoYo.with(Techniques.FadeInRight).duration(500).delay(100).playOn(tv26);


                break;
            case R.id.tv27:
                //渐显_出
                YoYo.with(Techniques.FadeOut).duration(500).delay(100).playOn(tv27);


                break;
            case R.id.tv28:
                //渐显_出_下
                YoYo.with(Techniques.FadeOutDown).duration(500).delay(100).playOn(tv28);
                break;

            case R.id.tv29:
                //渐显_出_左
                YoYo.with(Techniques.FadeOutLeft).duration(500).delay(100).playOn(tv29);
                break;
            case R.id.tv30:
                //渐显_出_右
                YoYo.with(Techniques.FadeOutRight).duration(500).delay(100).playOn(tv30);
                break;
            case R.id.tv31:
                //渐显_出_上
                YoYo.with(Techniques.FadeOutUp).duration(500).delay(100).playOn(tv31);
                break;
            // Flip group: tv32 and tv33 flip around the X axis, in then out, and tv34 flips out
            // around Y.
            case R.id.tv32:
                //翻转_入
                YoYo.with(Techniques.FlipInX).duration(500).delay(100).playOn(tv32);
                break;
            case R.id.tv33:
                //翻转_出
                YoYo.with(Techniques.FlipOutX).duration(500).delay(100).playOn(tv33);
                break;
            case R.id.tv34:
                //翻转_出_Y
                YoYo.with(Techniques.FlipOutY).duration(500).delay(100).playOn(tv34);
                break;
            // Rotate group, tv35 to tv44: tv35 to tv39 rotate in and tv40 to tv44 rotate out, each
            // half plain first, then DownLeft, DownRight, UpLeft, UpRight.
            case R.id.tv35:
                //旋转_入
                YoYo.with(Techniques.RotateIn).duration(500).delay(100).playOn(tv35);
                break;
            case R.id.tv36:
                //旋转_入_下_左
                YoYo.with(Techniques.RotateInDownLeft).duration(500).delay(100).playOn(tv36);
                break;
            case R.id.tv37:
                //旋转_入_下_右
                YoYo.with(Techniques.RotateInDownRight).duration(500).delay(100).playOn(tv37);
                break;
            case R.id.tv38:
                //旋转_入_上_左
                YoYo.with(Techniques.RotateInUpLeft).duration(500).delay(100).playOn(tv38);
                break;
            case R.id.tv39:
                //旋转_入_上_右
                YoYo.with(Techniques.RotateInUpRight).duration(500).delay(100).playOn(tv39);
                break;


            case R.id.tv40:
                //旋转_出
                YoYo.with(Techniques.RotateOut).duration(500).delay(100).playOn(tv40);
                break;
            case R.id.tv41:
                //旋转_出_下_左
                YoYo.with(Techniques.RotateOutDownLeft).duration(500).delay(100).playOn(tv41);
                break;
            case R.id.tv42:
                //旋转_出_下_右
                YoYo.with(Techniques.RotateOutDownRight).duration(500).delay(100).playOn(tv42);
                break;
            case R.id.tv43:
                //旋转_出_上_左
                YoYo.with(Techniques.RotateOutUpLeft).duration(500).delay(100).playOn(tv43);
                break;
            case R.id.tv44:
                //旋转_出_上_右
                YoYo.with(Techniques.RotateOutUpRight).duration(500).delay(100).playOn(tv44);
                break;


        }
    }
}
