/*
 * Holds one public text string set at construction; unlike the others, it does not extend
 * BaseEvent.
 */
package com.zalnovio.cdbs.domain.event.jpush;

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
