/*
 * Empty event on which the scene screen clears every tab's selected mark.
 */
package cn.fentevel.ble_boardcast_light.modules.scene;

public class ChangeSceneEvent {
}
