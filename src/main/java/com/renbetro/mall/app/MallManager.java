/*
 * Adds app-specific behaviour to the framework's HTTP manager: every request carries headers built
 * from the current account. Both request paths turn off the HTTP helper's DNS option before
 * delegating to the base class. Calls made through requestWithParser are also checked afterwards.
 * A 401 status posts a TokenInvalidEvent on the default EventBus, and any unsuccessful result is
 * recorded through the error collector. Both dependencies are field-injected, so they must be set
 * before the first request, because the header provider and the error report read them.
 */
package com.renbetro.mall.app;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.biz.manager.BaseManager;
import com.tortebex.framework.network.HttpBizProtocol;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResponseParser;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.ParseException;
import com.tortebex.framework.network.RequestParams;
import com.orhanobut.logger.Logger;
import com.renbetro.mall.app.util.HeaderUtils;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.event.TokenInvalidEvent;
import com.renbetro.mall.statistics.ErrorInfoCollectController;
import com.renbetro.mall.statistics.entity.HttpErrorInfoDO;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.HttpException;

public class MallManager extends BaseManager {

    @Inject ErrorInfoCollectController errorInfoCollectController;

    @Inject AccountManager accountManager;

    @Inject public MallManager() {
    }

    /**
     * A new protocol object is returned on each call, and its getHeaders reads the account state
     * at the moment of the request. The logged-in user is used when there is one, otherwise the
     * user from getUser(false), so a login or logout takes effect on the next request without
     * rebuilding anything.
     */
    @Override public HttpBizProtocol getHttpBizProtocol() {
        return new HttpBizProtocol(){
            @Override public Map<String, String> getHeaders() {
                Map<String, String> headers = HeaderUtils.buildHeaders(accountManager.isLogin()
                        ? accountManager.getLoginUser() : accountManager.getUser(false));

                Logger.d(headers);
                return headers;
            }
        };
    }

    @Override
    public HttpResult request(HttpHelper httpHelper, String url, int method,
        RequestParams params)
        throws ParseException, IOException, HttpException {
        // The option is switched off on the passed helper itself, so it stays off for later use of
        // that same helper.
        httpHelper.setDnsEnabled(false);
        return super.request(httpHelper, url, method, params);
    }

    /**
     * Unlike request, this path inspects the result after the base call and may post an event and
     * record an error before returning the unchanged result to the caller.
     */
    @Override public <T, K> HttpResult<K> requestWithParser(HttpHelper httpHelper, String url, int method,
        RequestParams params, HttpResponseParser<T> parser)
        throws ParseException, IOException, HttpException {
        httpHelper.setDnsEnabled(false);
        HttpResult  result =  super.requestWithParser(httpHelper, url, method, params, parser);


        // The event carries the whole result so subscribers can inspect it. A 401 is also not a
        // success, so it is reported below as well.
        if (401 == result.getStatusCode()) {
            EventBus.getDefault().post(new TokenInvalidEvent(result));
        }
        boolean toBeReport = !result.isSuccess();
        if (toBeReport) {
            reportHttpError(method, result.getStatusCode(), url, params);
        }
        return result;
    }

    /**
     * Any exception while building or recording the report is printed and swallowed, so a failed
     * report never changes what requestWithParser returns.
     */
    private void reportHttpError(int method, int statusCode, String url,
        RequestParams params) {
        try {
            // The method code is used directly as an index here: 0 gives "GET", 1 gives "POST",
            // and so on up to 7 for "PATCH". Any other code throws, and the catch below absorbs
            // it.
            String[] methods = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

            HttpErrorInfoDO.Builder builder = new HttpErrorInfoDO.Builder();
            builder.withMethod(methods[method]).withStatusCode(statusCode)
                    .withUrl(url).withReqParam(toParamMap(params));

            errorInfoCollectController.recordHttpError(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for null params. Otherwise the body is decoded as UTF-8 JSON into the map. If
     * the parse or cast fails, the map stays empty. If a later step throws, whatever the map
     * already holds is returned.
     */
    private Map<String, Object> toParamMap(RequestParams params) {
        if (params == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        try {
            if (params.getBody() != null) {
                map = (Map<String, Object>) JSON.parse(new String(params.getBody(), "UTF-8"));
            }
            // A file path of "/" is treated as no file, so only a real upload path is added under
            // the key "file".
            if (!"/".equals(params.getFile().getAbsolutePath())) {
                map.put("file", params.getFile().getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

}
