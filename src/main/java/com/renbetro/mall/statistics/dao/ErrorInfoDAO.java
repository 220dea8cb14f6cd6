/*
 * Stores ErrorInfoDO objects as JSON strings inside ErrorInfoWrapperDO rows through BaseDAO. save
 * serializes with fastjson, findAll parses each stored string back into an ErrorInfoDO, and
 * deleteAll drops the wrapper table.
 */
package com.renbetro.mall.statistics.dao;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.persistence.database.BaseDAO;
import com.renbetro.mall.statistics.entity.ErrorInfoDO;
import com.renbetro.mall.statistics.entity.ErrorInfoWrapperDO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 错误信息数据
 *
 **/
public class ErrorInfoDAO {

    @Inject
    BaseDAO baseDAO;

    @Inject
    public ErrorInfoDAO() {
    }

    public List<ErrorInfoDO> findAll() {
        // A list is always returned, and it is empty when the store yields null or no rows.
        List<ErrorInfoDO> errorLogDOList = new ArrayList<>();
        List<ErrorInfoWrapperDO> list = baseDAO.findAll(ErrorInfoWrapperDO.class);
        if (list != null) {
            for (ErrorInfoWrapperDO wrapper : list) {
                if (wrapper != null) {
                    // Null wrappers are skipped, and each parsed object is added as parseObject
                    // returns it.
                    errorLogDOList.add(JSON.parseObject(wrapper.getErrorStr(), ErrorInfoDO.class));
                }
            }
        }
        return errorLogDOList;
    }

    public void save(ErrorInfoDO info) {
        // A null info stores nothing.
        if (info == null) {
            return;
        }
        ErrorInfoWrapperDO.Builder builder = new ErrorInfoWrapperDO.Builder();
        builder.withErrorStr(JSON.toJSONString(info));
        baseDAO.save(builder.build());
    }

    public void deleteAll() {
        baseDAO.dropTable(ErrorInfoWrapperDO.class);
    }
}
