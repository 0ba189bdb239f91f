/*
 * Empty BaseEvent subclass whose type alone serves as the signal.
 */
package com.zalnovio.cdbs.domain.event.map;

import com.zalnovio.cdbs.domain.event.BaseEvent;

public class RefreshMapEvent extends BaseEvent {
}
