package com.renbetro.mall.main.event;

/**
 * 搜索标签改变时标识
 */

public class SearchTagChangeEvent {
}
