/*
 * Runs user-area requests (cars, followed cars, red packets, shop share data, identity checks,
 * card recognition and uploads) as named tasks and publishes each result on the default EventBus.
 * Every public method wraps one MineManager call in an HttpRunnable handed to submitTask. That
 * runnable reads the user id when it runs, calls the manager, and posts an event built from the
 * result. Callers therefore get no return value and must subscribe to the matching event type.
 * Both managers are filled in by injection; the @Inject constructor lets the dependency graph
 * create the controller.
 */
package com.renbetro.mall.mine;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.task.task.HttpRunnable;
import com.renbetro.mall.app.API;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.entity.ShareDO;
import com.renbetro.mall.mine.entity.FaceCheckUploadDO;
import com.renbetro.mall.mine.entity.IdcardOcrDO;
import com.renbetro.mall.mine.entity.MyCarInfoDO;
import com.renbetro.mall.mine.entity.RedPacketDO;
import com.renbetro.mall.mine.entity.VerifyUrlDO;
import com.renbetro.mall.mine.event.AddCarInfoEvent;
import com.renbetro.mall.mine.event.AttentionCarEvent;
import com.renbetro.mall.mine.event.DriverMainOcrEvent;
import com.renbetro.mall.mine.event.DriverSubOcrEvent;
import com.renbetro.mall.mine.event.FaceCheckImageUploadEvent;
import com.renbetro.mall.mine.event.IDCardBackOcrEvent;
import com.renbetro.mall.mine.event.IDCardOcrEvent;
import com.renbetro.mall.mine.event.MyCarInfoEvent;
import com.renbetro.mall.mine.event.OriginFileUploadSuccessEvent;
import com.renbetro.mall.mine.event.RedPacketListEvent;
import com.renbetro.mall.mine.event.SellerUploadAdditionalDriverCardEvent;
import com.renbetro.mall.mine.event.ShopShareInfoEvent;
import com.renbetro.mall.mine.event.UserIdentifyEvent;
import com.renbetro.mall.mine.event.VerifyUserIsInBlackEvent;
import com.renbetro.mall.mine.manager.MineManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的：车辆、关注、红包、身份认证、小店分享。Each call runs as a task and its result is posted
 * as an event.
 */
public class MineController extends BaseController {

    @Inject
    AccountManager accountManager;
    @Inject
    MineManager mineManager;

    @Inject
    public MineController() {
    }

    /**
     * The logged-in user's id, otherwise the current (virtual) user's id. Read when the task runs.
     */
    private long userId() {
        // Uses the logged-in user when isLogin holds, otherwise getCurrentUser; a null user sends
        // id 0. Because this runs inside each task, a login between submit and run is seen.
        UserDO user = accountManager.isLogin() ? accountManager.getLoginUser()
                : accountManager.getCurrentUser();
        return user == null ? 0 : user.getUserId();
    }

