package cn.fentevel.ble_boardcast_light.modules.main.activity;

import android.os.Bundle;
import android.view.View;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.base.activity.AbsBaseActivity;
import cn.fentevel.ble_boardcast_light.base.presenter.BaseActivityPresenter;
import cn.fentevel.ble_boardcast_light.common.model.Room;
import cn.fentevel.ble_boardcast_light.modules.control.fragment.ControlFragment;
import cn.fentevel.ble_boardcast_light.modules.scene.fragment.SceneFragment;

/**
 * Main screen: the control screen of the selected room and group, with the scenes below it.
 */
public class MainActivity extends AbsBaseActivity<BaseActivityPresenter<MainActivity>> {

    /**
     * The room that the control screen shows, and the position of its selected group in
     * getGroupList.
     */
    public static Room curControlRoom;
    public static int selectGroupIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_control, ControlFragment.newInstance())
                    .add(R.id.fl_scene, new SceneFragment())
                    .commit();
        }
    }

    /**
     * Shows the light tab's background, or hides it for the other tabs.
     */
    public void setShowLightBg(boolean show) {
        findViewById(R.id.iv_light_bg).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BaseActivityPresenter<MainActivity> createPresenter() {
        return new BaseActivityPresenter<>(this);
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }
}
