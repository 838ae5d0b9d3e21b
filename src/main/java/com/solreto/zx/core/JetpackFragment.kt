/*
 * Base fragment giving subclasses a back-press hook and a Bluetooth-disconnected dialog, both
 * ending in finishHost, which does nothing unless overridden. The dialog is kept in a field so a
 * second showDialog call while it shows is skipped and onDestroy can dismiss it. Permission
 * results are forwarded to PermissionHelper together with the host activity.
 */
package com.solreto.zx.core

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.region.PermissionHelper
import com.solreto.zx.R
import dialog.MessageDialog

open class JetpackFragment: BaseFragment() {
    var dialog: MessageDialog? = null
    var className=javaClass.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackCallback()
    }

    /**
     * Default no-op: without an override, the enabled back callback swallows back presses.
     */
    open fun finishHost() {}

    fun registerBackCallback() {
        // Callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed;
        // calling this before the view lifecycle exists throws.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishHost()
                }
            })
    }
    fun registerEventBus(){
        // Only requests record-audio permission; the result comes back through
        // onRequestPermissionsResult below.
        PermissionHelper.getInstance().requestRecordAudioPermission(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (dialog != null) dialog!!.dismiss()
    }

    override fun getContentViewId(savedInstanceState: Bundle): Int {
        return 0
    }

    override fun onFirstUserVisible() {}
    override fun onFirstUserInvisible() {}
    override fun onUserVisible() {}
    override fun onUserInvisible() {}

    /**
     * 提示用户蓝牙已断开连接
     */
    fun showDialog() {
        // Shown only while attached; the confirm button dismisses the dialog and then calls
        // finishHost.
        if (isAdded) {
            if (dialog != null && dialog!!.isShowing) return
            dialog = requireActivity()?.let { MessageDialog(it) }
            dialog!!.setTitleText(getString(R.string.text_dialog_hint))
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            dialog!!.setMessageText(getString(R.string.text_bluetooth_connect_not_connect))
            dialog!!.setConfirmText(getString(R.string.text_record_info_ok))
            dialog!!.getConfirmButton().setOnClickListener { view: View ->
                dialog?.dismiss()
                    finishHost()
            }
            dialog!!.show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.getInstance().onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            requireActivity()
        )
    }


}
