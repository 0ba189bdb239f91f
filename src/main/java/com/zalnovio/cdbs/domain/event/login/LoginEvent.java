package com.zalnovio.cdbs.domain.event.login;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 登录成功后 的事件
 */
public class LoginEvent extends BaseEvent {
}
