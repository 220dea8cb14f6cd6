/*
 * Stores and lists search tag records through the injected BaseDAO.
 */
package com.renbetro.mall.main.dao;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.tortebex.framework.persistence.database.sqlite.Selector;
import com.renbetro.mall.main.entity.SearchTagDO;

import java.util.List;

import javax.inject.Inject;

/**
 * @type 搜索
 */
public class SearchDAO {

	@Inject
	BaseDAO baseDAO;

	@Inject
	public SearchDAO() {

	}

	public int insert(SearchTagDO data) {
		return baseDAO.insert(data);
	}

	/**
	 * Returns at most 10 SearchTagDO rows ordered by columnId.
	 */
	public List<SearchTagDO> findTop() {
		return baseDAO.findAllBySelector(SearchTagDO.class,
				Selector.from(SearchTagDO.class).orderBy("columnId", true)
						.limit(10));
	}

	/**
	 * Drops the whole SearchTagDO table rather than deleting its rows.
	 */
	public void clear() {
		baseDAO.dropTable(SearchTagDO.class);
	}
}
