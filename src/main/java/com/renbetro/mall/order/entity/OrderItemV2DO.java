/*
 * Holds one order as shown in the order pager: amounts as long values, int status and flag codes,
 * display texts, a step-bar object, a popup object, and lists of red packets and pending payments.
 * MyOrderAdapter matches entries by orderId, titles pages with carSeriesName and passes the whole
 * object to each page as a Serializable argument. Accessors only store and return fields; no
 * amount is derived from another and nothing is validated.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Because the adapter puts this object in a Bundle with putSerializable, every non-null object it
 * references must be serializable too, including list contents, orderStepDetail and
 * popupNoticeDTO. Otherwise serializing the arguments fails.
 */
public class OrderItemV2DO implements Serializable {

    /**
     * 订单状态
     */
    private int orderStatus;

    /**
     * 当前需要交纳的门店租赁费
     */
    private long currentNeedCashDeliveryAmount;

    /**
     * 当前需要交纳的租赁费
     */
    private long currentNeedCashAmount;

    /**
     * 总的订单金额
     */
    private long orderAmount;

    /**
     * 红包抵扣总额
     */
    private long redPacketAmount;

    /**
     * 车辆售价
     */
    private long price;

    /**
     * 总的提车资金
     */
    private long needCashDeliveryAmount;

    /**
     * 总的租赁资金
     */
    private long needCashAmount;

    /**
     * 已交付门店租赁费
     */
    private long alreadyPayAmount;

    /**
     * 替换车价格
     */
    private long replaceAmount;

    /**
     * 租赁期内费用服务费
     */
    private long serviceAmount;

    /**
     * 补齐金额
     */
    private long orderAmountAdditional;

    /**
     * 支付类型
     */
    private int payType;
    /**
     * 品牌车系名称
     */
    private String carSeriesName;
    /**
     * 用户红包列表
     */
    private List<UserRedPacketDO> userRedPacketList;

    /**
     * 车辆图片
     */
    private String picUrl;

    /**
     * 订单名称
     */
    private String orderName;

    /**
     * 车辆总的押金
     */
    private long cautionAmount;

    /**
     * 当前的车辆的step状态信息
     */
    private OrderItemStatusWrapperDO orderStepDetail;

    /**
     * 车辆订单的TradeNo
     */
    private String tradeNo;

    /**
     * 当前车辆的租赁方案的期数
     */
    private int month;

    /**
     * 车辆的首付款
     */
    private long downPayment;

    /**
     * 车辆的每期的月供
     */
    private long monthPayment;

    /**
     * 补齐金额是否支付成功
     */
    private int orderAmountAdditionalPaied;

    /**
     * 均摊总的周期缴纳金额
     */
    private long batchPaidAmount;


    /**
     * 订单的审核状态
     */
    private int orderReviewStatus;

    /**
     * 订单中的待支付的资金列表
     */
    private List<OrderPayListDO> orderPayList;


    /**
     * 融资合同状态
     */
    private int orderFinancingContractStatus;


    /**
     * 用户是否需要去完善个人信息，比如说紧急联系人之类的信息
     */
    private int improvePersonalInfoStatus;

    /**
     * 支付金额下限
     */
    private long payAmountLowerLimit;


    /**
     * 订单子状态
     */
    private int subStatus;

    /**
     * 是否能签署合同
     */
    private int signContractAble;

    /**
     * 订单支付方式
     */
    private int orderPayType;

    /**
     * 订单Id
     */
    private int orderId;

    /**
     * 订单弹窗信息
     */
    private PopupNoticeDO popupNoticeDTO;

    /**
     * The amounts are independent longs. No getter computes a remainder or a total; for example,
     * orderAmount is not checked against price, redPacketAmount or serviceAmount.
     */
    public long getAlreadyPayAmount() {
        return alreadyPayAmount;
    }

    public long getBatchPaidAmount() {
        return batchPaidAmount;
    }

    /**
     * MyOrderAdapter.getPageTitle returns this value directly, so a null here gives the page a
     * null title.
     */
    public String getCarSeriesName() {
        return carSeriesName;
    }

    public long getCautionAmount() {
        return cautionAmount;
    }

    public long getCurrentNeedCashAmount() {
        return currentNeedCashAmount;
    }

    public long getCurrentNeedCashDeliveryAmount() {
        return currentNeedCashDeliveryAmount;
    }

    public long getDownPayment() {
        return downPayment;
    }

    public int getImprovePersonalInfoStatus() {
        return improvePersonalInfoStatus;
    }

    /**
     * month and monthPayment are stored separately, and batchPaidAmount is not computed from them.
     */
    public int getMonth() {
        return month;
    }

    public long getMonthPayment() {
        return monthPayment;
    }

    public long getNeedCashAmount() {
        return needCashAmount;
    }

    public long getNeedCashDeliveryAmount() {
        return needCashDeliveryAmount;
    }

    public long getOrderAmount() {
        return orderAmount;
    }

    public long getOrderAmountAdditional() {
        return orderAmountAdditional;
    }

    /**
     * orderAmountAdditionalPaied, signContractAble and improvePersonalInfoStatus are int codes,
     * not booleans, so any int is kept as given.
     */
    public int getOrderAmountAdditionalPaied() {
        return orderAmountAdditionalPaied;
    }


