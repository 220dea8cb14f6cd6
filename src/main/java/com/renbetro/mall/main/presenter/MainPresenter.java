/*
 * Drives the tab container screen. Each public method hands one blocking model call to runAsync,
 * which runs it on an IO thread and delivers the outcome to IMainView or EventBus on the main
 * thread. init starts user preparation, global config, the version check and the unread count
 * together. Only after a user has been delivered does prepareUser start the user info refresh,
 * push device registration, red packet check and completed order check. All subscriptions are
 * handed to the base presenter through addDisposable.
 */
package com.renbetro.mall.main.presenter;

import com.tortebex.framework.core.UniqueIdUtils;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.entity.NewVersionInfoDO;
import com.renbetro.mall.main.model.MsgCategoryModel;
import com.renbetro.mall.main.model.RefreshUserInfoModel;
import com.renbetro.mall.main.model.VirtualUserModel;
import com.renbetro.mall.main.view.impl.IMainView;
import com.renbetro.mall.mine.entity.RedPacketDO;
import com.renbetro.mall.mine.model.InitGlobalConfigModel;
import com.renbetro.mall.mine.model.NewVersionModel;
import com.renbetro.mall.mine.model.RegisterPushDeviceModel;
import com.renbetro.mall.mine.model.RegisterRedPacketModel;
import com.renbetro.mall.mine.model.UserToCompleteOrderModel;
import com.renbetro.mall.msg.entity.MsgCategoryDO;
import com.renbetro.mall.msg.event.UnReadMsgEvent;
import com.renbetro.mall.order.entity.OrderCompletedDO;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * 首页 Tab 容器的 Presenter：用户（虚拟用户）准备、全局配置、新版本、注册红包、待分享订单、推送设备注册和消息未读数
 */
public class MainPresenter extends BasePresenter {

    /**
     * All model fields are filled by the bean component inside the constructor, before any method
     * here can run.
     */
    @Inject
    VirtualUserModel virtualUserModel;
    @Inject
    MsgCategoryModel msgCategoryModel;
    @Inject
    RefreshUserInfoModel refreshUserInfoModel;
    @Inject
    InitGlobalConfigModel initGlobalConfigModel;
    @Inject
    GlobalConfigModel globalConfigModel;
    @Inject
    UserToCompleteOrderModel userToCompleteOrderModel;
    @Inject
    NewVersionModel newVersionModel;
    @Inject
    RegisterPushDeviceModel registerPushDeviceModel;
    @Inject
    RegisterRedPacketModel registerRedPacketModel;

    private IMainView mainView;

    public MainPresenter(IMainView mainView) {
        // Injection happens before mainView is stored, so every model is available once the
        // constructor returns.
        MallApp.getBeanComponent().inject(this);
        this.mainView = mainView;
    }

