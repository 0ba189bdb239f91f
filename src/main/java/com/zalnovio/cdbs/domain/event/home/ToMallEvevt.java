package com.zalnovio.cdbs.domain.event.home;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 商城 的切换事件
 */
public class ToMallEvevt extends BaseEvent {
}
