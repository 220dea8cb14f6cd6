/*
 * Event reporting a taken picture: an int type, an IdcardOcrDO and the image path, all copied from
 * the constructor; unlike the OCR events it attaches no HttpResult.
 */
package com.renbetro.mall.mine.event;

import com.renbetro.mall.app.TaoqiEvent;
import com.renbetro.mall.mine.entity.IdcardOcrDO;

public class TakePictureResultEvent extends TaoqiEvent {

  public IdcardOcrDO idcardOcr;
  public int type;
  public String imagePath;

  public TakePictureResultEvent(int type, IdcardOcrDO ocr, String imagePath) {
    this.type = type;
    this.idcardOcr = ocr;
    this.imagePath = imagePath;
  }


}
