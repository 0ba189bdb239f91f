package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * The user's "me" page info of the older page. No field of it is read yet.
 */
public class MineInfo {
}
