/*
 * Supplies CarDetailActivity to the Dagger object graph. attach asks the linker for the bindings
 * of three controllers and for the members binding of WebDetailActivity. injectMembers copies each
 * controller into the activity, then hands the same object to the supertype binding. attach must
 * run before get or injectMembers, since the binding fields stay null until then. get builds a new
 * activity and injects it.
 */
package com.renbetro.mall.main.activity;

import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.find.FindController;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.statistics.StatisticsController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CarDetailActivity$$InjectAdapter extends Binding<CarDetailActivity> implements Provider<CarDetailActivity>, MembersInjector<CarDetailActivity> {
  private Binding<StatisticsController> statisticsController;
  private Binding<LoginController> loginController;
  private Binding<FindController> findController;
  private Binding<WebDetailActivity> supertype;

  public CarDetailActivity$$InjectAdapter() {
    // Gives the provide key and the members key for CarDetailActivity; false marks the binding as
    // not a singleton.
    super("com.renbetro.mall.main.activity.CarDetailActivity", "members/com.renbetro.mall.main.activity.CarDetailActivity", false, CarDetailActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    findController = (Binding<FindController>) linker.requestBinding("com.renbetro.mall.find.FindController", CarDetailActivity.class, getClass().getClassLoader());
    loginController = (Binding<LoginController>) linker.requestBinding("com.renbetro.mall.login.LoginController", CarDetailActivity.class, getClass().getClassLoader());
    statisticsController = (Binding<StatisticsController>) linker.requestBinding("com.renbetro.mall.statistics.StatisticsController", CarDetailActivity.class, getClass().getClassLoader());
    // Requested by its members key so only field injection of the superclass is linked; the two
    // flags let the superclass have no injectable members and come from a library.
    supertype = (Binding<WebDetailActivity>) linker.requestBinding("members/com.renbetro.mall.app.base.WebDetailActivity", CarDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a members-injection dependency; nothing goes into getBindings because
    // construction takes no arguments.
    injectMembersBindings.add(findController);
    injectMembersBindings.add(loginController);
    injectMembersBindings.add(statisticsController);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CarDetailActivity get() {
    CarDetailActivity result = new CarDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CarDetailActivity object) {
    object.findController = findController.get();
    object.loginController = loginController.get();
    object.statisticsController = statisticsController.get();
    // Superclass fields are filled after this class's own fields.
    supertype.injectMembers(object);
  }
}
