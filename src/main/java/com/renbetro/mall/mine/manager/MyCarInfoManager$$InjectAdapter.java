/*
 * Dagger 1 binding for MyCarInfoManager. attach requests bindings for Context, AccountManager,
 * CarDAO and the members of MallManager, and getDependencies lists all four as member-injection
 * needs. get builds the manager with its no-argument constructor before injecting it.
 * injectMembers sets the three fields, then lets the superclass binding fill the inherited ones.
 */
package com.renbetro.mall.mine.manager;

import android.content.Context;

import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.mine.dao.CarDAO;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates the manager and injects its members.
 */
public final class MyCarInfoManager$$InjectAdapter extends Binding<MyCarInfoManager> implements MembersInjector<MyCarInfoManager>, Provider<MyCarInfoManager> {
  private Binding<Context> context;
  private Binding<AccountManager> accountManager;
  private Binding<CarDAO> carDao;
  private Binding<MallManager> supertype;

  public MyCarInfoManager$$InjectAdapter() {
    // The singleton flag is false, so each get returns a new manager.
    super("com.renbetro.mall.mine.manager.MyCarInfoManager", "members/com.renbetro.mall.mine.manager.MyCarInfoManager", false, MyCarInfoManager.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", MyCarInfoManager.class, getClass().getClassLoader());
    accountManager = (Binding<AccountManager>) linker.requestBinding("com.renbetro.mall.login.manager.AccountManager", MyCarInfoManager.class, getClass().getClassLoader());
    carDao = (Binding<CarDAO>) linker.requestBinding("com.renbetro.mall.mine.dao.CarDAO", MyCarInfoManager.class, getClass().getClassLoader());
    // Requested by its members key as a library binding, so MallManager need not declare injected
    // fields itself.
    supertype = (Binding<MallManager>) linker.requestBinding("members/com.renbetro.mall.app.MallManager", MyCarInfoManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing is added to getBindings because no constructor arguments are injected.
    injectMembersBindings.add(context);
    injectMembersBindings.add(accountManager);
    injectMembersBindings.add(carDao);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyCarInfoManager get() {
    MyCarInfoManager result = new MyCarInfoManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyCarInfoManager object) {
    object.context = context.get();
    object.accountManager = accountManager.get();
    object.carDao = carDao.get();
    // Runs after the subclass fields are set, so the object is fully injected by the time get
    // returns it.
    supertype.injectMembers(object);
  }

}
