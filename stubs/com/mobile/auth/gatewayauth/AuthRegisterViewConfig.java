/* Stand-in for Aliyun number-auth's AuthRegisterViewConfig (com.mobile.auth.gatewayauth, not
 * served): a custom view for the one-tap auth page, which the stand-in never shows. */
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {

    public static class Builder {

        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
