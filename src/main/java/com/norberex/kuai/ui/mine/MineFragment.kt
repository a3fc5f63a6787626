/*
 * Builds the mine screen from its view binding, wires its entries and two tabs to click handlers,
 * and opens on the first tab. The tab click objects receive this fragment, and switchTab keeps tab
 * selection and panel visibility in step.
 */
package com.norberex.kuai.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.mine.click.MineSuggestionClick
import app.mine.click.MineTabOneClick
import app.mine.click.MineTabTwoClick
import com.norberex.kuai.databinding.FragmentMineBinding

class MineFragment : Fragment() {


    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:FragmentMineBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves attaching the root to the fragment, which adds the returned view
        // itself.
        binding= FragmentMineBinding.inflate(inflater,container,false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The version label is fixed text, not read from the package info (the program is 2.2).
        binding.b.text="2.2"
        binding.suggestion.setOnClickListener(MineSuggestionClick(this))
        binding.tabOne.setOnClickListener(MineTabOneClick(this))
        binding.tabTwo.setOnClickListener(MineTabTwoClick(this))
        // Runs after the listeners are set, so the screen starts with tabOne selected and panelTwo
        // gone.
        switchTab(0)
        binding.c.setOnClickListener {
            startActivity(Intent(requireContext(),AboutUsActivity::class.java))
        }
        binding.a.setOnClickListener {
            startActivity(Intent(requireContext(),SettingActivity::class.java))
        }
    }

    /**
     * Shows the page of tab [index]: 0 the entries, 1 the version.
     */
    fun switchTab(index: Int) {
        // For example, switchTab(1) selects tabTwo, hides panelOne and shows panelTwo. Any index
        // other than 0 or 1 deselects both tabs and hides both panels.
        binding.tabOne.isSelected = index == 0
        binding.tabTwo.isSelected = index == 1
        binding.panelOne.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.panelTwo.visibility = if (index == 1) View.VISIBLE else View.GONE
    }

}
