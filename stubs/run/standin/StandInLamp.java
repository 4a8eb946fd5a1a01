/*
 * Stand-in for a lamp, which the app reaches only by radio: under Robolectric's Bluetooth shadows
 * it hears what the phone advertises and, while the phone scans, answers a search with a scan
 * result that carries its own MAC behind the lamp mark.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothLeScanner;

import cn.fentevel.ble_boardcast_light.common.data.Constant;

public class StandInLamp {

    private final String mac;
    private AdvertiseData answered;

    /** mac as "AA:BB:CC:DD:EE:FF". */
    public StandInLamp(String mac) {
        this.mac = mac;
    }

    /**
     * Answers the search packet that the phone advertises now, once, if the phone scans.
     */
    public void hear() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        AdvertiseData heard = shadowOf(adapter.getBluetoothLeAdvertiser()).getLastAdvertisingData();
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        if (heard == null || heard == answered || scanner.getScanCallbacks().isEmpty()) {
            return;
        }
        byte[] command = heard.getManufacturerSpecificData().get(Constant.MANUFACTURER_ID);
        if (command == null || command[0] != Constant.COMMAND_SEARCH) {
            return;
        }
        answered = heard;
        String[] parts = mac.split(":");
        byte[] record = new byte[5 + parts.length];
        record[0] = (byte) (record.length - 1);
        record[1] = (byte) 0xFF;
        record[2] = (byte) (Constant.MANUFACTURER_ID & 0xFF);
        record[3] = (byte) (Constant.MANUFACTURER_ID >> 8);
        record[4] = Constant.LAMP_MARK;
        for (int i = 0; i < parts.length; i++) {
            record[5 + i] = (byte) Integer.parseInt(parts[i], 16);
        }
        ScanResult result = new ScanResult(adapter.getRemoteDevice(mac), ScanRecord.parseFromBytes(record), -50,
                SystemClock.elapsedRealtimeNanos());
        scanner.addScanResult(result);
        // addScanResult only keeps the result for scans started later; running scans hear it here.
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }
}
