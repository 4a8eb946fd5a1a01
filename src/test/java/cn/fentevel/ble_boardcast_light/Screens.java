package cn.fentevel.ble_boardcast_light;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.fentevel.ble_boardcast_light.common.data.Constant;
import cn.fentevel.ble_boardcast_light.modules.control.presenter.ControlFragmentPresenter;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts screens as the phone would, with Bluetooth on and its permissions allowed, and destroys them after each test so
 * that none stays on the event bus. The statics start as in a new process.
 */
public abstract class Screens {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void newProcess() {
        MainActivity.selectGroupIndex = 0;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ControlFragmentPresenter.PERMISSIONS);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected <T extends Activity> ActivityController<T> start(ActivityController<T> controller) {
        started.add(controller);
        controller.setup();
        idle();
        return controller;
    }

    protected MainActivity startMain() {
        return start(Robolectric.buildActivity(MainActivity.class)).get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: the click, then what it posted, so the next tap is not debounced. */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The manufacturer data of the advertisement being sent. */
    protected static byte[] lastPacket() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData()
                .getManufacturerSpecificData().get(Constant.MANUFACTURER_ID);
    }
}
