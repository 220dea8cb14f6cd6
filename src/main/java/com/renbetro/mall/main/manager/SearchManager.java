/*
 * Serves the search screen: it stores, lists and clears recent search tags through the injected
 * SearchDAO, and fetches provinces, a paged car list and car brands from the server through the
 * inherited request helper. Each network method builds its URL from an API entry and sends it with
 * a fresh HttpHelper and a JSON parser for the expected type. On any exception it prints the stack
 * trace and returns an empty HttpResult instead of throwing, so callers must check the result
 * rather than catch errors.
 */
package com.renbetro.mall.main.manager;

import com.tortebex.framework.biz.http.LingganJsonArrayParser;
import com.tortebex.framework.biz.http.LingganJsonParser;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.network.HttpHelper;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.network.JsonRequestParams;
import com.tortebex.framework.network.ParseException;
import com.renbetro.mall.app.API;
import com.renbetro.mall.app.MallManager;
import com.renbetro.mall.car.entity.CarBrandListDO;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.car.entity.CarProvinceDO;
import com.renbetro.mall.main.dao.SearchDAO;
import com.renbetro.mall.main.entity.SearchTagDO;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.HttpException;
import org.json.JSONObject;

public class SearchManager extends MallManager {

    @Inject
    SearchDAO searchDAO;

    @Inject
    public SearchManager(){
    }


    public int saveSearchTag(String tagName) {
        // Empty input stores nothing and returns 0 without calling the DAO.
        if (StringUtils.isEmpty(tagName)) {
            return 0;
        }
        SearchTagDO tag = new SearchTagDO();
        tag.setTagName(tagName);

        return searchDAO.insert(tag);
    }

    /**
     * 获取省份列表，itemId 不为 -1 时附带 itemId 参数
     */
    public HttpResult<List<CarProvinceDO>> fetchAllProvinces(int parentId, int itemId) {
        try {
            String url = String.format(API.OBTAIN_ALL_PROVINCE.getUrl(), parentId);
            // -1 means no item. With parentId 5 and itemId 12, the formatted province URL gets
            // "?itemId=12" appended; with itemId -1 it is sent as formatted.
            if (-1 != itemId) {
                url = url + "?itemId=" + itemId;
            }
            return request(new HttpHelper(), url, API.OBTAIN_ALL_PROVINCE.getMethod(), null, new LingganJsonArrayParser<>(CarProvinceDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception has been caught and printed.
        return new HttpResult<>();
    }

    /**
     * 分页获取车辆列表，object 作为请求体
     */
    public HttpResult<List<CarItemDO>> fetchCarList(JSONObject object, int page) {
        try {
            // page is appended as given: page 3 gives the car-list URL followed by "?page=3".
            String url = API.CAR_LIST.getUrl() + "?page=" + page;
            // A null object fails at toString, and the generic Exception catch turns that into an
            // empty result.
            JsonRequestParams jsonRequestParams = JsonRequestParams.builder().setBody(object.toString()).build();
            return request(new HttpHelper(), url, API.CAR_LIST.getMethod(), jsonRequestParams, new LingganJsonArrayParser<>(CarItemDO.class));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HttpResult<>();
    }

    public List<SearchTagDO> getSearchTags() {
        return searchDAO.findTop();
    }

    public void clearSearchTags() {
        searchDAO.clear();
    }

    public HttpResult<CarBrandListDO> fetchCarBrands() {
       try {
           return  request(new HttpHelper(),API.CAR_BRAND.getUrl(),API.CAR_BRAND.getMethod(),null,new LingganJsonParser<>(CarBrandListDO.class));
       }catch (ParseException e) {
           e.printStackTrace();
       } catch (IOException e) {
           e.printStackTrace();
       } catch (HttpException e) {
           e.printStackTrace();
       } catch (Exception e) {
           e.printStackTrace();
       }
        return new HttpResult<>();
    }
}
