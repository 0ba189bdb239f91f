/*
 * Empty BaseEvent subclass; it carries no data, only its type.
 */
package com.zalnovio.cdbs.domain.event.merchant;

import com.zalnovio.cdbs.domain.event.BaseEvent;

public class RefreshCouponDetailEvent extends BaseEvent {
}
