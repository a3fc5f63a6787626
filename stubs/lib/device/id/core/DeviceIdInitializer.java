// Stand-in for the device-id library (not served by any registry): the one-time set-up flag.
package lib.device.id.core;

public class DeviceIdInitializer {
    public static volatile boolean initialized;
}
