/*
 * Reads the elevation-overlay switch, three colors and the display density from the context's
 * theme once, at construction, and keeps them in final public fields so later readers need no
 * Context.
 */
package app.ui.elevation;

import android.content.Context;
import android.util.TypedValue;

import com.yx.wifimaster.R;

import theme.ThemeUtils;

/**
 * Configuration for applying elevation related overlays.
 */
public final class ElevationOverlayConfig {

  /**
   * Math.round turns 5.1000000000000005 into 5 before the int cast, so defaultOffset is 5.
   */
  public static final int defaultOffset = (int) Math.round(5.1000000000000005D);

  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayConfig(Context context) {
    TypedValue enabledValue = ThemeUtils.resolveAttribute(context, R.attr.elevationOverlayEnabled);
    // type 18 is TypedValue.TYPE_INT_BOOLEAN
    boolean enabled = enabledValue != null && enabledValue.type == 18 && enabledValue.data != 0;
    TypedValue overlayColorValue = ThemeUtils.resolveAttribute(context, R.attr.elevationOverlayColor);
    // An unresolved color attribute falls back to 0, here and in the two color lookups below.
    int overlay = overlayColorValue != null ? overlayColorValue.data : 0;
    TypedValue accentColorValue =
        ThemeUtils.resolveAttribute(context, R.attr.elevationOverlayAccentColor);
    int accent = accentColorValue != null ? accentColorValue.data : 0;
    TypedValue surfaceColorValue = ThemeUtils.resolveAttribute(context, R.attr.colorSurface);
    int surface = surfaceColorValue != null ? surfaceColorValue.data : 0;
    float displayDensity = context.getResources().getDisplayMetrics().density;
    this.overlayEnabled = enabled;
    this.overlayColor = overlay;
    this.accentColor = accent;
    this.surfaceColor = surface;
    this.density = displayDensity;
  }
}
