/*
 * Hub screen of recording modes: each tapped view id starts a recording or interpretation
 * activity, with boolean extras "offlineMode" or "onlyRecord" choosing the variant, or opens the
 * record menu. The layout binding takes this fragment as its clickListener in onCreateView, so
 * taps reach onClick only after the view is inflated. Back presses and the back icon both go
 * through finishHost, which finishes the hosting activity rather than popping the fragment.
 */
package com.solreto.zx.aiRecorder.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solreto.zx.R
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.databinding.FgRecorderFunctionBinding
import com.solreto.zx.version1.ui.MenuRecordActivity

class RecorderFunctionFragment : JetpackFragment(), View.OnClickListener {
    lateinit var binding:FgRecorderFunctionBinding

    /**
     * Ids with no branch, and a null view, fall through and do nothing; the online modes start the
     * same activities without any extra.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.onlineTranscription->{
                startActivity(Intent(requireActivity(), RecordPenRecordingActivity::class.java))
            }
            R.id.offlineSi->{
                startActivity(
                    Intent(
                        requireActivity(),
                        RecordPenInterpretationRecordingActivity::class.java
                    )
                    .putExtra("offlineMode", true)
                )
            }
            R.id.offlineTranscription->{
                startActivity(
                    Intent(requireActivity(), RecordPenRecordingActivity::class.java)
                    .putExtra("offlineMode", true)
                )
            }
            R.id.ivBack->{
                finishHost()
            }
            R.id.onlineSi->{
                startActivity(
                    Intent(
                        requireActivity(),
                        RecordPenInterpretationRecordingActivity::class.java
                    )
                )
            }
            R.id.ivMenu->{
                startActivity(
                    Intent(
                        requireActivity(),
                        MenuRecordActivity::class.java
                    )
                )
            }
            R.id.recordingOnly -> {
                startActivity(
                    Intent(requireActivity(), RecordPenRecordingActivity::class.java)
                    .putExtra("onlyRecord", true)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FgRecorderFunctionBinding.inflate(inflater,container,false)
        // Back presses are routed to finishHost for as long as this view's lifecycle lasts.
        registerBackCallback()
        binding.clickListener=this
        return binding.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Finishes the hosting activity, which also closes the RecorderHomeFragment pager that holds
     * this page.
     */
    override fun finishHost() {
        requireActivity().finish()
    }
}
