/*
 * Measures how long a car detail page stays open. createFromScreen builds a collector only for the
 * "CarDetailScreen" type with a parseable page id, and records the start time. reportPageStay then
 * sends the elapsed time with that start time.
 */
package com.renbetro.mall.statistics;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.app.MallApp;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 车辆详情页统计工具
 */
public class CarDetailPageCollector {

    @Inject
    StatisticsController statisticsController;

    private int pageId = 0;

    private long startTime = 0;

    private CarDetailPageCollector() {
        // enterPage is called here, so it happens only for inputs that have already passed
        // validation in createFromScreen.
        MallApp.getBeanComponent().inject(this);
        statisticsController.enterPage(5);
    }

    /**
     * 从屏幕类型和参数集合中创建出来
     *
     * @param screenType  屏幕类型
     * @param screenParam 屏幕参数
     */
    public static CarDetailPageCollector createFromScreen(String screenType, String screenParam) {
        if (!"CarDetailScreen".equals(screenType)) {
            return null;
        }
        if (StringUtils.isEmpty(screenParam)) {
            return null;
        }

        // 解析参数，得到商品ID
        int pageId = 0;
        try {
            JSONObject obj = new JSONObject(screenParam);
            // For example, {"screenParam":{"id":12}} gives pageId 12. A missing inner object
            // throws inside the try, which leaves pageId at 0, so null is returned.
            pageId = obj.optJSONObject("screenParam").optInt("id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pageId == 0) {
            return null;
        }

        CarDetailPageCollector result = new CarDetailPageCollector();
        result.pageId = pageId;
        // 启动统计
        result.startTime = System.currentTimeMillis();
        return result;
    }

    /**
     * 上报车辆详情页停留统计
     */
    public void reportPageStay() {
        if (pageId == 0) {
            return;
        }

        // For example, a start at 1000 ms and a call at 4000 ms report a stay of 3000 with start
        // 1000. The method can be called more than once, and each call measures from the same
        // start.
        statisticsController.recordPageStay(pageId, System.currentTimeMillis() - startTime, startTime);
    }

}
