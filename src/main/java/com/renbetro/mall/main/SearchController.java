/*
 * Runs search-related work through the base controller's submitTask and reports each result on the
 * default EventBus instead of returning it. Local operations use plain Runnables against
 * SearchManager's stored search tags. Car search and brand loading use HttpRunnable and post
 * events that carry both the response body and the whole HttpResult.
 */
package com.renbetro.mall.main;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.task.task.HttpRunnable;
import com.renbetro.mall.car.entity.CarBrandListDO;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.main.entity.SearchTagDO;
import com.renbetro.mall.main.event.CarBrandEvent;
import com.renbetro.mall.main.event.CarListEvent;
import com.renbetro.mall.main.event.SearchTagChangeEvent;
import com.renbetro.mall.main.event.SearchTagEvent;
import com.renbetro.mall.main.manager.SearchManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class SearchController extends BaseController {

    @Inject
    SearchManager searchManager;

    @Inject
    public SearchController() {

    }


    public void loadCacheTags() {
        submitTask("obtainCacheTagList", new Runnable() {
            @Override
            public void run() {
                List<SearchTagDO> searchTags = searchManager.getSearchTags();

                EventBus.getDefault().post(new SearchTagEvent(searchTags));
            }
        });
    }

    public void addCacheTag(final String tag) {
        submitTask("cacheTag", new Runnable() {
            @Override
            public void run() {
                // The change event is posted only after saving, so a subscriber that reloads tags
                // sees the new one.
                searchManager.saveSearchTag(tag);
                EventBus.getDefault().post(new SearchTagChangeEvent());
            }
        });
    }

    public void clearCacheTags() {
        submitTask("clearCacheTagList", new Runnable() {
            @Override
            public void run() {
                searchManager.clearSearchTags();
                // This event carries no data, so a subscriber needs loadCacheTags to get the
                // updated list.
                EventBus.getDefault().post(new SearchTagChangeEvent());
            }
        });
    }

    /**
     * 按条件搜索车辆，page 从 0 开始
     */
    public void search(final JSONObject params, final int page) {
        submitTask("search", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<List<CarItemDO>> result = searchManager.fetchCarList(params, page);
                // result.getBody() is read before posting, so fetchCarList must not return null.
                EventBus.getDefault().post(new CarListEvent(result.getBody(), result));
            }
        });
    }

    /**
     * 获取车辆品牌（热门品牌和全部品牌），以 CarBrandEvent 发出
     */
    public void loadCarBrands() {
        submitTask("loadCarBrands", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<CarBrandListDO> result = searchManager.fetchCarBrands();
                // As with search, the body and the full HttpResult travel together, so a
                // subscriber has both in one event.
                EventBus.getDefault().post(new CarBrandEvent(result.getBody(), result));
            }
        });
    }
}
