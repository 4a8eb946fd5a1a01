/*
 * Event that the Delete control posts, carrying the selected group's id and its room's id, both
 * fixed when it is built.
 */
package cn.fentevel.ble_boardcast_light.modules.main;

public class DeleteEvent {

    private final int groupId;
    private final int roomId;

    public DeleteEvent(int groupId, int roomId) {
        this.groupId = groupId;
        this.roomId = roomId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getRoomId() {
        return roomId;
    }
}
