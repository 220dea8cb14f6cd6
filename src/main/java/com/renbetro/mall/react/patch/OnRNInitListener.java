/*
 * Single callback that RNHotPatchCentre.init posts to the main thread when done.
 */
package com.renbetro.mall.react.patch;

public interface OnRNInitListener {

  public void onInit();
}
