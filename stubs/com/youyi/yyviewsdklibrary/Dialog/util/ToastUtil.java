/*
 * Stub that needs YYSDK.init to have set the context.
 */
package com.youyi.yyviewsdklibrary.Dialog.util;

import android.widget.Toast;

import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * <p>描述：界面库的替代（stubs/）：提示</p>
 */
public class ToastUtil {

    /** 错误提示 */
    public static void err(String msg) {
        Toast.makeText(YYSDK.getInstance().mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
