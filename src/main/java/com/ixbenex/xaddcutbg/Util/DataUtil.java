/*
 * Static float-ball settings read from the private SharedPreferences file "DataUtil", each with a
 * built-in default, plus a static image path handed to the cut-out screen.
 */
package com.ixbenex.xaddcutbg.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixbenex.xaddcutbg.AD.FloatEnum;

/**
 * <p>描述：悬浮球等设置，保存在SharedPreferences中</p>
 */
public class DataUtil {

    /** 待抠图的图片路径 */
    public static String mImgPath;

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    /** 悬浮球某个方向（"X"或"Y"）的位置 */
    public static int getlocation(Context context, FloatEnum floatEnum, String axis) {
        // The key joins the enum name and the axis, so ScreenCut with "X" gives "ScreenCutX". A
        // position that was never saved reads as 100.
        return getSp(context).getInt(floatEnum + axis, 100);
    }

    public static void setlocation(Context context, FloatEnum floatEnum, int value, String axis) {
        // apply writes to disk in the background, but the new value is visible to the next
        // getlocation at once.
        getSp(context).edit().putInt(floatEnum + axis, value).apply();
    }

    /** 悬浮球大小（像素） */
    public static int getSize(Context context) {
        return getSp(context).getInt("size", 150);
    }

    /** 悬浮球透明度（0～255） */
    public static int getAlpha(Context context) {
        return getSp(context).getInt("alpha", 200);
    }

    /** 悬浮球类型：0 Move，1 Stop，2 Slid */
    public static int getBallType(Context context) {
        return getSp(context).getInt("ballType", 0);
    }

    /** 是否第一次使用，只有第一次返回true */
    public static boolean getFirstData(Context context) {
        // Reads the flag and then clears it, so it is true only while the key was never written
        // and false on every later call, even in the same run.
        boolean first = getSp(context).getBoolean("first", true);
        getSp(context).edit().putBoolean("first", false).apply();
        return first;
    }

    /** 截图后是否马上打开抠图界面 */
    public static boolean getAutoBg(Context context) {
        return getSp(context).getBoolean("autoBg", false);
    }
}
