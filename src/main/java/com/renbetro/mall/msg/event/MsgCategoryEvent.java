package com.renbetro.mall.msg.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.msg.entity.MsgCategoryDO;

import java.util.List;

public class MsgCategoryEvent extends TaoqiEvent {

    public List<MsgCategoryDO> categories;

    public MsgCategoryEvent(List<MsgCategoryDO> categories, HttpResult result) {
        this.result = result;
        this.categories = categories;
    }
}
