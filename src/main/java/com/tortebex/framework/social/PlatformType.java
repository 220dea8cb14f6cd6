package com.tortebex.framework.social;

public enum PlatformType {
	WECAHT, // 微信
	TIMELINE, // 朋友圈
	QQ, // qq
	/**
	 * SINA has no platform class and is mapped to WeChat.
	 */
	SINA, // 新浪
	ALIPAY// 支付宝
}
