package io.agora.onetoone.manager.listener

import io.agora.onetoone.CallStateReason
import io.agora.onetoone.CallStateType

/**
 * 1对1视频通话监听器
 */
interface VideoCallListener {
    /**
     * 连接成功回调
     */
    fun onConnected()

    /**
     * 断开连接回调
     */
    fun onDisconnected()

    /**
     * 通话状态改变回调
     * @param state 通话当前状态
     * @param stateReason 通话状态原因
     * @param eventReason 状态改变原因描述
     * @param eventInfo 状态改变事件信息
     */
    fun onCallStateChanged(
        state: CallStateType,
        stateReason: CallStateReason,
        eventReason: String,
        eventInfo: Map<String, Any?>
    )

    /**
     * 通话已连接回调
     */
    fun onCallConnected()

    /**
     * 通话已断开回调
     */
    fun onCallDisconnected()

    /**
     * 收到自定义消息回调
     */
    fun onReceiveCustomMessage(msg: Any?)

    /**
     * 远端用户离开回调
     */
    fun remoteUseLeave()

}
