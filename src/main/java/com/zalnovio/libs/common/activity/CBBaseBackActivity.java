package com.zalnovio.libs.common.activity;

/**
 * Base of screens that draw their own back control instead of the common title bar; they get the
 * CBBaseActivity behaviour (permissions, loading, route arguments) unchanged.
 */
public class CBBaseBackActivity extends CBBaseActivity {
}
