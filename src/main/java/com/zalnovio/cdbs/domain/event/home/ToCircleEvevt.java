/*
 * Empty BaseEvent subclass; only its type distinguishes it from other events.
 */
package com.zalnovio.cdbs.domain.event.home;

import com.zalnovio.cdbs.domain.event.BaseEvent;

public class ToCircleEvevt extends BaseEvent {
}
