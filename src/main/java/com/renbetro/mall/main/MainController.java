/*
 * Singleton-scoped controller that reads the cached global configuration row through HomeManager,
 * parses its JSON string with fastjson into a GlobalConfigDO, and announces the outcome on the
 * default EventBus. Both public methods hand a Runnable to the base class's submitTask under a
 * task name and return without a result. Callers get data only by subscribing to the event class
 * that matches their request.
 */
package com.renbetro.mall.main;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.biz.control.BaseController;
import com.renbetro.mall.car.event.CarSelectSortConfigEvent;
import com.renbetro.mall.car.entity.PriceListDO;
import com.renbetro.mall.car.event.PickTimeConfigEvent;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.entity.ConfigDAODO;
import com.renbetro.mall.main.entity.GlobalConfigDO;
import com.renbetro.mall.main.event.CarStatusShowEvent;
import com.renbetro.mall.main.event.DefaultSearchKeyEvent;
import com.renbetro.mall.main.event.GlobalConfigEvent;
import com.renbetro.mall.main.event.HotSearchWordEvent;
import com.renbetro.mall.main.event.MainTabConfigEvent;
import com.renbetro.mall.main.event.PriceEvent;
import com.renbetro.mall.main.event.SplashConfigEvent;
import com.renbetro.mall.main.event.VerifyUserPermissionConfigEvent;
import com.renbetro.mall.main.manager.HomeManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MainController extends BaseController {
    /**
     * Source of the stored config rows; row 1 holds the global configuration that both methods
     * read.
     */
    @Inject
    HomeManager homeManager;
    @Inject
    AccountManager accountManager;

    /**
     * The fields are filled by the members injector after construction, so they are still null
     * inside this constructor.
     */
    @Inject
    public MainController() {

    }

    // Reads the cached global config and posts the event matching the requested type
    public void postGlobalConfig(final int configType) {
        submitTask("queryGlobalConfig",
                new Runnable() {
                    @Override
                    public void run() {
                        // A missing row yields a null GlobalConfigDO, which is still posted so
                        // subscribers learn that no config exists.
                        ConfigDAODO configDAODO = homeManager.queryConfig(1);
                        GlobalConfigDO globalConfigDO = configDAODO != null ? JSON.parseObject(configDAODO.getConfigStr(),
                                GlobalConfigDO.class) : null;
                        // The type only picks the event class; every case carries the same parsed
                        // object. For example, 4 posts a PickTimeConfigEvent, while 0, 9 or any
                        // other unlisted value falls through to GlobalConfigEvent.
                        switch (configType) {
                            case 1:
                                EventBus.getDefault().post(new SplashConfigEvent(globalConfigDO));
                                break;
                            case 2:
                                EventBus.getDefault().post(new MainTabConfigEvent(globalConfigDO));
                                break;
                            case 3:
                                EventBus.getDefault().post(new VerifyUserPermissionConfigEvent(globalConfigDO));
                                break;
                            case 4:
                                EventBus.getDefault().post(new PickTimeConfigEvent(globalConfigDO));
                                break;
                            case 5:
                                EventBus.getDefault().post(new CarSelectSortConfigEvent(globalConfigDO));
                                break;
                            case 6:
                                EventBus.getDefault().post(new CarStatusShowEvent(globalConfigDO));
                                break;
                            case 7:
                                EventBus.getDefault().post(new HotSearchWordEvent(globalConfigDO));
                                break;
                            case 8:
                                EventBus.getDefault().post(new DefaultSearchKeyEvent(globalConfigDO));
                                break;
                            default:
                                EventBus.getDefault().post(new GlobalConfigEvent(globalConfigDO));
                                break;
                        }
                    }
                });
    }

    // Posts the service list of the requested type from the cached global config; 8 is the
    // down-payment price list, posted as PriceEvent (null when no config is cached)
    public void requestService(final int serviceType) {
        submitTask("requestService", new Runnable() {
            @Override
            public void run() {
                // Any other service type runs the task but posts nothing, so its subscribers
                // receive no event.
                if (serviceType == 8) {
                    ConfigDAODO row = homeManager.queryConfig(1);
                    // Only the down-payment part of the parsed config is taken.
                    PriceListDO prices = row == null ? null
                            : JSON.parseObject(row.getConfigStr(), GlobalConfigDO.class).getDownPayMent();
                    // The second PriceEvent argument is always null here.
                    EventBus.getDefault().post(new PriceEvent(prices, null));
                }
            }
        });
    }
}
