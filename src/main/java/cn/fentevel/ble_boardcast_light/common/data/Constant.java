package cn.fentevel.ble_boardcast_light.common.data;

/**
 * Preference keys and the broadcast protocol. A command is one advertisement whose
 * manufacturer-specific data under MANUFACTURER_ID is the command code, then the addressed
 * group's control id (or a lamp's MAC), then the values.
 */
public class Constant {

    public static final String CONTROL_FAN_LEVEL = "control_fan_level";

    public static final int MANUFACTURER_ID = 0xFFFF;

    public static final byte COMMAND_BRIGHT = 0x01;
    public static final byte COMMAND_TEMP = 0x02;
    public static final byte COMMAND_OPEN = 0x03;
    public static final byte COMMAND_CLOSE = 0x04;
    public static final byte COMMAND_RGB_OPEN = 0x05;
    public static final byte COMMAND_RGB_CLOSE = 0x06;
    public static final byte COMMAND_RGB = 0x07;
    public static final byte COMMAND_RGB_BRIGHT = 0x08;
    public static final byte COMMAND_RGB_GRADIENT = 0x09;
    public static final byte COMMAND_RGB_STOP = 0x0A;
    public static final byte COMMAND_FAN_SWITCH = 0x0B;
    public static final byte COMMAND_FAN_LEVEL = 0x0C;
    public static final byte COMMAND_CURTAIN_STATE = 0x0D;
    public static final byte COMMAND_CURTAIN = 0x0E;
    public static final byte COMMAND_TIMER = 0x0F;
    public static final byte COMMAND_SAVE_SCENE = 0x10;
    public static final byte COMMAND_CONTROL_SCENE = 0x11;
    public static final byte COMMAND_PAIR_CODE = 0x12;
    public static final byte COMMAND_CLEAR_CODE = 0x13;
    public static final byte COMMAND_LOCK = 0x14;
    public static final byte COMMAND_UNLOCK = 0x15;
    public static final byte COMMAND_ALLOW_PAIR = 0x16;
    /** Carries no address: every lamp in reach answers. */
    public static final byte COMMAND_SEARCH = 0x17;
    /** Then the lamp's MAC. */
    public static final byte COMMAND_ADD_DEV = 0x18;
    /** Then the lamp's MAC and the control id of its group. */
    public static final byte COMMAND_SET_GROUP = 0x19;
    /** First byte of a lamp's answer to a search, then its MAC. */
    public static final byte LAMP_MARK = (byte) 0xA0;
}
