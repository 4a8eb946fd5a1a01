package cn.fentevel.ble_boardcast_light.base.presenter;

import android.app.Activity;

/**
 * Presenter of one screen; getContext is that screen.
 */
public class BaseActivityPresenter<V extends Activity> {

    private final V context;

    public BaseActivityPresenter(V context) {
        this.context = context;
    }

    public V getContext() {
        return context;
    }

    public void finish() {
        context.finish();
    }
}
