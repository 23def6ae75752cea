/*
 * Loads the data for the product detail screen and hands it to the view. initialize asks the view
 * to show the current date and time. getExtra reads the product id and logo link from the
 * activity's intent. When an id is present, getExtra starts two separate requests through the use
 * case, one for the product and one for its ratings. Each request's callback casts the response to
 * its expected type and passes the result to the view.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RatingProduct;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RatingProductModel;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class ProductDetailPresenter extends Presenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {
    private RecyclerItemListener recyclerItemListener;
    private BrinodexUseCase useCase;

    /**
     * Dagger supplies the use case. It goes both to the base Presenter and to this class's own
     * field, which the two requests use.
     */
    @Inject
    public ProductDetailPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        // The date and time fields are filled at start, before any network data arrives.
        getView().displayCurrentDate();
        getView().displayCurrentTime();
    }

    @Override
    public void getExtra(Activity activity){
        Intent intent = activity.getIntent();
        String productId = intent.getStringExtra("PARAM_EXTRA_PRODUCT_ID");
        String logoLink = intent.getStringExtra("PARAM_EXTRA_LOGO_LINK");
        // Without a product id neither request is sent, so the screen shows only the date and
        // time.
        if(ObjectUtil.isEmptyStr(productId)) return;
        // Nothing here orders the two callbacks, so the view must accept ratings before or after
        // the product.
        getProductDetail(productId, logoLink);
        getRatingProduct(productId);
    }

    public RecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }

    @Override
    public void getProductDetail(String productId, String logoLink) {
        Map<String, String> params = new HashMap<>();
        // The id is sent under the key product_id. The ratings request uses the same key.
        params.put("product_id", productId);
        useCase.get_product_details(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (ObjectUtil.isNull(respond)) return;

                // The cast assumes get_product_details answers with a Product.ProductRespond; any
                // other ERespond subtype would throw ClassCastException.
                Product.ProductRespond productRespond = (Product.ProductRespond) respond;
                Product product = productRespond.getData();
                // logoLink comes from the intent, not from the response, and is null if the intent
                // lacked that extra.
                getView().displayProductDetail(product, logoLink);
            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });
    }

    @Override
    public void getRatingProduct(String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        useCase.get_rating_products(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (ObjectUtil.isNull(respond)) return;

                // The cast assumes get_rating_products answers with a RatingProductModel, whose
                // list goes to the view as is.
                RatingProductModel ratingProductModel = (RatingProductModel) respond;
                List<RatingProduct> ratingProductList = ratingProductModel.getRatingProductList();
                getView().displayRatingProduct(ratingProductList);
            }

            @Override
            public void onFail(Throwable throwable) {

            }
        });
    }
}
