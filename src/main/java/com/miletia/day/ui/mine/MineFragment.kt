package com.miletia.day.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.miletia.day.databinding.FragmentMineBinding

class MineFragment : Fragment() {


    /**
     * Assigned in onCreateView, which always runs before onViewCreated, so the listeners below see
     * an initialized binding.
     */
    private lateinit var binding:FragmentMineBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding= FragmentMineBinding.inflate(inflater,container,false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The version label is fixed text, not read from the package info.
        binding.b.text="1.0.0"
        binding.d.setOnClickListener {
            startActivity(Intent(requireContext(),InfomationActivity::class.java))
        }
        binding.c.setOnClickListener {
            startActivity(Intent(requireContext(),AboutUsActivity::class.java))
        }
        binding.a.setOnClickListener {
            startActivity(Intent(requireContext(),SettingActivity::class.java))
        }
    }



}
