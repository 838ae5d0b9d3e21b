/*
 * Shows the details screen for one call record: it binds its layout through data binding, sends
 * layout clicks to onClick, and closes when the back image is tapped, with no data loading of its
 * own.
 */
package com.solreto.zx.version1.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solreto.zx.R
import com.solreto.zx.core.BaseActivity
import com.solreto.zx.databinding.AcVideoCallRecordDetailsBinding

/**
 * @description 通话记录详情
 */
class VideoCallRecordDetailsActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: AcVideoCallRecordDetailsBinding

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        binding =
            DataBindingUtil.setContentView(this, R.layout.ac_video_call_record_details)
        binding.clickListener = this
        return 0
    }

    override fun initData() {

    }

    override fun initView() {
    }



    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.img_back) {
            finish()
        }

    }
}
