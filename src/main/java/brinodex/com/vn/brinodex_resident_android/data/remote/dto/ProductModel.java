package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * Response holding a list of Product under the "data" key.
 */
public class ProductModel extends ERespond {
    @Expose
    @SerializedName("data")
    private List<Product> productList = null;

    public List<Product> getProductList() {
        return productList;
    }
}
