/*
 * Event reporting one face check image upload: the FaceCheckUploadDO returned, the HttpResult of
 * the request and an int index, all copied from the constructor arguments as given.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.FaceCheckUploadDO;

public class FaceCheckImageUploadEvent extends TaoqiEvent {
    public FaceCheckUploadDO uploadDO;
    public int index;
    public FaceCheckImageUploadEvent(int index, FaceCheckUploadDO faceCheckUploadDO, HttpResult result){
        this.uploadDO = faceCheckUploadDO;
        this.result = result;
        this.index = index;
    }
}
