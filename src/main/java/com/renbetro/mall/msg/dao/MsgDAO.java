package com.renbetro.mall.msg.dao;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.tortebex.framework.persistence.database.sqlite.Selector;
import com.renbetro.mall.msg.entity.MsgCategoryDO;

import java.util.List;

import javax.inject.Inject;

public class MsgDAO {
    @Inject
    BaseDAO baseDAO;

    @Inject
    public MsgDAO() {
    }

    public MsgCategoryDO findCategory(String categoryCode, long userId) {
        return baseDAO.findFirst(MsgCategoryDO.class, Selector.from(MsgCategoryDO.class)
                .where("code", "=", categoryCode)
                .and("userId", "=", userId));
    }

    public List<MsgCategoryDO> listByUserId(long userId) {
        return baseDAO.findAllBySelector(MsgCategoryDO.class,
                Selector.from(MsgCategoryDO.class).where("userId", "=", userId));
    }

    public void save(MsgCategoryDO categoryDO) {
        baseDAO.save(categoryDO);
    }

    public void saveAll(List<MsgCategoryDO> categories) {
        long userId = categories.get(0).getUserId();
        List<MsgCategoryDO> olds = listByUserId(userId);
        if (olds != null) {
            baseDAO.deleteAll(olds);
        }
        baseDAO.saveAll(categories);
    }

}
