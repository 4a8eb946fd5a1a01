/*
 * Turns each UI call into one advertisement of bytes, using the Bluetooth adapter. Group commands
 * take their address from MainActivity's static current room and selected group index, read when
 * the call is made. One advertiser callback is shared by all sends, so stopping it ends whatever
 * is on the air before the next command starts. Scanning runs from startBle until closeBle, and
 * each matching answer is posted as a Dev for AddDevActivity. Each send and scan first checks
 * Bluetooth and permissions again, because either can change while the app runs.
 */
package cn.fentevel.ble_boardcast_light.modules.control.presenter;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import cn.fentevel.ble_boardcast_light.common.data.Constant;
import cn.fentevel.ble_boardcast_light.common.manage.GroupManager;
import cn.fentevel.ble_boardcast_light.common.model.Dev;
import cn.fentevel.ble_boardcast_light.common.model.Group;
import cn.fentevel.ble_boardcast_light.common.model.Room;
import cn.fentevel.ble_boardcast_light.common.utils.CommonUtil;
import cn.fentevel.ble_boardcast_light.modules.control.contract.ControlFragmentContract;
import cn.fentevel.ble_boardcast_light.modules.main.ChangeDeviceEvent;
import cn.fentevel.ble_boardcast_light.modules.main.activity.MainActivity;

import java.util.Arrays;

/**
 * Sends every command as one BLE advertisement (see Constant) and listens for the lamps' answers
 * to a search, which it posts as Dev. A new command replaces the one being advertised. With
 * Bluetooth off or absent, or a permission that the call needs not allowed, nothing is sent or
 * scanned.
 */
public class ControlFragmentPresenter implements ControlFragmentContract.Presenter {

    /**
     * Log tag for each sent command.
     */
    private static final String TAG = "ControlFragmentPresenter";

