package com.renbetro.mall.main.view;

/**
 * viewHolder基础类
 */
public class IHomeViewHolder {
}
