package com.renbetro.mall.car.entity;

import java.io.Serializable;

/**
 * A pickup time choice: id is the delivery-days type sent with the car search, text is shown.
 */
public class PickupTimeCarDO implements Serializable {

    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
