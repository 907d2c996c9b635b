package com.ixbenex.xaddcutbg.Bean;

/**
 * <p>描述：用户ID已重置的事件</p>
 */
public class ResetBean {
}
