/*
 * Robolectric checks of what MainActivity sets up when it starts: the rooms and groups seeded into
 * the RoomManager and GroupManager singletons, and the privacy dialog whose answer is stored under
 * the "isAgree" preference. Each test calls startMain more than once and relies on state kept
 * between those starts. A repeated start must neither seed again nor, once the user has agreed,
 * ask again.
 */
package cn.fentevel.ble_boardcast_light.modules.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.fentevel.ble_boardcast_light.Screens;
import cn.fentevel.ble_boardcast_light.common.manage.GroupManager;
import cn.fentevel.ble_boardcast_light.common.manage.RoomManager;
import cn.fentevel.ble_boardcast_light.common.model.Group;
import cn.fentevel.ble_boardcast_light.common.model.Room;
import cn.fentevel.ble_boardcast_light.common.utils.SharedPreferencesUtil;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens {

    @Test
    public void firstRunSeedsRoomsAndGroupsOnce() {
        startMain();
        List<Room> rooms = RoomManager.getInstance().getInfoList();
        assertEquals(4, rooms.size());
        assertEquals("_room_all", MainActivity.curControlRoom.getName());
        // The first seeded room holds one group and the second holds four, led by "_group_all".
        // The first room's single group is left out of getNotAllGroupList.
        assertEquals(1, rooms.get(0).getGroupList().size());
        assertEquals(4, rooms.get(1).getGroupList().size());
        assertEquals("_group_all", rooms.get(1).getGroupList().get(0).getName());
        assertEquals(0, rooms.get(0).getNotAllGroupList().size());
        Set<Integer> controlIds = new HashSet<>();
        for (Group group : GroupManager.getInstance().getInfoList()) {
            controlIds.add(group.getControlId());
        }
        // This counts distinct control ids rather than groups. Together with the count of 13
        // groups after the second start, it shows that every group has its own control id.
        assertEquals(13, controlIds.size());

        // A second start must find the seeded data already there and add no rooms or groups.
        startMain();
        assertEquals(4, RoomManager.getInstance().getInfoList().size());
        assertEquals(13, GroupManager.getInstance().getInfoList().size());
    }

    @Test
    public void privacyDialogUntilAgreed() {
        // On the first start the latest dialog is the privacy prompt. Declining it finishes the
        // activity and stores no agreement.
        MainActivity declined = startMain();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(declined.isFinishing());
        assertFalse(SharedPreferencesUtil.queryBooleanValue("isAgree"));

        // Without agreement, the prompt appears again on the next start.
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreferencesUtil.queryBooleanValue("isAgree"));

        // Clearing the recorded dialogs makes the null check below mean that this start showed no
        // dialog, rather than finding one left over from earlier.
        ShadowDialog.reset();
        startMain();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
