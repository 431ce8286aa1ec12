/*
 * Stand-in for the colour picker library's change listener (the library cannot be had here).
 */
package colorwheel;

/**
 * Hears every change of the wheel's colour, while the finger moves.
 */
public interface ColorChangeListener {
    void onColorChanged(int selectedColor);
}
