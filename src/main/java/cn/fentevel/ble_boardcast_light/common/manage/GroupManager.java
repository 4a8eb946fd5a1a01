/*
 * Singleton store of groups as JSON under the "groups" key. A group's id is the key by which
 * saveInfo replaces a record and deleteInfo finds one.
 */
package cn.fentevel.ble_boardcast_light.common.manage;

import com.google.gson.reflect.TypeToken;

import cn.fentevel.ble_boardcast_light.common.model.Group;

import java.util.List;

public class GroupManager extends InfoManager<Group> {

    private static final GroupManager INSTANCE = new GroupManager();

    private GroupManager() {
        super("groups", new TypeToken<List<Group>>() {
        }.getType());
    }

    public static GroupManager getInstance() {
        return INSTANCE;
    }

    @Override
    protected int getId(Group group) {
        return group.getId();
    }
}
