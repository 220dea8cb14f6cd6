/*
 * Shows the share-to-earn web page to a logged-in user and drives one help button in the title bar
 * from the page's script. onCreate sends a user who is not logged in to the login screen and
 * finishes. Otherwise it sets up the right title button and leaves it hidden. After each page
 * load, a script call reports whether the page lacks window.webObject, and onElementLoad shows the
 * help button only when that report is false. addCloseButton builds the share URL from the current
 * user's id and token.
 */
package com.renbetro.mall.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.renbetro.mall.R;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.login.LoginActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.mine.MineController;
import com.renbetro.mall.router.Router;
import com.tencent.smtt.sdk.WebView;

import javax.inject.Inject;

public class MakeMoneyByShareActivity extends WebDetailActivity {

    /**
     * Starts false, so the help button stays hidden until onElementLoad reports.
     */
    private boolean helpVisible = false;
    @Inject
    MineController mineController;
    @Inject
    LoginController loginController;

    private void notifyPageReady(final WebView view) {

        // The argument is true when the page defines no window.webObject, because null ==
        // undefined holds in JavaScript.
        view.loadUrl("javascript:window.TQAppObject.loadElement(null == window.webObject);");
    }


    @Override
    protected void onPageLoaded(WebView view, String url) {
        super.onPageLoaded(view, url);

        notifyPageReady(view);
    }

    private void removeTitleButtons() {
        // right buttons
        titleBar.getTvRight().setVisibility(helpVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onElementLoad(final boolean loaded) {
        super.onElementLoad(loaded);

        // View changes are posted to the UI thread. The null check skips them when no title bar
        // exists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (null == titleBar) {
                    return;
                }

                // A loaded report of true hides help, and false shows it.
                helpVisible = !loaded;
                removeTitleButtons();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so loginController is set before any base setup
        // and before the login check below.
        MallApp.getBeanComponent().inject(this);

        super.onCreate(savedInstanceState);

        if (!loginController.isLogin()) {
            Router.open(this, LoginActivity.class);
            finish();
            return;
        }

        if (titleBar != null) {
            titleBar.getTvRight().setText("帮助中心");
            titleBar.getTvRight().setVisibility(View.GONE);
            titleBar.getTvRight().setTextColor(getResources().getColor(R.color.color_f33131));
            titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadUrl("javascript:webObject.help();");
                }
            });
        }
    }


    @Override
    protected boolean shouldShowProgress() {
        return true;
    }

    @Override
    protected void addCloseButton() {

        // The user comes from getCurrentUser() when logged in and from getUser() otherwise.
        // Example: userId 42 and token abc give the SHARE_MAKE_MONEY URL followed by
        // ?userId=42&token=abc.
        long userId;
        UserDO currentUser;
        if (loginController.isLogin()) {
            userId = loginController.getCurrentUser().getUserId();
            currentUser = loginController.getCurrentUser();
        } else {
            userId = loginController.getUser().getUserId();
            currentUser = loginController.getUser();
        }
        String token = currentUser.getToken();
        String url = API.SHARE_MAKE_MONEY.getUrl().concat("?userId=").concat(userId + "").concat("&token=").concat
                (token);

        addShareButtons(url);
    }
}
