/*
 * Checks, through the main screen on its default selection, that each control tab advertises its
 * command with group id 1 and stores its value on the first saved room. Seek bars are driven as a
 * whole drag and each tap idles the main looper afterwards. savedRoom rereads storage, so every
 * assertion sees what was saved and not what a view shows. Further cases cover the tab remembered
 * per group, a re-attached fragment still hearing the main screen, and Bluetooth switched off.
 */
package cn.fentevel.ble_boardcast_light.modules.control.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.skydoves.colorpickerview.ColorPickerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.Screens;
import cn.fentevel.ble_boardcast_light.common.data.Constant;
import cn.fentevel.ble_boardcast_light.common.manage.RoomManager;
import cn.fentevel.ble_boardcast_light.common.model.Room;
import cn.fentevel.ble_boardcast_light.modules.main.ChangeDeviceEvent;
import cn.fentevel.ble_boardcast_light.modules.main.LockEvent;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;

/**
 * Each tab's controls send their packet to the selected group (the "all" room's group has control
 * id 1) and keep their value on the room.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlFragmentTest extends Screens {

    /**
     * Room 0 read again from RoomManager on each call; on the default selection its group is the
     * one with id 1.
     */
    private static Room savedRoom() {
        return RoomManager.getInstance().getInfoList().get(0);
    }

    /**
     * Imitates a drag: start tracking, move, stop tracking. In the curtain case a bare setProgress
     * neither sends nor stores, so the end of the drag is what does both.
     */
    private static void seek(MainActivity activity, int id, int progress) {
        SeekBar seekBar = activity.findViewById(id);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(progress);
        listener.onStopTrackingTouch(seekBar);
    }

    @Test
    public void lightTabSendsAndKeepsItsValues() {
        ActivityController<MainActivity> controller = start(Robolectric.buildActivity(MainActivity.class));
        MainActivity activity = controller.get();
        // A drag to 40 sends brightness 40 to group 1.
        seek(activity, R.id.light_seekbar, 40);
        assertArrayEquals(new byte[]{Constant.COMMAND_BRIGHT, 1, 40}, lastPacket());
        // Each tap on tv_change steps the colour temperature: 0 on the first tap, then 50.
        tap(activity, R.id.tv_change);
        assertArrayEquals(new byte[]{Constant.COMMAND_TEMP, 1, 0}, lastPacket());
        tap(activity, R.id.tv_change);
        assertArrayEquals(new byte[]{Constant.COMMAND_TEMP, 1, 50}, lastPacket());
        tap(activity, R.id.tv_open);
        assertArrayEquals(new byte[]{Constant.COMMAND_OPEN, 1}, lastPacket());
        assertTrue(savedRoom().isOpen());
        assertEquals(50, savedRoom().getTemp());

        // The recreated screen must restore both from storage: the slider at 40, and temperature
        // 50 shown as 4500k.
        activity = controller.recreate().get();
        idle();
        assertEquals(40, ((SeekBar) activity.findViewById(R.id.light_seekbar)).getProgress());
        assertEquals("4500k", ((TextView) activity.findViewById(R.id.tv_temp)).getText().toString());
        tap(activity, R.id.tv_open);
        // Because the stored state is open, the same control now sends close.
        assertArrayEquals(new byte[]{Constant.COMMAND_CLOSE, 1}, lastPacket());
        tap(activity, R.id.tv_night_light);
        // Night light sends and stores brightness 1.
        assertArrayEquals(new byte[]{Constant.COMMAND_BRIGHT, 1, 1}, lastPacket());
        assertEquals(1, savedRoom().getBrightness());
    }

    @Test
    public void rgbTabSendsColourAndBrightness() {
        MainActivity activity = startMain();
        tap(activity, R.id.tv_color);
        tap(activity, R.id.tv_rgb_open);
        assertArrayEquals(new byte[]{Constant.COMMAND_RGB_OPEN, 1}, lastPacket());
        assertTrue(savedRoom().isRgbOpen());
        ((ColorPickerView) activity.findViewById(R.id.colorPickerView)).fireColorListener(Color.rgb(10, 20, 30), true);
        assertArrayEquals(new byte[]{Constant.COMMAND_RGB, 1, 10, 20, 30}, lastPacket());
        seek(activity, R.id.rgb_bright_seekbar, 70);
        assertArrayEquals(new byte[]{Constant.COMMAND_RGB_BRIGHT, 1, 70}, lastPacket());
        assertEquals(70, savedRoom().getRgbBright());
        tap(activity, R.id.tv_rgb_gradient);
        // Gradient and stop carry only the group id.
        assertArrayEquals(new byte[]{Constant.COMMAND_RGB_GRADIENT, 1}, lastPacket());
        tap(activity, R.id.tv_rgb_stop);
        assertArrayEquals(new byte[]{Constant.COMMAND_RGB_STOP, 1}, lastPacket());
    }

    @Test
    public void fanTabSendsSwitchAndLevel() {
        MainActivity activity = startMain();
        tap(activity, R.id.tv_fan);
        tap(activity, R.id.tv_fan_on);
        assertArrayEquals(new byte[]{Constant.COMMAND_FAN_SWITCH, 1, 1}, lastPacket());
        // The high button sends level byte 4, and the low button below sends 16.
        tap(activity, R.id.iv_high);
        assertArrayEquals(new byte[]{Constant.COMMAND_FAN_LEVEL, 1, 4}, lastPacket());
        tap(activity, R.id.iv_low);
        assertArrayEquals(new byte[]{Constant.COMMAND_FAN_LEVEL, 1, 16}, lastPacket());
        assertTrue(savedRoom().isFanOpen());
        assertEquals(0, savedRoom().getFanLevel());
    }

    @Test
    public void curtainTabSendsStateAndPositionWhenTheDragEnds() {
        MainActivity activity = startMain();
        tap(activity, R.id.tv_curtain);
        // Pause sends state byte 4 while the stored curtain state becomes 1.
        tap(activity, R.id.tv_curtain_pause);
        assertArrayEquals(new byte[]{Constant.COMMAND_CURTAIN_STATE, 1, 4}, lastPacket());
        assertEquals(1, savedRoom().getCurtainState());
        SeekBar curtain = activity.findViewById(R.id.cutain_seekbar);
        // Setting the progress without a drag leaves the stored position at 0.
        curtain.setProgress(60);
        assertEquals(0, savedRoom().getCurtain());
        // Only the completed drag sends 60 and stores it.
        seek(activity, R.id.cutain_seekbar, 60);
        assertArrayEquals(new byte[]{Constant.COMMAND_CURTAIN, 1, 60}, lastPacket());
        assertEquals(60, savedRoom().getCurtain());
    }

    @Test
    public void timerTabSendsStateAndMinutes() {
        MainActivity activity = startMain();
        tap(activity, R.id.tv_timer);
        tap(activity, R.id.tv_timer_turn_off);
        // After turn-off, the third duration sends state 2 with 120 minutes, shown as 2h.
        tap(activity, R.id.iv_timer3);
        assertArrayEquals(new byte[]{Constant.COMMAND_TIMER, 1, 2, (byte) 120}, lastPacket());
        assertEquals("2h", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(2, savedRoom().getTimer());
    }

    @Test
    public void cancelSendsTheChosenDurationAndBlocksDurations() {
        MainActivity activity = startMain();
        tap(activity, R.id.tv_timer);
        tap(activity, R.id.tv_timer_turn_on);
        tap(activity, R.id.iv_timer1);
        tap(activity, R.id.tv_timer_cancel);
        // Turn-on with the first duration, 30 minutes, then cancel: the packet carries state 4 and
        // the chosen 30.
        assertArrayEquals(new byte[]{Constant.COMMAND_TIMER, 1, 4, 30}, lastPacket());
        tap(activity, R.id.iv_timer4);
        // A duration tapped after cancel sends nothing new, so the last packet is unchanged.
        assertArrayEquals(new byte[]{Constant.COMMAND_TIMER, 1, 4, 30}, lastPacket());
        assertEquals(0, savedRoom().getTimer());
    }

    @Test
    public void tabIsRememberedPerGroup() {
        MainActivity activity = startMain();
        tap(activity, R.id.tv_fan);
        // Kept so the test can switch back to this room later.
        Room allRoom = MainActivity.curControlRoom;

        // Setting the statics and posting ChangeDeviceEvent directly selects room 1's group at
        // position 1 without going through the room list.
        MainActivity.curControlRoom = RoomManager.getInstance().getInfoList().get(1);
        MainActivity.selectGroupIndex = 1;
        EventBus.getDefault().post(new ChangeDeviceEvent());
        // A group with no remembered tab shows the light tab.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_light).getVisibility());
        tap(activity, R.id.tv_curtain);

        MainActivity.curControlRoom = allRoom;
        MainActivity.selectGroupIndex = 0;
        EventBus.getDefault().post(new ChangeDeviceEvent());
        // Back on the first group, the fan tab it was left on shows again, not the curtain tab
        // chosen for the other group.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_fan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_curtain).getVisibility());
    }

    @Test
    public void aViewMadeAgainStillHearsTheMainScreen() {
        MainActivity activity = startMain();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment control = fragments.findFragmentById(R.id.fl_control);
        // Detaching and then attaching destroys and recreates the fragment's view; the lock packet
        // afterwards shows that its subscription survived.
        fragments.beginTransaction().detach(control).commitNow();
        fragments.beginTransaction().attach(control).commitNow();
        EventBus.getDefault().post(new LockEvent());
        assertEquals(Constant.COMMAND_LOCK, lastPacket()[0]);
    }

    @Test
    public void nothingIsSentWithBluetoothOff() {
        // Set before the screen starts, so the screen finds the adapter off from the first
        // command.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity activity = startMain();
        tap(activity, R.id.tv_open);
        assertTrue(savedRoom().isOpen());
        // The tap still updates storage, but no advertising data is ever set.
        assertNull(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeAdvertiser()).getLastAdvertisingData());
    }
}
