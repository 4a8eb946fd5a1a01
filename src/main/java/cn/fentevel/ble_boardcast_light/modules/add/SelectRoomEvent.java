/*
 * Posted when a room's group is chosen for a lamp. selectGroupIndex is what the room list gave,
 * and ControlFragmentPresenter.selectRoom reads it as an index into getGroupList.
 */
package cn.fentevel.ble_boardcast_light.modules.add;

import cn.fentevel.ble_boardcast_light.common.model.Dev;
import cn.fentevel.ble_boardcast_light.common.model.Room;

public class SelectRoomEvent {

    private final Dev dev;
    private final Room room;
    private final int selectGroupIndex;

    public SelectRoomEvent(Dev dev, Room room, int selectGroupIndex) {
        this.dev = dev;
        this.room = room;
        this.selectGroupIndex = selectGroupIndex;
    }

    public Dev getDev() {
        return dev;
    }

    public Room getRoom() {
        return room;
    }

    public int getSelectGroupIndex() {
        return selectGroupIndex;
    }
}
