/*
 * Connects MasterInRemindTwoActivity to its layout in two phases. At construction, twenty-three
 * required views are looked up under a root and assigned to the activity's fields, and nine of
 * them also get a click listener. All nine listeners call the same onViewClicked(View) method on
 * the activity. At unbind(), those fields are nulled, the nine listeners are removed through the
 * references kept in this class, and the binding is marked spent. The layout must contain every id
 * looked up here, because a single missing or mistyped view aborts binding.
 */
package com.zennorel.masterleague.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennorel.masterleague.R;
import com.zennorel.masterleague.view.ProcessImageView;
import com.zennorel.masterleague.view.RoundImageView;
import com.zennorel.masterleague.view.TitleBar;

public class MasterInRemindTwoActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It is null after unbind(), and unbind() uses that state to reject a repeated
     * call.
     */
    private MasterInRemindTwoActivity target;

    /**
     * One field per view that got a listener: tvName, rlPaizhao, tvLiuyan, tvNext, rivImage,
     * tvCancle, llIconLayout, rivImageProve and tvCancleProve. They exist only so unbind() can
     * reach those views to clear the listener.
     */
    private View viewTvName;
    private View viewRlPaizhao;
    private View viewTvLiuyan;
    private View viewTvNext;
    private View viewRivImage;
    private View viewTvCancle;
    private View viewLlIconLayout;
    private View viewRivImageProve;
    private View viewTvCancleProve;

    @UiThread
    public MasterInRemindTwoActivity_ViewBinding(MasterInRemindTwoActivity target) {
        // The activity's window decor view serves as the root for every lookup, so the content
        // view has to be set before this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MasterInRemindTwoActivity_ViewBinding(final MasterInRemindTwoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException with the quoted field description when the id
        // is missing or the view has another class. Because lookups run top to bottom, a failure
        // leaves the fields assigned before it set and every later field unset.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        // Clickable views are found as plain View first, then cast with the same id and
        // description. The untyped reference is what the listener is attached to and what the
        // matching view field keeps.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewTvName = view;
        // The debouncing listener drops clicks that arrive too soon after a previous one. The
        // surviving click goes to onViewClicked with the clicked view, so one handler serves all
        // nine sources and must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Input and display views that are only read or written by the activity get a typed lookup
        // and no listener, so they need no view field here.
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etYingyebu = Utils.findRequiredViewAsType(source, R.id.et_yingyebu, "field 'etYingyebu'", EditText.class);
        target.etZhengshuNum = Utils.findRequiredViewAsType(source, R.id.et_zhengshu_num, "field 'etZhengshuNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_paizhao, "field 'rlPaizhao' and method 'onViewClicked'");
        target.rlPaizhao = Utils.castView(view, R.id.rl_paizhao, "field 'rlPaizhao'", RelativeLayout.class);
        viewRlPaizhao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_liuyan, "field 'tvLiuyan' and method 'onViewClicked'");
        target.tvLiuyan = Utils.castView(view, R.id.tv_liuyan, "field 'tvLiuyan'", TextView.class);
        viewTvLiuyan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_image, "field 'rivImage' and method 'onViewClicked'");
        target.rivImage = Utils.castView(view, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
        viewRivImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        viewTvCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlMaster = Utils.findRequiredViewAsType(source, R.id.rl_master, "field 'rlMaster'", RelativeLayout.class);
        target.rlPersonal = Utils.findRequiredViewAsType(source, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
        target.tvNameView = Utils.findRequiredViewAsType(source, R.id.tv_name_view, "field 'tvNameView'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvYingyebu = Utils.findRequiredViewAsType(source, R.id.tv_yingyebu, "field 'tvYingyebu'", TextView.class);
        // The container view llIconLayout is wired the same way as the text and image views, so a
        // click that reaches this container also arrives at onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_icon_layout, "field 'llIconLayout' and method 'onViewClicked'");
        target.llIconLayout = Utils.castView(view, R.id.ll_icon_layout, "field 'llIconLayout'", LinearLayout.class);
        viewLlIconLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_image_prove, "field 'rivImageProve' and method 'onViewClicked'");
        target.rivImageProve = Utils.castView(view, R.id.riv_image_prove, "field 'rivImageProve'", RoundImageView.class);
        viewRivImageProve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // pivProcessImageView sits between two clickable lookups but gets no listener. It is only
        // assigned to the activity and nulled again in unbind().
        target.pivProcessImageView = Utils.findRequiredViewAsType(source, R.id.piv_process_image_view, "field 'pivProcessImageView'", ProcessImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle_prove, "field 'tvCancleProve' and method 'onViewClicked'");
        target.tvCancleProve = Utils.castView(view, R.id.tv_cancle_prove, "field 'tvCancleProve'", TextView.class);
        viewTvCancleProve = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvExProve = Utils.findRequiredViewAsType(source, R.id.tv_ex_prove, "field 'tvExProve'", TextView.class);
        target.tvZhengshuNum = Utils.findRequiredViewAsType(source, R.id.tv_zhengshu_num, "field 'tvZhengshuNum'", TextView.class);
        target.tvZhengshuEx = Utils.findRequiredViewAsType(source, R.id.tv_zhengshu_ex, "field 'tvZhengshuEx'", TextView.class);
        // Last lookup. The constructor returns only if all twenty-three views were found with the
        // expected classes.
        target.etAuxiliaryId = Utils.findRequiredViewAsType(source, R.id.et_auxiliary_id, "field 'etAuxiliaryId'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MasterInRemindTwoActivity target = this.target;
        // A second unbind() call finds this.target already null and throws, because the view
        // fields below would also already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, including those without listeners.
        // Activity code that uses them after unbind() would get null.
        target.title = null;
        target.tvName = null;
        target.etCompanyName = null;
        target.etYingyebu = null;
        target.etZhengshuNum = null;
        target.rlPaizhao = null;
        target.tvLiuyan = null;
        target.tvNext = null;
        target.rivImage = null;
        target.tvCancle = null;
        target.rlMaster = null;
        target.rlPersonal = null;
        target.tvNameView = null;
        target.tvCompanyName = null;
        target.tvYingyebu = null;
        target.llIconLayout = null;
        target.rivImageProve = null;
        target.pivProcessImageView = null;
        target.tvCancleProve = null;
        target.tvExProve = null;
        target.tvZhengshuNum = null;
        target.tvZhengshuEx = null;
        target.etAuxiliaryId = null;

        // Removing each listener drops the activity reference that the anonymous listener
        // captured, then the view reference itself is released.
        viewTvName.setOnClickListener(null);
        viewTvName = null;
        viewRlPaizhao.setOnClickListener(null);
        viewRlPaizhao = null;
        viewTvLiuyan.setOnClickListener(null);
        viewTvLiuyan = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewRivImage.setOnClickListener(null);
        viewRivImage = null;
        viewTvCancle.setOnClickListener(null);
        viewTvCancle = null;
        viewLlIconLayout.setOnClickListener(null);
        viewLlIconLayout = null;
        viewRivImageProve.setOnClickListener(null);
        viewRivImageProve = null;
        viewTvCancleProve.setOnClickListener(null);
        viewTvCancleProve = null;
    }
}
