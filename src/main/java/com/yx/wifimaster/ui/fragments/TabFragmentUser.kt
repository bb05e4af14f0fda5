/*
 * Shows the personal-center tab, whose rows open documents, an about screen or a contact dialog.
 * initViews sets the title and gives the four rows UserClickListener or ProfileClickListener
 * objects that hold this fragment and an index. onClick chooses an action by view id. The privacy
 * and agreement rows open ArticleBrowserActivity with a page address and title, the about row
 * starts AboutActivity, and the feedback row builds a ContactDialogBuilder by hand around a custom
 * contact layout.
 */
package com.yx.wifimaster.ui.fragments

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.yx.wifimaster.R
import databinding.FragmentUserBinding
import ui.BaseFragment
import com.yx.wifimaster.ui.activity.AboutActivity
import com.yx.wifimaster.ui.activity.ArticleBrowserActivity
import dialog.ContactDialogBuilder
import dialog.DialogKeyListener
import dialog.DialogShowListener
import navigation.ActivityNavigator
import app.speed.ProfileClickListener
import app.speed.UserClickListener

class TabFragmentUser : BaseFragment() {

    private lateinit var binding: FragmentUserBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): LinearLayout {
        binding = FragmentUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun getBinding() = binding

    override fun initData(inflater: LayoutInflater) {}

    override fun initViews(inflater: LayoutInflater) {
        val rootView =
            rootView ?: throw NullPointerException("mRootView is empty")
        val titleRoot: View = rootView.findViewById<View>(R.id.rl_title_root)!!
        // Sets the title text to "personal center".
        titleRoot.findViewById<AppCompatTextView>(R.id.actv_title).text = "个人中心"
        getBinding().llAbout.setOnClickListener(UserClickListener(this, 0))
        getBinding().llPrivacy.setOnClickListener(ProfileClickListener(this, 0))
        getBinding().llAgreement.setOnClickListener(UserClickListener(this, 1))
        getBinding().llFeedback.setOnClickListener(ProfileClickListener(this, 1))
    }

    /**
     * A null view or an id not listed below matches no branch, so nothing happens.
     */
    fun onClick(v: View?) {
        when (v?.id) {
            // Opens the privacy policy page, titled "privacy policy", in the in-app browser.
            R.id.ll_privacy -> ArticleBrowserActivity.Starter.start(
                currentContext(),
                "https://www.company.example/wifi/privacy.html",
                "隐私政策"
            )
            R.id.ll_agreement -> ArticleBrowserActivity.Starter.start(
                currentContext(),
                "https://www.company.example/wifi/agreement.html",
                "用户协议"
            )
            R.id.ll_feedback -> {
                // Inflated with no parent; its size comes from params when it is added to
                // alert_layout below.
                val customView: View = mInflater.inflate(R.layout.layout_dialog_contact_us, null, false)
                // The copy label inside the dialog gets UserClickListener with index 2, unlike the
                // rows' indices 0 and 1.
                customView.findViewById<TextView>(R.id.tv_copy).setOnClickListener(UserClickListener(this, 2))
                // Contact dialog: custom content only, without head, body or buttons
                val context = currentContext()
                val builder = ContactDialogBuilder(context)
                val density: Float = currentContext().resources.displayMetrics.density
                // Converts 300 dp to pixels, rounding to the nearest value: at density 2.0, 300 ×
                // 2.0 + 0.5 = 600.5, which gives 600 px.
                val dialogHeight = (density * 300.0f + 0.5f).toInt()
                val dialogView: View = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog, null)
                // Every builder field is filled from layout_custom_dialog; if an id is missing or
                // is not a LinearLayout, the cast throws.
                builder.lLayout_bg = dialogView.findViewById<View>(R.id.lLayout_bg_com) as LinearLayout
                builder.ll_pos = dialogView.findViewById<View>(R.id.ll_pos) as LinearLayout
                builder.ll_neg = dialogView.findViewById<View>(R.id.ll_neg) as LinearLayout
                builder.ll_btnZone = dialogView.findViewById<View>(R.id.ll_btnZone) as LinearLayout
                builder.ll_head = dialogView.findViewById<View>(R.id.ll_head) as LinearLayout
                builder.ll_contain = dialogView.findViewById<View>(R.id.ll_contain) as LinearLayout
                builder.alert_layout = dialogView.findViewById<View>(R.id.alert_layout) as LinearLayout
                builder.ll_pos.visibility = View.GONE
                builder.ll_neg.visibility = View.GONE
                builder.ll_btnZone.visibility = View.GONE
                // The dialog closes on an outside touch, and its show and key events go to the
                // dialog listeners, the key listener getting the builder.
                builder.dialog = Dialog(context, R.style.alert_dialog)
                builder.dialog.setContentView(dialogView)
                builder.dialog.setCanceledOnTouchOutside(true)
                builder.dialog.setOnShowListener(DialogShowListener())
                builder.dialog.setOnKeyListener(DialogKeyListener(builder))
                // The width is 85% of the builder's anchorView width: an anchor 1080 px wide gives
                // 918 px.
                var dialogWidth = (builder.anchorView.width * 0.850f).toInt()
                builder.lLayout_bg.layoutParams = FrameLayout.LayoutParams(dialogWidth, dialogHeight)
                // The custom content fills the width and takes only the height it needs inside
                // alert_layout.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                builder.ll_btnZone.visibility = View.GONE
                builder.ll_contain.visibility = View.GONE
                // With the head and content hidden, only customView, added next, shows inside the
                // dialog.
                builder.ll_head.visibility = View.GONE
                builder.alert_layout.addView(customView, params)
                // The window and alert_layout backgrounds are cleared, so only the custom layout's
                // own background shows.
                builder.dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                builder.alert_layout.setBackgroundResource(0)
                val color = context.resources.getColor(R.color.transparent)
                // The last visibility set on ll_btnZone wins, so the button zone ends up visible
                // with a transparent background.
                builder.ll_btnZone.visibility = View.VISIBLE
                builder.ll_btnZone.setBackgroundColor(color)
                builder.dialog.show()
            }
            // Starts AboutActivity with no extras.
            R.id.ll_about -> ActivityNavigator.startActivity(
                currentActivity(),
                AboutActivity::class.java,
                null
            )
        }
    }
}
