/*
 * Reuses WechatShareAction unchanged, except that getShareType returns 1.
 */
package com.renbetro.mall.router.action;

public class TimelineShareAction extends WechatShareAction {


    @Override
    protected int getShareType() {
        return 1;
    }
}
