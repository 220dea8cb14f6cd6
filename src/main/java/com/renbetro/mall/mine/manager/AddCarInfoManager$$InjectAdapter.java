/*
 * Dagger 1 binding for AddCarInfoManager. attach requests the AccountManager, CarDAO and
 * MallManager-members bindings, and getDependencies lists all three as member-injection needs. get
 * creates the manager with its no-argument constructor and then injects it. Nothing goes through
 * the constructor, so getBindings is left empty.
 */
package com.renbetro.mall.mine.manager;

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
public final class AddCarInfoManager$$InjectAdapter extends Binding<AddCarInfoManager> implements MembersInjector<AddCarInfoManager>, Provider<AddCarInfoManager> {
  private Binding<AccountManager> accountManager;
  private Binding<CarDAO> carDAO;
  private Binding<MallManager> supertype;

  public AddCarInfoManager$$InjectAdapter() {
    // The singleton flag is false, so every get returns a fresh manager.
    super("com.renbetro.mall.mine.manager.AddCarInfoManager", "members/com.renbetro.mall.mine.manager.AddCarInfoManager", false, AddCarInfoManager.class);
  }

  @Override
  public void attach(Linker linker) {
    accountManager = (Binding<AccountManager>) linker.requestBinding("com.renbetro.mall.login.manager.AccountManager", AddCarInfoManager.class, getClass().getClassLoader());
    carDAO = (Binding<CarDAO>) linker.requestBinding("com.renbetro.mall.mine.dao.CarDAO", AddCarInfoManager.class, getClass().getClassLoader());
    // Using the members key with library set to true fills MallManager's inherited fields without
    // requiring it to declare injections itself.
    supertype = (Binding<MallManager>) linker.requestBinding("members/com.renbetro.mall.app.MallManager", AddCarInfoManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(accountManager);
    injectMembersBindings.add(carDAO);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AddCarInfoManager get() {
    AddCarInfoManager result = new AddCarInfoManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddCarInfoManager object) {
    object.accountManager = accountManager.get();
    object.carDAO = carDAO.get();
    // Superclass fields are injected last, after accountManager and carDAO have been set.
    supertype.injectMembers(object);
  }

}
