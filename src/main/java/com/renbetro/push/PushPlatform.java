/*
 * The push providers that PusherFactory can create a pusher for.
 */
package com.renbetro.push;

/**
 * 推送平台的枚举
 */
public enum PushPlatform {
    XIAOMI, HUAWEI
}
