/*
 * Empty event that the main screen's Allow-pair control posts on the event bus.
 */
package cn.fentevel.ble_boardcast_light.modules.main;

public class AllowPairEvent {
}
