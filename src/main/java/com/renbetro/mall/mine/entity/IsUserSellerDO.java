/*
 * Serializable data object with one boolean, seller, and three ints, certificateHuman, showType
 * and zhimaAuth, each read and written only through plain accessors; nothing is checked or derived
 * here, so the ints stay 0 and seller stays false until set.
 */
package com.renbetro.mall.mine.entity;

import java.io.Serializable;

public class IsUserSellerDO implements Serializable{

  private boolean seller;
  private int certificateHuman;
  private int showType;
  private int zhimaAuth;

  public int getCertificateHuman() {
    return certificateHuman;
  }

  public int getShowType() {
    return showType;
  }

  public int getZhimaAuth() {
    return zhimaAuth;
  }

  public boolean isSeller() {
    return seller;
  }

  public void setCertificateHuman(int certificateHuman) {
    this.certificateHuman = certificateHuman;
  }

  public void setSeller(boolean seller) {
    this.seller = seller;
  }

  public void setShowType(int showType) {
    this.showType = showType;
  }

  public void setZhimaAuth(int zhimaAuth) {
    this.zhimaAuth = zhimaAuth;
  }
}
