/*
 * Eager singleton of the shared base, whose database becomes SearchBeanSqlUtil.db once initDbHelp
 * runs.
 */
package com.ixbenex.xaddcutbg.Bean.SQL;

/**
 * <p>描述：搜索数据库</p>
 */
public class SearchBeanSqlUtil extends BeanSqlUtil {

    private static final SearchBeanSqlUtil sqlUtil = new SearchBeanSqlUtil();

    public static SearchBeanSqlUtil getInstance() {
        return sqlUtil;
    }
}
