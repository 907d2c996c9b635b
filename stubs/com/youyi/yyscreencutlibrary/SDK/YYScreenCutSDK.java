/*
 * Stub. cutFull reports success synchronously, before it returns.
 */
package com.youyi.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

/**
 * <p>描述：截屏库的简单替代（stubs/）：截屏属于设备，这里给出一张屏幕大小的空白图片</p>
 */
public class YYScreenCutSDK {

    private static final YYScreenCutSDK sdk = new YYScreenCutSDK();

    public interface OnCutListener {
        void result(boolean isSuccess, Bitmap mBitmap);
    }

    public static YYScreenCutSDK getInstance() {
        return sdk;
    }

    /** 全屏截图 */
    public void cutFull(Context context, OnCutListener listener) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        listener.result(true, Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888));
    }
}
