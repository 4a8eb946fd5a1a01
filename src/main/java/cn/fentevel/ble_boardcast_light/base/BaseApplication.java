/*
 * Opens the preference store when the app starts, so stored rooms and groups can be read from the
 * first screen on.
 */
package cn.fentevel.ble_boardcast_light.base;

import android.app.Application;

import cn.fentevel.ble_boardcast_light.common.utils.SharedPreferencesUtil;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.init(this);
    }
}
