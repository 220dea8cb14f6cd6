package com.renbetro.mall.mine.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.mine.adapter.AccountManagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 账号管理: shows the account (phone number) the user is logged in with. Opened from the
 * settings screen, which offers it only while logged in.
 */
public class AccountManagerActivity extends TaoqiActivity {

    @Inject
    LoginController loginController;

    @BindView(R.id.lv_account_manager)
    ListView lvAccounts;

    private AccountManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (titleBar != null) {
            titleBar.setTitle(R.string.title_account_manager);
        }
        setContentView(R.layout.activity_account_manager);
        adapter = new AccountManagerAdapter(this);
        lvAccounts.setAdapter(adapter);
        showAccounts();
    }

    private void showAccounts() {
        List<UserDO> users = new ArrayList<>();
        UserDO user = loginController.isLogin() ? loginController.getCurrentUser() : null;
        if (user != null) {
            users.add(user);
        }
        adapter.setUsers(users);
    }

    /**
     * Accepts any event and does nothing with it.
     */
    public void onEvent(Object event) {
    }
}
