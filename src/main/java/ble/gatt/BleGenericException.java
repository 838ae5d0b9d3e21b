/*
 * Adds nothing to BleException2; only the implicit no-argument constructor exists.
 */
package ble.gatt;

 public class BleGenericException extends BleException2 {
}
