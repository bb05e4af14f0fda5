/*
 * Builds the diagnosis tab. createView inflates the layout and binds it. initViews then sets the
 * banner title, attaches a ViewClickListener to the start button, and registers an activity-result
 * launcher whose results go to a DiagnosisResultCallback holding this fragment. binding must be
 * set by createView before initViews runs, and resultLauncher exists only after initViews.
 */
package com.yx.wifimaster.ui.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import com.yx.wifimaster.R
import databinding.FragmentTabDiagnosisBinding
import app.ui.listener.ViewClickListener
import app.speed.DiagnosisResultCallback
import ui.BaseFragment

class TabFragmentDiagnosis : BaseFragment() {
    lateinit var binding: FragmentTabDiagnosisBinding

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): LinearLayout {
        val view = inflater.inflate(R.layout.fragment_tab_diagnosis, container, false)
        binding = FragmentTabDiagnosisBinding.bind(view)
        return binding.root
    }

    override fun initViews(inflater: LayoutInflater) {
        // Throws when the base class has no root view yet, so initViews depends on createView
        // having produced one.
        val root = rootView ?: throw NullPointerException("mRootView is empty")
        val bannerView = root.findViewById<View>(R.id.rl_title_root)!!
        val titleView = bannerView.findViewById<AppCompatTextView>(R.id.actv_title)
        titleView.text = "诊断"


        binding.btnStartDianosis.setOnClickListener(ViewClickListener(9, this))

        resultLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DiagnosisResultCallback(this)
        )
    }

    override fun initData(inflater: LayoutInflater) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
