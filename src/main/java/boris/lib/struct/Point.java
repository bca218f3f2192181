package boris.lib.struct;

/**
 * Integer point or size. Equal points are equal keys, so a size can key a HashMap.
 */
public class Point {
	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Touch coordinates are truncated to whole pixels.
	 */
	public Point(float x, float y) {
		this((int) x, (int) y);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Point && ((Point) obj).x == x && ((Point) obj).y == y;
	}

	@Override
	public int hashCode() {
		return 31 * x + y;
	}
}
