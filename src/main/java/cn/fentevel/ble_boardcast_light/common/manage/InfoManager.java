package cn.fentevel.ble_boardcast_light.common.manage;

import com.google.gson.Gson;

import cn.fentevel.ble_boardcast_light.common.utils.SharedPreferencesUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of records as JSON under one preference key. Every call reads the stored list
 * anew, so what it returns are copies: a change is kept only through saveInfo.
 */
public abstract class InfoManager<T> {

    private final String key;
    private final Type listType;

    InfoManager(String key, Type listType) {
        this.key = key;
        this.listType = listType;
    }

    protected abstract int getId(T info);

    public List<T> getInfoList() {
        List<T> list = new Gson().fromJson(SharedPreferencesUtil.queryStringValue(key), listType);
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * An id that no stored record has: one above the highest.
     */
    public int getUseID() {
        int id = 0;
        for (T info : getInfoList()) {
            id = Math.max(id, getId(info));
        }
        return id + 1;
    }

    /**
     * Replaces the stored record with the same id, or adds the record after the others.
     */
    public void saveInfo(T info) {
        List<T> list = getInfoList();
        int index = indexOf(list, getId(info));
        if (index < 0) {
            list.add(info);
        } else {
            list.set(index, info);
        }
        SharedPreferencesUtil.keepShared(key, new Gson().toJson(list));
    }

    public void deleteInfo(int id) {
        List<T> list = getInfoList();
        int index = indexOf(list, id);
        if (index >= 0) {
            list.remove(index);
            SharedPreferencesUtil.keepShared(key, new Gson().toJson(list));
        }
    }

    private int indexOf(List<T> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (getId(list.get(i)) == id) {
                return i;
            }
        }
        return -1;
    }
}
