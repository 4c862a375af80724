/*
 * Carries one immutable answer, which MyApplication.onClickEvent writes as the stored agreement
 * flag.
 */
package com.qg.keyswnfi.bean;

/**
 * Posted when the user answers the agreement dialog.
 */
public class EB_ClickEvent {
    public final boolean agreed;

    public EB_ClickEvent(boolean agreed) {
        this.agreed = agreed;
    }
}