    /**
     * 在后台执行 task，非空结果在主线程交给 onResult；空结果和异常被忽略
     */
    private <T> void runAsync(final Callable<T> task, Consumer<T> onResult) {
        // Each call builds a new Observable. The task runs on an IO thread, and onResult runs on
        // the main thread, where it may touch views.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // An exception from task.call() leaves subscribe before onComplete and reaches the
                // error consumer below. An exception thrown inside onResult also reaches that
                // consumer.
                emitResult(emitter, task.call());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed. The view is not told that a task failed.
                        throwable.printStackTrace();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 进入首页时的初始化
     */
    public void init() {
        // These calls only start background tasks and return at once, so their results can arrive
        // in any order. Config and version loading do not wait for the user.
        prepareUser();
        loadGlobalConfig();
        checkNewVersion();
        loadUnreadCount();
    }

    /**
     * 没有用户时以设备号登录虚拟用户；之后刷新登录用户信息，注册推送设备，检查红包和待分享订单
     */
    public void prepareUser() {
        runAsync(new Callable<UserDO>() {
            @Override
            public UserDO call() throws Exception {
                // Logs in with the device id only when isVirtualUser() is false. Either way the
                // current user is read afterwards.
                if (!virtualUserModel.isVirtualUser()) {
                    virtualUserModel.loginVirtualUser(UniqueIdUtils.getDeviceId(MallApp.getAppContext()));
                }
                return virtualUserModel.getCurrentUser();
            }
        }, new Consumer<UserDO>() {
            @Override
            public void accept(UserDO user) throws Exception {
                // The follow-up calls start only here, after the login step has finished, and each
                // one runs as its own background task.
                mainView.showUserInfo(user);
                mainView.hideEmptyState();
                refreshUserInfo();
                registerPushDevice();
                checkRedPacket();
                checkCompletedOrder();
            }
        });
    }

    public void refreshUserInfo() {
        runAsync(new Callable<UserDO>() {
            @Override
            public UserDO call() throws Exception {
                // The refresh runs before the user is re-read, so the view receives the updated
                // user.
                refreshUserInfoModel.refreshUserInfo();
                return virtualUserModel.getCurrentUser();
            }
        }, new Consumer<UserDO>() {
            @Override
            public void accept(UserDO user) throws Exception {
                mainView.refreshUserInfo(user);
            }
        });
    }

    /**
     * 拉取全局配置（失败时用缓存），并带出 RN 热更新信息
     */
    public void loadGlobalConfig() {
        runAsync(new Callable<GlobalConfigDO>() {
            @Override
            public GlobalConfigDO call() throws Exception {
                GlobalConfigDO config = initGlobalConfigModel.initGlobalConfig();
                // A null result from the fresh fetch falls back to globalConfigModel.
                return config != null ? config : globalConfigModel.getGlobalConfig();
            }
        }, new Consumer<GlobalConfigDO>() {
            @Override
            public void accept(GlobalConfigDO config) throws Exception {
                mainView.showGlobalConfig(config);
                // The view gets the config first. The RN version is shown only when both the hot
                // update and its content are non-null.
                if (config.getHotUpdate() != null && config.getHotUpdate().getContent() != null) {
                    mainView.showRnVersion(config.getHotUpdate().getContent());
                }
            }
        });
    }

    public void checkNewVersion() {
        runAsync(new Callable<NewVersionInfoDO>() {
            @Override
            public NewVersionInfoDO call() throws Exception {
                return newVersionModel.getNewVersion();
            }
        }, new Consumer<NewVersionInfoDO>() {
            @Override
            public void accept(NewVersionInfoDO info) throws Exception {
                // Nothing is shown when the version info has no content.
                if (info.getContent() != null) {
                    mainView.showNewVersion(info.getContent());
                }
            }
        });
    }

    public void checkRedPacket() {
        runAsync(new Callable<RedPacketDO>() {
            @Override
            public RedPacketDO call() throws Exception {
                return registerRedPacketModel.getRedPacket();
            }
        }, new Consumer<RedPacketDO>() {
            @Override
            public void accept(RedPacketDO redPacket) throws Exception {
                mainView.showRedPacket(redPacket);
            }
        });
    }

    public void checkCompletedOrder() {
        runAsync(new Callable<OrderCompletedDO>() {
            @Override
            public OrderCompletedDO call() throws Exception {
                return userToCompleteOrderModel.getCompletedOrder();
            }
        }, new Consumer<OrderCompletedDO>() {
            @Override
            public void accept(OrderCompletedDO order) throws Exception {
                mainView.showOrderCompleted(order);
            }
        });
    }

    public void registerPushDevice() {
        runAsync(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return registerPushDeviceModel.registerPushDevice();
            }
        }, new Consumer<String>() {
            @Override
            public void accept(String userId) throws Exception {
            }
        });
    }

    /**
     * 本地消息分类的未读数之和，以 UnReadMsgEvent 发出
     */
    public void loadUnreadCount() {
        runAsync(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Negative unread values count as zero, and a null list gives 0. For example,
                // counts 3, -1 and 5 give 3 + 0 + 5 = 8.
                int total = 0;
                List<MsgCategoryDO> categories = msgCategoryModel.getMsgCategories();
                if (categories != null) {
                    for (MsgCategoryDO category : categories) {
                        total += Math.max(category.getUnread(), 0);
                    }
                }
                return total;
            }
        }, new Consumer<Integer>() {
            @Override
            public void accept(Integer total) throws Exception {
                // Posted on the main thread through the default EventBus, so every UnReadMsgEvent
                // subscriber receives the total.
                EventBus.getDefault().post(new UnReadMsgEvent(total));
            }
        });
    }
}
