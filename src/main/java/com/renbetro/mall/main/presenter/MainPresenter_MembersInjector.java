/*
 * Fills the nine injectable model fields of an existing MainPresenter from Provider objects. The
 * providers are handed in once, through the constructor or the static create factory, and kept in
 * final fields. Each injectMembers call then asks every provider for a value and assigns it
 * straight into the matching package-visible field of the presenter. The injector keeps no other
 * state, so one instance can serve any number of presenters. Whether those presenters share model
 * objects depends only on what each Provider returns.
 */
package com.renbetro.mall.main.presenter;

import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.main.model.MsgCategoryModel;
import com.renbetro.mall.main.model.RefreshUserInfoModel;
import com.renbetro.mall.main.model.VirtualUserModel;
import com.renbetro.mall.mine.model.InitGlobalConfigModel;
import com.renbetro.mall.mine.model.NewVersionModel;
import com.renbetro.mall.mine.model.RegisterPushDeviceModel;
import com.renbetro.mall.mine.model.RegisterRedPacketModel;
import com.renbetro.mall.mine.model.UserToCompleteOrderModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * One provider per model field of MainPresenter; get() is called on every injectMembers call,
   * never at construction.
   */
  private final Provider<VirtualUserModel> virtualUserModelProvider;
  private final Provider<MsgCategoryModel> msgCategoryModelProvider;
  private final Provider<RefreshUserInfoModel> refreshUserInfoModelProvider;
  private final Provider<InitGlobalConfigModel> initGlobalConfigModelProvider;
  private final Provider<GlobalConfigModel> globalConfigModelProvider;
  private final Provider<UserToCompleteOrderModel> userToCompleteOrderModelProvider;
  private final Provider<NewVersionModel> newVersionModelProvider;
  private final Provider<RegisterPushDeviceModel> registerPushDeviceModelProvider;
  private final Provider<RegisterRedPacketModel> registerRedPacketModelProvider;

  public MainPresenter_MembersInjector(
      Provider<VirtualUserModel> virtualUserModelProvider,
      Provider<MsgCategoryModel> msgCategoryModelProvider,
      Provider<RefreshUserInfoModel> refreshUserInfoModelProvider,
      Provider<InitGlobalConfigModel> initGlobalConfigModelProvider,
      Provider<GlobalConfigModel> globalConfigModelProvider,
      Provider<UserToCompleteOrderModel> userToCompleteOrderModelProvider,
      Provider<NewVersionModel> newVersionModelProvider,
      Provider<RegisterPushDeviceModel> registerPushDeviceModelProvider,
      Provider<RegisterRedPacketModel> registerRedPacketModelProvider) {
    // These asserts only run when the JVM has assertions enabled (-ea). Otherwise a null provider
    // is stored as is and fails only later, with a NullPointerException at its get() in
    // injectMembers.
    assert virtualUserModelProvider != null;
    this.virtualUserModelProvider = virtualUserModelProvider;
    assert msgCategoryModelProvider != null;
    this.msgCategoryModelProvider = msgCategoryModelProvider;
    assert refreshUserInfoModelProvider != null;
    this.refreshUserInfoModelProvider = refreshUserInfoModelProvider;
    assert initGlobalConfigModelProvider != null;
    this.initGlobalConfigModelProvider = initGlobalConfigModelProvider;
    assert globalConfigModelProvider != null;
    this.globalConfigModelProvider = globalConfigModelProvider;
    assert userToCompleteOrderModelProvider != null;
    this.userToCompleteOrderModelProvider = userToCompleteOrderModelProvider;
    assert newVersionModelProvider != null;
    this.newVersionModelProvider = newVersionModelProvider;
    assert registerPushDeviceModelProvider != null;
    this.registerPushDeviceModelProvider = registerPushDeviceModelProvider;
    assert registerRedPacketModelProvider != null;
    this.registerRedPacketModelProvider = registerRedPacketModelProvider;
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null target fails fast with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another in declaration order. If a get() throws, the fields before
    // it are already assigned and the rest keep their previous values.
    instance.virtualUserModel = virtualUserModelProvider.get();
    instance.msgCategoryModel = msgCategoryModelProvider.get();
    instance.refreshUserInfoModel = refreshUserInfoModelProvider.get();
    instance.initGlobalConfigModel = initGlobalConfigModelProvider.get();
    instance.globalConfigModel = globalConfigModelProvider.get();
    instance.userToCompleteOrderModel = userToCompleteOrderModelProvider.get();
    instance.newVersionModel = newVersionModelProvider.get();
    instance.registerPushDeviceModel = registerPushDeviceModelProvider.get();
    instance.registerRedPacketModel = registerRedPacketModelProvider.get();
  }

  /**
   * Static factory with the same parameter order as the constructor; it returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<VirtualUserModel> virtualUserModelProvider,
      Provider<MsgCategoryModel> msgCategoryModelProvider,
      Provider<RefreshUserInfoModel> refreshUserInfoModelProvider,
      Provider<InitGlobalConfigModel> initGlobalConfigModelProvider,
      Provider<GlobalConfigModel> globalConfigModelProvider,
      Provider<UserToCompleteOrderModel> userToCompleteOrderModelProvider,
      Provider<NewVersionModel> newVersionModelProvider,
      Provider<RegisterPushDeviceModel> registerPushDeviceModelProvider,
      Provider<RegisterRedPacketModel> registerRedPacketModelProvider) {
    return new MainPresenter_MembersInjector(
        virtualUserModelProvider,
        msgCategoryModelProvider,
        refreshUserInfoModelProvider,
        initGlobalConfigModelProvider,
        globalConfigModelProvider,
        userToCompleteOrderModelProvider,
        newVersionModelProvider,
        registerPushDeviceModelProvider,
        registerRedPacketModelProvider);
  }
}
