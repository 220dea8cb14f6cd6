/*
 * BaseDO subclass for persistence that holds a single track string, read and written only through
 * its getter and setter.
 */
package com.renbetro.mall.statistics.entity;

import com.tortebex.framework.persistence.database.BaseDO;

import java.io.Serializable;

public class TrackDO extends BaseDO implements Serializable {
	
	private String trackStr;

	
	public String getTrackStr() {
		return trackStr;
	}

	
	public void setTrackStr(String trackStr) {
		this.trackStr = trackStr;
	}
	
}
