/*
 * Converts and mixes packed ARGB colour ints with static, stateless methods. xyzToRgb maps CIE XYZ
 * to clamped 8-bit sRGB, and blend interpolates two colours channel by channel. compositeOver
 * layers a translucent colour over another through compositeChannel, and withAlpha replaces the
 * alpha byte.
 */
package app.color;

import android.graphics.Color;

public final class ColorUtils {
    public static int xyzToRgb(final double xd, final double yd, final double zd) {
        // Linear sRGB from XYZ given on a 0–100 scale; D65 white (95.047, 100, 108.883) gives rd ≈
        // 1.0, which ends as 255.
        double rd = (3.2406 * xd - 1.5372 * yd - 0.4986 * zd) / 100.0;
        double gd = (-0.9689 * xd + 1.8758 * yd + 0.0415 * zd) / 100.0;
        double bd = (0.0557 * xd - 0.2040 * yd + 1.0570 * zd) / 100.0;
        // sRGB transfer curve with exponent 1/2.4 above the threshold and a 12.92 slope below, so
        // negative out-of-gamut values stay negative until clamped.
        if (rd > 0.0031308) {
            rd = 1.055 * Math.pow(rd, 0.4166666666666667) - 0.055;
        } else {
            rd = 12.92 * rd;
        }
        if (gd > 0.0031308) {
            gd = 1.055 * Math.pow(gd, 0.4166666666666667) - 0.055;
        } else {
            gd = 12.92 * gd;
        }
        if (bd > 0.0031308) {
            bd = 1.055 * Math.pow(bd, 0.4166666666666667) - 0.055;
        } else {
            bd = 12.92 * bd;
        }
        int r = (int) Math.round(rd * 255);
        // Clamps out-of-gamut results, e.g. rd = 1.2 rounds to 306 and becomes 255.
        if (r < 0) {
            r = 0;
        } else if (r > 255) {
            r = 255;
        }
        int g = (int) Math.round(gd * 255);
        if (g < 0) {
            g = 0;
        } else if (g > 255) {
            g = 255;
        }
        int b = (int) Math.round(bd * 255);
        if (b < 0) {
            b = 0;
        } else if (b > 255) {
            b = 255;
        }
        return Color.rgb(r, g, b);
    }

    public static int blend(final int color1, final int color2, final float ratio) {
        // Ratio 0 yields color1 and 1 yields color2, with alpha mixed like the other channels.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);
        // Casts truncate, so mixing 0 and 255 at 0.5 gives 127, not 128.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    public static int compositeOver(final int fg, final int bg) {
        final int alphaBg = Color.alpha(bg);
        final int alphaFg = Color.alpha(fg);
        // Source-over alpha in integer math: fg alpha 128 over bg alpha 255 gives 255, and the
        // result is 0 only when both alphas are 0.
        final int a = (255 - (255 - alphaFg) * (255 - alphaBg) / 255);
        final int r = compositeChannel(Color.red(fg), alphaFg, Color.red(bg), alphaBg, a);
        final int g = compositeChannel(Color.green(fg), alphaFg, Color.green(bg), alphaBg, a);
        final int b = compositeChannel(Color.blue(fg), alphaFg, Color.blue(bg), alphaBg, a);
        return Color.argb(a, r, g, b);
    }

    public static int compositeChannel(final int fgChannel, final int alphaFg, final int bgChannel, final int alphaBg, final int alpha) {
        // Guards the division below, which happens only when both colours are fully transparent.
        if (alpha == 0) {
            return 0;
        }
        // Alpha-weighted sum divided by the result alpha; red 255 at alpha 128 over opaque red 0
        // gives 128, truncated.
        return ((255 * fgChannel * alphaFg) + (255 - alphaFg) * bgChannel * alphaBg) / (alpha * 255);
    }

    public static int withAlpha(final int color, final int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps RGB and overwrites the top byte, e.g. alpha 0x80 on 0xFF112233 gives 0x80112233.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
