/*
 * Declares the two sides of the product detail screen. The View side holds the calls the presenter
 * makes to show the product, ratings, banners, date and time pickers, and to open the order or
 * cart screens. The Presenter side starts loading a product and its ratings by product id.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_detail;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Banner;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RatingProduct;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface ProductDetailContract {
    interface View extends BaseView {

        /**
         * logoLink is passed through unchanged from the presenter's getProductDetail call.
         */
        void displayProductDetail(Product product, String logoLink);

        void displayRatingProduct(List<RatingProduct> ratingProducts);

        void displayBanner(List<Banner> banners);

        void showRecommend();

        void showEvaluate();

        void displayCurrentDate();

        void displayCurrentTime();

        void displayDatePicker();

        void displayTimePicker();

        void navigateToConfirmOrderScreen();

        void addProductToCart();

        void navigateToCartScreen();
    }

    interface Presenter {
        void getProductDetail(String productId, String logoLink);

        void getRatingProduct(String productId);
    }
}
