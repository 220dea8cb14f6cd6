package com.renbetro.mall.statistics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.tortebex.framework.biz.control.BaseController;
import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.entity.ShareStatisDO;
import com.renbetro.mall.statistics.dao.ErrorInfoDAO;
import com.renbetro.mall.statistics.entity.ErrorInfoDO;
import com.renbetro.mall.statistics.entity.TrackDO;
import com.renbetro.mall.statistics.event.ErrorInfoUploadEvent;
import com.renbetro.mall.statistics.event.TrackUploadEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 统计数据的记录与上传：埋点、错误日志、分享、位置、手机信息和车辆详情页访问
 */
@Singleton
public class StatisticsController extends BaseController {

    /** 车辆详情页 */
    private static final int PAGE_CAR_DETAIL = 5;
    /** 手机信息类型：通讯录 */
    private static final int PHONE_INFO_CONTACTS = 1;

    @Inject
    StatisticsManager statisticsManager;

    @Inject
    AccountManager accountManager;

    @Inject
    ErrorInfoDAO errorInfoDAO;

    @Inject
    Context context;

    @Inject
    public StatisticsController() {
        // 接收 ErrorInfoCollectController 发出的上传事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private long currentUserId() {
        UserDO user = accountManager.isLogin() ? accountManager.getLoginUser() : accountManager.getCurrentUser();
        return user == null ? 0L : user.getUserId();
    }

    /**
     * 保存一条埋点记录，并通知 TrackService 稍后上传
     */
    public void addTrack(final String trackStr) {
        submitTask("addTrack", new Runnable() {
            @Override
            public void run() {
                statisticsManager.saveTrack(trackStr);
                EventBus.getDefault().post(new TrackUploadEvent());
            }
        });
    }

    /**
     * 上传保存的埋点记录，成功后清除
     */
    public void uploadTrackData() {
        submitTask("uploadTrackData", new Runnable() {
            @Override
            public void run() {
                List<TrackDO> tracks = statisticsManager.loadTracks();
                if (tracks == null || tracks.isEmpty()) {
                    return;
                }
                HttpResult result = statisticsManager.uploadTracks(tracks);
                if (result.isSuccess()) {
                    statisticsManager.clearTracks();
                }
            }
        });
    }

    /**
     * 待上传的错误日志达到事件给出的数量时上传，成功后清除
     */
    public void onEventBackgroundThread(ErrorInfoUploadEvent event) {
        if (errorInfoDAO == null) {
            return;
        }
        List<ErrorInfoDO> errorInfos = errorInfoDAO.findAll();
        if (errorInfos.isEmpty() || errorInfos.size() < event.count) {
            return;
        }
        HttpResult result = statisticsManager.uploadErrorInfos(errorInfos);
        if (result.isSuccess()) {
            errorInfoDAO.deleteAll();
        }
    }

    /**
     * 进入页面
     */
    public void enterPage(final int pageType) {
        submitTask("enterPage", new Runnable() {
            @Override
            public void run() {
                statisticsManager.reportCarAttention(currentUserId(), pageType, 0, 0, System.currentTimeMillis());
            }
        });
    }

    public void collectEvent(int pageType) {
        enterPage(pageType);
    }

    /**
     * 车辆详情页停留时长
     */
    public void recordPageStay(final int carId, final long stayTime, final long startTime) {
        submitTask("recordPageStay", new Runnable() {
            @Override
            public void run() {
                statisticsManager.reportCarAttention(currentUserId(), PAGE_CAR_DETAIL, carId, stayTime, startTime);
            }
        });
    }

    public void collectBrowseDuration(int carId, long stayTime, long startTime) {
        recordPageStay(carId, stayTime, startTime);
    }

    /**
     * 车辆分享
     */
    public void recordShare(long shareId, int carItemId, String content, int shareType) {
        submitShare(shareId, carItemId, content, shareType);
    }

    public void recordShare(long shareId, String content, int shareType) {
        submitShare(shareId, 0, content, shareType);
    }

    public void reportShare(long shareId, String content, int shareType) {
        submitShare(shareId, 0, content, shareType);
    }

    /**
     * 店铺分享，不带车辆
     */
    public void recordShopShare(long shareId, String content, int shareType) {
        submitShare(shareId, 0, content, shareType);
    }

    private void submitShare(final long shareId, final int carItemId, final String content, final int shareType) {
        submitTask("recordShare", new Runnable() {
            @Override
            public void run() {
                ShareStatisDO shareStatis = new ShareStatisDO();
                shareStatis.setId((int) shareId);
                shareStatis.setBelongUserId(currentUserId());
                shareStatis.setCarItemId(carItemId);
                shareStatis.setShareCh(shareType);
                shareStatis.setContent(content);
                statisticsManager.reportShare(shareStatis);
            }
        });
    }

    /**
     * 上报位置
     */
    public void reportLocation(final String address, final double latitude, final double longitude, final int source) {
        submitTask("reportLocation", new Runnable() {
            @Override
            public void run() {
                statisticsManager.reportLocation(currentUserId(), address, latitude, longitude, source);
            }
        });
    }

    /**
     * 认证时上报通讯录（已授权时）
     */
    public void reportStatistics() {
        submitTask("reportStatistics", new Runnable() {
            @Override
            public void run() {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                JSONArray contacts = readContacts();
                if (contacts.length() == 0) {
                    return;
                }
                statisticsManager.reportPhoneInfo(currentUserId(), PHONE_INFO_CONTACTS, contacts.toString());
            }
        });
    }

    private JSONArray readContacts() {
        JSONArray array = new JSONArray();
        Cursor cursor = null;
        try {
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String phoneNumber = cursor.getString(1);
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }
                JSONObject object = new JSONObject();
                object.put("name", cursor.getString(0));
                object.put("phoneNum", phoneNumber);
                array.put(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }
}
