package com.branebex.isdrm.sales.pojos;

/**
 * One tracked request of a screen: a label, whether it succeeded, whether its reply has arrived,
 * and the number it is stored under in RequestStateHolder.
 */
public class RequestState {

    /**
     * title has no getter. title and name are fixed after construction, while success and
     * acknowledged can change.
     */
    String title;
    boolean success;
    boolean acknowledged;
    int name;

    public RequestState(String title, boolean success, boolean acknowledged, int name) {
        this.title = title;
        this.success = success;
        this.acknowledged = acknowledged;
        this.name = name;
    }

    /**
     * The number the holder keys this state by, not the label.
     */
    public int getName() {
        return name;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Changes this object in place, so every holder of the reference sees the new value.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }
}
