/*
 * Fills the four diagnosis rows of a TabFragmentDiagnosis (setting, signal, connection and server)
 * from the result an activity returns. The values come from a Bundle extra named checkResult
 * inside the result Intent. Each row gets its text, its status icon shown and its loading
 * indicator hidden, and the icon is picked from the matching boolean.
 */
package app.speed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.yx.wifimaster.R;
import com.yx.wifimaster.ui.fragments.TabFragmentDiagnosis;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosisResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Fragment whose binding holds the rows; its views are read through getBinding() on every
     * update.
     */
    public final TabFragmentDiagnosis fragment;

    public DiagnosisResultCallback(TabFragmentDiagnosis fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult it) {
        // Any result other than RESULT_OK leaves the rows and their loading indicators untouched.
        if (it.getResultCode() == Activity.RESULT_OK) {
            Intent intent = it.getData();
            // If the result has no Intent or no checkResult bundle, every text below becomes null
            // and every flag null, so all four rows still leave the loading state but show the
            // warning icon.
            Bundle intentData = intent != null ? intent.getBundleExtra("checkResult") : null;
            String setting = intentData != null ? intentData.getString("setting") : null;
            // Bundle.getBoolean returns false for a missing key, so a bundle without settingResult
            // gives Boolean.FALSE rather than null.
            Boolean settingResult = intentData != null ? Boolean.valueOf(intentData.getBoolean("settingResult")) : null;
            String signal = intentData != null ? intentData.getString("signal") : null;
            Boolean signalResult = intentData != null ? Boolean.valueOf(intentData.getBoolean("signalResult")) : null;
            String connection = intentData != null ? intentData.getString("connection") : null;
            Boolean connectResult = intentData != null ? Boolean.valueOf(intentData.getBoolean("connectResult")) : null;
            String server = intentData != null ? intentData.getString("server") : null;
            Boolean serverResult = intentData != null ? Boolean.valueOf(intentData.getBoolean("serverResult")) : null;
            fragment.getBinding().tvSetting.setText(setting);
            fragment.getBinding().ivSetting.setVisibility(View.VISIBLE);
            fragment.getBinding().loadingSetting.setVisibility(View.GONE);
            // areEqual treats null and false alike here: only an explicit true shows the ok icon,
            // so a settingResult of null goes to the warning branch.
            if (Intrinsics.areEqual(settingResult, true)) {
                fragment.getBinding().ivSetting.setImageResource(R.mipmap.ic_test_ok);
            } else {
                fragment.getBinding().ivSetting.setImageResource(R.mipmap.ic_test_warming);
            }
            // The signal, connection and server rows repeat the same three steps with their own
            // keys and views.
            fragment.getBinding().tvSignal.setText(signal);
            fragment.getBinding().ivSignal.setVisibility(View.VISIBLE);
            fragment.getBinding().loadingSignal.setVisibility(View.GONE);
            if (Intrinsics.areEqual(signalResult, true)) {
                fragment.getBinding().ivSignal.setImageResource(R.mipmap.ic_test_ok);
            } else {
                fragment.getBinding().ivSignal.setImageResource(R.mipmap.ic_test_warming);
            }
            fragment.getBinding().tvConnection.setText(connection);
            fragment.getBinding().ivConnection.setVisibility(View.VISIBLE);
            fragment.getBinding().loadingConnection.setVisibility(View.GONE);
            if (Intrinsics.areEqual(connectResult, true)) {
                fragment.getBinding().ivConnection.setImageResource(R.mipmap.ic_test_ok);
            } else {
                fragment.getBinding().ivConnection.setImageResource(R.mipmap.ic_test_warming);
            }
            fragment.getBinding().tvServer.setText(server);
            fragment.getBinding().ivServer.setVisibility(View.VISIBLE);
            fragment.getBinding().loadingServer.setVisibility(View.GONE);
            if (Intrinsics.areEqual(serverResult, true)) {
                fragment.getBinding().ivServer.setImageResource(R.mipmap.ic_test_ok);
            } else {
                fragment.getBinding().ivServer.setImageResource(R.mipmap.ic_test_warming);
            }
        }
    }
}
