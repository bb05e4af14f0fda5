/*
 * Takes the missing permissions, ignores them, and writes a fixed centre text on the radiation
 * progress bar.
 */
package app.testtask

import com.yx.wifimaster.ui.activity.RadiationTestActivity

internal class RadiationPermissionAction(
    private val activity: RadiationTestActivity
) : (Array<String>) -> Unit {
    override fun invoke(missingPermissions: Array<String>) {
        activity.binding.progressBar.setCenterText("未授权")
    }
}
