// Stand-in for Play Billing's SkuDetailsParams (not served under this name): the SKU type and SKUs to ask
// details for.
package billingapi;

import java.util.List;

public final class DetailsParams {
    public String skuType;
    public List<String> skuList;
}
