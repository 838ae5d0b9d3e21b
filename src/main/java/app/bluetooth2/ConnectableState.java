package app.bluetooth2;

/**
 * 连接状态
 */
public enum ConnectableState {
    /**
     * Cannot be determined if this device is connectable.
     */
    LEGACY_UNKNOWN,
    /**
     * This device is connectable.
     */
    CONNECTABLE,
    /**
     * This device is not connectable.
     */
    NOT_CONNECTABLE
}
