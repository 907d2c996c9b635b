/*
 * Launch screen that registers itself with MyApp, runs its setup and ad setup, and then shows the
 * screen-capture float ball. onDestroy unregisters it again.
 */
package com.ixbenex.xaddcutbg;

import android.app.Activity;
import android.os.Bundle;

import com.ixbenex.xaddcutbg.AD.FloatEnum;
import com.ixbenex.xaddcutbg.AD.MyApp;

/**
 * <p>描述：启动界面，初始化APP并显示截图悬浮球</p>
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp app = MyApp.getInstance();
        app.addActivity(this);
        app.init();
        app.initAD();
        app.showFloatView(FloatEnum.ScreenCut);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }
}
