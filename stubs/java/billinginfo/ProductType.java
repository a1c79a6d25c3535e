// Stand-in for AppMetrica's ProductType (not served under this name): the kind of a Play product by its SKU
// type ("inapp", "subs").
package billinginfo;

public enum ProductType {
    INAPP, SUBS, UNKNOWN;

    public static ProductType of(String skuType) {
        if ("inapp".equals(skuType)) {
            return INAPP;
        }
        if ("subs".equals(skuType)) {
            return SUBS;
        }
        return UNKNOWN;
    }
}
