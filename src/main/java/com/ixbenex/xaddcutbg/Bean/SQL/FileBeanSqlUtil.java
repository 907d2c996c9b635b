/*
 * Eager singleton of the shared base, whose database becomes FileBeanSqlUtil.db once initDbHelp
 * runs.
 */
package com.ixbenex.xaddcutbg.Bean.SQL;

/**
 * <p>描述：文件数据库</p>
 */
public class FileBeanSqlUtil extends BeanSqlUtil {

    private static final FileBeanSqlUtil sqlUtil = new FileBeanSqlUtil();

    public static FileBeanSqlUtil getInstance() {
        return sqlUtil;
    }
}
