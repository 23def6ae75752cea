/*
 * Implements the DataSource contract by forwarding every call to RemoteRepository and returning
 * the RxJava Single it gets back. No mapping, caching, retry or scheduler switching is added at
 * this layer. The caller chooses threads and handles errors when it subscribes. Parameter maps,
 * files and lists are passed through as given, so their keys and contents must already match what
 * RemoteRepository expects. Several methods forward to a remote method with a different name,
 * which matters when tracing a call from the UI to the network.
 */
package brinodex.com.vn.brinodex_resident_android.data;

import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import brinodex.com.vn.brinodex_resident_android.data.local.LocalRepository;
import brinodex.com.vn.brinodex_resident_android.data.remote.RemoteRepository;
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

public class DataRepository implements DataSource {
	private RemoteRepository remoteRepository;
	private LocalRepository localRepository;

	/**
	 * Dagger supplies both repositories through DataRepository_Factory. The instances are stored
	 * as given, and the constructor performs no validation or setup.
	 */
	@Inject
	public DataRepository(RemoteRepository remoteRepository, LocalRepository localRepository) {
		this.remoteRepository = remoteRepository;
		this.localRepository = localRepository;
	}

	@Override
	public Single<StringRespond> requestCaptcha() {
		// Takes no parameters and returns the remote Single unchanged, so a failed captcha fetch
		// surfaces as an error to the subscriber.
		return remoteRepository.getCaptcha();
	}

	@Override
	public Single<Building.BuildingInfoRespond> getBuildingContact(Map<String, String> map) {
		return this.remoteRepository.getBuildingContact(map);
	}

	@Override
	public Single<BuildingModel> get_all_building(Map<String, String> s) {
		// The map is handed over untouched. An empty map sends a request with no query values
		// rather than being rejected here.
		return this.remoteRepository.get_all_building(s);
	}

	@Override
	public Single<BannerModel> get_banner(Map<String, String> s) {
		// Forwards to get_all_banner, not a method named get_banner.
		return this.remoteRepository.get_all_banner(s);
	}

	@Override
	public Single<User.UserRespond> register(Map<String, String> s) {
		return this.remoteRepository.register(s);
	}
	/**
	 * Forwards to check_login. The snake_case name on the remote side is the one to search for
	 * when following this call.
	 */
	public Single<User.UserRespond> checkLogin(Map<String, String> s){
		return remoteRepository.check_login(s);
	}
	public Single<User.UserRespond> login(Map<String, String> s){
		return remoteRepository.login(s);
	}
	/**
	 * Both logout and change_password resolve to ERespond, which carries no user data, unlike
	 * login and register, which return User.UserRespond.
	 */
	public Single<ERespond> logout(Map<String, String> s){
		return remoteRepository.logout(s);
	}
	public Single<ERespond> change_password(Map<String, String> s){
		return remoteRepository.change_password(s);
	}

	@Override
	public Single<User.UserRespond> get_profile(Map<String, String> s) {
		// get_profile and user_account_info both call users_account_info with the same map, so the
		// two methods return the same kind of request.
		return remoteRepository.users_account_info(s);
	}

	@Override
	public Single<ERespond> forgot_password(Map<String, String> s) {
		return remoteRepository.forgot_password(s);
	}

	@Override
	public Single<User.UserRespond> user_account_info(Map<String, String> s){
		return this.remoteRepository.users_account_info(s);
	}
	/**
	 * The phone-token update and profile update both resolve to User.UserRespond, so a caller can
	 * refresh its stored user from the reply.
	 */
	public Single<User.UserRespond> update_phone_token(Map<String, String> s){
		return this.remoteRepository.update_phone_token(s);
	}
	public Single<User.UserRespond> update_profile(Map<String, String> s){
		return this.remoteRepository.update_profile(s);
	}
	public Single<ERespond> registerVendor(Map<String, String> s){
		return this.remoteRepository.registerVendor(s);
	}

