package navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts screens by class.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    /**
     * Starts target from activity; extras may be null.
     */
    public static void startActivity(Activity activity, Class<?> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
