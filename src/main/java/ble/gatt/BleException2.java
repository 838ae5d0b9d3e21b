/*
 * Unchecked base exception for this package; each of its four constructors forwards message and
 * cause unchanged to RuntimeException.
 */
package ble.gatt;

public class BleException2 extends RuntimeException {

    public BleException2() {
    }

    public BleException2(String detailMessage) {
        super(detailMessage);
    }

    public BleException2(Throwable throwable) {
        super(throwable);
    }

    public BleException2(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
