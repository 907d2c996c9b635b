/*
 * Singleton store for saved images: initDbHelp opens HistoryBeanSqlUtil.db and creates the history
 * table, and addImg appends one row per image, so initDbHelp must run first.
 */
package com.ixbenex.xaddcutbg.Bean.SQL;

import android.content.Context;

/**
 * <p>描述：截图历史数据库</p>
 */
public class HistoryBeanSqlUtil extends BeanSqlUtil {

    private static final HistoryBeanSqlUtil sqlUtil = new HistoryBeanSqlUtil();

    public static HistoryBeanSqlUtil getInstance() {
        return sqlUtil;
    }

    @Override
    public void initDbHelp(Context context) {
        super.initDbHelp(context);
        // IF NOT EXISTS lets repeated initDbHelp calls pass when the table already exists.
        mDb.execSQL("CREATE TABLE IF NOT EXISTS history(id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, type TEXT)");
    }

    /** 保存一张图片的路径和类型 */
    public void addImg(String path, String type) {
        // Bound arguments keep quotes in path or type out of the SQL, and id comes from
        // AUTOINCREMENT.
        mDb.execSQL("INSERT INTO history(path, type) VALUES(?, ?)", new Object[]{path, type});
    }
}
