/*
 * Groups one distributor's cart products for an expandable list. The distributor id drives
 * equality, and price times quantity is summed on demand.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class CartGroup extends ExpandableGroup<Product> {
    private String distributorId;
    private List<Product> productList;
    private double total_price = 0;

    public CartGroup(String title, List<Product> items, String distributorId) {
        super(title, items);
        this.distributorId = distributorId;
        // The same list object goes to the superclass and to productList, so changes to its
        // contents show in both.
        this.productList = items;
    }

    public List<Product> getProductList() {
        return productList;
    }

    /**
     * Replaces only this field; the items handed to the superclass constructor stay as they were.
     */
    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public String getDistributorId() {
        return distributorId;
    }

    /**
     * Two groups are equal when their distributor ids match, whatever their titles or items. A
     * null id here throws.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CartGroup)) return false;

        CartGroup cartGroup = (CartGroup) obj;
        return this.getDistributorId().equals(cartGroup.getDistributorId());
    }

    /**
     * Follows equals: the distributor id's hash.
     */
    @Override
    public int hashCode() {
        return getDistributorId().hashCode();
    }


    public double getTotal_price() {
        // Reset and recomputed on every call. For example, price 10000 with quantity 2 plus price
        // 5000 with quantity 1 gives 25000; when ObjectUtil.isEmptyList reports the list empty,
        // the result is 0.
        total_price = 0;
        if (!ObjectUtil.isEmptyList(productList)) {
            for (Product product :
                    productList) {
                total_price += product.getPrice() * product.getQuantity();
            }
        }
        return total_price;
    }
}
