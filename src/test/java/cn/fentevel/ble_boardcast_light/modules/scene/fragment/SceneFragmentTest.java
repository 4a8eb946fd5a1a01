/*
 * Robolectric checks of the scene buttons on MainActivity and the packets that lastPacket returns
 * for them. Each packet is a command byte followed by two values. The second value follows the
 * current room: it is 1 in the default room and 6 after switching to the third seeded room. The
 * third value follows the button: tv_scene1 gives 0, tv_scene3 gives 2 and tv_scene5 gives 4.
 */
package cn.fentevel.ble_boardcast_light.modules.scene.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.Screens;
import cn.fentevel.ble_boardcast_light.common.data.Constant;
import cn.fentevel.ble_boardcast_light.common.manage.RoomManager;
import cn.fentevel.ble_boardcast_light.modules.main.ChangeDeviceEvent;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SceneFragmentTest extends Screens {

    @Test
    public void tapAppliesAndLongPressSavesTheScene() {
        MainActivity activity = startMain();
        tap(activity, R.id.tv_scene3);
        assertArrayEquals(new byte[]{Constant.COMMAND_CONTROL_SCENE, 1, 2}, lastPacket());
        assertTrue(activity.findViewById(R.id.tv_scene3).isSelected());

        // A long press sends the save command for that scene slot and leaves the button unmarked,
        // unlike a tap.
        activity.findViewById(R.id.tv_scene5).performLongClick();
        assertArrayEquals(new byte[]{Constant.COMMAND_SAVE_SCENE, 1, 4}, lastPacket());
        assertFalse(activity.findViewById(R.id.tv_scene5).isSelected());
    }

    @Test
    public void changingTheRoomClearsTheMark() {
        MainActivity activity = startMain();
        tap(activity, R.id.tv_scene3);

        // The static current room is assigned directly, so the ChangeDeviceEvent posted next is
        // what tells the screen about the switch. The mark set by the earlier tap must then clear.
        MainActivity.curControlRoom = RoomManager.getInstance().getInfoList().get(2);
        EventBus.getDefault().post(new ChangeDeviceEvent());
        assertFalse(activity.findViewById(R.id.tv_scene3).isSelected());
        tap(activity, R.id.tv_scene1);
        assertArrayEquals(new byte[]{Constant.COMMAND_CONTROL_SCENE, 6, 0}, lastPacket());
    }
}
