/*
 * Serializable record of one failed HTTP call: method, status code, URL and request parameters. It
 * is filled through the setters or through the nested Builder, whose build() copies each field via
 * the setters in the private constructor.
 */
package com.renbetro.mall.statistics.entity;

import java.io.Serializable;
import java.util.Map;

public class HttpErrorInfoDO implements Serializable {
	private String method;
	/**
	 * Stays 0 when never set, which callers can tell apart from any real HTTP status code.
	 */
	private int statusCode;
	private String url;
	/**
	 * The setter and the Builder both store the caller's map reference and make no copy. Changes
	 * the caller makes to that map later are therefore visible through getReqParam.
	 */
	private Map<String, Object> reqParam;
	
	public HttpErrorInfoDO(){}
	private HttpErrorInfoDO(Builder builder) {
		setMethod(builder.method);
		setStatusCode(builder.statusCode);
		setUrl(builder.url);
		setReqParam(builder.reqParam);
	}
	
	public String getMethod() {
		return method;
	}
	public Map<String, Object> getReqParam() {
		return reqParam;
	}
	public int getStatusCode() {
		return statusCode;
	}
	public String getUrl() {
		return url;
	}
	public void setMethod(String method) {
		this.method = method;
	}
	public void setReqParam(Map<String, Object> reqParam) {
		this.reqParam = reqParam;
	}
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Each build() creates a new instance, but every instance built from the same Builder shares
	 * one reqParam map reference.
	 */
	public static final class Builder {
		private String method;
		private int statusCode;
		private String url;
		private Map<String, Object> reqParam;

		public Builder withStatusCode(int statusCode) {
			this.statusCode = statusCode;
			return this;
		}

		public Builder withMethod(String method) {
			this.method = method;
			return this;
		}

		public Builder withReqParam(Map<String, Object> reqParam) {
			this.reqParam = reqParam;
			return this;
		}

		public HttpErrorInfoDO build() {
			return new HttpErrorInfoDO(this);
		}

		public Builder withUrl(String url) {
			this.url = url;
			return this;
		}
	}
}
