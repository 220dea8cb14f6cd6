/*
 * Keeps a process-wide map from string IDs to callback objects, so a router step can look up a
 * callback by ID later. register stores a backer, takeBacker returns it and removes it in one
 * call, and unregister removes it without returning it.
 */
package com.renbetro.mall.router.callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由回调中心，回调对象以其hashCode作为ID保存，
 * 取出回调对象时同时注销该ID
 */
public class RouterCallBackCentre {

    private static volatile RouterCallBackCentre instance;

    private Map<String, RouterCallBacker> backers = new HashMap<String, RouterCallBacker>();

    private RouterCallBackCentre() {

    }

    /**
     * Double-checked locking on the volatile field makes every caller get the same instance.
     */
    public static RouterCallBackCentre getInstance() {
        if (instance == null) {
            synchronized (RouterCallBackCentre.class) {
                if (instance == null) {
                    instance = new RouterCallBackCentre();
                }
            }
        }

        return instance;
    }

    /**
     * 根据ID来获得回调对象
     */
    public RouterCallBacker takeBacker(String callbackId) {
        // An unknown ID returns null. Because a successful take also removes the entry, each
        // registered backer can be taken only once.
        if (!backers.containsKey(callbackId)) {
            return null;
        }

        RouterCallBacker result = backers.get(callbackId);
        // 取出后注销这个ID
        unregister(callbackId);
        return result;
    }

    /**
     * 注册一个回调对象
     */
    public void register(RouterCallBacker backer) {
        if (backer == null) {
            return;
        }

        // The key is the decimal text of hashCode, e.g. 12345 becomes "12345". Registering the
        // same backer twice keeps one entry, and a backer with an equal hashCode replaces the
        // earlier one.
        backers.put("" + backer.hashCode(), backer);
    }

    /**
     * 注销路由中某个回调
     */
    public void unregister(String backerId) {
        if (!backers.containsKey(backerId)) {
            return;
        }

        backers.remove(backerId);
    }
}
