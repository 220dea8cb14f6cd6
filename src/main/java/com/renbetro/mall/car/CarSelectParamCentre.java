/*
 * Holds one shared JSON object of list-filter search conditions (price range, brand, keyword,
 * price intervals, tag, sort type, delivery days type, area name) and announces every change to
 * it. Each setter except putAreaName writes or removes keys in that object and then posts a bare
 * SearchEvent on the default EventBus, so listeners re-read getParams() after each change. For
 * most conditions an empty value removes the keys instead of storing a blank. The object is
 * created lazily by getParams and can be replaced as a whole with setParams.
 */
package com.renbetro.mall.car;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.car.event.SearchEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选车参数中转站
 * 搜索参数
 * 包括价格，天数，品牌，标签，关键词, 包括sortType，专门用于列表筛选
 */

public class CarSelectParamCentre {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static CarSelectParamCentre instance;

    private CarSelectParamCentre(){}

    /**
     * The first null test skips locking once the instance exists; the second test, inside the
     * lock, stops two threads that both saw null from each creating one.
     */
    public static CarSelectParamCentre getInstance(){
        if(null == instance){
            synchronized (CarSelectParamCentre.class){
                if(null == instance){
                    instance = new CarSelectParamCentre();
                }
            }
        }
        return instance;
    }

    //筛选参数
    private JSONObject params;

    /**
     * The event carries no data; subscribers read the current conditions through getParams().
     */
    private void postSearchEvent(){
        EventBus.getDefault().post(new SearchEvent());
    }

    /**
     * 设置价格区间
     * @param upper
     * @param lower
     */
    public void setPriceRange(long upper, long lower){
        try {
            //判断，如果lower和upper都为0，则表示清除价格区间的搜索条件
            if(0 == upper && 0 == lower){
                getParams().remove("upper");
                getParams().remove("lower");
            }
            else{
                getParams().put("upper", upper);
                getParams().put("lower", lower);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        postSearchEvent();
    }

    /**
     * 根据品牌搜索
     * @param brand
     */
    public void setBrand(String brand){
        try {
            //清除关键词搜索条件
            getParams().remove("keyword");
            getParams().remove("userId");
            getParams().remove("manual");

            if(StringUtils.isEmpty(brand)){
                // Clearing the brand also drops series, a key no setter here writes, so it can
                // only arrive through setParams or direct edits of getParams().
                getParams().remove("brand");
                getParams().remove("series");
                //如果品牌为空，则为取消品牌的搜索条件
            }else{
                getParams().put("brand", brand);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        postSearchEvent();
    }


    /**
     * 根据关键词搜索
     * @param keyword
     */
    public void setKeyword(String keyword, long userId){
        try {
            // keyword, manual and userId are added and removed together as one group.
            if(StringUtils.isEmpty(keyword)){
                getParams().remove("keyword");
                getParams().remove("manual");
                getParams().remove("userId");
            }else{
                getParams().put("keyword", keyword);
                getParams().put("manual", true);
                getParams().put("userId", userId);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        postSearchEvent();
    }

    /**
     * A null or zero-length array removes the priceIntervals key; otherwise the array is stored as
     * given.
     */
    public void setPriceIntervals(JSONArray priceIntervals){
        try{
            //如果区间为空，则表示为清除搜索条件，否则就是按区间搜索
            if(null != priceIntervals && 0 != priceIntervals.length()){
                getParams().put("priceIntervals", priceIntervals);
            }
            else{
                getParams().remove("priceIntervals");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        postSearchEvent();
    }

    /**
     * 直接设置参数对象
     * @param params
     */
    public void setParams(JSONObject params) {
        // Replaces the whole condition object. Passing null is allowed: the next getParams() call
        // starts a fresh empty object.
        this.params = params;
        postSearchEvent();
    }

    /**
     * Lazily creates the object and returns the live instance, so edits made through it change the
     * conditions without posting an event.
     */
    public JSONObject getParams() {
        if(null == params){
            params = new JSONObject();
        }
        return params;
    }

    /**
     * Unlike the other setters, no empty check is done here; the tag is written as given.
     */
    public void setTag(String tag){
        try {
            getParams().put("tag", tag);
        }catch (Exception e){
            e.printStackTrace();
        }
        postSearchEvent();
    }

    /**
     * 清楚所有搜索条件
     */
    public void clear(){
        // Removes only the listed keys; areaName and series survive a clear.
        getParams().remove("brand");
        getParams().remove("tag");
        getParams().remove("lower");
        getParams().remove("upper");
        getParams().remove("keyword");
        getParams().remove("manual");
        getParams().remove("userId");
        getParams().remove("sortType");
        getParams().remove("deliveryDaysType");
        getParams().remove("priceIntervals");
        postSearchEvent();
    }

    public void setAreaName(String areaName){
        try{
            getParams().put("areaName",areaName);
        }catch (Exception e){
            e.printStackTrace();
        }
        postSearchEvent();
    }

    /**
     * Same write as setAreaName but without posting an event, so the area can be set without
     * triggering a search.
     */
    public void putAreaName(String areaName){
        try{
            getParams().put("areaName",areaName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * An empty sort type removes the key, restoring whatever order applies without one.
     */
    public  void setSortType(String sortType) {
        try {
            if(StringUtils.isEmpty(sortType)){
                getParams().remove("sortType");
            }
            else{
                getParams().put("sortType", sortType);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        postSearchEvent();
    }


    /**
     * 运送天数类型
     */
    public void setDeliveryDaysType(String type){
        // An empty type removes the key; otherwise the string is stored unchanged.
        try{
            if(StringUtils.isEmpty(type)){
                getParams().remove("deliveryDaysType");
            }
            else{
                getParams().put("deliveryDaysType", type);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        postSearchEvent();
    }

}
