/*
 * Serializable wrapper around one list of PriceDO entries, null until setContent is called.
 */
package com.renbetro.mall.car.entity;

import java.io.Serializable;
import java.util.List;

public class PriceListDO implements Serializable {
    private List<PriceDO> content;

    public List<PriceDO> getContent() {
        return content;
    }

    public void setContent(List<PriceDO> content) {
        this.content = content;
    }
}
