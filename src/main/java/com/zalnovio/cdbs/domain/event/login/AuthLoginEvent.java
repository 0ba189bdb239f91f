package com.zalnovio.cdbs.domain.event.login;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 认证登录 成功后 的事件
 */
public class AuthLoginEvent extends BaseEvent {
}
