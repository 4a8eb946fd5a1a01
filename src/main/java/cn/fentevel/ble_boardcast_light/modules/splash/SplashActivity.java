/*
 * Splash screen activity that gives its base class a layout, a presenter and a false dark-mode
 * flag. Each time it resumes, not only the first time, it asks the presenter to switch over, which
 * posts a one-second delayed move to MainActivity.
 */
package cn.fentevel.ble_boardcast_light.modules.splash;

import android.os.Bundle;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.base.activity.AbsBaseActivity;

/**
 * 闪屏页面
 */
public class SplashActivity extends AbsBaseActivity<SplashActivityPresenter> implements SplashActivityContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        presenter.switchover();
    }

    @Override
    protected SplashActivityPresenter createPresenter() {
        return new SplashActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }
}
