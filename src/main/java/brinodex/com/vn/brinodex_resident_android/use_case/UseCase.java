/*
 * Lists every request the app can send to its backend. Each method returns void and reports its
 * outcome only through the BaseCallback passed in. Most take a String-to-String map of request
 * fields; file uploads take a map of Files, and a few take a JSONObject, lists, a building id or
 * nothing. Presenters such as UpdateProfilePresenter fill these maps and read the typed ERespond
 * subclass handed to onSuccess.
 */
package brinodex.com.vn.brinodex_resident_android.use_case;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ApartmentParameter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;

public interface UseCase {
    /**
     * Takes no fields, only a callback.
     */
    void getCaptcha(BaseCallback callback);
    void login(Map<String,String> params, BaseCallback callback);
    void checkLogin(Map<String,String> params, BaseCallback callback);
    void register(Map<String,String> params, BaseCallback callback);
    void change_password(Map<String,String> params, BaseCallback callback);
    void update_phone_token(Map<String,String> params, BaseCallback callback);
    void forgot_password(Map<String,String> params, BaseCallback callback);
    void getUrl(Map<String,String> params, BaseCallback callback);
    void get_banner(Map<String,String> params, BaseCallback callback);
    void get_profile(Map<String,String> params, BaseCallback callback);
    /**
     * The map's values are the files to upload; UpdateProfilePresenter reads only the response
     * status and message and then reloads the profile.
     */
    void updateAvatar(Map<String, File> params, BaseCallback callback);
    /**
     * UpdateProfilePresenter puts userId into this map and expects a User.UserRespond back.
     */
    void update_profile(Map<String,String> params, BaseCallback callback);
    void get_notification_list(Map<String,String> params, BaseCallback callback);
    void get_notification_detail(Map<String,String> params, BaseCallback callback);
    void get_count_unread_notifications(Map<String,String> params, BaseCallback callback);
    /**
     * The only request here whose fields arrive as a JSONObject instead of a map.
     */
    void read_notification(JSONObject params, BaseCallback callback);
    void get_public_question(Map<String,String> params, BaseCallback callback);
    void get_question_details(Map<String,String> params, BaseCallback callback);
    void get_anwser_list(Map<String,String> params, BaseCallback callback);
    void get_categories(Map<String,String> params, BaseCallback callback);
    void search_distributors(Map<String,String> params, BaseCallback callback);
    void search_products(Map<String,String> params, BaseCallback callback);
    void order_product(Map<String,String> params, BaseCallback callback);
    void get_product_details(Map<String,String> params, BaseCallback callback);
    void get_rating_products(Map<String,String> params, BaseCallback callback);
    void rating_product(Map<String,String> params, BaseCallback callback);
    void lastest_orders(Map<String,String> params, BaseCallback callback);
    void history_orders_multi_product(Map<String,String> params, BaseCallback callback);

    void get_my_questions(Map<String,String> params, BaseCallback callback);
    void get_pm_questions(Map<String,String> params, BaseCallback callback);
    /**
     * UpdateProfilePresenter calls this with only userId and logs the user out whatever the
     * result.
     */
    void logout(Map<String,String> params, BaseCallback callback);
    void getPaymentNotice(Map<String,String> params, BaseCallback callback);
    void getOrderDetail(Map<String,String> params, BaseCallback callback);
    void history_orders(Map<String,String> params, BaseCallback callback);
    void add_new_question(Map<String,String> params, BaseCallback callback);
    void registerVendor(Map<String,String> params, BaseCallback callback);
    /**
     * Like the avatar upload, it carries files, but with a separate id argument naming the record
     * they attach to.
     */
    void addImageQuestion(Map<String,File> map, String id, BaseCallback callback);
    void addImageAnswer(Map<String,File> map, String id, BaseCallback callback);
    void accept_order(Map<String,String> params, BaseCallback callback);
    void get_current_rating(Map<String,String> params, BaseCallback callback);
    void add_new_answer(Map<String,String> params, BaseCallback callback);
    void getBuildingContact(Map<String,String> params, BaseCallback callback);
    void get_all_building(Map<String,String> params, BaseCallback callback);
    /**
     * Sends a list of products next to the plain field map.
     */
    void order_multi_product(Map<String,String> params, List<Product> product, BaseCallback callback);
    void public_question(Map<String,String> params, BaseCallback callback);
    /**
     * The answer ids go as a separate list of integers, not inside the string map.
     */
    void public_answer_list(Map<String,String> params, List<Integer> listID, BaseCallback callback);//getting all the answers
    void requestGetFeeDetail(Map<String,String> params, BaseCallback callback);
    /**
     * This request and the project list request take no fields at all.
     */
    void sendRequestGetProvinceList (BaseCallback callback_);
    void sendRequestGetDistrictList (Map<String, String> params, BaseCallback callback_);
    void sendRequestGetProjectList (BaseCallback callback_);
    /**
     * Block and floor lists are keyed by a single building id string instead of a map.
     */
    void sendRequestGetBlockList (String buildingId, BaseCallback callback_);
    void sendRequestGetFloorList (String buildingId, BaseCallback callback_);
    void sendRequestGetFilterApartmentList (Map<String, String> params, BaseCallback callback_);
    void sendRequestGetFilterApartmentInfoList (Map<String, String> params, BaseCallback callback_);
    /**
     * Sends a list of ApartmentParameter objects, the only typed list of request objects besides
     * the product list.
     */
    void sendRequestUpdateApartmentInfoList (List<ApartmentParameter> params, BaseCallback callback_);
    void sendRequestGeLandingLink(Map<String,String> params, BaseCallback callback_);
    /**
     * The two deep-link requests share the plain map-plus-callback shape of the landing-link
     * request above.
     */
    void sendRequestGetDeepLinkMomo(Map<String,String> params, BaseCallback callback_);
    void sendRequestGetDeepLinkSmartPay(Map<String,String> params, BaseCallback callback_);

    /**
     * Uses the same plain map-plus-callback shape as most requests here.
     */
    void getBidvUrl(Map<String,String> params, BaseCallback callback);
}
