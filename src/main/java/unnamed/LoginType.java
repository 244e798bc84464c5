/*
 * The login kinds. BaseBindingFragment.execute selects one by the upper-cased last URL segment, so
 * these names must match those segments.
 */
package unnamed;

public enum LoginType {
    HUAWEI,
    WECHAT,
    PHONE
}
