package boris.omaha.free;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
