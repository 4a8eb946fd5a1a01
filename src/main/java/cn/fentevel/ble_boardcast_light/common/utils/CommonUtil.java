package cn.fentevel.ble_boardcast_light.common.utils;

public class CommonUtil {

    /**
     * Two upper-case hex digits a byte, no separators: {0x0A, 0xFF} gives "0AFF".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
