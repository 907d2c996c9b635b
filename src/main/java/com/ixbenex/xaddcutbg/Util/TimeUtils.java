/*
 * Builds an ID from the local time to the millisecond as 17 digits, so two calls within the same
 * millisecond give the same ID.
 */
package com.ixbenex.xaddcutbg.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>描述：时间工具</p>
 */
public class TimeUtils {

    /** 由当前时间生成一个新的ID */
    public static String createActionID() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }
}
