/*
 * One shared constant: nine decimal places of the reciprocal of root two.
 */
package boris.lib.math;

public class Constants {
	public static final double one_sqrt2=0.707106781;
}
