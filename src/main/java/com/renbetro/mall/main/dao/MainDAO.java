/*
 * Holds a BaseDAO field for Dagger to inject; it defines no queries.
 */
package com.renbetro.mall.main.dao;

import com.tortebex.framework.persistence.database.BaseDAO;

import javax.inject.Inject;

public class MainDAO {

	@Inject BaseDAO baseDAO;

	@Inject public MainDAO() {

	}
}
