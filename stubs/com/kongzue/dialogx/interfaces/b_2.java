/*
 * Stand-in for DialogX's dialog style base (com.kongzue.dialogx.interfaces.DialogXStyle, not
 * available here), under the obfuscated names the project's dialog styles use.
 */
package com.kongzue.dialogx.interfaces;

public abstract class b_2 {
    /** Order of the dialog's buttons and gaps. */
    public abstract int[] c();

    /** Enter animation resource, 0 for the default. */
    public abstract int a();

    /** Exit animation resource, 0 for the default. */
    public abstract int b();

    /** Dialog layout for the light (true) or dark look. */
    public abstract int d(boolean light);

    /** Split line colour resource for the light (true) or dark look, 0 for none. */
    public abstract int g(boolean light);

    /** Hook run when the style is applied. */
    public abstract void h();

    /** Override settings for vertically stacked buttons, or null for none. */
    public abstract a_2 e();

    /** Button backgrounds, or null for the layout's own. */
    public abstract b_3 f();

    /** Vertical button settings; the base keeps every default. */
    public static class a_2 {
    }

    /** Button background drawables for the light (true) or dark look. */
    public abstract static class b_3 {
        /** Left button. */
        public abstract int a(boolean light);

        /** Right button, or the bottom one when index is 1. */
        public abstract int b(int index, boolean light);

        /** Centre button. */
        public abstract int c(boolean light);
    }
}
