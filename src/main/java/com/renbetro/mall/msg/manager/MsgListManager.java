package com.renbetro.mall.msg.manager;

import android.content.Context;

import com.tortebex.framework.biz.http.LingganJsonArrayParser;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.JsonRequestParams;
import com.tortebex.framework.network.ParseException;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.msg.dao.MsgDAO;
import com.renbetro.mall.msg.entity.MsgCategoryDO;
import com.renbetro.mall.msg.entity.SystemMsgDO;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.HttpException;
import org.json.JSONArray;
import org.json.JSONObject;

public class MsgListManager extends MallManager {

    @Inject
    Context context;

    @Inject
    AccountManager accountManager;
    @Inject
    MsgDAO msgDAO;

    @Inject
    public MsgListManager() {
    }

    private long currentUserId() {
        UserDO currentUser = accountManager.isLogin() ? accountManager.getLoginUser() : accountManager.getCurrentUser();
        return currentUser.getUserId();
    }

    /**
     * 系统消息分类
     */
    public HttpResult<List<MsgCategoryDO>> fetchMsgCategories() {
        try {
            String url = String.format(API.MSG_LIST_V2.getUrl(), accountManager.getCurrentUser().getUserId());
            return requestWithParser(new HttpHelper(), url, API.MSG_LIST_V2.getMethod(), null,
                    new LingganJsonArrayParser<>(MsgCategoryDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        }
        return new HttpResult();
    }

    public List<MsgCategoryDO> getLocalCategories() {
        return msgDAO.listByUserId(currentUserId());
    }

    public void saveCategories(List<MsgCategoryDO> categories) {
        if (categories == null) return;
        if (categories.size() == 0) return;
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setUserId(currentUserId());
        }
        msgDAO.saveAll(categories);
    }

    /**
     * 获取系统消息列表数据
     */
    public HttpResult<List<SystemMsgDO>> fetchSystemMsgList(String categoryCode) {
        try {
            long userId = accountManager.getCurrentUser().getUserId();
            String url = String.format(API.SYSTEM_MSG_LIST.getUrl(), userId, categoryCode);
            return requestWithParser(new HttpHelper(), url, API.SYSTEM_MSG_LIST.getMethod(), null,
                    new LingganJsonArrayParser<>(SystemMsgDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult();
    }

    /**
     * 更新未读数
     *
     * @param increment    true 减少红点，false 增加红点
     */
    public void updateUnreadCount(String categoryCode, boolean increment) {
        MsgCategoryDO categoryDO = msgDAO.findCategory(categoryCode, currentUserId());
        if (categoryDO == null) {
            categoryDO = new MsgCategoryDO();
            categoryDO.setUserId(accountManager.getCurrentUser().getUserId());
            categoryDO.setCode(categoryCode);
        }

        int unread = categoryDO.getUnread();
        if (increment) {
            unread--;
            if (unread < 0) unread = 0;
        } else {
            unread++;
        }
        categoryDO.setUnread(unread);
        msgDAO.save(categoryDO);
    }

    /**
     * 改变消息阅读状态
     */
    public HttpResult updateReadStatus(List<Integer> userMsgIds) {
        try {
            long userId = accountManager.getCurrentUser().getUserId();
            String url = API.UPDATE_MSG_READ_STATUS.getUrl();
            JSONObject jo = new JSONObject();
            JSONArray array = new JSONArray();
            for (Integer id : userMsgIds) {
                array.put(id);
            }
            jo.put("idList", array);
            jo.put("userId", userId);

            JsonRequestParams params = JsonRequestParams.builder().setBody(jo.toString()).build();
            return request(new HttpHelper(), url, API.UPDATE_MSG_READ_STATUS.getMethod(), params);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult();
    }

    /**
     * 改变推送消息阅读状态
     *
     * @param pushMessageId 推送消息的id
     */
    public HttpResult updatePushReadStatus(String pushMessageId) {
        try {
            long userId = accountManager.getCurrentUser().getUserId();
            String url = String.format(API.UPDATE_PUSH_MSG_READ_STATUS.getUrl(), userId, pushMessageId);
            JsonRequestParams params = JsonRequestParams.builder().setBody("").build();
            return request(new HttpHelper(), url, API.UPDATE_PUSH_MSG_READ_STATUS.getMethod(), params);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult();
    }

}
