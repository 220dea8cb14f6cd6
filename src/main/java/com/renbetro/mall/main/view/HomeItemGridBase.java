/*
 * Shared binding for the grid cells: bindData takes the style item's content list and assigns
 * action i to grid view i from getGridViews.
 */
package com.renbetro.mall.main.view;

import com.renbetro.mall.main.entity.HomeActionDO;
import com.renbetro.mall.main.entity.HomeStyleItemDO;

import java.util.List;

public abstract class HomeItemGridBase implements IHomeItem {
    @Override
    public void bindData(HomeStyleItemDO styleItemDO) {
        if (styleItemDO == null) {
            return;
        }
        List<HomeActionDO> actionList = styleItemDO.getContentList();
        bindGridData(actionList);
    }

    /**
     * A null or empty action list, or a null view list, binds nothing. With 3 views and 5 actions,
     * actions 3 and 4 are ignored. With 5 views and 3 actions, views 3 and 4 keep their current
     * data.
     */
    protected void bindGridData(List<HomeActionDO> actionList) {
        if (actionList == null) {
            return;
        }
        if (actionList.size() == 0) {
            return;
        }
        List<HomeGridView> gridViews = getGridViews();
        if (gridViews == null) {
            return;
        }
        for (int i = 0; i < gridViews.size(); i++) {
            if (i < actionList.size()) {
                gridViews.get(i).setupData(actionList.get(i));
            }
        }
    }

    public abstract List<HomeGridView> getGridViews();
}
