/*
 * Stand-in for the colour picker library's renderer factory (the library cannot be had here).
 */
package renderer;

import common.ColorRenderer;

/**
 * Gives the wheel's renderer by number: 1 draws dots that grow towards the rim, any other number
 * dots of one size.
 */
public final class ColorRendererFactory {

    public static ColorRenderer create(int type) {
        return new ColorRenderer(type == 1);
    }
}
