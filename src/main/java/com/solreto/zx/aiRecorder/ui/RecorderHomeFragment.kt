/*
 * Two-page home screen: a ViewPager holds RecorderFunctionFragment at index 0 and
 * RecorderAllFileFragment at index 1, and two bottom buttons switch between them. initPagers must
 * run in onCreateView before the root is returned, since it fills fragments and sets the pager
 * adapter that selectTab later relies on. selectTab moves the pager and repaints both tab labels,
 * icons and the root background to mark the chosen page.
 */
package com.solreto.zx.aiRecorder.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solreto.zx.R
import com.solreto.zx.core.JetpackFragment
import com.solreto.zx.core.adapter.FragmentAdapter
import com.solreto.zx.databinding.FgRecorderHomeBinding

class RecorderHomeFragment : JetpackFragment(), View.OnClickListener {
    lateinit var binding: FgRecorderHomeBinding

    lateinit var adapter:FragmentAdapter
    /**
     * Order of entries fixes the page indices used by selectTab.
     */
    val fragments:ArrayList<Fragment> = arrayListOf()

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.rlAllRecorder->{
                selectTab(1)
            }
            R.id.rlFunction->{
                selectTab(0)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FgRecorderHomeBinding.inflate(inflater,container,false)
        registerBackCallback()
        binding.clickListener=this
        initPagers()
        return binding.root

    }

    fun initPagers(){
        val fragment=RecorderFunctionFragment()
        val fragment1=RecorderAllFileFragment()
        fragments.add(fragment)
        fragments.add(fragment1)
        // childFragmentManager scopes the pages to this fragment, so they are created and restored
        // with it.
        adapter=FragmentAdapter(childFragmentManager,fragments)
        binding.viewPager.adapter=adapter
        binding.viewPager.setScanScroll(false)
    }

    fun selectTab(page:Int){
        binding.viewPager.currentItem=page
        binding.viewPager.setScanScroll(false)
        // Any page other than 1 gets the function-tab styling; for example selectTab(0) from
        // rlFunction colours tvFunction with color_record_main and tvFile grey, and sets the grey
        // background.
        if(page==1){
            binding.tvFile.setTextColor(resources.getColor(R.color.color_record_main))
            binding.tvFunction.setTextColor(resources.getColor(R.color.color_666666))
            binding.ivFile.setImageResource(R.mipmap.ic_record_home_bottom_file_selected)
            binding.ivFunction.setImageResource(R.mipmap.ic_record_home_bottom_record_unselect)
            binding.rootLayout.setBackgroundColor(resources.getColor(R.color.white))
        }else{
            binding.tvFile.setTextColor(resources.getColor(R.color.color_666666))
            binding.tvFunction.setTextColor(resources.getColor(R.color.color_record_main))
            binding.ivFile.setImageResource(R.mipmap.ic_record_home_bottom_file_unselect)
            binding.ivFunction.setImageResource(R.mipmap.ic_record_home_bottom_record_selected)
            binding.rootLayout.setBackgroundColor(R.mipmap.ic_record_home_bottom_record_unselect)
            binding.rootLayout.setBackgroundColor(resources.getColor(R.color.color_gray_background))

        }

    }

    override fun finishHost() {
        requireActivity().finish()
    }


}
