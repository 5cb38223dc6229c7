package com.prirorio.smartcam.bean;

/**
 * Which extra login ways the login page shows: WeChat, one-click login and phone verification
 * code.
 */
public class ShowOtherLoginBean {

    private boolean showWX;
    private boolean showOneClick;
    private boolean showPhone;

    /**
     * Each flag is fixed here and there are no setters. To change what the page shows, build a new
     * bean.
     */
    public ShowOtherLoginBean(boolean showWX, boolean showOneClick, boolean showPhone) {
        this.showWX = showWX;
        this.showOneClick = showOneClick;
        this.showPhone = showPhone;
    }

    public boolean isShowOneClick() {
        return showOneClick;
    }

    public boolean isShowPhone() {
        return showPhone;
    }

    public boolean isShowWX() {
        return showWX;
    }
}
