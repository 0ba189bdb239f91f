package com.zalnovio.cdbs.domain.event.home;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 网络 切换事件
 */
public class NetWorkEvent extends BaseEvent {
}
