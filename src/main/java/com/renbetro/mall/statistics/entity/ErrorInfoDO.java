/*
 * Serializable holder for one error record: device details, app version and build, user, free-text
 * content, timestamp and type. It can be filled through the public setters after the no-arg
 * constructor, or through the nested Builder. The Builder collects the same thirteen fields by
 * chained with-calls, and build() passes the Builder to the private constructor, which copies each
 * value through the matching setter. Any field the Builder never set arrives at its Java default:
 * null for strings and 0 for the numeric fields.
 */
package com.renbetro.mall.statistics.entity;

import java.io.Serializable;

public class ErrorInfoDO implements Serializable {
	private String deviceId;
	private String platform;
	private int osVersion;
	private String model;
	private String version;
	private String rnVersion;
	private int build;
	private long userId;
	/**
	 * Held as an int rather than a boolean, and this class gives no meaning to its values, so
	 * callers decide the encoding.
	 */
	private int isLogin;
	private String phone;
	private String content;
	/**
	 * Stored as a plain long; this class fixes no unit or epoch for it.
	 */
	private long timestamp;
	private int type;
	
	/**
	 * Needed explicitly because declaring the private Builder constructor removes Java's implicit
	 * no-arg constructor.
	 */
	public ErrorInfoDO(){}
	/**
	 * Values are copied at build time, so later with-calls on the same Builder do not change an
	 * instance that was already built.
	 */
	private ErrorInfoDO(Builder builder) {
		setDeviceId(builder.deviceId);
		setPlatform(builder.platform);
		setOsVersion(builder.osVersion);
		setModel(builder.model);
		setVersion(builder.version);
		setRnVersion(builder.rnVersion);
		setBuild(builder.build);
		setUserId(builder.userId);
		setIsLogin(builder.isLogin);
		setPhone(builder.phone);
		setContent(builder.content);
		setTimestamp(builder.timestamp);
		setType(builder.type);
	}

	
	public int getBuild() {
		return build;
	}

	public String getContent() {
		return content;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int getIsLogin() {
		return isLogin;
	}

	public String getModel() {
		return model;
	}

	public int getOsVersion() {
		return osVersion;
	}

	public String getPhone() {
		return phone;
	}

	public String getPlatform() {
		return platform;
	}

	public String getRnVersion() {
		return rnVersion;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getType() {
		return type;
	}

	public long getUserId() {
		return userId;
	}

	public String getVersion() {
		return version;
	}

	public void setBuild(int build) {
		this.build = build;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setIsLogin(int isLogin) {
		this.isLogin = isLogin;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOsVersion(int osVersion) {
		this.osVersion = osVersion;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setRnVersion(String rnVersion) {
		this.rnVersion = rnVersion;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Mutable and reusable: each build() creates a new ErrorInfoDO from the current values, so two
	 * build() calls give two separate objects with equal fields. Calling a with-method twice keeps
	 * only the last value.
	 */
	public static final class Builder {
		private String deviceId;
		private String platform;
		private int osVersion;
		private String model;
		private String version;
		private String rnVersion;
		private int build;
		private long userId;
		private int isLogin;
		private String phone;
		private String content;
		private long timestamp;
		private int type;

		public Builder withOsVersion(int osVersion) {
			this.osVersion = osVersion;
			return this;
		}

		public Builder withUserId(long userId) {
			this.userId = userId;
			return this;
		}

		public Builder withDeviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		/**
		 * Fields skipped in the chain stay at their defaults, for example a Builder given only
		 * withType(2) yields type 2, userId 0 and a null content.
		 */
		public ErrorInfoDO build() {
			return new ErrorInfoDO(this);
		}

		public Builder withBuild(int build) {
			this.build = build;
			return this;
		}

		public Builder withTimestamp(long timestamp) {
			this.timestamp = timestamp;
			return this;
		}

		public Builder withPlatform(String platform) {
			this.platform = platform;
			return this;
		}

		public Builder withIsLogin(int isLogin) {
			this.isLogin = isLogin;
			return this;
		}

		public Builder withModel(String model) {
			this.model = model;
			return this;
		}

		public Builder withType(int type) {
			this.type = type;
			return this;
		}

		public Builder withVersion(String version) {
			this.version = version;
			return this;
		}

		public Builder withRnVersion(String rnVersion) {
			this.rnVersion = rnVersion;
			return this;
		}

		public Builder withPhone(String phone) {
			this.phone = phone;
			return this;
		}

		public Builder withContent(String content) {
			this.content = content;
			return this;
		}
	}
}
