/*
 * Persistable wrapper that extends the framework BaseDO and carries one error string. It is filled
 * either through the no-arg constructor and setErrorStr or through the one-field Builder.
 */
package com.renbetro.mall.statistics.entity;

import com.tortebex.framework.persistence.database.BaseDO;

import java.io.Serializable;

public class ErrorInfoWrapperDO extends BaseDO implements Serializable {
	private String errorStr;

	public ErrorInfoWrapperDO(){}
	private ErrorInfoWrapperDO(Builder builder) {
		setErrorStr(builder.errorStr);
	}

	public String getErrorStr() {
		return errorStr;
	}

	
	public void setErrorStr(String errorStr) {
		this.errorStr = errorStr;
	}


	public static final class Builder {
		private String errorStr;

		public Builder withErrorStr(String errorStr) {
			this.errorStr = errorStr;
			return this;
		}

		/**
		 * A Builder with no withErrorStr call produces an instance whose errorStr is null.
		 */
		public ErrorInfoWrapperDO build() {
			return new ErrorInfoWrapperDO(this);
		}
	}
}
