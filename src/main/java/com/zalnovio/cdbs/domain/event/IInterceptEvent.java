/*
 * A marker interface that adds no methods to Parcelable, so implementers owe only Parcelable's
 * contract.
 */
package com.zalnovio.cdbs.domain.event;

import android.os.Parcelable;

public interface IInterceptEvent extends Parcelable {
}
