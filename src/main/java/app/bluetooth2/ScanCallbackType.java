/*
 * Kinds of scan callback a ScanResult can report as its callbackType.
 */
package app.bluetooth2;

/** Scan callback type 扫描回调的类型
 */
public enum ScanCallbackType {

    CALLBACK_TYPE_ALL_MATCHES,

    CALLBACK_TYPE_FIRST_MATCH,

    CALLBACK_TYPE_MATCH_LOST,

    CALLBACK_TYPE_BATCH,

    CALLBACK_TYPE_UNSPECIFIED,

    CALLBACK_TYPE_UNKNOWN

}
