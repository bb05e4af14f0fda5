/*
 * Fills the same b_2 slots with Material resources: default enter and exit animations, and light
 * and dark layouts. It also returns 0 for the split color and null from e(). Its button style uses
 * one light/night drawable pair for every position.
 */
package dialogstyle;

import com.kongzue.dialogx.interfaces.b_2;

import com.yx.wifimaster.R;

public final class MaterialDialogStyle extends b_2 {

    @Override
    public int[] c() {
        return new int[]{3, 4, 2, 1};
    }

    @Override
    public int a() {
        return R.anim.anim_dialogx_default_enter;
    }

    @Override
    public int b() {
        return R.anim.anim_dialogx_default_exit;
    }

    @Override
    public int d(boolean light) {
        return light ? R.layout.layout_dialogx_material : R.layout.layout_dialogx_material_dark;
    }

    @Override
    public int g(boolean light) {
        // Returns 0 for either theme, so there is no split-color resource.
        return 0;
    }

    @Override
    public void h() {

    }

    @Override
    public b_2.a_2 e() {
        // Returns null rather than an a_2 instance, unlike IosDialogStyle.
        return null;
    }

    @Override
    public b_2.b_3 f() {
        return new MaterialButtonStyle();
    }

    public static final class MaterialButtonStyle extends b_2.b_3 {

        @Override
        public int a(boolean light) {
            return light ? R.drawable.button_dialogx_material_light : R.drawable.button_dialogx_material_night;
        }

        @Override
        public int b(int i, boolean light) {
            // i is ignored here; a, b and c all return the same light or night drawable.
            return light ? R.drawable.button_dialogx_material_light : R.drawable.button_dialogx_material_night;
        }

        @Override
        public int c(boolean light) {
            return light ? R.drawable.button_dialogx_material_light : R.drawable.button_dialogx_material_night;
        }
    }
}
