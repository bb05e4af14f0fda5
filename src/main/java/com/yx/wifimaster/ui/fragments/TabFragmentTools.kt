/*
 * Shows the tools tab: initViews inflates nothing itself but attaches a click listener to each of
 * four tool rows. Two rows use ToolsMenuClickListener and two use ToolsTestClickListener. Each
 * listener gets this fragment and an index, 0 or 1, which tells apart the two rows that share a
 * listener class.
 */
package com.yx.wifimaster.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import databinding.FragmentToolsBinding
import ui.BaseFragment
import app.speed.ToolsMenuClickListener
import app.speed.ToolsTestClickListener

class TabFragmentTools : BaseFragment() {

    private lateinit var binding: FragmentToolsBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): LinearLayout {
       binding =  FragmentToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun getBinding() = binding

    override fun initData(inflater: LayoutInflater) {}

    override fun initViews(inflater: LayoutInflater) {

        // The index passed here is what separates this row from llRadiationTest, which uses the
        // same listener class.
        getBinding().llMoreTest.setOnClickListener(ToolsMenuClickListener(this, 0))

        getBinding().llHackingTest.setOnClickListener(ToolsTestClickListener(this, 0))

        getBinding().llRadiationTest.setOnClickListener(ToolsMenuClickListener(this, 1))

        getBinding().llPing.setOnClickListener(ToolsTestClickListener(this, 1))

    }
}
