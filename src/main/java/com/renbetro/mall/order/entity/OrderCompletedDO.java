package com.renbetro.mall.order.entity;

/**
 * The user's order waiting to be completed: the popup notice of that order (status 1 shows it) and
 * the link its button opens.
 */
public class OrderCompletedDO extends PopupNoticeDO {
}
