/*
 * Declares the remote calls the app can make, each returning an RxJava Single that emits either
 * one result or one error. Most calls take a map of string request parameters and return an
 * untyped Single, so callers must cast what it emits. Some calls declare their response types
 * instead. A few send files, a JSON object or lists in place of, or beside, the map. The interface
 * is package-private, so only types in this package can implement or reference it.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote;

import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.StringRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RenreRenInfo;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ApartmentParameter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.DistributorModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.FeesSummary;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.MomoInfo;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Order;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.PaymentNoticeDetailItem;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;

interface RemoteSource {

    /**
     * The result is untyped, so its emitted class is set only by the implementation; check the
     * call sites' casts before changing it.
     */
    Single login(Map<String, String> params);


    Single logout(Map<String, String> params);

    Single register(Map<String, String> params);

    Single check_login(Map<String, String> params);

    Single registerVendor(Map<String, String> params);

    /**
     * Takes no parameters, unlike the account calls around it.
     */
    Single getCaptcha();

    Single search_subject(Map<String, String> params);

    Single get_anwser_list(Map<String, String> params);

    Single get_all_banner(Map<String, String> params);

    Single history_orders(Map<String, String> params);

    Single order_product(Map<String, String> params);

    Single lastest_orders(Map<String, String> params);

    Single get_product_details(Map<String, String> params);

    Single get_categories(Map<String, String> params);

    Single accept_order(Map<String, String> params);

    Single get_pm_questions(Map<String, String> params);

    Single get_my_questions(Map<String, String> params);

    Single add_new_question(Map<String, String> params);

    Single add_new_answer(Map<String, String> params);

    /**
     * Sends files keyed by string and passes the building id as a separate argument rather than
     * inside a parameter map; the Single emits a StringRespond.
     */
    Single<StringRespond> addNewImageQuestion(Map<String, File> fileParams, String buildingId);

    /**
     * Has the same upload shape as addNewImageQuestion, but the extra string is the question id.
     */
    Single<StringRespond> requestAddImageAnswer(Map<String, File> fileParams, String questionId);

    Single get_question_details(Map<String, String> params);

    Single users_account_info(Map<String, String> params);

    Single update_profile(Map<String, String> params);

    /**
     * The avatar upload takes only the file map, with no separate id argument.
     */
    Single<StringRespond> requestUpdateAvatar(Map<String, File> fileParams);

    Single get_notification_list(Map<String, String> params);

    Single get_count_unread_notifications(Map<String, String> params);


    /**
     * The only call here that takes a JSONObject instead of a string map.
     */
    Single read_notification(JSONObject params);

    Single get_rating_products(Map<String, String> params);

    Single rating_product(Map<String, String> params);

    Single get_current_rating(Map<String, String> params);

    Single get_public_question(Map<String, String> params);

    Single public_question(Map<String, String> params);

    Single update_phone_token(Map<String, String> params);

    Single change_password(Map<String, String> params);

    Single forgot_password(Map<String, String> params);

    Single get_all_building(Map<String, String> params);

    /**
     * Answer ids travel as a separate list of integers alongside the map.
     */
    Single public_answer_list(Map<String, String> params, List<Integer> answer_ids);

    Single getBuildingContact(Map<String, String> params);

    Single history_orders_multi_product(Map<String, String> params);

    Single getOrderDetail(Map<String, String> params);

    Single<PaymentNoticeDetailItem.PaymentNoticeDetailRespond> requestGetFeeDetail(Map<String, String> params);

    Single<StringRespond> getUrl(Map<String, String> params);

    Single<StringRespond> getBidvUrl(Map<String, String> params);

    Single<MomoInfo.MomoRespond> sendRequestGetDeepLinkMomo(Map<String, String> params);

    Single<RenreRenInfo.RenreRenRespond> sendRequestGeLandingLink(Map<String, String> params);

    Single<StringRespond> sendRequestGetDeepLinkSmartPay(Map<String, String> params);

    Single<FeesSummary.FeesSummaryRespond> getPaymentNotice(Map<String, String> params);

    Single<Notification.NotificationRespond> get_notification_detail(Map<String, String> params);

    /**
     * Cart products are passed as a list beside the map, and the Single emits an
     * Order.OrderRespond.
     */
    Single<Order.OrderRespond> order_multi_product(Map<String, String> params, List<Product> cartModelList);

    Single<DistributorModel> search_distributors(Map<String, String> params);


    /**
     * Takes only a list of ApartmentParameter entries, with no parameter map.
     */
    Single<StringRespond> sendRequestUpdateApartmentInfo(List<ApartmentParameter> params);

    /**
     * The block and floor lookups both take the building id as an int.
     */
    Single<Filter.FloorModel> sendRequestGetFloorList(int buildingId);

    Single<Filter.DistrictModel> sendRequestGetDistrictList(Map<String, String> params);

    Single<Filter.BlockModel> sendRequestGetBlockList(int buildingId);

    /**
     * The project and province lists take no arguments at all.
     */
    Single<Filter.ProjectModel> sendRequestGetProjectList();

    Single<Filter.ApartmentModel> sendRequestGetFilterApartmentList(Map<String, String> params);

    Single<ApartmentParameter.ApartmentParameterModel> sendRequestGetFilterApartmentInfoList(Map<String, String> params);

    Single<Filter.ProvinceModel> sendRequestGetProvinceList();
}
