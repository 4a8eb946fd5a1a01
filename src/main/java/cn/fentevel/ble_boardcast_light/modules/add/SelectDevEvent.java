/*
 * Posted when a listed lamp is chosen, just before the room list appears.
 */
package cn.fentevel.ble_boardcast_light.modules.add;

import cn.fentevel.ble_boardcast_light.common.model.Dev;

public class SelectDevEvent {

    private final Dev dev;

    public SelectDevEvent(Dev dev) {
        this.dev = dev;
    }

    public Dev getDev() {
        return dev;
    }
}
