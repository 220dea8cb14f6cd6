package com.renbetro.mall.statistics;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.JsonRequestParams;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.main.entity.ShareStatisDO;
import com.renbetro.mall.statistics.dao.CarAttentionDAO;
import com.renbetro.mall.statistics.dao.TrackDAO;
import com.renbetro.mall.statistics.entity.ErrorInfoDO;
import com.renbetro.mall.statistics.entity.TrackDO;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local track store and the statistics uploads: track records, error logs, shares, locations,
 * phone info and car-detail visits.
 */
public class StatisticsManager extends MallManager {

    @Inject
    Context context;

    @Inject
    CarAttentionDAO carAttentionDAO;

    @Inject
    TrackDAO trackDAO;

    @Inject
    public StatisticsManager() {
    }

    public void saveTrack(String trackStr) {
        TrackDO trackDO = new TrackDO();
        trackDO.setTrackStr(trackStr);
        trackDAO.save(trackDO);
    }

    public List<TrackDO> loadTracks() {
        return trackDAO.findAll();
    }

    public void clearTracks() {
        trackDAO.deleteAll();
    }

    /**
     * 上传埋点记录，每条一行
     */
    public HttpResult uploadTracks(List<TrackDO> tracks) {
        try {
            JSONArray array = new JSONArray();
            for (TrackDO track : tracks) {
                array.put(track.getTrackStr());
            }
            JSONObject jo = new JSONObject();
            jo.put("trackList", array);
            return post(API.TRACK, API.TRACK.getUrl(), jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult();
    }

    /**
     * 上传错误日志
     */
    public HttpResult uploadErrorInfos(List<ErrorInfoDO> errorInfos) {
        return post(API.ERROR_INFO_COLLECT, API.ERROR_INFO_COLLECT.getUrl(), JSON.toJSONString(errorInfos));
    }

    /**
     * 分享统计
     */
    public HttpResult reportShare(ShareStatisDO shareStatis) {
        return post(API.SHARE_TRACK, API.SHARE_TRACK.getUrl(), JSON.toJSONString(shareStatis));
    }

    /**
     * 用户位置
     */
    public HttpResult reportLocation(long userId, String address, double latitude, double longitude, int source) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("userId", userId);
            jo.put("address", address == null ? "" : address);
            jo.put("latitude", latitude);
            jo.put("longitude", longitude);
            jo.put("source", source);
            return post(API.COLLECT_USER_LOCATION_INFO, API.COLLECT_USER_LOCATION_INFO.getUrl(), jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult();
    }

    /**
     * 手机信息，content 为 JSON 文本
     */
    public HttpResult reportPhoneInfo(long userId, int type, String content) {
        String url = String.format(API.PHONE_INFO.getUrl(), "" + userId, type);
        return post(API.PHONE_INFO, url, content);
    }

    /**
     * 车辆详情页的进入和停留
     */
    public HttpResult reportCarAttention(long userId, int type, int carItemId, long stayTime, long startTime) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("type", type);
            jo.put("carItemId", carItemId);
            jo.put("stayTime", stayTime);
            jo.put("startTime", startTime);
            String url = String.format(API.CAR_DETAIL_ATTENTION.getUrl(), "" + userId);
            return post(API.CAR_DETAIL_ATTENTION, url, jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult();
    }

    private HttpResult post(API api, String url, String body) {
        try {
            JsonRequestParams params = JsonRequestParams.builder().setBody(body).build();
            return request(new HttpHelper(), url, api.getMethod(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult();
    }
}
