/*
 * Integer result codes starting at 1000: 1000 means success, and 1001 to 1003 mean init, start and
 * write failures.
 */
package com.solreto.zx.wastrans.offline.bean;

public interface ErrorCode {
    // 成功
    int SUCCESS = 1000;
    // 初始化失败
    int INIT_ERROR = 1001;
    // 开始失败
    int START_ERROR = 1002;
    /*
     * 存储异常
     */
    int WRITE_ERROR = 1003;
}
