/*
 * Declares the full set of backend operations DataRepository exposes. Each returns an RxJava
 * Single that emits one parsed response or an error. Because the interface is package-private,
 * only code in this data package can name it, and callers elsewhere depend on DataRepository
 * directly. Most operations take a Map<String, String> of request values. The exceptions are the
 * no-argument lookups, the int-id lookups, a JSONObject body, id and product lists, file maps for
 * uploads and an ApartmentParameter list for the apartment update.
 */
package brinodex.com.vn.brinodex_resident_android.data;

import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.NumberRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.StringRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RenreRenInfo;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Answer;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.AnswerModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ApartmentParameter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.BannerModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Building;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.BuildingModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CategoryModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.DistributorModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.FeesSummary;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.HistoryModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.MomoInfo;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.NotificationModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Order;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.OrderModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.PaymentNoticeDetailItem;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ProductModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.QuestionModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RatingProduct;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RatingProductModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;

/**
 * Adding a method here forces DataRepository to implement it, because it is the implementation
 * shown for this interface.
 */
interface DataSource {
	/**
	 * The only member besides the province and project lookups that takes no parameters at all.
	 */
	Single<StringRespond> requestCaptcha();
	Single<Building.BuildingInfoRespond> getBuildingContact(Map<String, String> transmitMap);
	Single<BuildingModel> get_all_building(Map<String, String> map);
	Single<BannerModel> get_banner(Map<String, String> map);
	Single<User.UserRespond> register(Map<String, String> map);
	/**
	 * login, checkLogin and register all resolve to User.UserRespond, while logout and
	 * change_password resolve to the plainer ERespond.
	 */
	Single<User.UserRespond> login(Map<String, String> map);
	Single<User.UserRespond> checkLogin(Map<String, String> map);
	Single<ERespond>logout(Map<String, String> map);
	Single<ERespond>change_password(Map<String, String> map);
	/**
	 * Declared alongside user_account_info with the same parameter and return types, so callers
	 * can use either one.
	 */
	Single<User.UserRespond> get_profile(Map<String, String> map);
	Single<ERespond> forgot_password(Map<String, String> map);
	Single<User.UserRespond>user_account_info(Map<String, String> map);
	Single<User.UserRespond> update_phone_token(Map<String, String> map);
	Single<User.UserRespond> update_profile(Map<String, String> map);
	Single<ERespond> registerVendor(Map<String, String> map);

	Single<CategoryModel> get_categories(Map<String, String> stringStringMap);

	Single<ProductModel> search_products(Map<String, String> stringStringMap);

	Single<Product.ProductRespond> get_product_details(Map<String, String> stringStringMap);

	Single<RatingProductModel> get_rating_products(Map<String, String> stringStringMap);

	Single<RatingProduct.RatingProductRespond> rating_product(Map<String, String> stringStringMap);

	Single<Product.ProductRespond> get_current_rating(Map<String, String> stringStringMap);

	Single<Order.OrderRespond> lastest_orders(Map<String, String> stringStringMap);

	Single<Order.OrderRespond> order_product(Map<String, String> stringStringMap);

	/**
	 * The only order operation that also takes a List<Product>, next to the usual parameter map.
	 */
	Single<Order.OrderRespond> order_multi_product(Map<String, String> params, List<Product> products);

	Single<OrderModel> history_orders(Map<String, String> stringStringMap);

	Single<HistoryModel> history_orders_multi_product(Map<String, String> stringStringMap);

	Single<History.HistoryRespond> getOrderDetail(Map<String, String> stringStringMap);

	Single<ERespond> accept_order(Map<String, String> stringStringMap);

	Single<NotificationModel> get_notification_list(Map<String, String> stringStringMap);

	/**
	 * The body type here is a JSONObject, not a map, so callers must build the JSON themselves.
	 */
	Single<ERespond> read_notification(JSONObject so);

	/**
	 * Resolves to a NumberRespond, unlike the other notification calls, which return notification
	 * types.
	 */
	Single<NumberRespond> get_count_unread_notifications(Map<String, String> stringStringMap);

	Single<QuestionModel> get_public_question(Map<String, String> stringStringMap);

	Single<QuestionModel> get_my_questions(Map<String, String> stringStringMap);

	Single<QuestionModel> get_pm_questions(Map<String, String> stringStringMap);

	Single<Question.QuestionRespond> public_question(Map<String, String> stringStringMap);

	/**
	 * Takes a list of Integer ids alongside the map, and the list may hold duplicates or be empty,
	 * since nothing here constrains it.
	 */
	Single<ERespond> public_answer_list(Map<String, String> stringStringMap, List<Integer> ids);

	Single<Question.QuestionRespond> get_question_details(Map<String, String> stringStringMap);

	Single<Question.QuestionRespond> add_new_question(Map<String, String> stringStringMap);

	Single<AnswerModel> get_anwser_list(Map<String, String> stringStringMap);

	Single<Answer.AnswerRespond> add_new_answer(Map<String, String> stringStringMap);

	Single<Notification.NotificationRespond> get_notification_detail(Map<String, String> stringStringMap);

	Single<FeesSummary.FeesSummaryRespond> getPaymentNotice(Map<String, String> params);

	Single<PaymentNoticeDetailItem.PaymentNoticeDetailRespond> requestGetFeeDetail(Map<String, String> params);

	Single<DistributorModel> search_distributors(Map<String, String> params);

	/**
	 * getUrl, requestGetBidvUrl and the SmartPay call share the StringRespond result type. The
	 * Momo and landing-link calls each have their own response type.
	 */
	Single<StringRespond> getUrl(Map<String, String> params);

	Single<StringRespond> requestGetBidvUrl(Map<String, String> params);

	Single<MomoInfo.MomoRespond> sendRequestGetDeepLinkMomo(Map<String, String> params);

	Single<StringRespond> sendRequestGetDeepLinkSmartPay(Map<String, String> params);

	Single<RenreRenInfo.RenreRenRespond> sendRequestGeLandingLink(Map<String, String> params);

	/**
	 * Upload operations key each File by a string name. The two that also take an id string attach
	 * the files to that record.
	 */
	Single<StringRespond> requestUpdateAvatar(Map<String, File> files);

	Single<StringRespond> requestAddImageAnswer(Map<String, File> files, String id);

	Single<StringRespond> sendRequestAddNewImageQuestion(Map<String, File> files, String id);

	Single<Filter.ProvinceModel> sendRequestGetProvinceList();

	Single<Filter.DistrictModel> sendRequestGetDistrictList(Map<String, String> params);

	Single<Filter.ProjectModel> sendRequestGetProjectList();

	/**
	 * Block and floor lookups take a primitive int id, so a missing id cannot be passed as null.
	 */
	Single<Filter.BlockModel> sendRequestGetBlockList(int id);

	Single<Filter.FloorModel> sendRequestGetFloorList(int id);

	Single<Filter.ApartmentModel> sendRequestGetFilterApartmentList(Map<String, String> params);

	Single<ApartmentParameter.ApartmentParameterModel> sendRequestGetFilterApartmentInfoList(Map<String, String> params);

	/**
	 * Takes the list itself as the request payload, unlike the filter queries, which take string
	 * maps.
	 */
	Single<StringRespond> sendRequestUpdateApartmentInfo(List<ApartmentParameter> requestBody);
}
