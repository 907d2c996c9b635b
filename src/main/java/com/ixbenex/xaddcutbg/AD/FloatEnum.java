package com.ixbenex.xaddcutbg.AD;

/**
 * <p>描述：悬浮球的标签</p>
 */
public enum FloatEnum {
    /** 截图悬浮球 */
    ScreenCut
}
