/*
 * Empty BaseEvent subclass whose type alone serves as the signal.
 */
package com.zalnovio.cdbs.domain.event.mall;

import com.zalnovio.cdbs.domain.event.BaseEvent;

public class RefreshMallEvent extends BaseEvent {
}
