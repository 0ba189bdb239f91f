/*
 * Carries a list of ClickerPic banners and a single urlTutorialH5 string. Both are plain reference
 * fields with no validation, and both are null until set.
 */
package com.zalnovio.cdbs.domain.bean.response.mall;

import com.zalnovio.cdbs.domain.bean.response.common.ClickerPic;

import java.util.List;

public class MallBanner{

    private String urlTutorialH5;
    private List<ClickerPic> banners;

    public List<ClickerPic> getBanners() {
        return banners;
    }

    public void setBanners(List<ClickerPic> banners) {
        this.banners = banners;
    }

    public String getUrlTutorialH5() {
        return urlTutorialH5;
    }

    public void setUrlTutorialH5(String urlTutorialH5) {
        this.urlTutorialH5 = urlTutorialH5;
    }
}
