package cn.fentevel.ble_boardcast_light.modules.add;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.Screens;
import cn.fentevel.ble_boardcast_light.common.data.Constant;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;
import standin.StandInLamp;

/**
 * Bedroom's groups have control ids 6 ("_group_all") to 9; "group 1" is 7.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDevActivityTest extends Screens {

    /**
     * The six address bytes of the first lamp, A4:C1:38:00:00:01, in the order the packets carry
     * them.
     */
    private static final byte[] MAC = {(byte) 0xA4, (byte) 0xC1, 0x38, 0, 0, 1};

    /** Opens the add screen from the main screen's Add control; the lamps hear its search. */
    private ActivityController<AddDevActivity> openAddScreen() {
        MainActivity main = startMain();
        tap(main, R.id.tv_add_dev);
        ActivityController<AddDevActivity> add = start(Robolectric.buildActivity(AddDevActivity.class,
                shadowOf(main).getNextStartedActivity()));
        new StandInLamp("A4:C1:38:00:00:01").hear();
        new StandInLamp("A4:C1:38:00:00:02").hear();
        // The first lamp answers twice, and the list must still show it only once.
        new StandInLamp("A4:C1:38:00:00:01").hear();
        idle();
        return add;
    }

    /**
     * Null when that position is not laid out, because RecyclerView has no holder for it then.
     */
    private static RecyclerView.ViewHolder row(AddDevActivity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void searchListsEachAnsweringLampOnceAndLeavingStopsIt() {
        ActivityController<AddDevActivity> add = openAddScreen();
        AddDevActivity activity = add.get();
        // While the search runs, the advertised data is the search command byte alone.
        assertArrayEquals(new byte[]{Constant.COMMAND_SEARCH}, lastPacket());
        // Another phone's search, heard by the scan, is no lamp's answer.
        byte[] search = {4, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, Constant.COMMAND_SEARCH};
        // A result from a third address whose record carries the search command, handed to every
        // registered scan callback as the scanner would hand it.
        ScanResult notALamp = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A4:C1:38:00:00:03"),
                ScanRecord.parseFromBytes(search), -50, 0);
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, notALamp);
        }
        idle();
        // Two rows: the first lamp once and the second lamp, with nothing for the third address.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_dev)).getAdapter().getItemCount());
        // Row 1 is the second lamp, named from its address with the colons dropped.
        assertEquals("Lamp(A4C138000002)", ((TextView) row(activity, R.id.rv_dev, 1).itemView.findViewById(R.id.tv_dev_name)).getText().toString());

        activity.onBackPressed();
        add.pause().stop().destroy();
        // Once the screen is destroyed, no scan callback remains registered.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void addingALampToAGroupSendsItsMacAndTheGroup() {
        AddDevActivity activity = openAddScreen().get();
        // Tapping Add on row 0, the first lamp, advertises the add command followed by its six
        // address bytes.
        row(activity, R.id.rv_dev, 0).itemView.findViewById(R.id.tv_add).performClick();
        idle();
        assertArrayEquals(new byte[]{Constant.COMMAND_ADD_DEV, MAC[0], MAC[1], MAC[2], MAC[3], MAC[4], MAC[5]}, lastPacket());

        // Opening the room at row 2 shows its groups; the group at position 1 has control id 7,
        // the byte that ends the set-group packet.
        row(activity, R.id.rv_room, 2).itemView.findViewById(R.id.main_view).performClick();
        idle();
        RecyclerView groups = row(activity, R.id.rv_room, 2).itemView.findViewById(R.id.recyclerview_group);
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertArrayEquals(new byte[]{Constant.COMMAND_SET_GROUP, MAC[0], MAC[1], MAC[2], MAC[3], MAC[4], MAC[5], 7}, lastPacket());
        // Choosing a group also finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
