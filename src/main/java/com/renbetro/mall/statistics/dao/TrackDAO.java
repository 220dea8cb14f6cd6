/*
 * Passes TrackDO persistence straight to the injected BaseDAO; deleteAll removes every stored
 * track by dropping the table.
 */
package com.renbetro.mall.statistics.dao;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.renbetro.mall.statistics.entity.TrackDO;

import java.util.List;

import javax.inject.Inject;

public class TrackDAO {

    @Inject
    BaseDAO baseDAO;

    @Inject
    public TrackDAO() {
    }

    public List<TrackDO> findAll() {
        return baseDAO.findAll(TrackDO.class);
    }

    public void save(TrackDO trackDO) {
        baseDAO.save(trackDO);
    }

    public void deleteAll() {
        baseDAO.dropTable(TrackDO.class);
    }
}
