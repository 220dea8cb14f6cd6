package com.renbetro.mall.msg.manager;

import com.tortebex.framework.biz.http.LingganJsonParser;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.JsonRequestParams;
import com.tortebex.framework.network.ParseException;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.msg.entity.IMTokenDO;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.http.HttpException;
import org.json.JSONObject;

public class IMManager extends MallManager {

    @Inject
    AccountManager accountManager;

    @Inject
    public IMManager() {
    }


    public HttpResult<IMTokenDO> fetchIMToken(boolean refresh) {
        try {
            UserDO user = accountManager.getCurrentUser();
            JSONObject jo = new JSONObject();
            jo.put("userId", user.getUserId());
            jo.put("tokenStr", user.getToken());
            jo.put("refreshIMToken", refresh);
            JsonRequestParams params = JsonRequestParams.builder().setBody(jo.toString()).build();
            return requestWithParser(new HttpHelper(), API.IM_TOKEN.getUrl(), API.IM_TOKEN.getMethod(), params,
                    new LingganJsonParser<>(IMTokenDO.class));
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
