package com.renbetro.mall.car;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.task.task.HttpRunnable;
import com.renbetro.mall.car.entity.CarOperateDO;
import com.renbetro.mall.car.event.CarOperateEvent;
import com.renbetro.mall.car.manager.FindManager;
import com.renbetro.mall.login.manager.AccountManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FindController extends BaseController{
    @Inject
    FindManager findManager;
    @Inject
    AccountManager accountManager;

    @Inject
    public FindController(){

    }

    /**
     * Runs as the background task "requestCarOperateDetail". operate 0 sends the list in the
     * second slot and any other value sends it in the third. The event carries operate so
     * subscribers can tell the two apart. A logged-in user is required because getLoginUser() is
     * dereferenced.
     */
    public void fetchCarOperateDetail(final List<CarOperateDO> carOperateDOs, final int operate ){
        submitTask("requestCarOperateDetail", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult result;
                //0 表示喜欢，其他表示不喜欢
                if(operate == 0){
                    result = findManager.fetchRecommendCars(accountManager.getLoginUser().getUserId(), carOperateDOs, null);
                }
                else{
                    result = findManager.fetchRecommendCars(accountManager.getLoginUser().getUserId(), null, carOperateDOs);
                }
                EventBus.getDefault().post(new CarOperateEvent(operate, result));

            }
        });
    }

}
