package com.zalnovio.cdbs.domain.bean.response.common;

/**
 * A clickable banner picture. No field of it is read yet.
 */
public class ClickerPic {
}
