/* Stand-in for Aliyun number-auth's CustomInterface (com.mobile.auth.gatewayauth, not served): the
 * click handler of a view added to the auth page. */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
