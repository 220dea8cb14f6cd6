/*
 * Carries one lease plan as Java-serializable state: two ids, a down payment and a monthly payment
 * held as long, a month count and a status code, all read and written through plain accessors.
 */
package com.renbetro.mall.order.entity;

import java.io.Serializable;

public class LeasePlanDO implements Serializable {
	private int id;

	private int itemId;

	/**
	 * 首付款
	 */
	private long downPayment;

	/**
	 * 月供
	 */
	private long monthlyPayment;

	/**
	 * 期数
	 */
	private int month;

	/**
	 * 状态
	 */
	private int status;

	public long getDownPayment() {
		return downPayment;
	}

	public int getId() {
		return id;
	}

	public int getItemId() {
		return itemId;
	}

	public int getMonth() {
		return month;
	}

	public long getMonthlyPayment() {
		return monthlyPayment;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Setters store values as given, so zero, negative or inconsistent amounts are accepted
	 * without checks.
	 */
	public void setDownPayment(long downPayment) {
		this.downPayment = downPayment;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setMonthlyPayment(long monthlyPayment) {
		this.monthlyPayment = monthlyPayment;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
