/*
 * Event that carries a string-to-string map of face check parameters, kept as the same map object
 * passed in; it sets no HttpResult.
 */
package com.renbetro.mall.mine.event;

import com.renbetro.mall.app.TaoqiEvent;

import java.util.HashMap;

public class FaceCheckEvent extends TaoqiEvent {
  public HashMap<String, String> faceCheckParams;

  public FaceCheckEvent(HashMap<String, String> faceCheckParams) {
    this.faceCheckParams = faceCheckParams;
  }
}
