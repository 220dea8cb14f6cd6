/*
 * Shares through the WeChat flow of WeChatPlatform but sends each message request to the
 * WXSceneTimeline scene instead of the chat session scene.
 */
package com.tortebex.framework.social.platform;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class TimeLinePlatform extends WeChatPlatform {

    @Override
    protected void configureRequest(SendMessageToWX.Req request) {
        super.configureRequest(request);
        request.scene = SendMessageToWX.Req.WXSceneTimeline;
    }

}
