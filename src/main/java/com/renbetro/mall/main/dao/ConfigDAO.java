/*
 * Reads and writes ConfigDAODO rows keyed by type through the injected BaseDAO; save deletes rows
 * of the same type before inserting, leaving one row per type.
 */
package com.renbetro.mall.main.dao;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.tortebex.framework.persistence.database.sqlite.Selector;
import com.tortebex.framework.persistence.database.sqlite.WhereBuilder;
import com.renbetro.mall.main.entity.ConfigDAODO;

import java.util.List;

import javax.inject.Inject;

public class ConfigDAO {

	@Inject
	BaseDAO baseDAO;

	@Inject
	public ConfigDAO() {

	}

	/**
	 * Returns the first row whose type matches, or null when none exists.
	 */
	public ConfigDAODO findByType(int type) {
		List<ConfigDAODO> dos = baseDAO.findAllBySelector(ConfigDAODO.class,
				Selector.from(ConfigDAODO.class).where("type", "=", type));
		if (dos == null || dos.size() == 0) {
			return null;
		}
		return dos.get(0);
	}

	/**
	 * A null config is ignored.
	 */
	public void save(ConfigDAODO config) {
		if (config == null) {
			return;
		}
		//删除之前的数据
		baseDAO.deleteByWhere(ConfigDAODO.class, WhereBuilder.create("type", "=", config.getType()));
		//保存新数据
		baseDAO.insert(config);
	}
}
