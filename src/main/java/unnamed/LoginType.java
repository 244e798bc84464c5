package unnamed;

/**
 * The login routes, named as the last segment of their server path.
 */
public enum LoginType {
    HUAWEI,
    WECHAT,
    PHONE
}
