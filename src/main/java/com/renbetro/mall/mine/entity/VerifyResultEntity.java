package com.renbetro.mall.mine.entity;

import java.io.Serializable;

/**
 * Result of a user verification; the app reads no field of it.
 */
public class VerifyResultEntity implements Serializable {
}
