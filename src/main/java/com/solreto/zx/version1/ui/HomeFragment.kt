/*
 * The fragment only inflates FragmentHomeBinding and hands back its root; everything shown inside
 * comes from the layout.
 */
package com.solreto.zx.version1.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solreto.zx.databinding.FragmentHomeBinding

/**
 * The home tab of FunctionHomeActivity: fragment_home's NavHostFragment runs the nav_all_function
 * graph, whose start is AllFunctionHomeFragment (the function grid).
 */
class HomeFragment : Fragment() {
    lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
