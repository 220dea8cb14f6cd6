/*
 * Event that carries an int picture type and the path of a picture. Unlike the two events above,
 * it sets no HttpResult.
 */
package com.renbetro.mall.mine.event;

import com.renbetro.mall.app.TaoqiEvent;

public class TakePictureEvent extends TaoqiEvent {

    public int pictureType;
    public String picturePath;

    public TakePictureEvent(int pictureType, String picturePath) {
        this.pictureType = pictureType;
        this.picturePath = picturePath;
    }
}
