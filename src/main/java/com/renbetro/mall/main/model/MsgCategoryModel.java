/*
 * Returns message categories by delegating to the message list manager's getLocalCategories,
 * without filtering or copying, so whatever it yields, null included, reaches the caller.
 */
package com.renbetro.mall.main.model;

import com.renbetro.mall.msg.entity.MsgCategoryDO;
import com.renbetro.mall.msg.manager.MsgListManager;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 消息分类的 Model
 *
 */
public class MsgCategoryModel {

    @Inject
    MsgListManager msgListManager;

    @Inject
    public MsgCategoryModel() {
    }

    /**
     * 获取分类列表
     *
     * @return 分类列表
     */
    public List<MsgCategoryDO> getMsgCategories() {
        List<MsgCategoryDO> msgCategories = msgListManager.getLocalCategories();
        return msgCategories;
    }
}
