/*
 * Requests share information and short links for a car from the server. Both methods pick a user
 * id: the logged-in user's when AccountManager reports a login, and the current user's otherwise.
 * They format that id into the API URL and send the request with a JSON parser for the expected
 * type. Any exception is printed and an empty HttpResult is returned instead.
 */
package com.renbetro.mall.main.manager;

import android.content.Context;

import com.tortebex.framework.biz.http.LingganJsonParser;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.ParseException;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.login.manager.AccountManager;
import com.renbetro.mall.main.entity.ShareDO;
import com.renbetro.mall.main.entity.ShortUrlDO;

import java.io.IOException;
import java.net.URLEncoder;

import javax.inject.Inject;

import org.apache.http.HttpException;

public class ShareManager extends MallManager{
    @Inject
    Context context;

    @Inject
    AccountManager accountManager;

    @Inject
    public ShareManager(){
    }

    public HttpResult<ShareDO> fetchShareInfo(int carId){
        try {
            long userId;
            // The request is made whether or not a user is logged in; only the source of the id
            // changes.
            if (accountManager.isLogin()) {
               userId =  accountManager.getLoginUser().getUserId();
            } else {
               userId =  accountManager.getCurrentUser().getUserId();
            }
            // carId fills the first placeholder and userId the second, so their order must match
            // the API template.
            String apiUrl = String.format(API.GET_SHARE_INFO.getUrl(),carId,userId);
            return request(new HttpHelper(), apiUrl, API.GET_SHARE_INFO.getMethod(),null,new LingganJsonParser<>(ShareDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    public HttpResult<ShortUrlDO> createShortUrl(String shortUrl){
        try {
            long userId;
            if (accountManager.isLogin()) {
                userId = accountManager.getLoginUser().getUserId();
            } else {
                userId = accountManager.getCurrentUser().getUserId();
            }
            // The link is percent-encoded as UTF-8 before it goes into the query, so a space
            // becomes "+" and "&" becomes "%26" and cannot split the parameters; a null shortUrl
            // throws here and ends in the empty result.
            String apiUrl = String.format(API.CREATE_SHORT_URL.getUrl(),userId, URLEncoder.encode(shortUrl,"UTF-8"));
            return request(new HttpHelper(), apiUrl, API.CREATE_SHORT_URL.getMethod(),null,new LingganJsonParser<>(ShortUrlDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new HttpResult<>();
    }
}