	@Override
	public Single<CategoryModel> get_categories(Map<String, String> map) {
		return this.remoteRepository.get_categories(map);
	}
	@Override
	public Single<ProductModel> search_products(Map<String, String> s){
		// Forwards to search_subject, despite the products-oriented name on this side.
		return this.remoteRepository.search_subject(s);
	}

	@Override
	public Single<Product.ProductRespond> get_product_details(Map<String, String> s) {
		return this.remoteRepository.get_product_details(s);
	}
	public Single<RatingProductModel> get_rating_products(Map<String, String> s){
		return this.remoteRepository.get_rating_products(s);
	}
	public Single<RatingProduct.RatingProductRespond> rating_product(Map<String, String> s){
		return remoteRepository.rating_product(s);
	}
	public Single<Product.ProductRespond> get_current_rating(Map<String, String> s){
		return remoteRepository.get_current_rating(s);
	}
	public Single<Order.OrderRespond> lastest_orders(Map<String, String> s){
		return remoteRepository.lastest_orders(s);
	}
	public Single<Order.OrderRespond> order_product(Map<String, String> s){
		return remoteRepository.order_product(s);
	}

	/**
	 * The only order call that takes a product list next to the parameter map. Both are forwarded
	 * unchanged, so an empty list reaches the remote layer as is.
	 */
	@Override
	public Single<Order.OrderRespond> order_multi_product(Map<String, String> params, List<Product> products) {
		return remoteRepository.order_multi_product(params, products);
	}

	public Single<OrderModel> history_orders(Map<String, String> s){
		return remoteRepository.history_orders(s);
	}

	@Override
	public Single<HistoryModel> history_orders_multi_product(Map<String, String> s) {
		return remoteRepository.history_orders_multi_product(s);
	}

	/**
	 * The map parameter keeps its generic name here, and its required keys are set by the remote
	 * layer, not checked in this class.
	 */
	@Override
	public Single<History.HistoryRespond> getOrderDetail(Map<String, String> stringStringMap) {
		return remoteRepository.getOrderDetail(stringStringMap);
	}

	public Single<ERespond> accept_order(Map<String, String> s){
		return remoteRepository.accept_order(s);
	}
	public Single<NotificationModel> get_notification_list(Map<String, String> s){
		return remoteRepository.get_notification_list(s);
	}
	/**
	 * Unlike its neighbours, this method takes a JSONObject body instead of a string map and
	 * passes the same object on.
	 */
	public Single<ERespond> read_notification(JSONObject so){
		return remoteRepository.read_notification(so);
	}
	public Single<NumberRespond> get_count_unread_notifications(Map<String, String> s){
		return remoteRepository.get_count_unread_notifications(s);
	}
	/**
	* FAQ
	 * */
	public Single<QuestionModel> get_public_question(Map<String, String> s){
		return remoteRepository.get_public_question(s);
	}
	public Single<QuestionModel> get_my_questions(Map<String, String> s){
		return remoteRepository.get_my_questions(s);
	}
	public Single<QuestionModel> get_pm_questions(Map<String, String> s){
		return remoteRepository.get_pm_questions(s);
	}
	public Single<Question.QuestionRespond> public_question(Map<String, String> s){
		return remoteRepository.public_question(s);
	}
	/**
	 * Passes the id list next to the map without copying it, so later changes to the list by the
	 * caller may affect a request not yet built.
	 */
	public Single<ERespond> public_answer_list(Map<String, String> s, List<Integer> ids){
		return remoteRepository.public_answer_list(s,ids);
	}
	public Single<Question.QuestionRespond> get_question_details(Map<String, String> s){
		return remoteRepository.get_question_details(s);
	}
	public Single<Question.QuestionRespond> add_new_question(Map<String, String> s){
		return remoteRepository.add_new_question(s);
	}
	/**
	 * Forwards to get_anwser_list. The spelling is the same on both sides, so renaming either side
	 * breaks the other.
	 */
	public Single<AnswerModel> get_anwser_list(Map<String, String> s){
		return remoteRepository.get_anwser_list(s);
	}
	public Single<Answer.AnswerRespond> add_new_answer(Map<String, String> s){
		return remoteRepository.add_new_answer(s);
	}
	public Single<Notification.NotificationRespond> get_notification_detail(Map<String, String> s){
		return remoteRepository.get_notification_detail(s);
	}

