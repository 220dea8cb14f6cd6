/*
 * Shows the search screen. The header fades in, then the content area appears, the input takes
 * focus and the soft keyboard opens. onCreate reads an optional preset keyword from the launch
 * Intent and asks a DefaultSearchKeyPresenter for a hot search word. That word comes back through
 * showHotSearchWords and becomes the input hint, and the preset keyword is written into the input
 * only at that point. Pressing Enter or Search submits: a non-empty keyword is stored,
 * MainActivity is opened and the keyword is cached, while an empty one opens the hot word's action
 * URL or shows a toast.
 */
package com.renbetro.mall.main.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortebex.framework.core.DeviceUtils;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.widget.ClearEditText;
import com.renbetro.mall.main.SearchController;
import com.renbetro.mall.main.entity.HotSearchWordDataDO;
import com.renbetro.mall.main.presenter.DefaultSearchKeyPresenter;
import com.renbetro.mall.main.view.impl.IDefaultSearchKeyView;
import com.renbetro.mall.router.Router;

import javax.inject.Inject;

public class SearchActivity extends TaoqiActivity implements View.OnKeyListener, IDefaultSearchKeyView {
    @BindView(R.id.tv_search_cancel) TextView tvSearchCancel;
    @BindView(R.id.lin_search_head) LinearLayout linHead;
    @BindView(R.id.et_search_input) ClearEditText etSearchInput;
    @BindView(R.id.rel_search_content) RelativeLayout relContent;
    @Inject SearchController searchController;
    @Inject LoginController loginController;
    /**
     * Latest hot word from the presenter, null until showHotSearchWords runs; it decides whether
     * an empty submit opens a URL or shows a toast.
     */
    private HotSearchWordDataDO hotSearchWord;
    /**
     * Starts empty, but getBitmap overwrites it with the Intent extra, which is null when the
     * launch Intent lacks that extra.
     */
    private String presetKey = "";

    /**
     * Names of the Intent extras this screen reads; only index 1, the preset keyword, is read in
     * this class.
     */
    @Keep
    public static String[] obtainParamKey() {
        return new String[]{"transferViewWidth", "preKey"};
    }

    /**
     * 获取预设的搜索内容
     */
    private void getBitmap() {
        Intent intent = getIntent();
        // Without an Intent, presetKey keeps its empty default.
        if (intent == null) return;
        presetKey = intent.getStringExtra(obtainParamKey()[1]);
    }

    /**
     * 监听输入框按键并获取焦点
     */
    private void setupKeyInput() {
        // The key listener is attached only after the entrance animation, so Enter does nothing
        // while the header is still fading in.
        etSearchInput.setOnKeyListener(this);
        etSearchInput.requestFocus();
    }

    /**
     * 搜索框进入动画，动画完毕后拉起输入法。
     */
    private void animateContentIn() {
        // The content stays hidden during the 400 ms header fade and is shown in onAnimationEnd.
        relContent.setVisibility(View.GONE);
        ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(linHead, "alpha", 0, 1);
        contentAnimator.setDuration(400);
        contentAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                relContent.setVisibility(View.VISIBLE);
                // Focus and keyboard are requested only once the content is visible; the key
                // listener is attached last.
                etSearchInput.requestFocus();
                DeviceUtils.showSoftInput(SearchActivity.this, etSearchInput);
                setupKeyInput();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        contentAnimator.start();
    }

    @OnClick({R.id.tv_search_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search_cancel) {
            // Records the cancel action before the screen closes.
            ActionEventUtil.onEventWithTrack(this, "180005");
            finish();
        }
    }

    /**
     * 创建时触发加载热搜词与搜索框展示动画
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate so both controllers are set before any other setup.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; animateContentIn opens it when the fade ends.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_search);
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        ActionEventUtil.onEvent(this, "180000");
        // getBitmap must run before the presenter loads, because showHotSearchWords reads
        // presetKey.
        getBitmap();
        animateContentIn();
        DefaultSearchKeyPresenter defaultSearchPresenter = new DefaultSearchKeyPresenter(this);
        addPresenters(defaultSearchPresenter);
        defaultSearchPresenter.loadHotSearchKey();
    }

    public void onEvent(Object object) {
    }

    @Override
    protected void onPause() {
        // Passing 0, 0 turns off the transition animation, and the keyboard is hidden before the
        // screen loses focus.
        overridePendingTransition(0, 0);
        DeviceUtils.hideSoftInput(this, etSearchInput);
        super.onPause();
    }

    /**
     * 显示热搜词
     */
    @Override
    public void showHotSearchWords(HotSearchWordDataDO hotSearch) {
        this.hotSearchWord = hotSearch;
        if (hotSearch != null) {
            etSearchInput.setHint(hotSearch.getKeyword());
        }
        // The cursor goes after the preset text: a 10-character preset sets the selection at 10.
        if (StringUtils.isNotEmpty(presetKey)) {
            etSearchInput.setText(presetKey);
            etSearchInput.setSelection(presetKey.length());
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (view.getId() == R.id.et_search_input) {
            // Only ACTION_DOWN counts, so one key press submits once instead of twice (down and
            // up).
            if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                submitSearch();
                // Returning true consumes the key so the input does not also handle it.
                return true;
            }
        }
        return false;
    }

    /**
     * 提交搜索
     */
    private void submitSearch() {
        // Trimming turns "  oil " into "oil", and whitespace-only input becomes empty and takes
        // the hot-word branch. The stored keyword is tied to the current user's id when logged in,
        // otherwise to getUser()'s id.
        String key = etSearchInput.getText().toString().trim();
        if (StringUtils.isEmpty(key)) {
            if (hotSearchWord != null) {
                Router.openUrl(this, hotSearchWord.getActionUrl());
            } else {
                ToastUtils.showToastResource(this, R.string.hint_please_input_search_key);
            }
            return;
        }
        //存储用户停留在搜索框中的关键字
        CarSelectParamCentre.getInstance().setKeyword(key, (loginController.isLogin() ? loginController.getCurrentUser() : loginController.getUser()).getUserId());
        //拉起搜索结果页
        Router.startActivity(this, MainActivity.class, 1);
        // The keyword is cached after the result screen is launched. The input is then cleared, so
        // coming back shows an empty box with the hot-word hint.
        searchController.addCacheTag(key);
        etSearchInput.setText("");
    }
}
