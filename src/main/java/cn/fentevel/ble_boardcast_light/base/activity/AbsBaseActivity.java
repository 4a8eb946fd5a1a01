package cn.fentevel.ble_boardcast_light.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base screen: shows the layout of getLayoutId and creates the presenter before the subclass's
 * onCreate goes on. isDarkMode asks for dark status bar icons.
 */
public abstract class AbsBaseActivity<P> extends FragmentActivity {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isDarkMode()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(getLayoutId());
        presenter = createPresenter();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract boolean isDarkMode();
}
