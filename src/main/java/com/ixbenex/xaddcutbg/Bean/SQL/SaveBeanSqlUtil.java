/*
 * Eager singleton of the shared base, whose database becomes SaveBeanSqlUtil.db once initDbHelp
 * runs.
 */
package com.ixbenex.xaddcutbg.Bean.SQL;

/**
 * <p>描述：保存数据库</p>
 */
public class SaveBeanSqlUtil extends BeanSqlUtil {

    private static final SaveBeanSqlUtil sqlUtil = new SaveBeanSqlUtil();

    public static SaveBeanSqlUtil getInstance() {
        return sqlUtil;
    }
}
