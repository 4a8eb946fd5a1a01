package cn.fentevel.ble_boardcast_light.modules.splash;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.fentevel.ble_boardcast_light.base.presenter.BaseActivityPresenter;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;

public class SplashActivityPresenter extends BaseActivityPresenter<SplashActivity> implements SplashActivityContract.Presenter {
  public SplashActivityPresenter(SplashActivity context) {
    super(context);
  }

  @Override
  public void switchover() {
    // Goes on after one second without blocking the thread running onResume, so the splash shows;
    // not once the splash has been left (back, or made again on rotation) or has already gone on.
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      if (!getContext().isFinishing() && !getContext().isDestroyed()) {
        goMain();
      }
    }, 1000);
  }

  @Override
  public void goMain() {
    getContext().startActivity(new Intent(getContext(), MainActivity.class));
    this.finish();
  }
}
