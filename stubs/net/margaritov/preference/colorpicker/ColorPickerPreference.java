/*
 * Stand-in for the colour picker preference library, which no registry serves: only the static
 * convertToRGB that the lock screens call.
 */
package net.margaritov.preference.colorpicker;

public class ColorPickerPreference {

	/** The colour as "#RRGGBB", the form that Color.parseColor reads; alpha is dropped. */
	public static String convertToRGB(int color) {
		return String.format("#%06X", color & 0xFFFFFF);
	}
}