	public Single<FeesSummary.FeesSummaryRespond> getPaymentNotice(Map<String, String> params) {
		return this.remoteRepository.getPaymentNotice(params);
	}

	@Override
	public Single<PaymentNoticeDetailItem.PaymentNoticeDetailRespond> requestGetFeeDetail(Map<String, String> params) {
		return remoteRepository.requestGetFeeDetail(params);
	}

	@Override
	public Single<DistributorModel> search_distributors(Map<String, String> map) {
		return remoteRepository.search_distributors(map);
	}

	/**
	 * Each payment helper below returns a StringRespond except the Momo request, which yields
	 * MomoInfo.MomoRespond. All simply delegate with the caller's map.
	 */
	@Override
	public Single<StringRespond> getUrl(Map<String, String> params) {
		return remoteRepository.getUrl(params);
	}

	@Override
	public Single<StringRespond> requestGetBidvUrl(Map<String, String> params) {
		// Forwards to getBidvUrl, so the remote method name differs from this one.
		return remoteRepository.getBidvUrl(params);
	}

	@Override
	public Single<MomoInfo.MomoRespond> sendRequestGetDeepLinkMomo(Map<String, String> params) {
		return remoteRepository.sendRequestGetDeepLinkMomo(params);
	}

	@Override
	public Single<StringRespond> sendRequestGetDeepLinkSmartPay(Map<String, String> params) {
		return remoteRepository.sendRequestGetDeepLinkSmartPay(params);
	}

	@Override
	public Single<RenreRenInfo.RenreRenRespond> sendRequestGeLandingLink(Map<String, String> params) {
		return remoteRepository.sendRequestGeLandingLink(params);
	}

	@Override
	public Single<StringRespond> requestUpdateAvatar(Map<String, File> files) {
		return remoteRepository.requestUpdateAvatar(files);
	}

	@Override
	public Single<StringRespond> requestAddImageAnswer(Map<String, File> files, String id) {
		return remoteRepository.requestAddImageAnswer(files, id);
	}

	@Override
	public Single<StringRespond> sendRequestAddNewImageQuestion(Map<String, File> files, String id) {
		// Forwards to addNewImageQuestion, and the id string is passed through unchanged.
		return remoteRepository.addNewImageQuestion(files, id);
	}

	@Override
	public Single<Filter.ProvinceModel> sendRequestGetProvinceList() {
		return remoteRepository.sendRequestGetProvinceList();
	}

	@Override
	public Single<Filter.DistrictModel> sendRequestGetDistrictList(Map<String, String> params) {
		return remoteRepository.sendRequestGetDistrictList(params);
	}

	@Override
	public Single<Filter.ProjectModel> sendRequestGetProjectList() {
		return remoteRepository.sendRequestGetProjectList();
	}

	@Override
	public Single<Filter.BlockModel> sendRequestGetBlockList(int id) {
		return remoteRepository.sendRequestGetBlockList(id);
	}

	@Override
	public Single<Filter.FloorModel> sendRequestGetFloorList(int id) {
		return remoteRepository.sendRequestGetFloorList(id);
	}

	@Override
	public Single<Filter.ApartmentModel> sendRequestGetFilterApartmentList(Map<String, String> params) {
		return remoteRepository.sendRequestGetFilterApartmentList(params);
	}

	@Override
	public Single<ApartmentParameter.ApartmentParameterModel> sendRequestGetFilterApartmentInfoList(Map<String, String> params) {
		return remoteRepository.sendRequestGetFilterApartmentInfoList(params);
	}

	@Override
	public Single<StringRespond> sendRequestUpdateApartmentInfo(List<ApartmentParameter> list) {
		return remoteRepository.sendRequestUpdateApartmentInfo(list);
	}
}
