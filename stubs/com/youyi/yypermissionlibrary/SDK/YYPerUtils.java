/*
 * Stub that only stores the context.
 */
package com.youyi.yypermissionlibrary.SDK;

import android.content.Context;

/**
 * <p>描述：权限库的替代（stubs/）：保存库使用的context</p>
 */
public class YYPerUtils {

    public static Context mContext;

    public static void initContext(Context context) {
        mContext = context;
    }
}
