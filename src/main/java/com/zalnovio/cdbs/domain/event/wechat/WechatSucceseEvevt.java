package com.zalnovio.cdbs.domain.event.wechat;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 微信 成功 事件
 */
public class WechatSucceseEvevt extends BaseEvent {
}
