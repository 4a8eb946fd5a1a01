/*
 * Singleton store of rooms as JSON under the "rooms" key. A room's id is the key by which saveInfo
 * replaces a record and deleteInfo finds one.
 */
package cn.fentevel.ble_boardcast_light.common.manage;

import com.google.gson.reflect.TypeToken;

import cn.fentevel.ble_boardcast_light.common.model.Room;

import java.util.List;

public class RoomManager extends InfoManager<Room> {

    private static final RoomManager INSTANCE = new RoomManager();

    private RoomManager() {
        super("rooms", new TypeToken<List<Room>>() {
        }.getType());
    }

    public static RoomManager getInstance() {
        return INSTANCE;
    }

    @Override
    protected int getId(Room room) {
        return room.getId();
    }
}
