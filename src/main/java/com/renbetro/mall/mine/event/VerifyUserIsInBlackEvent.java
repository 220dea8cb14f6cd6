/*
 * Event carrying a VerifyUrlDO, the request's HttpResult, and two IdcardOcrDO values named front
 * and back, all set in the constructor. Take care with argument order: the result comes second,
 * between the VerifyUrlDO and the two OCR objects.
 */
package com.renbetro.mall.mine.event;

import com.tortebex.framework.network.HttpResult;
import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.IdcardOcrDO;
import com.renbetro.mall.mine.entity.VerifyUrlDO;

public class VerifyUserIsInBlackEvent extends TaoqiEvent {
    public VerifyUrlDO verifyUrl;
    public IdcardOcrDO frontIdcardOcr;
    public IdcardOcrDO backIdcardOcr;
    public VerifyUserIsInBlackEvent(VerifyUrlDO verifyUrlDO, HttpResult result , IdcardOcrDO frontIdcardOcr , IdcardOcrDO backIdcardOcr){
        this.verifyUrl = verifyUrlDO;
        this.result = result;
        this.frontIdcardOcr = frontIdcardOcr;
        this.backIdcardOcr = backIdcardOcr;
    }
}
