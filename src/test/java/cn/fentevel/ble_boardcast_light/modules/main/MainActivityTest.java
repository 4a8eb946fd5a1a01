/*
 * Drives the main screen's room list and management controls. The tests check the packets
 * advertised, the room selection kept in storage and the static selection on MainActivity. Rooms
 * and groups are tapped through their RecyclerView rows, and each tap idles the main looper so
 * that posted events are handled before the next assertion.
 */
package cn.fentevel.ble_boardcast_light.modules.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;

import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.Screens;
import cn.fentevel.ble_boardcast_light.common.data.Constant;
import cn.fentevel.ble_boardcast_light.common.manage.GroupManager;
import cn.fentevel.ble_boardcast_light.common.manage.RoomManager;
import cn.fentevel.ble_boardcast_light.common.model.Room;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;

import java.util.Set;

/**
 * Room and group choice, and the management controls. Living room's groups have control ids 2
 * ("_group_all") to 5; "group 2" is 4.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Screens {

    /**
     * The row view at an adapter position; RecyclerView has no holder for rows that are not laid
     * out.
     */
    private static View roomRow(MainActivity activity, int position) {
        RecyclerView rooms = activity.findViewById(R.id.rv_room);
        return rooms.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A tap on a room's main view opens or closes its group list.
     */
    private static void tapRoom(MainActivity activity, int position) {
        roomRow(activity, position).findViewById(R.id.main_view).performClick();
        idle();
    }

    private static void tapGroup(MainActivity activity, int room, int position) {
        RecyclerView groups = roomRow(activity, room).findViewById(R.id.recyclerview_group);
        groups.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void choosingAGroupOfAnotherRoomReloadsTheControlScreen() {
        MainActivity activity = startMain();
        // Room 1 gets brightness 70 in storage before it is chosen, so the slider shows whether
        // the control screen reloaded from the stored room.
        Room living = RoomManager.getInstance().getInfoList().get(1);
        living.setBrightness(70);
        RoomManager.getInstance().saveInfo(living);

        tapRoom(activity, 1);
        // Group position 2 of room 1, whose control id 4 ends the open packet below.
        tapGroup(activity, 1, 2);
        assertEquals(70, ((SeekBar) activity.findViewById(R.id.light_seekbar)).getProgress());
        assertEquals(2, MainActivity.selectGroupIndex);
        // The choice is written to storage, with only room 1 marked.
        assertTrue(RoomManager.getInstance().getInfoList().get(1).isSelect());
        assertFalse(RoomManager.getInstance().getInfoList().get(0).isSelect());
        tap(activity, R.id.tv_open);
        assertArrayEquals(new byte[]{Constant.COMMAND_OPEN, 4}, lastPacket());
    }

    @Test
    public void managementControlsSendToTheSelectedGroup() {
        MainActivity activity = startMain();
        // With no choice made, every control uses the default group, id 1.
        tap(activity, R.id.tv_pair);
        assertArrayEquals(new byte[]{Constant.COMMAND_PAIR_CODE, 1}, lastPacket());
        tap(activity, R.id.tv_clear);
        assertArrayEquals(new byte[]{Constant.COMMAND_CLEAR_CODE, 1}, lastPacket());
        tap(activity, R.id.tv_lock);
        assertArrayEquals(new byte[]{Constant.COMMAND_LOCK, 1}, lastPacket());
        tap(activity, R.id.tv_unlock);
        assertArrayEquals(new byte[]{Constant.COMMAND_UNLOCK, 1}, lastPacket());
        tap(activity, R.id.tv_allow_pair);
        assertArrayEquals(new byte[]{Constant.COMMAND_ALLOW_PAIR, 1}, lastPacket());
    }

    @Test
    public void deleteRemovesAnEditableGroupButNotAll() {
        MainActivity activity = startMain();
        tapRoom(activity, 1);
        // Selects room 1's group at position 2, id 4, which can be deleted.
        tapGroup(activity, 1, 2);
        tap(activity, R.id.tv_delete);
        // The delete leaves 12 groups in all and 3 in the room, sends clear code to id 4, and
        // moves the selection to position 0.
        assertEquals(12, GroupManager.getInstance().getInfoList().size());
        assertEquals(3, MainActivity.curControlRoom.getGroupList().size());
        assertArrayEquals(new byte[]{Constant.COMMAND_CLEAR_CODE, 4}, lastPacket());
        assertEquals(0, MainActivity.selectGroupIndex);

        // Position 0 is the room's all group, and deleting it changes nothing.
        tap(activity, R.id.tv_delete);
        assertEquals(12, GroupManager.getInstance().getInfoList().size());
    }

    @Test
    public void tappingAnOpenRoomClosesIt() {
        MainActivity activity = startMain();
        tapRoom(activity, 1);
        assertEquals(View.VISIBLE, roomRow(activity, 1).findViewById(R.id.recyclerview_group).getVisibility());
        // Tapping room 2 closes room 1's open list, and tapping room 2 again closes its own.
        tapRoom(activity, 2);
        assertEquals(View.GONE, roomRow(activity, 1).findViewById(R.id.recyclerview_group).getVisibility());
        tapRoom(activity, 2);
        assertEquals(View.GONE, roomRow(activity, 2).findViewById(R.id.recyclerview_group).getVisibility());
    }

    @Test
    public void commandsWaitForThePermissionsThatAreAsked() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE};
        // Denied before the start, so onCreate finds these permissions missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        MainActivity activity = startMain();
        // Sets compare the requested names regardless of order.
        assertEquals(Set.of(permissions), Set.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        tap(activity, R.id.tv_open);
        // With the permissions refused, the open tap sends no advertisement at all.
        assertEquals(0, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getAdvertisementRequestCount());

        // The refused tap still turned the lamp on screen; allowed, the taps send again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        tap(activity, R.id.tv_open);
        assertArrayEquals(new byte[]{Constant.COMMAND_CLOSE, 1}, lastPacket());
        tap(activity, R.id.tv_open);
        // A second tap sends open, so each tap toggles the stored state.
        assertArrayEquals(new byte[]{Constant.COMMAND_OPEN, 1}, lastPacket());
    }
}
