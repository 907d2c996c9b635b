/*
 * Eager singleton of the shared base, whose database becomes PhoneBgBeanSqlUtil.db once initDbHelp
 * runs.
 */
package com.ixbenex.xaddcutbg.Bean.SQL;

/**
 * <p>描述：手机背景数据库</p>
 */
public class PhoneBgBeanSqlUtil extends BeanSqlUtil {

    private static final PhoneBgBeanSqlUtil sqlUtil = new PhoneBgBeanSqlUtil();

    public static PhoneBgBeanSqlUtil getInstance() {
        return sqlUtil;
    }
}
