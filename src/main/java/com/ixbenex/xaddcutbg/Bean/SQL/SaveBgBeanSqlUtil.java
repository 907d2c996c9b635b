/*
 * Eager singleton of the shared base, whose database becomes SaveBgBeanSqlUtil.db once initDbHelp
 * runs.
 */
package com.ixbenex.xaddcutbg.Bean.SQL;

/**
 * <p>描述：保存背景数据库</p>
 */
public class SaveBgBeanSqlUtil extends BeanSqlUtil {

    private static final SaveBgBeanSqlUtil sqlUtil = new SaveBgBeanSqlUtil();

    public static SaveBgBeanSqlUtil getInstance() {
        return sqlUtil;
    }
}
