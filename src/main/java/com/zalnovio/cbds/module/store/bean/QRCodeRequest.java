package com.zalnovio.cbds.module.store.bean;

/**
 * Body of a mini-program QR code: the page, the scene ("couponId,userId") and the width in pixels.
 */
public class QRCodeRequest {

    private String page;
    private String scene;
    private int width;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
