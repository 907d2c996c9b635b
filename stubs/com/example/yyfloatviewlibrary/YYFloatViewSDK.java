/*
 * Stub registry of built float views by tag. hide and show toggle the view's visibility.
 */
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：悬浮窗库的替代实现（stubs/）：按标签管理悬浮窗</p>
 */
public class YYFloatViewSDK {

    private static final YYFloatViewSDK sdk = new YYFloatViewSDK();

    final Map<String, YYFloatView> mFloatViews = new HashMap<>();

    public static YYFloatViewSDK getInstance() {
        return sdk;
    }

    public YYFloatView getBuilder(Context context) {
        return new YYFloatView(context);
    }

    public void hide(String tag) {
        mFloatViews.get(tag).mView.setVisibility(View.GONE);
    }

    public void show(String tag) {
        mFloatViews.get(tag).mView.setVisibility(View.VISIBLE);
    }

    /** 移除悬浮窗 */
    public void destroy(String tag) {
        YYFloatView floatView = mFloatViews.remove(tag);
        if (floatView != null) {
            floatView.remove();
        }
    }
}
