/*
 * Connects OrderPayActivity's layout views to its fields and its single click handler. The
 * constructor looks up each view by id in source and casts it to the field's widget type. Nine
 * views also get a debouncing listener that forwards every click to target.onClick. Those nine
 * views are kept in this object's own fields so unbind can detach them later. unbind may be called
 * at most once: it nulls the activity's view fields, removes each listener and drops every
 * reference held here.
 */
package com.renbetro.mall.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.DividerLinearLayout;

public class OrderPayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call detects that and throws.
     */
    private OrderPayActivity target;
    /**
     * These fields keep every view that got a click listener, including views that have no field
     * on the activity, so that unbind can remove each listener.
     */
    private View chbAlipayView;
    private View chbWechatView;
    private View rlTabPayDepositView;
    private View rlTabPayMentionView;
    private View btnOrderPayView;
    private View relPaySelectAlipayView;
    private View relPaySelectWechatView;
    private View ivEditMentionNumView;
    private View tvEditCompletedView;

    /**
     * Must run on the UI thread, with source as the root that contains every listed id.
     * findRequiredView fails if an id is missing, and castView fails if the view is not the
     * requested class, so layout ids and field types must stay in step. The quoted description
     * strings are only used in those failure messages.
     */
    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;
        // Reused for each view that needs both a field and a listener, since the plain View must
        // be captured to attach the handler after casting.
        View view;
        view = Utils.findRequiredView(source, R.id.chb_pay_select_alipay,
                "field 'chbAlipay' and method 'onClick'");
        target.chbAlipay = Utils.castView(view, R.id.chb_pay_select_alipay, "field 'chbAlipay'",
                CheckBox.class);
        chbAlipayView = view;
        // The library's DebouncingOnClickListener drops a click that arrives before the previous
        // click's re-enable has been posted back to the main thread, so a rapid double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the same onClick, so the activity must tell the
                // sources apart by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chb_pay_select_wechat,
                "field 'chbWechat' and method 'onClick'");
        target.chbWechat = Utils.castView(view, R.id.chb_pay_select_wechat, "field 'chbWechat'",
                CheckBox.class);
        chbWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one call by findRequiredViewAsType,
        // and no reference to them is kept here.
        target.linHistory = Utils.findRequiredViewAsType(source, R.id.lin_order_pay_history,
                "field 'linHistory'", LinearLayout.class);
        target.linHistoryContainer = Utils.findRequiredViewAsType(source,
                R.id.lin_order_pay_history_container, "field 'linHistoryContainer'", LinearLayout.class);
        target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_tab_pay_deposit,
                "field 'rlTabPayDeposit' and method 'onClick'");
        target.rlTabPayDeposit = Utils.castView(view, R.id.rl_tab_pay_deposit, "field 'rlTabPayDeposit'",
                RelativeLayout.class);
        rlTabPayDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTabPayDeposit = Utils.findRequiredViewAsType(source, R.id.tv_tab_pay_deposit,
                "field 'tvTabPayDeposit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_tab_pay_mention,
                "field 'rlTabPayMention' and method 'onClick'");
        target.rlTabPayMention = Utils.castView(view, R.id.rl_tab_pay_mention, "field 'rlTabPayMention'",
                RelativeLayout.class);
        rlTabPayMentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTabPayMention = Utils.findRequiredViewAsType(source, R.id.tv_tab_pay_mention,
                "field 'tvTabPayMention'", TextView.class);
        target.dllOrderPayDetail = Utils.findRequiredViewAsType(source, R.id.dll_order_pay_detail,
                "field 'dllOrderPayDetail'", DividerLinearLayout.class);
        target.llPayDepositNum = Utils.findRequiredViewAsType(source, R.id.ll_pay_deposit_num,
                "field 'llPayDepositNum'", LinearLayout.class);
        target.tvPayDepositNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_deposit_num,
                "field 'tvPayDepositNum'", TextView.class);
        target.llPayMentionNum = Utils.findRequiredViewAsType(source, R.id.ll_pay_mention_num,
                "field 'llPayMentionNum'", LinearLayout.class);
        target.llEditMentionNum = Utils.findRequiredViewAsType(source, R.id.ll_edit_mention_num,
                "field 'llEditMentionNum'", LinearLayout.class);
        target.etEditMentionNum = Utils.findRequiredViewAsType(source, R.id.et_edit_mention_num,
                "field 'etEditMentionNum'", EditText.class);
        target.llShowMentionNum = Utils.findRequiredViewAsType(source, R.id.ll_show_mention_num,
                "field 'llShowMentionNum'", LinearLayout.class);
        target.tvShowMentionNum = Utils.findRequiredViewAsType(source, R.id.tv_show_mention_num,
                "field 'tvShowMentionNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_order_pay, "field 'btnOrderPay' and method 'onClick'");
        target.btnOrderPay = Utils.castView(view, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
        btnOrderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The next four ids have no field on the activity; each view is bound only for its
        // listener, and it is stored here solely so unbind can clear that listener.
        view = Utils.findRequiredView(source, R.id.rel_pay_select_alipay, "method 'onClick'");
        relPaySelectAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_pay_select_wechat, "method 'onClick'");
        relPaySelectWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit_mention_num, "method 'onClick'");
        ivEditMentionNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_completed, "method 'onClick'");
        tvEditCompletedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first marks the binding as cleared for the check above, before any other
        // field is reset.
        this.target = null;
        target.chbAlipay = null;
        target.chbWechat = null;
        target.linHistory = null;
        target.linHistoryContainer = null;
        target.llTabs = null;
        target.rlTabPayDeposit = null;
        target.tvTabPayDeposit = null;
        target.rlTabPayMention = null;
        target.tvTabPayMention = null;
        target.dllOrderPayDetail = null;
        target.llPayDepositNum = null;
        target.tvPayDepositNum = null;
        target.llPayMentionNum = null;
        target.llEditMentionNum = null;
        target.etEditMentionNum = null;
        target.llShowMentionNum = null;
        target.tvShowMentionNum = null;
        target.btnOrderPay = null;
        // Each anonymous listener captured the activity, so removing it stops these views from
        // keeping the activity reachable after unbind.
        chbAlipayView.setOnClickListener(null);
        chbAlipayView = null;
        chbWechatView.setOnClickListener(null);
        chbWechatView = null;
        rlTabPayDepositView.setOnClickListener(null);
        rlTabPayDepositView = null;
        rlTabPayMentionView.setOnClickListener(null);
        rlTabPayMentionView = null;
        btnOrderPayView.setOnClickListener(null);
        btnOrderPayView = null;
        relPaySelectAlipayView.setOnClickListener(null);
        relPaySelectAlipayView = null;
        relPaySelectWechatView.setOnClickListener(null);
        relPaySelectWechatView = null;
        ivEditMentionNumView.setOnClickListener(null);
        ivEditMentionNumView = null;
        tvEditCompletedView.setOnClickListener(null);
        tvEditCompletedView = null;
    }
}