    /**
     * The runtime permissions that sending and searching need on this Android version; MainActivity
     * asks for them.
     */
    public static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE}
            : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    private final Context context;

    /**
     * All three stay null on a device without Bluetooth; isBleOn then returns false and every call
     * does nothing.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeAdvertiser advertiser;
    private BluetoothLeScanner scanner;

    /**
     * Overrides nothing, so failures to start are ignored. It exists as the handle that
     * stopAdvertising needs to stop what startAdvertising began.
     */
    private final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result.getScanRecord() == null) {
                return;
            }
            // An answer is 7 bytes: the lamp mark, then a 6-byte MAC, which is copied out as bytes
            // 1 to 6. Other advertisers using the same manufacturer id are filtered out by the
            // length and mark checks. The same lamp is posted again on every scan result.
            byte[] data = result.getScanRecord().getManufacturerSpecificData(Constant.MANUFACTURER_ID);
            if (data != null && data.length == 7 && data[0] == Constant.LAMP_MARK) {
                EventBus.getDefault().post(new Dev(Arrays.copyOfRange(data, 1, 7)));
            }
        }
    };

    /**
     * The view gives its context, for the permissions, and needs no calls back: the screen
     * reloads through ChangeDeviceEvent.
     */
    public ControlFragmentPresenter(ControlFragmentContract.View view) {
        context = view.getContext();
    }

    @Override
    public void initBLE() {
        // Can be called again: isBleOn repeats it until both advertiser and scanner exist.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            scanner = bluetoothAdapter.getBluetoothLeScanner();
        }
    }

    private boolean isBleOn() {
        // Bluetooth turned on after the start: the advertiser and scanner exist only from then.
        if (advertiser == null || scanner == null) {
            initBLE();
        }
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled() && advertiser != null && scanner != null;
    }

    /**
     * Whether the permission is allowed, or is not asked for on this Android version.
     */
    private boolean isAllowed(String permission) {
        // A permission missing from PERMISSIONS counts as allowed. For example,
        // BLUETOOTH_ADVERTISE below Android 12 passes without any check.
        return !Arrays.asList(PERMISSIONS).contains(permission)
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void startBle() {
        if (isBleOn() && isAllowed(Manifest.permission.ACCESS_FINE_LOCATION) && isAllowed(Manifest.permission.BLUETOOTH_SCAN)) {
            // Unfiltered scan: every nearby advertisement reaches scanCallback, which does the
            // filtering.
            scanner.startScan(scanCallback);
        }
    }

    @Override
    public void closeBle() {
        if (isBleOn() && isAllowed(Manifest.permission.BLUETOOTH_SCAN)) {
            scanner.stopScan(scanCallback);
        }
        // Runs even when the scan could not be stopped, since it checks its own permission.
        stopToSend();
    }

    @Override
    public void stopToSend() {
        if (isBleOn() && isAllowed(Manifest.permission.BLUETOOTH_ADVERTISE)) {
            advertiser.stopAdvertising(advertiseCallback);
        }
    }

    /**
     * Advertises, in place of the command being sent, the command code, the address (a group's
     * control id or a lamp's MAC, or none), then each value as one byte.
     */
    private void send(byte command, byte[] address, int... values) {
        // Without Bluetooth or the advertise permission the command is dropped without notice.
        if (!isBleOn() || !isAllowed(Manifest.permission.BLUETOOTH_ADVERTISE)) {
            return;
        }
        // Layout by example: controlRgb(255, 128, 0) on a group with control id 3 gives {0x07,
        // 0x03, 0xFF, 0x80, 0x00}, logged as "0703FF8000".
        byte[] data = new byte[1 + address.length + values.length];
        data[0] = command;
        System.arraycopy(address, 0, data, 1, address.length);
        for (int i = 0; i < values.length; i++) {
            // Only the low 8 bits go out: a value of 300 is sent as 44 (0x2C).
            data[1 + address.length + i] = (byte) values[i];
        }
        // Stops the previous command first: starting again with the same callback while it is
        // still in use would fail.
        stopToSend();
        // Low latency for a quick response; not connectable, since the lamps only need to read the
        // advertisement.
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setConnectable(false)
                .build();
        AdvertiseData advertiseData = new AdvertiseData.Builder()
                .addManufacturerData(Constant.MANUFACTURER_ID, data)
                .build();
        advertiser.startAdvertising(settings, advertiseData, advertiseCallback);
        Log.d(TAG, "send " + CommonUtil.bytesToHexString(data));
    }

    private void sendToGroup(int controlId, byte command, int... values) {
        // The control id is cut to one byte like the values, so ids above 255 wrap.
        send(command, new byte[]{(byte) controlId}, values);
    }

    /**
     * Sends the command to the selected group of the current room.
     */
    private void sendToSelectGroup(byte command, int... values) {
        Room room = MainActivity.curControlRoom;
        // Needs MainActivity.curControlRoom to be set and selectGroupIndex to be below its group
        // count, or this throws. Groups are read from storage at each call.
        sendToGroup(room.getGroupList().get(MainActivity.selectGroupIndex).getControlId(), command, values);
    }

    @Override
    public void controlBright(int bright) {
        sendToSelectGroup(Constant.COMMAND_BRIGHT, bright);
    }

    @Override
    public void controlTemp(int temp) {
        sendToSelectGroup(Constant.COMMAND_TEMP, temp);
    }

    @Override
    public void controlOpen() {
        sendToSelectGroup(Constant.COMMAND_OPEN);
    }

    @Override
    public void controlClose() {
        sendToSelectGroup(Constant.COMMAND_CLOSE);
    }

    @Override
    public void controlRgbOpen() {
        sendToSelectGroup(Constant.COMMAND_RGB_OPEN);
    }

    @Override
    public void controlRgbClose() {
        sendToSelectGroup(Constant.COMMAND_RGB_CLOSE);
    }

    @Override
    public void controlRgb(int r, int g, int b) {
        sendToSelectGroup(Constant.COMMAND_RGB, r, g, b);
    }

    @Override
    public void controlRgbBright(int bright) {
        sendToSelectGroup(Constant.COMMAND_RGB_BRIGHT, bright);
    }

    @Override
    public void controlRgbGradient() {
        sendToSelectGroup(Constant.COMMAND_RGB_GRADIENT);
    }

    @Override
    public void controlRgbStop() {
        sendToSelectGroup(Constant.COMMAND_RGB_STOP);
    }

    @Override
    public void controlFanSwitch(boolean open) {
        // The fan state goes out as one byte: 1 on, 0 off.
        sendToSelectGroup(Constant.COMMAND_FAN_SWITCH, open ? 1 : 0);
    }

    @Override
    public void controlFanLevel(byte level) {
        // The byte is widened to int and cut back, so its bit pattern is sent unchanged, negatives
        // included.
        sendToSelectGroup(Constant.COMMAND_FAN_LEVEL, level);
    }

    @Override
    public void controlCurtainState(byte state) {
        sendToSelectGroup(Constant.COMMAND_CURTAIN_STATE, state);
    }

    @Override
    public void controlCurtain(int curtain) {
        sendToSelectGroup(Constant.COMMAND_CURTAIN, curtain);
    }

    @Override
    public void controlTimer(int state, int minutes) {
        // Two value bytes, state then minutes, so a timer over 255 minutes wraps.
        sendToSelectGroup(Constant.COMMAND_TIMER, state, minutes);
    }

    @Override
    public void saveScene(int index) {
        sendToSelectGroup(Constant.COMMAND_SAVE_SCENE, index);
    }

    @Override
    public void controlScene(int index) {
        sendToSelectGroup(Constant.COMMAND_CONTROL_SCENE, index);
    }

    @Override
    public void pairCode() {
        sendToSelectGroup(Constant.COMMAND_PAIR_CODE);
    }

    @Override
    public void clearCode() {
        sendToSelectGroup(Constant.COMMAND_CLEAR_CODE);
    }

    @Override
    public void lock() {
        sendToSelectGroup(Constant.COMMAND_LOCK);
    }

    @Override
    public void unlock() {
        sendToSelectGroup(Constant.COMMAND_UNLOCK);
    }

    @Override
    public void allowPair() {
        sendToSelectGroup(Constant.COMMAND_ALLOW_PAIR);
    }

    /**
     * Removes the group when it is editable ("_group_all" is not), clears its lamps' code, then
     * selects the room's first group and reloads the screens. Nothing happens for another group.
     */
    @Override
    public void delete(int groupId, int roomId) {
        // Iterates a list read once, so deleteInfo's own read and rewrite inside the loop do not
        // disturb it. saveInfo keeps ids unique, so at most one group matches.
        for (Group group : GroupManager.getInstance().getInfoList()) {
            if (group.getId() == groupId && group.getRoomId() == roomId && group.isCanEdit()) {
                GroupManager.getInstance().deleteInfo(groupId);
                // Addressed by the deleted group's own control id, not the selected group, so it
                // reaches the right lamps whatever is selected.
                sendToGroup(group.getControlId(), Constant.COMMAND_CLEAR_CODE);
                // Reset because the old index may now be past the end of the shorter group list.
                MainActivity.selectGroupIndex = 0;
                EventBus.getDefault().post(new ChangeDeviceEvent());
            }
        }
    }

    @Override
    public void searchDev() {
        // Just the command byte {0x17}, with no address, so every lamp in reach can answer it.
        send(Constant.COMMAND_SEARCH, new byte[0]);
    }

    @Override
    public void addDev(Dev dev) {
        // The command byte followed by the lamp's 6-byte MAC, 7 bytes in all.
        send(Constant.COMMAND_ADD_DEV, dev.getMac());
    }

    @Override
    public void selectRoom(Dev dev, Room room, int groupIndex) {
        // 8 bytes: command, the lamp's MAC, then the chosen group's control id.
        send(Constant.COMMAND_SET_GROUP, dev.getMac(), room.getGroupList().get(groupIndex).getControlId());
    }
}
