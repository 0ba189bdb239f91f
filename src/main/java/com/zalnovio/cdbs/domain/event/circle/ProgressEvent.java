/*
 * Carries a progress percentage and a success flag, optionally with a position or a URL, as an
 * event. Callers cannot construct it directly: the private constructors are reached only through
 * the three static postProgressWith overloads, each of which builds one instance and calls post()
 * inherited from BaseEvent.
 */
package com.zalnovio.cdbs.domain.event.circle;

import com.zalnovio.cdbs.domain.event.BaseEvent;

public class ProgressEvent extends BaseEvent {

    //进度同步事件

    private int percentage;
    private boolean isSuccese = false;
    /**
     * pos stays 0 and url stays null unless the matching overload sets them, so a receiver cannot
     * tell a real position 0 from an unset one.
     */
    private int pos;
    private String url;

    private ProgressEvent(int percentage, boolean isSuccese) {
        this.percentage = percentage;
        this.isSuccese = isSuccese;
    }

    private ProgressEvent(int percentage, boolean isSuccese, int pos) {
        this.percentage = percentage;
        this.isSuccese = isSuccese;
        this.pos = pos;
    }

    private ProgressEvent(int percentage, boolean isSuccese, String url) {
        this.percentage = percentage;
        this.isSuccese = isSuccese;
        this.url = url;
    }

    /**
     * The chosen overload decides which extra field is filled; for example postProgressWith(50,
     * false, 3) posts percentage 50 with pos 3 and url null.
     */
    public static void postProgressWith(int pro, boolean isSuccese) {
        new ProgressEvent(pro, isSuccese).post();
    }

    public static void postProgressWith(int pro, boolean isSuccese, int pos) {
        new ProgressEvent(pro, isSuccese, pos).post();
    }

    public static void postProgressWith(int pro, boolean isSuccese, String url) {
        new ProgressEvent(pro, isSuccese, url).post();
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public boolean isSuccese() {
        return isSuccese;
    }

    public void setSuccese(boolean succese) {
        isSuccese = succese;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
