/*
 * Hosts dialogue translation and links a login broadcast to the shared CommonViewModel. initData
 * starts the headset view model's Bluetooth connect registration and registers a receiver for
 * "action_login_success", and onDestroy undoes both. Each broadcast that carries an action is
 * handed to a main-looper Handler. For the login action, that Handler posts true to the view
 * model's binding-device value.
 */
package com.solreto.zx.version1.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.databinding.AcDialogueTranslationBinding
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.version1.viewmodel.TranslateHeadsetViewModel

class DialogueTranslationActivity : BaseActivity() {

    private val commonViewModelLazy: Lazy<CommonViewModel> = viewModels {
        CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository)
    }

    val commonViewModel: CommonViewModel get() = commonViewModelLazy.value
    private val translateViewModelLazy: Lazy<TranslateHeadsetViewModel> = viewModels {
        TranslateHeadsetViewModel.TranslateHeadsetViewModelFactory(AskApplication.translateRepository)
    }

    /**
     * Created and registered in initData and unregistered in onDestroy, so initData must have run
     * before the activity is destroyed.
     */
    private lateinit var newTransReceiver: TranslationReceiver
    lateinit var binding: AcDialogueTranslationBinding
    val translateHeadsetViewModel: TranslateHeadsetViewModel get() = translateViewModelLazy.value

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        binding = DataBindingUtil.setContentView(this, R.layout.ac_dialogue_translation)
        return 0
    }

    override fun initData() {
        translateHeadsetViewModel.registerBluetoothConnect()

        newTransReceiver = TranslationReceiver()
        val filter = IntentFilter()
        filter.addAction("action_login_success")
        // Registered as not exported, so other apps cannot deliver broadcasts to this receiver.
        registerReceiver(
            newTransReceiver,
            filter,
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun initView() {

    }

    /**
     * Built when the activity is constructed, before initData registers the receiver, so every
     * broadcast finds a handler. It runs on the main thread and reads only obj, which postAction
     * always sets to a String.
     */
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val action = msg.obj as String
            if (action == "action_login_success") {
                TAG
                commonViewModel.getBindingDevice().postValue(true)
            }
        }
    }

    fun postAction(action: String) {
        val message = handler.obtainMessage()
        message.obj = action
        message.what = 1
        handler.sendMessage(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(newTransReceiver)
        translateHeadsetViewModel.unRegisterBluetoothConnect()
    }

    inner class TranslationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without an action are dropped; since the filter admits only the login
            // action, that is the string passed on.
            if (!TextUtils.isEmpty(intent.action)) {
                postAction(intent.action.toString())
            }
        }
    }
}
