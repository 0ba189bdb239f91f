package com.zalnovio.cdbs.domain.event.circle;

import com.zalnovio.cdbs.domain.event.BaseEvent;

/**
 * 新建圈子 的事件
 */
public class CicleCreatEvent extends BaseEvent {
}
