/*
 * Maps colour names to packed ARGB ints. The static table is filled once when the class loads, and
 * get looks names up in it; every value has alpha FF, so each colour is opaque.
 */
package boris.lib.graphics;

import java.util.HashMap;

/**
 * ARGB colours by name: standard colour names and the application's own "Pref" colours.
 */
public final class BColor {

	/**
	 * Keys are exact names, spaces and capitals included, such as "Sky Blue"; only the static
	 * block below fills the map.
	 */
	private static final HashMap<String, Integer> colors = new HashMap<String, Integer>();

	static {
		colors.put("Black", 0xFF000000);
		colors.put("White", 0xFFFFFFFF);
		colors.put("Red", 0xFFFF0000);
		colors.put("Green", 0xFF008000);
		colors.put("Blue", 0xFF0000FF);
		colors.put("Yellow", 0xFFFFFF00);
		colors.put("Snow", 0xFFFFFAFA);
		colors.put("Moccasin", 0xFFFFE4B5);
		colors.put("Coral", 0xFFFF7F50);
		colors.put("Sky Blue", 0xFF87CEEB);
		colors.put("Deep Sky Blue", 0xFF00BFFF);
		colors.put("Dark Green", 0xFF006400);
		colors.put("Dark Orchid", 0xFF9932CC);
		colors.put("Dim Gray", 0xFF696969);
		colors.put("Light Sea Green", 0xFF20B2AA);
		colors.put("Light Slate Gray", 0xFF778899);
		colors.put("Pref Red", 0xFFC62828);
		colors.put("Pref Table", 0xFF1B5E20);
		// table backgrounds 1-4 and the markup on the cloth
		colors.put("Pref Cloth", 0xFF2E7D32);
		colors.put("Pref Parchment", 0xFFF1E3C6);
		colors.put("Pref Brick", 0xFF9C4A3A);
		colors.put("Pref Wood", 0xFF8B5A2B);
		colors.put("Pref Light Green", 0xFF90EE90);
	}

	/**
	 * The name must be a key: for any other name the map returns null, and unboxing it to int
	 * throws NullPointerException.
	 */
	public static int get(String name) {
		return colors.get(name);
	}
}
