/*
 * Stores and looks up UserDO rows through an injected BaseDAO, where a type of 1 marks the current
 * user and an isLogin of 1 marks a logged-in one.
 */
package com.renbetro.mall.login.dao;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.tortebex.framework.persistence.database.sqlite.Selector;
import com.tortebex.framework.persistence.database.sqlite.WhereBuilder;
import com.renbetro.mall.login.entity.UserDO;

import javax.inject.Inject;

public class LoginDAO {
    @Inject BaseDAO baseDAO;


    @Inject
    public LoginDAO() {
    }

    public int saveUser(UserDO udo){
        return baseDAO.saveOrUpdate(udo);
    }

    public UserDO queryLoggedInUser() {
        return baseDAO.findFirst(UserDO.class, Selector.from(UserDO.class).where("isLogin", "=", 1));
    }

    /**
     * Removes every row with type 1, if any exists, before saving udo, so udo must itself carry
     * type 1 to become the new current user.
     */
    public int replaceCurrentUser(UserDO udo){
        //get current user
        UserDO current = queryCurrentUser();
        if(current != null){
            baseDAO.deleteByWhere(UserDO.class, WhereBuilder.create("type", "=", 1));
        }

        return baseDAO.saveOrUpdate(udo);
    }

    /**
     * Returns the first non-current row under the latestLoginTime ordering.
     */
    public UserDO queryLatestNonCurrentUser() {
        return baseDAO.findFirst(UserDO.class, Selector.from(UserDO.class)
            .where("type", "!=", 1)
            .orderBy("latestLoginTime", true));
    }

    public UserDO queryCurrentUser() {
        return baseDAO.findFirst(UserDO.class, Selector.from(UserDO.class)
            .where("type", "=", 1));
    }
}