    public int getOrderFinancingContractStatus() {
        return orderFinancingContractStatus;
    }

    /**
     * MyOrderAdapter.updateOrderItem compares this value with ==. If two entries share an orderId,
     * only the first is replaced, and an unset id of 0 matches any other item whose id is also 0.
     */
    public int getOrderId() {
        return orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    /**
     * Returns the stored OrderPayListDO list itself, or null when none was set.
     */
    public List<OrderPayListDO> getOrderPayList() {
        return orderPayList;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public int getOrderReviewStatus() {
        return orderReviewStatus;
    }

    /**
     * orderStatus, subStatus, orderReviewStatus, orderFinancingContractStatus, payType and
     * orderPayType are separate ints, and none is derived from or checked against another.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * May be null when no step data was set, so callers reading step fields must check first.
     */
    public OrderItemStatusWrapperDO getOrderStepDetail() {
        return orderStepDetail;
    }

    /**
     * payAmountLowerLimit is only stored; no setter here compares any amount against it.
     */
    public long getPayAmountLowerLimit() {
        return payAmountLowerLimit;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * picUrl is a plain String, and nothing here checks that it is a URL.
     */
    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Returns the stored PopupNoticeDO, or null when none was set.
     */
    public PopupNoticeDO getPopupNoticeDTO() {
        return popupNoticeDTO;
    }

    public long getPrice() {
        return price;
    }

    public long getRedPacketAmount() {
        return redPacketAmount;
    }

    public long getReplaceAmount() {
        return replaceAmount;
    }

    public long getServiceAmount() {
        return serviceAmount;
    }

    public int getSignContractAble() {
        return signContractAble;
    }

    public int getSubStatus() {
        return subStatus;
    }

    /**
     * tradeNo is a String and may be null. It is separate from orderId, which is the field the
     * adapter matches on.
     */
    public String getTradeNo() {
        return tradeNo;
    }

    public List<UserRedPacketDO> getUserRedPacketList() {
        return userRedPacketList;
    }

    public void setAlreadyPayAmount(long alreadyPayAmount) {
        this.alreadyPayAmount = alreadyPayAmount;
    }

    public void setBatchPaidAmount(long batchPaidAmount) {
        this.batchPaidAmount = batchPaidAmount;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    /**
     * cautionAmount is stored as given and is not added into orderAmount or any other total here.
     */
    public void setCautionAmount(long cautionAmount) {
        this.cautionAmount = cautionAmount;
    }

    public void setCurrentNeedCashAmount(long currentNeedCashAmount) {
        this.currentNeedCashAmount = currentNeedCashAmount;
    }

    public void setCurrentNeedCashDeliveryAmount(long currentNeedCashDeliveryAmount) {
        this.currentNeedCashDeliveryAmount = currentNeedCashDeliveryAmount;
    }

    public void setDownPayment(long downPayment) {
        this.downPayment = downPayment;
    }

    public void setImprovePersonalInfoStatus(int improvePersonalInfoStatus) {
        this.improvePersonalInfoStatus = improvePersonalInfoStatus;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthPayment(long monthPayment) {
        this.monthPayment = monthPayment;
    }

    public void setNeedCashAmount(long needCashAmount) {
        this.needCashAmount = needCashAmount;
    }

    public void setNeedCashDeliveryAmount(long needCashDeliveryAmount) {
        this.needCashDeliveryAmount = needCashDeliveryAmount;
    }

    public void setOrderAmount(long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderAmountAdditional(long orderAmountAdditional) {
        this.orderAmountAdditional = orderAmountAdditional;
    }

    public void setOrderAmountAdditionalPaied(int orderAmountAdditionalPaied) {
        this.orderAmountAdditionalPaied = orderAmountAdditionalPaied;
    }

    public void setOrderFinancingContractStatus(int orderFinancingContractStatus) {
        this.orderFinancingContractStatus = orderFinancingContractStatus;
    }

    /**
     * Changing orderId on an item already held by MyOrderAdapter changes which later
     * updateOrderItem calls match it, because matching reads the id at call time.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show in this order.
     */
    public void setOrderPayList(List<OrderPayListDO> orderPayList) {
        this.orderPayList = orderPayList;
    }

    public void setOrderPayType(int orderPayType) {
        this.orderPayType = orderPayType;
    }

    public void setOrderReviewStatus(int orderReviewStatus) {
        this.orderReviewStatus = orderReviewStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStepDetail(OrderItemStatusWrapperDO orderStepDetail) {
        this.orderStepDetail = orderStepDetail;
    }

    public void setPayAmountLowerLimit(long payAmountLowerLimit) {
        this.payAmountLowerLimit = payAmountLowerLimit;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPopupNoticeDTO(PopupNoticeDO popupNoticeDTO) {
        this.popupNoticeDTO = popupNoticeDTO;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setRedPacketAmount(long redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public void setReplaceAmount(long replaceAmount) {
        this.replaceAmount = replaceAmount;
    }

    public void setServiceAmount(long serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public void setSignContractAble(int signContractAble) {
        this.signContractAble = signContractAble;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * Stores the red packet list by reference, and redPacketAmount is not recomputed from it.
     */
    public void setUserRedPacketList(List<UserRedPacketDO> userRedPacketList) {
        this.userRedPacketList = userRedPacketList;
    }
}
