/*
 * Shows the cached search history as clickable tags. onCreate injects the controllers, and
 * onViewCreated asks SearchController to load the cached tags; the list arrives as a
 * SearchTagEvent and showHistory rebuilds the tag layout from it. Delete shows a status dialog and
 * clears the cache; a later SearchTagChangeEvent dismisses that dialog and reloads. Tapping a tag
 * sets it as the search keyword, opens MainActivity and adds the tag to the cache again.
 */
package com.renbetro.mall.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.TaoqiFragment;
import com.renbetro.mall.app.util.ActionEventUtil;
import com.renbetro.mall.app.util.StatusDialogUtils;
import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.SearchController;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.entity.SearchTagDO;
import com.renbetro.mall.main.event.SearchTagChangeEvent;
import com.renbetro.mall.main.event.SearchTagEvent;
import com.renbetro.mall.main.widget.FlowTagLayout;
import com.renbetro.mall.router.Router;

import java.util.List;

import javax.inject.Inject;

public class HistorySearchFragment extends TaoqiFragment {

    @Inject
    SearchController searchController;

    @Inject
    LoginController loginController;

    @BindView(R.id.tv_history_search_delete)
    ImageView tvDelete;

    @BindView(R.id.flw_history_search)
    FlowTagLayout flwHistory;

    /**
     * The view is inflated with no parent, so the item root's layout attributes are not turned
     * into layout params; FlowTagLayout.addView then assigns its own.
     */
    private View createTagView(String tag) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_search_tag, null);
        ((TextView) view.findViewById(R.id.tv_search_tag)).setText(tag);
        return view;
    }

    /**
     * A null or empty list hides the whole fragment view instead of showing an empty layout.
     * Otherwise the old tags are removed first, so repeated events do not stack duplicates.
     */
    private void showHistory(List<SearchTagDO> tags) {
        if (tags == null || tags.size() == 0) {
            getView().setVisibility(View.GONE);
            return;
        }
        getView().setVisibility(View.VISIBLE);
        flwHistory.removeAllViews();

        for (SearchTagDO tag : tags) {
            final String tagName = tag.getTagName();
            View view = createTagView(tagName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CarSelectParamCentre centre = CarSelectParamCentre.getInstance();
                    // The keyword is paired with the user id from getCurrentUser() when logged in,
                    // and from getUser() otherwise.
                    centre.setKeyword(tagName, (loginController.isLogin() ?
                            loginController.getCurrentUser() : loginController.getUser()).getUserId());

                    Router.open(getActivity(), MainActivity.class, 1);

                    // The tapped tag is written back to the cache after MainActivity is opened.
                    searchController.addCacheTag(tagName);
                    ActionEventUtil.onEventWithTrack(getActivity(), "180004");
                }
            });
            flwHistory.addView(view);
        }
    }

    @OnClick(R.id.tv_history_search_delete)
    public void onClick() {
        // The status dialog stays up until onEventMainThread(SearchTagChangeEvent) dismisses it.
        StatusDialogUtils.show(getActivity());
        searchController.clearCacheTags();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the controllers are set before any base-class
        // setup runs.
        MallApp.getBeanComponent().inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_search, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        searchController.loadCacheTags();
    }

    public void onEventMainThread(SearchTagChangeEvent event) {
        StatusDialogUtils.dismiss();
        searchController.loadCacheTags();
    }

    public void onEventMainThread(SearchTagEvent event) {
        showHistory(event.tags);
    }
}
