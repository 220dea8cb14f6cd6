/*
 * Shows hot search words as tappable tags. Once its view exists, it asks MainController for global
 * config entry 7. onEventMainThread rebuilds the tags from a HotSearchWordEvent that carries a
 * GlobalConfigDO, and hides the label and tag area when the config holds no words. A tapped tag
 * either routes its action URL or stores the word as a keyword and opens MainActivity; in both
 * cases it then caches the word through SearchController and logs an action event. The three
 * controllers are injected from the bean component in onCreate.
 */
package com.renbetro.mall.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.MainController;
import com.renbetro.mall.main.SearchController;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.entity.HotSearchContainerDO;
import com.renbetro.mall.main.entity.HotSearchDO;
import com.renbetro.mall.main.entity.HotSearchWordDataDO;
import com.renbetro.mall.main.event.HotSearchWordEvent;
import com.renbetro.mall.main.widget.FlowTagLayout;
import com.renbetro.mall.router.Router;

import javax.inject.Inject;

/**
 * 热门搜索词
 */

public class HotSearchFragment extends TaoqiFragment {

    @BindView(R.id.flw_hot_search)
    FlowTagLayout flwHotSearch;
    @BindView(R.id.tv_hot_search_label)
    TextView tvHotLabel;

    @Inject
    SearchController searchController;
    @Inject
    MainController mainController;
    @Inject
    LoginController loginController;

    /**
     * Builds one tag view whose click handler captures the word and its action URL; the method is
     * synchronized on the fragment instance.
     */
    private synchronized View createTagView(HotSearchDO hotSearchDO) {
        final String name = hotSearchDO.getName();
        final String actionUrl = hotSearchDO.getActionUrl();

        // Inflated without a parent, so the item root's layout attributes are ignored and
        // FlowTagLayout gives it default layout params when it is added.
        View tagView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_tag, null);
        TextView tagLabel = (TextView) tagView.findViewById(R.id.tv_search_tag);
        tagLabel.setText(name);

        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no action URL, the word becomes the search keyword and MainActivity is
                // opened with 1. The keyword is recorded under the current user's id when logged
                // in and under getUser()'s id otherwise. With an action URL, that URL is routed
                // instead.
                if (StringUtils.isEmpty(actionUrl)) {
                    CarSelectParamCentre.getInstance().setKeyword(name, loginController.isLogin() ?
                            loginController.getCurrentUser().getUserId() : loginController.getUser().getUserId());
                    Router.open(getActivity(), MainActivity.class, 1);
                } else {
                    Router.openUrl(getActivity(), actionUrl);
                }
                // Runs after either branch, so every tapped word is cached whether it opened a URL
                // or a search.
                searchController.addCacheTag(name);

                ActionEventUtil.onEvent(getActivity(), "180003");
            }
        });

        return tagView;
    }

    private void requestHotSearch() {
        mainController.postGlobalConfig(7);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the controllers are set before any of the base
        // class's onCreate work.
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_hot_search, container, false);
    }

    public void onEventMainThread(HotSearchWordEvent event) {
        GlobalConfigDO configDO = event.config;
        // A null link anywhere in the config chain, or an empty word list, hides both the label
        // and the tag area and returns before the old tags are removed.
        if (configDO == null || configDO.getHotSearch() == null
                || configDO.getHotSearch().getContent() == null
                || configDO.getHotSearch().getContent().getHotSearch() == null
                || configDO.getHotSearch().getContent().getHotSearch().size() == 0) {
            tvHotLabel.setVisibility(View.GONE);
            flwHotSearch.setVisibility(View.GONE);
            return;
        }

        tvHotLabel.setVisibility(View.VISIBLE);
        flwHotSearch.setVisibility(View.VISIBLE);

        // Clearing first keeps repeated events from stacking tags; for example, two events of 5
        // words leave 5 tags, not 10.
        flwHotSearch.removeAllViews();

        for (HotSearchDO di : configDO.getHotSearch().getContent().getHotSearch()) {
            View tag = createTagView(di);
            flwHotSearch.addView(tag);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is sent only after the view is created, so the views that onEventMainThread
        // updates are already bound.
        requestHotSearch();
    }
}
