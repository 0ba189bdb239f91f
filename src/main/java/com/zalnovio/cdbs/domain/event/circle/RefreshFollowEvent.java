/*
 * Empty BaseEvent subclass; receivers react to its type alone, carrying no data.
 */
package com.zalnovio.cdbs.domain.event.circle;

import com.zalnovio.cdbs.domain.event.BaseEvent;

public class RefreshFollowEvent extends BaseEvent {
}
