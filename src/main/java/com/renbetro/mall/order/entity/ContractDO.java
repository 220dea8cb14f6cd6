package com.renbetro.mall.order.entity;

import java.io.Serializable;

/**
 * Contract record held as received. Serializable, so it can travel in Bundle or Intent extras. No
 * field is checked or defaulted here.
 */
public class ContractDO implements Serializable {
	/**
	 * Numeric id of this record. It is kept apart from the string contractId, and the two are
	 * never compared.
	 */
	private int id;
	/**
	 * 合同编号
	 */
	private String contractId;

	/**
	 * 模板Id
	 */
	private String templateId;

	/**
	 * 交易号
	 */
	private String transactionId;

	/**
	 * 客户签署地址
	 */
	private String customerSignUrl;

	/**
	 * 用户ID
	 */
	private long userId;

	/**
	 * 下载地址
	 */
	private String downloadUrl;

	/**
	 * 合同阅读地址
	 */

	private String viewpdfUrl;

	/**
	 * 合同状态
	 */
	private int state;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the contractId
	 */
	public String getContractId() {
		return contractId;
	}

	/**
	 * @param contractId
	 *            the contractId to set
	 */
	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	/**
	 * @return the templateId
	 */
	public String getTemplateId() {
		return templateId;
	}

	/**
	 * @param templateId
	 *            the templateId to set
	 */
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	/**
	 * @return the transactionId
	 */
	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * @param transactionId
	 *            the transactionId to set
	 */
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * @return the customerSignUrl
	 */
	public String getCustomerSignUrl() {
		return customerSignUrl;
	}

	/**
	 * @param customerSignUrl
	 *            the customerSignUrl to set
	 */
	public void setCustomerSignUrl(String customerSignUrl) {
		this.customerSignUrl = customerSignUrl;
	}

	/**
	 * @return the userId
	 */
	public long getUserId() {
		// userId is a long while id is an int. Narrowing it to int would truncate large ids.
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * @return the downloadUrl
	 */
	public String getDownloadUrl() {
		return downloadUrl;
	}

	/**
	 * @param downloadUrl
	 *            the downloadUrl to set
	 */
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	/**
	 * @return the viewpdfUrl
	 */
	public String getViewpdfUrl() {
		return viewpdfUrl;
	}

	/**
	 * @param viewpdfUrl
	 *            the viewpdfUrl to set
	 */
	public void setViewpdfUrl(String viewpdfUrl) {
		this.viewpdfUrl = viewpdfUrl;
	}

	/**
	 * @return the state
	 */
	public int getState() {
		// The state codes have no constants in this class, so callers compare raw ints.
		return state;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
