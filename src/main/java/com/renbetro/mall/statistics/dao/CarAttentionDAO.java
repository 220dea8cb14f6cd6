/*
 * Thin wrapper over the injected BaseDAO for CarAttetionDO rows. findAll and save pass straight
 * through, while deleteAll drops the whole table instead of deleting individual rows.
 */
package com.renbetro.mall.statistics.dao;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.renbetro.mall.statistics.entity.CarAttetionDO;

import java.util.List;

import javax.inject.Inject;

public class CarAttentionDAO {

    @Inject
    BaseDAO baseDAO;

    @Inject
    public CarAttentionDAO() {
    }

    public List<CarAttetionDO> findAll() {
        return baseDAO.findAll(CarAttetionDO.class);
    }


    public void save(CarAttetionDO carAttetionDO) {
        baseDAO.save(carAttetionDO);
    }

    public void deleteAll() {
        baseDAO.dropTable(CarAttetionDO.class);
    }
}
