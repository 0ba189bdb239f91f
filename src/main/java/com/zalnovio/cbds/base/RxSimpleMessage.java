package com.zalnovio.cbds.base;

/**
 * RxBus 简单消息，只带 MessageTag
 */
public class RxSimpleMessage extends BaseMessage {
}
