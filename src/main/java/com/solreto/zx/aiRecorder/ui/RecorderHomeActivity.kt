/*
 * Activity that inflates ac_record_home through data binding and sets it as its content during
 * getContentViewId; the binding is not kept, and initView and initData do nothing.
 */
package com.solreto.zx.aiRecorder.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.databinding.AcRecordHomeBinding

class RecorderHomeActivity : BaseActivity() {

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        val binding= DataBindingUtil.setContentView<AcRecordHomeBinding>(this, R.layout.ac_record_home)
        return 0
    }

    override fun initView() {

    }

    override fun initData() {
    }
}
