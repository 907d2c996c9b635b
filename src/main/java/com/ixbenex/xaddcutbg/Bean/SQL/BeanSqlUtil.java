/*
 * Base for the SQLite stores: initDbHelp opens a private database named after the runtime
 * subclass, such as HistoryBeanSqlUtil.db, and mDb stays null until then.
 */
package com.ixbenex.xaddcutbg.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * <p>描述：数据库工具的基类，每个Bean一个SQLite数据库，库名即类名</p>
 */
public abstract class BeanSqlUtil {

    protected SQLiteDatabase mDb;

    /** 打开本Bean的数据库，重复调用无害 */
    public void initDbHelp(Context context) {
        mDb = context.openOrCreateDatabase(getClass().getSimpleName() + ".db", Context.MODE_PRIVATE, null);
    }
}
