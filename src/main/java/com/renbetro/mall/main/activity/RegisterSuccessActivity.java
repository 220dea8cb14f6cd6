/*
 * Shows the screen that follows registration. onCreate inflates dialog_register_success and hides
 * the inherited title bar. It narrows the content box to 80% of the screen width and fills the
 * title from a RedPacketDO passed in the launching Intent under the key "redPacketInfo". Both
 * buttons only close the activity.
 */
package com.renbetro.mall.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.AppUtils;
import com.renbetro.mall.mine.entity.RedPacketDO;

/**
 * 注册成功后弹窗显示红包
 */
public class RegisterSuccessActivity extends TaoqiActivity {
    @BindView(R.id.rel_register_success)
    RelativeLayout relContainer;
    @BindView(R.id.tv_register_success_title)
    TextView tvTitle;

    /**
     * 调整容器宽度为屏幕宽度的0.8倍
     */
    private void adjustContainerWidth(){
        // The int cast truncates the width. A 1080 px screen gives 864 px; a 1079 px screen gives
        // 863.2, stored as 863. The height stays WRAP_CONTENT.
        int screenWidth = DeviceUtils.getScreenWidth(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(screenWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        relContainer.setLayoutParams(params);
    }

    @OnClick({R.id.tv_register_success_cancel, R.id.tv_register_success_know})
    public void onClick(View v){
        // Both bound ids lead to finish(), so cancel and acknowledge behave the same; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_register_success_cancel:// 取消
                finish();
                break;
            case R.id.tv_register_success_know:// 知晓了
                finish();
                break;
        }
    }

    /**
     * 弹窗中显示红包金额相关文言信息
     */
    private void showRedPacketTitle(){
        Intent intent = getIntent();
        if (intent != null){
            // With no Intent, or no extra under this key, the title keeps the text from the
            // layout.
            Parcelable redPacketInfoParcelable = intent.getParcelableExtra("redPacketInfo");
            if (redPacketInfoParcelable != null){
                RedPacketDO redPacketInfo = (RedPacketDO)redPacketInfoParcelable;
                // The text is assembled in order: the packet title, then the result of
                // AppUtils.formatRatio(amount, 100) followed by 元, then the fixed arrival notice
                // with its line break.
                tvTitle.setText(redPacketInfo.getTitle()
                        .concat(AppUtils.formatRatio(redPacketInfo.getAmount(), 100) + "元")
                        .concat("已到账，\n请在‘个人中心’-‘我的红包’中查收"));
            }
        }
    }

    public void onEvent(Object event) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_success);
        // 隐藏标题栏
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        // Both helpers touch views from dialog_register_success, so they may run only after
        // setContentView.
        adjustContainerWidth();
        showRedPacketTitle();
    }
}
