/*
 * Empty class with no fields or methods, used as the element type of IsUserSellerEvent.userRoles.
 */
package com.renbetro.mall.mine.entity;

public class UserRoleDO {
}
