package com.renbetro.mall.main.entity;

import java.io.Serializable;

/**
 * Detail of a configuration entry (ConfigDO.content); the app reads no field of it.
 */
public class ConfigDetailDO implements Serializable {
}
