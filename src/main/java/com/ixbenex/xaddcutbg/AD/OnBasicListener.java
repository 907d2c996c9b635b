/*
 * Callback for an operation's outcome: success flag plus message text.
 */
package com.ixbenex.xaddcutbg.AD;

/**
 * <p>描述：基本返回回调</p>
 */
public interface OnBasicListener {
    void result(boolean isSuccess, String message);
}
