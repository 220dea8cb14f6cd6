package com.renbetro.mall.statistics.entity;

import com.tortebex.framework.persistence.database.BaseDO;

/**
 * A stored car-attention record.
 */
public class CarAttetionDO extends BaseDO {
}
