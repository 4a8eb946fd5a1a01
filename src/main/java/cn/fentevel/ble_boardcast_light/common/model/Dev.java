package cn.fentevel.ble_boardcast_light.common.model;

/**
 * A lamp that answered a search, known by its MAC.
 */
public class Dev {

    private final byte[] mac;

    public Dev(byte[] mac) {
        this.mac = mac;
    }

    public byte[] getMac() {
        return mac;
    }
}
