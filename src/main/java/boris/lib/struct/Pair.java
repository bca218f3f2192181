/*
 * Immutable generic pair whose toString wraps values() in parentheses; Triplet and Quadruple
 * override values() to append their extra fields.
 */
package boris.lib.struct;

public class Pair<A, B> {
	private final A first;
	private final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}

	/**
	 * The values in order, e.g. "(2, 7s)".
	 */
	@Override
	public String toString() {
		return "(" + values() + ")";
	}

	protected String values() {
		return first + ", " + second;
	}
}
