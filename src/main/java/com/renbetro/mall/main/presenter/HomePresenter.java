/*
 * Turns home-page data into the ordered list of style items the home view shows. The constructor
 * injects homeListModel from the app's bean component. loadHomeData then fetches on an IO thread
 * and, on the main thread, runs buildStyleItems, which drops invalid items, adds title and info
 * items, and sorts everything by rank. The view gets null when loading fails or no data list
 * exists.
 */
package com.renbetro.mall.main.presenter;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.main.entity.HomeDataDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;
import com.renbetro.mall.main.model.HomeListModel;
import com.renbetro.mall.main.view.impl.IHomePageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 首页数据展示 Presenter
 *
 */
public class HomePresenter extends BasePresenter {

    @Inject
    HomeListModel homeListModel;

    private IHomePageView homePageView;

    public HomePresenter(IHomePageView homePageView) {
        // Injection runs before the view is stored; loadHomeData relies on homeListModel having
        // been set here.
        MallApp.getBeanComponent().inject(this);
        this.homePageView = homePageView;
    }

    /**
     * 装配 Style Item 集合
     *
     * @param hddo 首页数据
     * @return 样式集合
     */
    private List<HomeStyleItemDO> buildStyleItems(HomeDataDO hddo) {
        // A null data object or null list yields null, while an empty list yields an empty list,
        // so the view can tell the two apart.
        if (hddo != null && hddo.getHomeDataList() != null) {
            List<HomeStyleItemDO> homeDataList = hddo.getHomeDataList();
            List<HomeStyleItemDO> styleItems = new ArrayList<>();
            for (HomeStyleItemDO styleItem : homeDataList) {
                // An invalid item is skipped whole and adds neither its title item nor its info
                // item.
                if (!isStyleItemValid(styleItem)) {
                    continue;
                }
                String title = styleItem.getTitle();
                // A non-empty title becomes its own style 100 item with the source rank, so after
                // sorting it sits just ahead of its section.
                if (StringUtils.isNotEmpty(title)) {
                    HomeStyleItemDO titleItem = new HomeStyleItemDO();
                    titleItem.setStyle(100);
                    titleItem.setTitle(title);
                    titleItem.setRank(styleItem.getRank());
                    styleItems.add(titleItem);
                }
                // Styles 11 and 12 with contentInfo also get a style 9 item carrying that info at
                // the same rank. Example: a titled style 12 item of rank 3 yields title (100, rank
                // 3), info (9, rank 3) and itself (12, rank 3), in that order.
                if ((11 == styleItem.getStyle() || 12 == styleItem.getStyle())
                        && styleItem.getContentInfo() != null) {
                    HomeStyleItemDO item = new HomeStyleItemDO();
                    item.setStyle(9);
                    item.setContentInfo(styleItem.getContentInfo());
                    item.setRank(styleItem.getRank());
                    styleItems.add(item);
                }
                // The source item goes last among its companions; the added items are never passed
                // through isStyleItemValid.
                styleItems.add(styleItem);
            }
            // Collections.sort is stable, so items of equal rank keep insertion order, which holds
            // title, info item and section together in that order; items with different ranks are
            // reordered.
            Collections.sort(styleItems, new Comparator<HomeStyleItemDO>() {
                @Override
                public int compare(HomeStyleItemDO style1, HomeStyleItemDO style2) {
                    // Ranks are compared rather than subtracted, giving -1, 0 or 1.
                    if (style1.getRank() < style2.getRank()) {
                        return -1;
                    }
                    return style1.getRank() > style2.getRank() ? 1 : 0;
                }
            });
            return styleItems;
        }
        return null;
    }

    /**
     * 判断 Style Item 的数据是否都合法
     *
     * @param styleItem Style Item
     * @return 是否合法
     */
    private boolean isStyleItemValid(HomeStyleItemDO styleItem) {
        // Validity is chosen by style: list styles 1, 2, 3, 6, 7, 10, 11, 14 and 31 to 36 need a
        // non-empty contentList; 4, 8 and 9 need contentInfo; 5 also needs its marketInfo; 12 and
        // 13 need contentInfo with a non-empty car item list.
        if (styleItem == null) {
            return false;
        }
        int style = styleItem.getStyle();
        switch (style) {
            case 2:
                return styleItem.getContentList() != null && styleItem.getContentList().size() != 0;
            case 4:
                return styleItem.getContentInfo() != null;
            case 5:
                return styleItem.getContentInfo() != null && styleItem.getContentInfo().getMarketInfo() != null;
            case 6:
                return styleItem.getContentList() != null && styleItem.getContentList().size() != 0;
            case 7:
                return styleItem.getContentList() != null && styleItem.getContentList().size() != 0;
            case 8:
                return styleItem.getContentInfo() != null;
            case 3:
            case 14:
                return styleItem.getContentList() != null && styleItem.getContentList().size() != 0;
            case 1:
                return styleItem.getContentList() != null && styleItem.getContentList().size() != 0;
            case 10:
                return styleItem.getContentList() != null && styleItem.getContentList().size() != 0;
            case 11:
                return styleItem.getContentList() != null && styleItem.getContentList().size() != 0;
            case 12:
                return styleItem.getContentInfo() != null && styleItem.getContentInfo().getCarItemList() != null
                        && styleItem.getContentInfo().getCarItemList().size() != 0;
            case 13:
                return styleItem.getContentInfo() != null && styleItem.getContentInfo().getCarItemList() != null
                        && styleItem.getContentInfo().getCarItemList().size() != 0;
            case 9:
                return styleItem.getContentInfo() != null;
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
                return styleItem.getContentList() != null && styleItem.getContentList().size() != 0;
            // Styles 40 and 41 pass with no data check.
            case 40:
            case 41:
                return true;
            // Any other style, including the title style 100, is dropped as unknown.
            default:
                return false;
        }
    }

    /**
     * 加载首页数据
     */
    public void loadHomeData() {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<HttpResult<HomeDataDO>>() {
            @Override
            public void subscribe(ObservableEmitter<HttpResult<HomeDataDO>> emitter) throws Exception {
                // The fetch runs on the IO scheduler, and its outcome is delivered on the Android
                // main thread for the view.
                HttpResult<HomeDataDO> result = homeListModel.fetchHomeData();
                emitResult(emitter, result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<HomeDataDO>>() {
                    @Override
                    public void accept(HttpResult<HomeDataDO> result) throws Exception {
                        // Only the body is used and the status code is not looked at, so any body
                        // with a data list is shown.
                        List<HomeStyleItemDO> styleItems = buildStyleItems(result.getBody());
                        homePageView.showHomeStyleItems(styleItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error anywhere in the chain ends in null, the same signal the view
                        // gets for missing data.
                        homePageView.showHomeStyleItems(null);
                    }
                });
        addDisposable(disposable);
    }
}
