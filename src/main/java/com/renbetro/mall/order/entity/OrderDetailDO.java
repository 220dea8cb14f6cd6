/*
 * Holds one order's detail as plain serializable state: buyer identity and contact fields, payment
 * amounts and a period count, payment and contract references, car identification and colour data,
 * pickup times and places, and several int status or flag codes. Every accessor stores or returns
 * its field directly, and nothing is derived, converted or validated. The three lists are held by
 * reference, so callers share them with this object.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class OrderDetailDO implements Serializable{

    /**
     * 用户姓名
     */
    private String userName;

    /**
     * 用户身份证号码
     */
    private String idCard;

    /**
     * 预计领取时间
     */
    private int expectFetchTime;



    /**
     * No code here links address and obtainCarAddr; each holds only what its own setter received.
     */
    private String address;
    /**
     * 支付金额
     */
    private long payMoney;

	/**
     * 首期租金
     */
    private long downPayment;

	/**
	 * 期供每月月供
	 */
	private long monthlyPayment;
	/**
	 * 服务费
	 */
	private long servicePayment;

    /**
     * 总期数
     */
    private int month;

    /**
     * 支付时间
     */
    private String payTime;

    /**
     * 订单支付流水号
     */
    private String tradeNo;

    /**
     * 合同地址
     */
    private String contractUrl;

	/**
	 * 融资合同地址
	 */
	private String financingContractUrl;

    /**
     * 合同签约时间
     */
    private String contractSignTime;

    /**
     * 类型
     */
    private int type;

    /**
     * 车辆出厂颜色
     */
    private String carColor;

    /**
     * 车辆配置内容
     */
    private List<SkuPropertiesDO> skuProperties;

    /**
     * 订单下单时间
     */
    private String orderCreateTime;

    /**
     * 账期
     */
    private String paymentDays;

    /**
     * 车辆经销商负责人电话
     */
    private String salesmanPhone;

    /**
     * 车架号
     */
    private String carFrameNumber;

    /**
     * 车牌号
     */
    private String carLicenseNumber;

    /**
     * 车内饰颜色
     */
    private String interiorColor;

    /**
     * 汽车款型名
     */
    private String orderName;

    /**
     * 订单的车辆的状态
     */
    private int carItemStatus;

    /**
     * 领车时间(提车结束时间)
     */
    private String receiverCarTime;

    /**
     * 订单发布时间（交车开始时间）
     */
    private String releaseTime;

    /**
     * 立即领车地址
     */
    private String obtainCarAddr;

    /**
     * 可提车时间
     */
    private long obtainCarTime;

    /**
     * 车辆经销商负责人名字
     */
    private String salesmanName;

    /**
     * 车辆发布时间
     */
    private String releaseTimeStr;

    /**
     * 合同签约电话
     */
    private String phoneNum;

    /**
     * 车辆发动机号码
     */
    private String carEngineNumber;

    /**
     * 订单处于的状态
     */
    private int orderStatus;

    /**
     * 订单处于子状态
     */
    private int orderSubStatus;

    /**
     * 是否能签署合同
     */
    private int signContractAble;

    /**
     * 用户是否需要完善个人信息
     */
    private int improvePersonalInfoStatus;

    /**
     * 订单紧急联系人
     */

    private String emergencyPerson;

    /**
     * 订单紧急联系电话
     */
    private String emergencyContact;

    /**
     * 账单已导入的照片的url
     */
    private List<String> billImages;

    /**
     * 合同列表
     */
    private List<ContractDO> contractList;


    /**
     * 补齐订单金额是否支付成功
     */
    private int orderAmountAdditionalPaied;

    /**
     * The stored list itself is returned, not a copy, so a caller's changes alter this object. It
     * may be null when the data has none. Each element is a ContractDO.
     */
    public List<ContractDO> getContractList() {
        return contractList;
    }

    /**
     * Keeps the caller's list itself. Passing null is allowed, and getContractList then returns
     * null.
     */
    public void setContractList(List<ContractDO> contractList) {
        this.contractList = contractList;
    }

    public int getImprovePersonalInfoStatus() {
        return improvePersonalInfoStatus;
    }

    public void setImprovePersonalInfoStatus(int improvePersonalInfoStatus) {
        this.improvePersonalInfoStatus = improvePersonalInfoStatus;
    }

    /**
     * Returns the stored list of image strings as is. It is null until set, and changes made
     * through it alter this object.
     */
    public List<String> getBillImages() {
        return billImages;
    }

    public void setBillImages(List<String> billImages) {
        this.billImages = billImages;
    }

    public String getEmergencyPerson() {
        return emergencyPerson;
    }

    public void setEmergencyPerson(String emergencyPerson) {
        this.emergencyPerson = emergencyPerson;
    }

    /**
     * emergencyPerson and emergencyContact are set separately, so one may be filled while the
     * other stays null.
     */
    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    /**
     * signContractAble, improvePersonalInfoStatus and orderAmountAdditionalPaied are int codes
     * rather than booleans. Any int is stored, so readers must decide which values count as yes.
     */
    public int getSignContractAble() {
        return signContractAble;
    }

    public void setSignContractAble(int signContractAble) {
        this.signContractAble = signContractAble;
    }

    /**
     * orderStatus and orderSubStatus are independent ints. No check keeps a sub-status consistent
     * with its status, and both default to 0 when never set.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderSubStatus() {
        return orderSubStatus;
    }

    public void setOrderSubStatus(int orderSubStatus) {
        this.orderSubStatus = orderSubStatus;
    }

    public String getCarEngineNumber() {
        return carEngineNumber;
    }

    public void setCarEngineNumber(String carEngineNumber) {
        this.carEngineNumber = carEngineNumber;
    }

    /**
     * phoneNum is separate from salesmanPhone and emergencyContact, and no accessor falls back to
     * another field when it is null.
     */
    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * releaseTimeStr and releaseTime are separate String fields. Nothing here derives one from the
     * other, so both must be set for both to be filled.
     */
    public String getReleaseTimeStr() {
        return releaseTimeStr;
    }

    public void setReleaseTimeStr(String releaseTimeStr) {
        this.releaseTimeStr = releaseTimeStr;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public String getObtainCarAddr() {
        return obtainCarAddr;
    }

    public void setObtainCarAddr(String obtainCarAddr) {
        this.obtainCarAddr = obtainCarAddr;
    }

    /**
     * obtainCarTime is a long, unlike the String time fields and the int expectFetchTime, so no
     * shared format applies across them. It defaults to 0 when unset.
     */
    public long getObtainCarTime() {
        return obtainCarTime;
    }

    public void setObtainCarTime(long obtainCarTime) {
        this.obtainCarTime = obtainCarTime;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getReceiverCarTime() {
        return receiverCarTime;
    }

    public void setReceiverCarTime(String receiverCarTime) {
        this.receiverCarTime = receiverCarTime;
    }

    /**
     * carItemStatus is a third int status, independent of orderStatus and orderSubStatus.
     */
    public int getCarItemStatus() {
        return carItemStatus;
    }

    public void setCarItemStatus(int carItemStatus) {
        this.carItemStatus = carItemStatus;
    }

    /**
     * Car frame, licence and engine numbers are kept as plain Strings with no format check, and
     * null is allowed.
     */
    public String getCarFrameNumber() {
        return carFrameNumber;
    }

    public void setCarFrameNumber(String carFrameNumber) {
        this.carFrameNumber = carFrameNumber;
    }

    public String getCarLicenseNumber() {
        return carLicenseNumber;
    }

    public void setCarLicenseNumber(String carLicenseNumber) {
        this.carLicenseNumber = carLicenseNumber;
    }

    public String getInteriorColor() {
        return interiorColor;
    }

    public void setInteriorColor(String interiorColor) {
        this.interiorColor = interiorColor;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getPaymentDays() {
        return paymentDays;
    }

    public void setPaymentDays(String paymentDays) {
        this.paymentDays = paymentDays;
    }

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    /**
     * Returns the stored SkuPropertiesDO list, or null if none was set. Its entries are whatever
     * the setter received.
     */
    public List<SkuPropertiesDO> getSkuProperties() {
        return skuProperties;
    }

    public void setSkuProperties(List<SkuPropertiesDO> skuProperties) {
        this.skuProperties = skuProperties;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    /**
     * type is an int code stored as given, and nothing here maps it to named cases.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContractSignTime() {
        return contractSignTime;
    }

    public void setContractSignTime(String contractSignTime) {
        this.contractSignTime = contractSignTime;
    }

    /**
     * contractUrl and financingContractUrl are independent. No code here relates either one to the
     * URLs inside contractList entries.
     */
    public String getFinancingContractUrl() {
        return financingContractUrl;
    }

    public void setFinancingContractUrl(String financingContractUrl) {
        this.financingContractUrl = financingContractUrl;
    }
    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * month is stored with no range check, so zero or negative counts pass through.
     */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Amounts are long values with no unit conversion. payMoney is not computed from downPayment,
     * monthlyPayment, servicePayment or month, so the totals agree only if the supplied data makes
     * them agree.
     */
    public long getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(long downPayment) {
        this.downPayment = downPayment;
    }

    public long getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(long monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public long getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(long payMoney) {
        this.payMoney = payMoney;
    }

    public long getServicePayment() {
        return servicePayment;
    }

    public void setServicePayment(long servicePayment) {
        this.servicePayment = servicePayment;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * expectFetchTime is an int, so it is limited to the int range. It defaults to 0 when unset.
     */
    public int getExpectFetchTime() {
        return expectFetchTime;
    }

    public void setExpectFetchTime(int expectFetchTime) {
        this.expectFetchTime = expectFetchTime;
    }
    /**
     * idCard and userName are held as plain Strings and are written out with the rest of the
     * object whenever it is serialized.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getOrderAmountAdditionalPaied() {
        return orderAmountAdditionalPaied;
    }

    public void setOrderAmountAdditionalPaied(int orderAmountAdditionalPaied) {
        this.orderAmountAdditionalPaied = orderAmountAdditionalPaied;
    }
}
