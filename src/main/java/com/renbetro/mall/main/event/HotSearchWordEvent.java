/*
 * Carries a GlobalConfigDO in a public field, extending TaoqiEvent directly rather than
 * GlobalConfigEvent.
 */
package com.renbetro.mall.main.event;

import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.main.entity.GlobalConfigDO;

/**
 * 首页热门搜索模块
 */

public class HotSearchWordEvent extends TaoqiEvent{
    public GlobalConfigDO config;
    public HotSearchWordEvent(GlobalConfigDO config){
        this.config=config;
    }
}
