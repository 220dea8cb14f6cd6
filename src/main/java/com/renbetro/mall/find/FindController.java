/*
 * Records the user's like and dislike choices on cars and uploads them in batches, and fetches the
 * paged car list. Each public method schedules its work through runTask under a name, so the store
 * and network calls run inside that task, not in the caller. saveCarOperate caches one choice and
 * calls uploadCarOperates once the cache holds at least 10 entries. Results reach the UI only as
 * EventBus posts of CarOperateEvent and TaotaoEvent.
 */
package com.renbetro.mall.find;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.task.task.HttpRunnable;
import com.renbetro.mall.find.entity.CarOperateDO;
import com.renbetro.mall.find.event.CarOperateEvent;
import com.renbetro.mall.find.manager.FindManager;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.entity.CarItemDO;
import com.renbetro.mall.main.event.TaotaoEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance, so every screen writes to the same operation cache through the same
 * injected managers.
 */
@Singleton
public class FindController extends BaseController {

    @Inject
    AccountManager accountManager;

    @Inject
    FindManager findManager;

    /**
     * operate is the value stored with the car id. FindFragment passes 0 for a left swipe and 1
     * for a right swipe.
     */
    public void saveCarOperate(final int carId, final int operate) {

        runTask("saveCarOperate", new Runnable() {
            @Override
            public void run() {
                CarOperateDO carOperateDO = new CarOperateDO();
                carOperateDO.setCarId(carId);
                carOperateDO.setOperate(operate);

                findManager.insertOperate(carOperateDO);

                List<CarOperateDO> cacheList = findManager.findAllOperates();

                // Example: with 9 entries cached, this insert makes 10, so the check passes and an
                // upload is scheduled; at 9 or fewer it returns.
                if (cacheList == null || cacheList.size() < 10) {
                    return;
                }

                uploadCarOperates();
            }
        });
    }

    /**
     * Reads operate 1 into favList and operate 0 into ignoreList, and returns without a request
     * when both are null or empty.
     */
    public void uploadCarOperates() {
        runTask("requestCarOperate", new HttpRunnable() {
            @Override
            public void run() {
                List<CarOperateDO> favList = findManager.findOperates(1);
                List<CarOperateDO> ignoreList = findManager.findOperates(0);

                if ((favList == null || favList.size() == 0) &&
                        (ignoreList == null || ignoreList.size() == 0)) {
                    return;
                }

                // Both lists are passed to updateOperates before the request. On any code other
                // than 200 they go back through insertOperates, so a failed upload returns them to
                // the store.
                findManager.updateOperates(favList);
                findManager.updateOperates(ignoreList);

                HttpResult httpResult = findManager.submitOperates(accountManager.getUser().getUserId(), favList, ignoreList);

                if (httpResult.getCode() != 200) {
                    findManager.insertOperates(favList);
                    findManager.insertOperates(ignoreList);
                }
            }
        });
    }

    /**
     * When operate is 0 the list is sent as the first list argument of submitOperates, otherwise
     * as the second. The raw HttpResult is posted with operate whether or not the call succeeded.
     */
    public void requestCarOperateDetail(final List<CarOperateDO> list, final int operate) {
        runTask("requestCarOperateDetail", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult httpResult;
                if (operate == 0) {
                    httpResult = findManager.submitOperates(accountManager.getUser().getUserId(), list, null);
                } else {
                    httpResult = findManager.submitOperates(accountManager.getUser().getUserId(), null, list);
                }

                EventBus.getDefault().post(new CarOperateEvent(operate, httpResult));
            }
        });
    }

    /**
     * The fetched page is posted with its success flag. FindFragment reads page and hasMore from
     * this event.
     */
    public void loadTaotaoCars(final int page) {
        runTask("taotao", new HttpRunnable() {

            @Override
            public void run() {

                HttpResult<List<CarItemDO>> result = findManager.fetchCarItems(page);
                EventBus.getDefault().post(new TaotaoEvent(result.isSuccess(), result));
            }
        });
    }
}
