/*
 * Eager singleton of the shared base, whose database becomes ShareBeanSqlUtil.db once initDbHelp
 * runs.
 */
package com.ixbenex.xaddcutbg.Bean.SQL;

/**
 * <p>描述：分享数据库</p>
 */
public class ShareBeanSqlUtil extends BeanSqlUtil {

    private static final ShareBeanSqlUtil sqlUtil = new ShareBeanSqlUtil();

    public static ShareBeanSqlUtil getInstance() {
        return sqlUtil;
    }
}
