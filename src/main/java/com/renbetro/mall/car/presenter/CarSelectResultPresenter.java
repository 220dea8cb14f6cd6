/*
 * Pages through car search results for the filter criteria held in the CarSelectParamCentre
 * singleton, and turns those criteria into display tags. refresh resets pageNum to 0 and
 * loadNextPage increments it, and both then call fetchCars. On an io thread, fetchCars fills the
 * delivery-time, sort-type and down-payment lists from the global config while any of them is
 * empty, adds the saved province to the shared params, and requests page pageNum. On the main
 * thread the cars go to the view, the tags are rebuilt, and response headers set the count, area
 * flag, load-more switch and next pageNum. A failed later page rolls pageNum back by one.
 */
package com.renbetro.mall.car.presenter;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.network.HttpResult;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.car.CarSelectParamCentre;
import com.renbetro.mall.car.entity.CarItemDO;
import com.renbetro.mall.car.entity.PickupTimeCarDO;
import com.renbetro.mall.car.entity.PriceDO;
import com.renbetro.mall.car.entity.SelectSearchTagDO;
import com.renbetro.mall.car.entity.SortTypeDO;
import com.renbetro.mall.car.model.CarListModel;
import com.renbetro.mall.car.model.GlobalConfigModel;
import com.renbetro.mall.car.view.ISelectCarResultView;
import com.renbetro.mall.main.entity.GlobalConfigDO;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarSelectResultPresenter extends BasePresenter {
    private ISelectCarResultView view;
    /**
     * Zero-based page index: reset by refresh, raised by loadNextPage, replaced by the currentNum
     * header after a success, and lowered again when a later page fails.
     */
    private int pageNum = 0;
    /**
     * Tags from the previous build; buildSearchTags compares each new tag against this list before
     * replacing it, so tag order depends on what was shown last.
     */
    private List<SelectSearchTagDO> searchTags = new ArrayList<>();
    /**
     * These three config lists start empty, are filled in fetchCars on the io thread, and are read
     * by the text lookups when tags are built.
     */
    private List<PickupTimeCarDO> pickupTimes = new ArrayList<>();
    private List<SortTypeDO> sortTypes = new ArrayList<>();
    private List<PriceDO> priceRanges = new ArrayList<>();

    @Inject
    GlobalConfigModel globalConfigModel;

    public CarSelectResultPresenter(ISelectCarResultView view) {
        MallApp.getBeanComponent().inject(this);
        this.view = view;
    }

    @Inject
    CarListModel carListModel;

    /**
     * Returns 0 when the first earlier tag of the same type has identical text, and 1 otherwise,
     * including when no such tag exists; e.g. an old brand tag X and a new brand tag X give 0.
     * With several type 7 tags, only the first old one is compared.
     */
    private int computeTagSort(SelectSearchTagDO searchTagDO){
        SelectSearchTagDO oldTag = null;
        for(SelectSearchTagDO tagDO : searchTags){
            if(tagDO.getType() == searchTagDO.getType()){
                oldTag = tagDO;
                break;
            }
        }

        if(oldTag!=null && oldTag.getShowText().equals(searchTagDO.getShowText())){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * 将价格除以1000000后格式化，整数时不带小数
     * @param priceValue float
     * @return string
     */
    private String formatPriceMillion(float priceValue){
        // Locale.US fixes the decimal separator to a point, so the formatted text can be parsed
        // back with Float.parseFloat.
        DecimalFormat df = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));
        float value1 = Float.parseFloat(df.format(priceValue/1000000f));
        int intValue  = (int)value1;

        // The format and parse round trip rounds to one decimal, and whole values drop it: 3000000
        // gives 3.0 and returns 3, while 1500000 returns 1.5.
        if(value1 - intValue==0) {
            return intValue + "";
        }else{
            return df.format(value1);
        }
    }

    /**
     * 根据最小值和最大值，生成价格区间的描述文字
     * @param lower 最小值
     * @param upper 最大值
     * @return string
     */
    private String formatPriceRange(long lower, long upper){
        // A configured range with exactly the same bounds wins; its text comes from the global
        // config down-payment list.
        for(PriceDO priceDO : priceRanges){
            if(priceDO.getLower()==lower && priceDO.getUpper()==upper){
                String text = priceDO.getText();
                if(!text.contains("")){
                    text = "" + text;
                }
                return text;
            }
        }

        // Without a configured match, 0 and 60000000 act as open ends and choose among four texts;
        // e.g. lower 3000000 with upper 60000000 takes the second branch, where the formatted
        // lower bound is 3.
        if(0==lower && 60000000==upper){
            return "";
        }else if(60000000 == upper){
            return ""+formatPriceMillion(lower)+"";
        }else if(0==lower){
            return "" + formatPriceMillion(upper) + "";
        }else{
            return "" + formatPriceMillion(lower) + "-" + formatPriceMillion(upper)+"";
        }
    }

    /**
     * 根据id寻找取车时间标签
     */
    private String findPickupTimeText(String id){
        String text = "";

        for(PickupTimeCarDO pickupTimeCarDO : pickupTimes){
            if(pickupTimeCarDO.getId().equals(id)){
                text = pickupTimeCarDO.getText();
                break;
            }
        }

        return text;
    }

    /**
     * 根据id寻找排序方式
     */
    private String findSortTypeText(String id){
        String text = "";

        for(SortTypeDO sortType : sortTypes){
            if(sortType.getId().equals(id)){
                text = sortType.getText();
                break;
            }
        }

        return text;
    }

    /**
     * 构建筛选标签
     */
    private void buildSearchTags(){
        // Builds tags in a fixed type order: 1 brand, 2 tag, 3 price range, 4 keyword, 5 delivery
        // time, 6 sort type, 7 each price interval; every tag's sort value is computed against the
        // old list before that list is replaced.
        JSONObject params = CarSelectParamCentre.getInstance().getParams();
        List<SelectSearchTagDO> searchTagDOs = new ArrayList<>();
        if(params.has("brand") && StringUtils.isNotEmpty(params.optString("brand"))){
            SelectSearchTagDO searchTagDO1 = new SelectSearchTagDO();
            searchTagDO1.setShowText(params.optString("brand"));
            searchTagDO1.setType(1);
            searchTagDO1.setSort(computeTagSort(searchTagDO1));
            searchTagDOs.add(searchTagDO1);

        }

        if(params.has("tag") && StringUtils.isNotEmpty(params.optString("tag"))){
            SelectSearchTagDO searchTagDO1 = new SelectSearchTagDO();
            searchTagDO1.setShowText(params.optString("tag"));
            searchTagDO1.setType(2);
            searchTagDO1.setSort(computeTagSort(searchTagDO1));
            searchTagDOs.add(searchTagDO1);
        }

        // Either bound alone is enough, because the absent one reads as 0 through optLong; so only
        // upper 5000000 gives the range 0 to 5000000.
        if(params.has("lower") || params.has("upper")){
            SelectSearchTagDO searchTagDO1 = new SelectSearchTagDO();
            searchTagDO1.setShowText(formatPriceRange(params.optLong("lower"), params.optLong("upper")));
            searchTagDO1.setType(3);
            searchTagDO1.setSort(computeTagSort(searchTagDO1));
            searchTagDOs.add(searchTagDO1);
        }

        if(params.has("keyword") && StringUtils.isNotEmpty(params.optString("keyword"))){
            SelectSearchTagDO searchTagDO1 = new SelectSearchTagDO();
            searchTagDO1.setShowText(params.optString("keyword"));
            searchTagDO1.setType(4);
            searchTagDO1.setSort(computeTagSort(searchTagDO1));
            searchTagDOs.add(searchTagDO1);
        }

        if(params.has("deliveryDaysType")){
            SelectSearchTagDO searchTagDO1 = new SelectSearchTagDO();
            searchTagDO1.setShowText(findPickupTimeText(params.optString("deliveryDaysType")));
            searchTagDO1.setType(5);
            searchTagDO1.setSort(computeTagSort(searchTagDO1));
            // The tag is kept only when the lookup returned something other than its default,
            // which it returns when no id matched.
            if(!"".equals(searchTagDO1.getShowText())){
                searchTagDOs.add(searchTagDO1);
            }

        }

        if(params.has("sortType")){
            SelectSearchTagDO searchTagDO1 = new SelectSearchTagDO();
            searchTagDO1.setShowText(findSortTypeText(params.optString("sortType")));
            searchTagDO1.setType(6);
            searchTagDO1.setSort(computeTagSort(searchTagDO1));
            if(!"".equals(searchTagDO1.getShowText())){
                searchTagDOs.add(searchTagDO1);
            }
        }

        // An element that is not a JSON object throws from getJSONObject and stops the remaining
        // intervals, but the tags added so far are still kept.
        try {
            // Interval tags appear only when showIntervalFlag is 1, and each records its array
            // index in priceRangeIndex.
            if(params.has("priceIntervals") && params.has("showIntervalFlag")){
                if(1 == params.optInt("showIntervalFlag")){
                    JSONArray priceRanges = params.optJSONArray("priceIntervals");
                    if(priceRanges != null && priceRanges.length()>0){
                        for(int i = 0; i < priceRanges.length(); i++){
                            JSONObject priceRange = priceRanges.getJSONObject(i);

                            SelectSearchTagDO searchTagDO1 = new SelectSearchTagDO();
                            searchTagDO1.setType(7);
                            searchTagDO1.setPriceRangeIndex(i);
                            searchTagDO1.setShowText(priceRange.optString("title"));
                            searchTagDO1.setSort(computeTagSort(searchTagDO1));

                            searchTagDOs.add(searchTagDO1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaced only now, because computeTagSort above reads the old contents.
        searchTags.clear();
        searchTags.addAll(searchTagDOs);

        // A stable sort on the 0 or 1 values puts unchanged tags first and keeps type order within
        // each group; e.g. old brand X and keyword k, then new brand X, tag SUV and keyword k2,
        // give sorts 0, 1, 1 and stay in that order.
        Collections.sort(searchTags, new Comparator<SelectSearchTagDO>() {
            @Override
            public int compare(SelectSearchTagDO o1, SelectSearchTagDO o2) {
                if(o1.getSort() < o2.getSort()){
                    return -1;
                }else if(o1.getSort() > o2.getSort()){
                    return 1;
                }else{
                    return 0;
                }
            }
        });
    }

    public void refresh(){
        pageNum=0;
        fetchCars();
    }
    /**
     * Raises pageNum before fetching; the error handler lowers it again, so the same page is
     * requested on the next call.
     */
    public void loadNextPage(){
        pageNum++;
        fetchCars();
    }
    public void fetchCars(){
        Disposable disposable = Observable.create(new ObservableOnSubscribe<HttpResult<List<CarItemDO>>>() {

            @Override
            public void subscribe(ObservableEmitter<HttpResult<List<CarItemDO>>> e) throws Exception {

                // 任一配置列表为空时加载全局配置
                boolean loadSorting = pickupTimes.size()==0 || sortTypes.size()==0 || priceRanges.size() ==0;
                // Checked on every fetch, so a config missing any one section is fetched again
                // each time until all three lists are filled.
                if(loadSorting){
                    GlobalConfigDO globalConfigDO = globalConfigModel.getGlobalConfig();
                    if(globalConfigDO!=null){
                        if(globalConfigDO.getDeliveryDays()!=null && globalConfigDO.getDeliveryDays().getContent()!=null){
                            // Each list is cleared only when new content is present, so a partial
                            // config keeps earlier entries.
                            pickupTimes.clear();
                            pickupTimes.addAll(globalConfigDO.getDeliveryDays().getContent());
                        }

                        if(globalConfigDO.getSortType()!=null && globalConfigDO.getSortType().getContent()!=null){
                            sortTypes.clear();
                            sortTypes.addAll(globalConfigDO.getSortType().getContent());
                        }

                        if(globalConfigDO.getDownPayMent()!=null && globalConfigDO.getDownPayMent().getContent()!=null){
                            priceRanges.clear();
                            priceRanges.addAll(globalConfigDO.getDownPayMent().getContent());
                        }
                    }
                }

                // 放入选择的省份作为筛选参数
                String provinceName = FileStoreProxy.getString("selectedProvince");
                // Writes the saved province into the shared params before they are read for the
                // request below.
                CarSelectParamCentre.getInstance().putAreaName(provinceName);

                HttpResult<List<CarItemDO>> result = carListModel.getCarList(CarSelectParamCentre.getInstance().getParams(), pageNum);
                emitResult(e, result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<HttpResult<List<CarItemDO>>>() {
              @Override
              public void accept(HttpResult<List<CarItemDO>> result) throws Exception {
                  List<CarItemDO> cars = result.getBody();
                  // The view receives the page index that was requested; pageNum is updated from
                  // the headers only at the end.
                  view.showCars(cars, pageNum);
                  // Tags are rebuilt after the config lists have been loaded above, so the
                  // delivery and sort lookups can find their texts.
                  buildSearchTags();
                  /**
                   * 刷新筛选标签
                   */
                  view.showSearchTags(searchTags);

                  if(pageNum==0) {
                      if(cars==null || cars.size()==0){
                          String message = "";
                          if(StringUtils.isEmpty(result.getMessage())){
                              message = "";
                          }else{
                              message = result.getMessage();
                          }
                          view.showMessage(message);
                      }else{
                          int totalNum = 0;
                          try {
                              // A missing header, a missing headers map or a non-numeric value is
                              // caught, and a count of 0 is shown.
                              totalNum = Integer.parseInt(result.getHeaders().get("totalNum"));
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                          view.showCount(totalNum);

                          boolean isAllArea = false;
                          try {
                              // Boolean.parseBoolean returns true only for "true" in any letter
                              // case, so a missing header yields false without an exception.
                              isAllArea = Boolean.parseBoolean(result.getHeaders().get("isAllArea"));
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                          view.showProgress(isAllArea);
                      }
                  }

                  boolean hasNext = false;
                  try {
                      hasNext = Boolean.parseBoolean(result.getHeaders().get("hasNext"));
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  view.setLoadMoreEnabled(hasNext);

                  try {
                      // The server's currentNum replaces the local index; if it cannot be parsed,
                      // pageNum keeps the value that was requested.
                      pageNum = Integer.parseInt(result.getHeaders().get("currentNum"));
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
              }
          }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                  // On a later page, lowering pageNum undoes loadNextPage: at page 2 a call raises
                  // it to 3, the request fails, and it returns to 2, so the next call asks for 3
                  // again.
                  if(pageNum==0){
                      view.showMessage("");
                  }else{
                      pageNum--;
                      ToastUtils.showToast(MallApp.getAppContext(), "");
                  }

              }
          });

        addDisposable(disposable);
    }
}
