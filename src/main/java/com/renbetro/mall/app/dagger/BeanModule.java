/*
 * Supplies the two app-wide bindings that BeanComponent hands out: the application Context and a
 * BaseDAO from DaoFactory, each built once per component because of @Singleton.
 */
package com.renbetro.mall.app.dagger;

import android.content.Context;

import com.tortebex.framework.persistence.database.BaseDAO;
import com.tortebex.framework.persistence.database.DaoFactory;
import com.renbetro.mall.app.MallApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BeanModule {

    @Provides
    @Singleton
    Context provideContext() {
        return MallApp.getAppContext();
    }

    @Provides
    @Singleton
    BaseDAO provideBaseDAO() {
        return DaoFactory.getInstance(MallApp.getAppContext()).createDao();
    }
}
