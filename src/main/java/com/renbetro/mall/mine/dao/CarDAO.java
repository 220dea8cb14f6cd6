package com.renbetro.mall.mine.dao;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.tortebex.framework.persistence.database.sqlite.WhereBuilder;
import com.tortebex.framework.persistence.database.sqlite.Selector;
import com.renbetro.mall.mine.entity.MyCarInfoDO;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of the user's own cars (MyCarInfoDO rows, keyed by userId).
 */
public class CarDAO {

    @Inject
    BaseDAO baseDAO;

    @Inject
    public CarDAO() {
    }

    /**
     * Cars cached for one user.
     */
    public List<MyCarInfoDO> queryCarInfos(String userId) {
        return baseDAO.findAllBySelector(MyCarInfoDO.class,
                Selector.from(MyCarInfoDO.class).where("userId", "=", userId));
    }

    public void saveCarInfo(MyCarInfoDO carInfo) {
        baseDAO.saveOrUpdate(carInfo);
    }

    /**
     * Replaces the cached cars of the list's user with the given list.
     */
    public void saveCarInfos(List<MyCarInfoDO> carInfos) {
        baseDAO.deleteByWhere(MyCarInfoDO.class,
                WhereBuilder.create("userId", "=", carInfos.get(0).getUserId()));
        baseDAO.saveAll(carInfos);
    }
}
