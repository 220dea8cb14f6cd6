/*
 * Adds local user persistence to MallManager through the injected LoginDAO: saveUser delegates to
 * saveUser, updateUser to replaceCurrentUser, each returning the DAO's count.
 */
package com.renbetro.mall.login.manager;

import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.login.dao.LoginDAO;
import com.renbetro.mall.login.entity.UserDO;

import javax.inject.Inject;

public class UserManager extends MallManager {

    @Inject
    LoginDAO loginDAO;


    @Inject
    public UserManager() {
    }


    public int saveUser(UserDO udo) {
        return loginDAO.saveUser(udo);
    }

    public int updateUser(UserDO udo) {
        return loginDAO.replaceCurrentUser(udo);
    }


}
