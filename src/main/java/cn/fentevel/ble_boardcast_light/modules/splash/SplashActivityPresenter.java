package cn.fentevel.ble_boardcast_light.modules.splash;

import android.content.Intent;

import cn.fentevel.ble_boardcast_light.base.presenter.BaseActivityPresenter;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;

public class SplashActivityPresenter extends BaseActivityPresenter<SplashActivity> implements SplashActivityContract.Presenter {
  public SplashActivityPresenter(SplashActivity context) {
    super(context);
  }

  @Override
  public void switchover() {
    try {
      // This blocks the calling thread, here the thread running onResume, for one second. An
      // interrupt only cuts the wait short.
      Thread.sleep(1000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    goMain();
  }

  @Override
  public void goMain() {
    getContext().startActivity(new Intent(getContext(), MainActivity.class));
    this.finish();
  }
}
