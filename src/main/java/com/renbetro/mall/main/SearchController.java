package com.renbetro.mall.main;

import com.tortebex.framework.biz.control.BaseController;
import com.renbetro.mall.main.entity.SearchTagDO;
import com.renbetro.mall.main.event.SearchTagChangeEvent;
import com.renbetro.mall.main.event.SearchTagEvent;
import com.renbetro.mall.main.manager.SearchManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Each method runs on the controller's task executor and reports back only through EventBus
 * events.
 */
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

                // The list goes out exactly as the manager returned it, with no null check.
                EventBus.getDefault().post(new SearchTagEvent(searchTags));
            }
        });
    }

    public void addCacheTag(final String tag) {
        submitTask("cacheTag", new Runnable() {
            @Override
            public void run() {
                searchManager.saveSearchTag(tag);
                // The change event carries no data, so subscribers needing the list must reload
                // it, e.g. through loadCacheTags.
                EventBus.getDefault().post(new SearchTagChangeEvent());
            }
        });
    }

    public void clearCacheTags() {
        submitTask("clearCacheTagList", new Runnable() {
            @Override
            public void run() {
                searchManager.clearSearchTags();
                EventBus.getDefault().post(new SearchTagChangeEvent());
            }
        });
    }
}
