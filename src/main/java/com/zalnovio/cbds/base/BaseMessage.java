/*
 * Abstract message holding one integer tag, read and written through its getter and setter.
 */
package com.zalnovio.cbds.base;

/**
 * 基类消息
 */
public abstract class BaseMessage {
    int MessageTag;

    public int getMessageTag() {
        return MessageTag;
    }

    public void setMessageTag(int messageTag) {
        MessageTag = messageTag;
    }
}
