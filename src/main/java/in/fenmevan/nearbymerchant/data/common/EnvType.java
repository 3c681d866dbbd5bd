package in.fenmevan.nearbymerchant.data.common;

/**
 * The server environment the app talks to; ConstUrl.getH5Url picks the H5 domain from it.
 */
public enum EnvType {
    ENV_TYPE_ONLINE,
    ENV_TYPE_QA,
    ENV_TYPE_OFFLINE
}
