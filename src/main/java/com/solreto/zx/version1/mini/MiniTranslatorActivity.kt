/*
 * Hosts the mini translator screen and relays translator broadcasts to the UI thread. initData
 * registers the view model's Bluetooth connection, registers TransBroadcastReceiver for seven
 * actions and asks for login when loginModel is null; onDestroy undoes both registrations. Each
 * received action becomes a Message with what = 1 carrying the action string, handled on the main
 * looper, which either shows a login, purchase or network dialog or posts the same string into
 * viewModel.actionBroadcastLiveData. A result from the settings screen is passed on by posting 1
 * to requestPermissionResult.
 */
package com.solreto.zx.version1.mini

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.region.PermissionHelper
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.databinding.AcMiniTranslatorBinding
import com.solreto.zx.version1.viewmodel.MiniTranslatorViewModel
import com.solreto.zx.wastrans.MainService

/**
 * 迷你翻译机页面
 */

class MiniTranslatorActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created lazily on first access through the factory with the shared translate repository, and
     * kept across configuration changes by the viewModels delegate.
     */
    val viewModel: MiniTranslatorViewModel by viewModels {
        MiniTranslatorViewModel.TranslateHeadsetViewModelFactory(AskApplication.translateRepository)
    }

    lateinit var binding: AcMiniTranslatorBinding
    override fun getContentViewId(iSavedInstanceState: Bundle?): Int {
        // DataBindingUtil inflates the layout, sets it as the content view and returns the
        // binding, so binding is usable from here on.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_mini_translator)

        return 0
    }

    override fun initView() {

    }
    /**
     * Assigned only in registerTransReceiver; onDestroy reads it, so reaching onDestroy before
     * initData ran would throw UninitializedPropertyAccessException.
     */
    private lateinit var newTransReceiver: TransBroadcastReceiver
    override fun initData() {
        viewModel.registerBluetoothConnect()
        registerTransReceiver()
        checkLoginOrShowDialog()
    }

    private fun registerTransReceiver() {
        newTransReceiver = TransBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction("action_stop_asr")
        filter.addAction("action_clear_translate")
        filter.addAction("action_app_switch_front")
        filter.addAction("ACTION_APP_SWITCH_BACKGROUND")
        filter.addAction("action_need_login_use")
        filter.addAction("action_need_purchase_use")
        filter.addAction("action_offline_auth_need_network")
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts of these action strings from being
        // delivered here.
        registerReceiver(newTransReceiver, filter, RECEIVER_NOT_EXPORTED)
    }

    fun checkLoginOrShowDialog() {
        if (loginModel == null){
            forcedLoginOrRechargeDialogUtil.showLoginDialog(this).setOnDismissListener {
                // Checked again on dismiss: if the user closed the dialog without logging in, the
                // screen closes.
                if (loginModel == null) {
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings request code is forwarded; other results are left to the superclass.
        if (requestCode == PermissionHelper.getInstance().settingsRequestCode){
            viewModel.requestPermissionResult.postValue(1)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    fun sendActionMessage(obj: String) {
        // obtainMessage takes a pooled Message bound to this handler, so handleMessage runs on the
        // main thread whichever thread calls this.
        val message = handler.obtainMessage()
        message.obj = obj
        message.what = 1
        handler.sendMessage(message)
    }

    private val handler =
        object : android.os.Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // The cast throws if obj is not a String; every sender here passes an action
                // string, and strings not listed are ignored.
                when (msg.obj as String) {
                    "action_offline_auth_need_network" -> {
                        forcedLoginOrRechargeDialogUtil?.showNeedNetworkDialog(
                            this@MiniTranslatorActivity
                        )
                    }

                    "action_need_purchase_use" -> {
                        forcedLoginOrRechargeDialogUtil?.showNeedPurchaseDialog(
                            this@MiniTranslatorActivity,
                            MainService.getInstance().isCloudMode()
                        )
                    }

                    "action_need_login_use" -> {
                        forcedLoginOrRechargeDialogUtil?.showLoginDialog(
                            this@MiniTranslatorActivity
                        )
                    }

                    //告知界面录音停止
                    "action_stop_asr" -> {
                        // postValue delivers on the main thread; if two actions are posted before
                        // delivery, for example stop then clear, observers only see the later one.
                        viewModel.actionBroadcastLiveData.postValue("action_stop_asr")
                    }

                    //清除上次翻译的内容
                    "action_clear_translate" -> {
                        viewModel.actionBroadcastLiveData.postValue("action_clear_translate")
                    }

                    "action_app_switch_front" -> {
                        viewModel.actionBroadcastLiveData.postValue("action_app_switch_front")
                    }

                    "ACTION_APP_SWITCH_BACKGROUND" -> {
                        viewModel.actionBroadcastLiveData.postValue("ACTION_APP_SWITCH_BACKGROUND")
                    }
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Both registrations from initData are undone here so the activity is not kept alive by
        // the Bluetooth listener or the receiver.
        viewModel.unRegisterBluetoothConnect()
        unregisterReceiver(newTransReceiver)
    }

    inner class TransBroadcastReceiver: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // Each listed action is forwarded under the same string, so the receiver's list must
            // match both the IntentFilter and the handler's cases; unlisted actions are dropped.
            if ("action_stop_asr" == intent.action) {
                //告知界面录音停止
                sendActionMessage("action_stop_asr")
            } else if ("action_clear_translate" == intent.action) {
                //清空上次的翻译内容
                sendActionMessage("action_clear_translate")
            } else if ("action_app_switch_front" == intent.action) {
                sendActionMessage("action_app_switch_front")
            } else if ("ACTION_APP_SWITCH_BACKGROUND" == intent.action) {
                sendActionMessage("ACTION_APP_SWITCH_BACKGROUND")
            } else if ("action_need_login_use" == intent.action) {
                sendActionMessage("action_need_login_use")

            } else if ("action_need_purchase_use" == intent.action) {
                sendActionMessage("action_need_purchase_use")

            } else if ("action_offline_auth_need_network" == intent.action) {
                sendActionMessage("action_offline_auth_need_network")

            }
        }

    }



}
