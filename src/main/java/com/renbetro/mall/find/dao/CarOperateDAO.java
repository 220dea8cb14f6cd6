package com.renbetro.mall.find.dao;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.tortebex.framework.persistence.database.sqlite.Selector;
import com.renbetro.mall.car.entity.CarOperateDO;

import java.util.List;

import javax.inject.Inject;

/**
 * Local store of per-car operations, reached through the injected baseDAO.
 */
public class CarOperateDAO {

    @Inject
    BaseDAO baseDAO;

    public int insert(CarOperateDO carOperateDO) {
        return baseDAO.insert(carOperateDO);
    }

    /**
     * 批量插入数据
     */
    public int insertAll(List<CarOperateDO> carOperateDOList) {
        return baseDAO.insertAll(carOperateDOList);
    }

    public List<CarOperateDO> findAll() {
        return baseDAO.findAll(CarOperateDO.class);
    }

    public List<CarOperateDO> findByOperate(int operate) {
        // Matches only rows whose operate column equals the given value.
        return baseDAO.findAllBySelector(CarOperateDO.class,
                Selector.from(CarOperateDO.class).where("operate", "=", operate));
    }

    /**
     * Takes the rows out of the store while they are uploaded (the upload puts them back when it
     * fails). A null list returns 0 without touching the database.
     */
    public int updateAll(List<CarOperateDO> carOperateDOList) {
        if (carOperateDOList == null) {
            return 0;
        }
        baseDAO.deleteAll(carOperateDOList);
        return carOperateDOList.size();
    }
}
