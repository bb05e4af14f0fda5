/*
 * Supplies DialogX with iOS-look resources by overriding b_2's methods: an enter animation with no
 * exit animation, light and dark layouts and split colors, a fresh anonymous a_2 with no
 * overrides, and a button style. The button drawables vary by position and by theme.
 */
package dialogstyle;

import com.kongzue.dialogx.interfaces.b_2;

import com.yx.wifimaster.R;

public final class IosDialogStyle extends b_2 {


    @Override
    public int[] c() {
        // A new array is built on every call, though its values never change.
        return new int[]{2, 5, 3, 5, 1};
    }

    @Override
    public int a() {
        return R.anim.anim_dialogx_ios_enter;
    }

    @Override
    public int b() {
        // 0 stands in for a resource id, whereas MaterialDialogStyle returns an exit animation
        // here.
        return 0;
    }

    @Override
    public int d(boolean light) {
        // When light is true, the light layout is used; otherwise the dark one.
        return light ? R.layout.layout_dialogx_ios : R.layout.layout_dialogx_ios_dark;
    }

    @Override
    public int g(boolean light) {
        return light ? R.color.dialogxIOSSplitLight : R.color.dialogxIOSSplitDark;
    }

    /**
     * Left empty, so this style adds no behavior at this hook.
     */
    @Override
    public void h() {

    }

    @Override
    public b_2.a_2 e() {
        return new b_2.a_2() {
        };
    }

    @Override
    public b_2.b_3 f() {
        return new IosButtonStyle();
    }

    public static final class IosButtonStyle extends b_2.b_3 {

        @Override
        public int a(boolean light) {
            return light ? R.drawable.button_dialogx_ios_left_light : R.drawable.button_dialogx_ios_left_night;
        }

        @Override
        public int b(int i, boolean light) {
            // Index 1 gets the bottom drawable; every other index gets the right one.
            if (i == 1) {
                return light ? R.drawable.button_dialogx_ios_bottom_light : R.drawable.button_dialogx_ios_bottom_night;
            }
            return light ? R.drawable.button_dialogx_ios_right_light : R.drawable.button_dialogx_ios_right_night;
        }

        @Override
        public int c(boolean light) {
            return light ? R.drawable.button_dialogx_ios_center_light : R.drawable.button_dialogx_ios_center_night;
        }
    }


}
