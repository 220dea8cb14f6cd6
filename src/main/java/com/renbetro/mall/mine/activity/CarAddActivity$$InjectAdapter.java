/*
 * Dagger binding that builds CarAddActivity and injects its fields. attach must run first: it asks
 * the linker for the MineController binding and for the members-only binding of TaoqiActivity. get
 * creates a new activity and calls injectMembers, which sets mineController and then lets the
 * superclass binding inject the inherited fields. getDependencies reports both bindings as
 * member-injection dependencies, so the linker resolves them before injection.
 */
package com.renbetro.mall.mine.activity;

import com.renbetro.mall.app.base.TaoqiActivity;
import com.renbetro.mall.mine.MineController;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injector for com.renbetro.mall.mine.activity.CarAddActivity
 */
public final class CarAddActivity$$InjectAdapter extends Binding<CarAddActivity> implements Provider<CarAddActivity>, MembersInjector<CarAddActivity> {
  private Binding<MineController> mineControllerBinding;

  private Binding<TaoqiActivity> activityBinding;

  public CarAddActivity$$InjectAdapter() {
    super("com.renbetro.mall.mine.activity.CarAddActivity", "members/com.renbetro.mall.mine.activity.CarAddActivity", false, CarAddActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mineControllerBinding = (Binding<MineController>) linker.requestBinding("com.renbetro.mall.mine.MineController", CarAddActivity.class, getClass().getClassLoader());
    // This is a members key, so only field injection into the TaoqiActivity part of the object is
    // requested, not construction of a TaoqiActivity.
    activityBinding = (Binding<TaoqiActivity>) linker.requestBinding("members/com.renbetro.mall.app.base.TaoqiActivity", CarAddActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mineControllerBinding);
    injectMembersBindings.add(activityBinding);
  }

  @Override
  public CarAddActivity get() {
    CarAddActivity result = new CarAddActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CarAddActivity object) {
    object.mineController = mineControllerBinding.get();
    // The superclass fields are injected after this class's own field.
    activityBinding.injectMembers(object);
  }

}
