/*
 * Stub that only stores the context.
 */
package com.youyi.yyviewsdklibrary;

import android.content.Context;

/**
 * <p>描述：界面库的替代（stubs/）：保存库使用的context，ToastUtil用它显示提示</p>
 */
public class YYSDK {

    private static final YYSDK sdk = new YYSDK();

    public Context mContext;

    public static YYSDK getInstance() {
        return sdk;
    }

    public void init(Context context) {
        mContext = context;
    }
}
