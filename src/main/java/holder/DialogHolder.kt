package holder

import alert.PermissionDialog

/**
 * The one permission dialog currently shown, so a new request can close the previous one.
 */
object DialogHolder {
    var dialog: PermissionDialog? = null
}
