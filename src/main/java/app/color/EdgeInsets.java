/*
 * Immutable value type for four integer edge offsets that converts to and from
 * android.graphics.Insets. of() and fromInsets() return the shared EMPTY instance for all-zero
 * values, and equals and hashCode compare the four edges.
 */
package app.color;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(final int left, final int top, final int right, final int bottom) {
        // The OR is zero only when every edge is zero; any nonzero edge, negative ones included,
        // sets some bit.
        if ((left | top | right | bottom) == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(final Insets insets) {
        // Goes through of(), so all-zero platform insets map to EMPTY.
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toInsets() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || EdgeInsets.class != o.getClass()) {
            return false;
        }

        EdgeInsets insets = (EdgeInsets) o;

        if (bottom != insets.bottom) {
            return false;
        }
        if (left != insets.left) {
            return false;
        }
        if (right != insets.right) {
            return false;
        }
        if (top != insets.top) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over the same four fields equals compares, which keeps the two
        // consistent.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public String toString() {
        // The text starts with Insets, not EdgeInsets.
        return "Insets{"
                + "left=" + left
                + ", top=" + top
                + ", right=" + right
                + ", bottom=" + bottom
                + '}';
    }
}
