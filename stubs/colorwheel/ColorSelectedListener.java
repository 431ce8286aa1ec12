/*
 * Stand-in for the colour picker library's selected listener (the library cannot be had here).
 */
package colorwheel;

/**
 * Hears the wheel's colour when the finger lifts from the wheel or a slider.
 */
public interface ColorSelectedListener {
    void onColorSelected(int selectedColor);
}
