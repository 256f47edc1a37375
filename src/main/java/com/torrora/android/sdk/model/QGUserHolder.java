/*
 * A plain mutable holder. msg has a setter but no getter, so only stateCode can be read back.
 */
package com.torrora.android.sdk.model;

/**
 * The outcome of a login handed to the game: state 1 success, 2 cancelled, 3 failed (with msg).
 */
public class QGUserHolder {
    private int stateCode;
    private String msg;

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
