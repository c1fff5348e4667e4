/*
 * Title entry screen for a single course: the EditText's length is mirrored into a counter as the
 * user types, and the title bar's right button starts disabled. Both the back icon and the
 * hardware back key open a bottom exit dialog instead of leaving. In that dialog, tv_cancle only
 * closes it, while tv_exit closes it and finishes the activity.
 */
package com.zennorel.masterleague.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.base.BaseActivity;
import com.zennorel.masterleague.view.TitleBar;

public class CreatSingleCourseTitleActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_single_course_title;
    }

    @Override
    protected void initListener2() {

    }

    private void initTitleBar(){
        title.setCenterTitle("标题");
        title.setTxtLeftIcon(R.mipmap.back);
        title.setLeftTxtListener(new View.OnClickListener(){


            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        title.setRightTitle("确认");
        title.setRightTxtListener(new View.OnClickListener(){


            @Override
            public void onClick(View v) {

            }
        });
        title.getmTvRight().setEnabled(false);


        // afterTextChanged writes the char count: typing 'Hello' shows 5, and deleting everything
        // shows 0. length() counts UTF-16 units, so a single emoji usually adds 2.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    tvTextNum.setText(editable.length()+"");
                }else {
                    tvTextNum.setText("0");
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitleBar();

    }
    /**
     * Rebuilt on every showExitDialog call; only the latest instance is kept.
     */
    private AlertDialog exitDialog;
    public void showExitDialog() {
        exitDialog = new AlertDialog.Builder(CreatSingleCourseTitleActivity.this,
                R.style.Dialog_Transparent_Theme).create();
        exitDialog.show();// 在show方法之後调用
        exitDialog.getWindow().setContentView(
                R.layout.layout_creat_video_live_title_exit);// 设置布局文件
        // Cancelable, so the back key dismisses the dialog while it is showing rather than
        // reaching onKeyDown again.
        exitDialog.setCancelable(true);// 为确认对话框
        Window window = exitDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 底部显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Clearing these flags makes the dialog window focusable and allowed to use the soft
        // keyboard; SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus.
        exitDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        exitDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        exitDialog.findViewById(R.id.tv_cancle).setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.tv_exit).setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Dismissing before finish keeps the dialog's window from still being attached when
               // the activity is destroyed.
               exitDialog.dismiss();
               finish();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the bound fields are null before
        // this line.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键时弹出退出确认框
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            showExitDialog();
            return  true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
