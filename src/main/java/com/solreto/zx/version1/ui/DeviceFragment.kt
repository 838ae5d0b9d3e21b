/*
 * Shows a device picker whose buttons, wired through the binding's clickListener variable, open a
 * screen for the chosen device. The headset and glasses buttons both open TranslateHeadsetActivity
 * and differ only in the "isType" extra (2 or 3), while the stick button opens HomeActivity
 * without extras.
 */
package com.solreto.zx.version1.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.solreto.zx.AskApplication
import com.solreto.zx.R
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.databinding.FragmentDeviceBinding
import com.solreto.zx.version1.viewmodel.CommonViewModel
import com.solreto.zx.wastrans.activity.HomeActivity

class DeviceFragment : JetpackFragment(), View.OnClickListener {
    /**
     * Created lazily on first access, with the factory given the translate repository held by
     * AskApplication.
     */
    private val viewModel: CommonViewModel by viewModels {
        CommonViewModel.CommonViewModelFactory(AskApplication.translateRepository)
    }
    /**
     * Moving the task to the back keeps the activity alive rather than finishing it.
     */
    override fun finishHost() {
        requireActivity().moveTaskToBack(true)
    }

    lateinit var binding: FragmentDeviceBinding
    override fun onClick(view: View?) {
        // A null view or an unlisted id matches no branch, so nothing is launched.
        when (view?.id) {
            R.id.btnTranslationHeadset -> {
                startActivity(
                    Intent(requireActivity(), TranslateHeadsetActivity::class.java)
                        .putExtra("isType", 2)
                )
            }
            R.id.btnTranslationStick -> {
                startActivity(Intent(requireActivity(), HomeActivity::class.java))
            }
            R.id.btnGlasses -> {
                startActivity(
                    Intent(requireActivity(), TranslateHeadsetActivity::class.java)
                        .putExtra("isType", 3)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        className
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated unattached, because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDeviceBinding.inflate(inflater, container, false)
        registerBackCallback()
        binding.clickListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
