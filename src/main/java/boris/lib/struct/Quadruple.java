/*
 * Adds a fourth final value to Triplet; values() appends it, so toString prints "(a, b, c, d)".
 */
package boris.lib.struct;

public class Quadruple<A, B, C, D> extends Triplet<A, B, C> {
	private final D fourth;

	public Quadruple(A first, B second, C third, D fourth) {
		super(first, second, third);
		this.fourth = fourth;
	}

	public D getFourth() {
		return fourth;
	}

	@Override
	protected String values() {
		return super.values() + ", " + fourth;
	}
}
