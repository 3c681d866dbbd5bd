package in.fenmevan.nearbymerchant;

/**
 * Stores the manifest entries as strings.
 *
 * <p>
 * This avoids a dependency on a generated R class, and allows build systems to automatically
 * add configuration strings to the manifest if necessary.
 */
public final class Manifest {
  /**
   * These names must match the permission strings in the manifest.
   */
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.fenmevan.wxhj.permission.MIPUSH_RECEIVE";
    public static final String wxhj = "getui.permission.GetuiService.com.fenmevan.wxhj";
  }
}