    public void loadMyCarInfo() {
        // The string passed to submitTask names the task; scheduling is left to BaseController.
        // The event is posted on whatever thread runs the task, so subscribers pick their delivery
        // thread through EventBus's thread mode.
        submitTask("loadMyCarInfo", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<List<MyCarInfoDO>> result = mineManager.getMyCarInfoList(userId());
                // The event carries the body and the whole HttpResult, so a subscriber can check
                // the outcome before using the body.
                EventBus.getDefault().post(new MyCarInfoEvent(result.getBody(), result));
            }
        });
    }

    public void addCarInfo(final String carFrameNum, final String carPlateNum,
            final String carPlateType, final String engineNum) {
        submitTask("addCarInfo", new HttpRunnable() {
            @Override
            public void run() {
                // The four strings go to the manager in this order, unchecked.
                HttpResult<MyCarInfoDO> result = mineManager.addCarInfo(userId(), carFrameNum,
                        carPlateNum, carPlateType, engineNum);
                EventBus.getDefault().post(new AddCarInfoEvent(result.getBody(), result));
            }
        });
    }

    public void loadAttentionCars(final int page) {
        submitTask("loadAttentionCars", new HttpRunnable() {
            @Override
            public void run() {
                // page is passed through unchanged; the controller keeps no paging state, so the
                // caller tracks which page it asked for.
                HttpResult<List<CarItemDO>> result = mineManager.getAttentionCars(userId(), page);
                EventBus.getDefault().post(new AttentionCarEvent(result.getBody(), result));
            }
        });
    }

    public void loadRedPackets(final int page) {
        submitTask("loadRedPackets", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<List<RedPacketDO>> result = mineManager.getRedPackets(userId(), page);
                EventBus.getDefault().post(new RedPacketListEvent(result.getBody(), result));
            }
        });
    }

    public void loadShopShareInfo() {
        submitTask("loadShopShareInfo", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<ShareDO> result = mineManager.getShopShareInfo(userId());
                EventBus.getDefault().post(new ShopShareInfoEvent(result.getBody(), result));
            }
        });
    }

    public void identifyUser(final String realName, final String idCardNum) {
        submitTask("identifyUser", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<UserDO> result = mineManager.identifyUser(userId(), realName, idCardNum);
                EventBus.getDefault().post(new UserIdentifyEvent(result.getBody(), result));
            }
        });
    }

    public void recognizeIdcardFace(final String filePath) {
        submitTask("recognizeIdcardFace", new HttpRunnable() {
            @Override
            public void run() {
                // The four recognize methods differ only in the API constant and the event type;
                // the event type is what lets subscribers tell the four results apart.
                HttpResult<IdcardOcrDO> result = mineManager.recognize(API.IDCARD_FACE_OCR,
                        userId(), filePath);
                EventBus.getDefault().post(new IDCardOcrEvent(result.getBody(), result));
            }
        });
    }

    public void recognizeIdcardBack(final String filePath) {
        submitTask("recognizeIdcardBack", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<IdcardOcrDO> result = mineManager.recognize(API.IDCARD_FACE_BACK,
                        userId(), filePath);
                EventBus.getDefault().post(new IDCardBackOcrEvent(result.getBody(), result));
            }
        });
    }

    public void recognizeDriverMainCard(final String filePath) {
        submitTask("recognizeDriverMainCard", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<IdcardOcrDO> result = mineManager.recognize(API.DRIVER_CAR_MAIN,
                        userId(), filePath);
                EventBus.getDefault().post(new DriverMainOcrEvent(result.getBody(), result));
            }
        });
    }

    public void recognizeDriverSubCard(final String filePath) {
        submitTask("recognizeDriverSubCard", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<IdcardOcrDO> result = mineManager.recognize(API.DRIVER_CAR_SUB,
                        userId(), filePath);
                EventBus.getDefault().post(new DriverSubOcrEvent(result.getBody(), result));
            }
        });
    }

    /**
     * Backs up the original (uncropped) picture of the given type.
     */
    public void uploadOriginFile(final String filePath, final int type) {
        submitTask("uploadOriginFile", new HttpRunnable() {
            @Override
            public void run() {
                // The raw result is posted whatever its outcome, so subscribers read success from
                // it.
                HttpResult result = mineManager.uploadOriginFile(userId(), filePath, type);
                EventBus.getDefault().post(new OriginFileUploadSuccessEvent(result));
            }
        });
    }

    public void uploadFaceCheckImage(final String filePath, final int index, final int entrance,
            final int orderId) {
        submitTask("uploadFaceCheckImage", new HttpRunnable() {
            @Override
            public void run() {
                HttpResult<FaceCheckUploadDO> result = mineManager.uploadFaceCheckImage(userId(),
                        filePath, index, entrance, orderId);
                // index is echoed into the event so a subscriber can match the answer to the
                // picture it sent when several uploads are in flight.
                EventBus.getDefault().post(new FaceCheckImageUploadEvent(index, result.getBody(),
                        result));
            }
        });
    }

    /**
     * Submits the recognised ID card and driver licence for the black list / credit check.
     */
    public void verifyUserInBlack(final int entrance, final int orderId,
            final IdcardOcrDO driverCard, final IdcardOcrDO idCard) {
        submitTask("verifyUserInBlack", new HttpRunnable() {
            @Override
            public void run() {
                // The manager takes driverCard before idCard, while the event constructor takes
                // idCard before driverCard. Swapping either pair still compiles because both are
                // IdcardOcrDO.
                HttpResult<VerifyUrlDO> result = mineManager.verifyUserInBlack(userId(), entrance,
                        orderId, driverCard, idCard);
                EventBus.getDefault().post(new VerifyUserIsInBlackEvent(result.getBody(), result,
                        idCard, driverCard));
            }
        });
    }

    public void uploadAdditionalDriverCard(final IdcardOcrDO driverCard) {
        submitTask("uploadAdditionalDriverCard", new HttpRunnable() {
            @Override
            public void run() {
                // Like uploadOriginFile, only the raw result is posted.
                HttpResult result = mineManager.uploadAdditionalDriverCard(userId(), driverCard);
                EventBus.getDefault().post(new SellerUploadAdditionalDriverCardEvent(result));
            }
        });
    }
}
