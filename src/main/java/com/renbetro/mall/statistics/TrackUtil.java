/*
 * Turns page views and clicks into comma-separated records and forwards them to a
 * StatisticsController supplied by init, using static state shared across the process. startPage
 * or startPageAt records the current page and its start time. trackPage then computes the dwell
 * time and appends the page tracked before it. onEvent builds click records. Before init provides
 * a controller, records are still built and logged but are dropped.
 */
package com.renbetro.mall.statistics;

import android.util.Log;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.login.entity.UserDO;

public class TrackUtil {

    /**
     * Static state with no synchronization, so concurrent callers can interleave page starts and
     * records.
     */
    private static StatisticsController statisticsController;


    private static LoginController loginController;

    private static long pageStartTime;
    private static String lastPage;
    private static String currentPage;

    /**
     * Prefers the current user when logged in, then the stored user, and returns 0 when neither
     * exists or init has not supplied a login controller.
     */
    private static long getUserId() {
        if (loginController == null) {
            return 0L;
        }
        UserDO userDO;
        if (loginController.isLogin()) {
            userDO = loginController.getCurrentUser();
        } else if (loginController.getUser() != null) {
            userDO = loginController.getUser();
        } else {
            return 0L;
        }
        return userDO.getUserId();
    }

    public static void init(StatisticsController statisticsController, LoginController loginController) {
        Log.e(TrackUtil.class.getSimpleName(),""+statisticsController);
        TrackUtil.statisticsController = statisticsController;
        TrackUtil.loginController = loginController;
    }

    public static void startPage(String pageUrl) {
        startPageAt(pageUrl, System.currentTimeMillis());
    }

    /**
     * Overwrites the previous current page and start time; lastPage is left for trackPage to
     * update.
     */
    public static void startPageAt(String pageUrl, long pageStartTime) {
        TrackUtil.currentPage = pageUrl;
        TrackUtil.pageStartTime = pageStartTime;
    }

    public static void trackPage(String pageUrl) {
        // skip a page other than the one last started
        if (!StringUtils.isEmpty(currentPage) && !currentPage.equals(pageUrl)) {
            return;
        }
        // If no page was ever started, pageStartTime is 0 and stayTime equals the current epoch
        // milliseconds; for example, a start at 1000 and a call at 6000 gives 5000.
        long stayTime = System.currentTimeMillis() - pageStartTime;
        StringBuilder result = new StringBuilder();
        // Seven fields: the literal 1, pv, user id, page url, start time, stay time, and the
        // previously tracked page, which is empty for the first page.
        result.append("1")
                .append(",")
                .append("pv")
                .append(",")
                .append(getUserId())
                .append(",")
                .append(pageUrl)
                .append(",")
                .append(pageStartTime)
                .append(",")
                .append(stayTime)
                .append(",")
                .append(StringUtils.isEmpty(lastPage) ? "" :lastPage);
        Log.e(TrackUtil.class.getSimpleName(), "onPage: " + result.toString());
        sendToController(result.toString());
        // lastPage is updated only after sending, so this record carries the page that came before
        // it.
        lastPage = pageUrl;
    }

    private static void sendToController(String content) {
        // Records are silently dropped until init sets a controller.
        if (statisticsController == null) {
            return;
        }
        statisticsController.addTrack(content);
    }

    public static void onEvent(String element) {
        // A null or empty element produces no record.
        if (StringUtils.isEmpty(element)){
            return;
        }
        StringBuilder result = new StringBuilder();
        long userId = getUserId();
        // Six fields: the literal 1, click, user id, element, click again, and the current epoch
        // milliseconds. A click has no dwell time or previous page.
        result.append("1")
                .append(",")
                .append("click")
                .append(",")
                .append(userId)
                .append(",")
                .append(element)
                .append(",")
                .append("click")
                .append(",")
                .append(System.currentTimeMillis());
        Log.e(TrackUtil.class.getSimpleName(), "onEvent: " + result.toString());
        sendToController(result.toString());
    }
}
