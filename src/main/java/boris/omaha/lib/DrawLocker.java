/*
 * Declares a final subclass of BLock that adds nothing of its own.
 */
package boris.omaha.lib;

public final class DrawLocker extends BLock {

}
