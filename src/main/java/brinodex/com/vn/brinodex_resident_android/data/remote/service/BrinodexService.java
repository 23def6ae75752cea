/*
 * Declares the app's HTTP API as a Retrofit interface: each method describes one request and
 * returns an unstarted Call, which the caller runs once with enqueue or execute, or clones to run
 * again. Paths without a leading slash resolve against the path of the Retrofit instance's base
 * URL, and Retrofit requires that URL to end in a slash. Most methods take a prebuilt RequestBody
 * that is sent unchanged, so field names and content type are set by callers, not here.
 * Authenticated methods take the Authorization header value verbatim, and Retrofit omits the
 * header when that value is null. Responses are parsed into the wrapper types by the instance's
 * converter.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.service;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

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

public interface BrinodexService {


    /**
     * Plain GET with neither body nor token, so it needs no stored session; the result arrives in
     * the StringRespond wrapper.
     */
    @GET("api/user/captcha")
    Call<StringRespond> getCaptcha();

    // AUTHORIZATION API
    @POST("api/user/login")
    Call<User.UserRespond> login(@Body RequestBody fields);


    /**
     * Like login, register sends no Authorization header; all account data sits in the body.
     */
    @POST("api/user/register")
    Call<User.UserRespond> register(@Body RequestBody fields);


    /**
     * Sends both the body and the token; the header value goes out exactly as passed, so any
     * scheme prefix must already be part of the string.
     */
    @POST("api/user/logout")
    Call<ERespond> logout(@Body RequestBody fields,
                          @Header("Authorization") String token
    );

    /**
     * Sent without a token; the body alone carries whatever identifies the account.
     */
    @POST("api/user/forgot-password")
    Call<ERespond> forgot_password(@Body RequestBody fields
    );

    /**
     * Unlike forgot_password, this call takes the token of the signed-in session as well as the
     * body.
     */
    @POST("api/user/change-password")
    Call<ERespond> change_password(@Body RequestBody fields,
                                   @Header("Authorization") String token
    );


    @POST("api/common/get-project-list")
    Call<Filter.ProjectModel> getProjectList();

    /**
     * Same shape as getProjectList: POST, empty body, no token.
     */
    @POST("api/common/get-province-list")
    Call<Filter.ProvinceModel> getProvinceList();

    /**
     * Unlike the province list, this call takes a body, so callers put their filter fields there.
     */
    @POST("api/common/get-district-list")
    Call<Filter.DistrictModel> getDistrictList(@Body RequestBody fields);

    /**
     * building_id is a primitive int, so it is always added to the query and cannot be left out;
     * passing 0 sends ?building_id=0.
     */
    @GET("api/common/get-list-block")
    Call<Filter.BlockModel> get_list_block(@Query("building_id") int buildingId
    );

    /**
     * Same query rule as get_list_block: the int is always sent.
     */
    @GET("api/common/get-list-floor")
    Call<Filter.FloorModel> get_list_floor(@Query("building_id") int buildingId
    );

    @POST("api/common/list-filter-apartment")
    Call<Filter.ApartmentModel> getFilterApartmentList(@Body RequestBody fields);

    /**
     * Sends apartment data with no Authorization header; the body is all the server receives from
     * this call.
     */
    @POST("api/common/update-apartment-information")
    Call<StringRespond> updateApartmentInfo(@Body RequestBody fields);

    @POST("api/common/list-filter-apartment-information")
    Call<ApartmentParameter.ApartmentParameterModel> getFilterApartmentInfoList(@Body RequestBody fields);

    /**
     * Returns the same UserRespond as login, but carries the stored token in the header alongside
     * the body.
     */
    @POST("api/user/check-login")
    Call<User.UserRespond> check_login (@Body RequestBody fields,
                                        @Header("Authorization") String token
    );

    @POST("api/user/update-phone-token")
    Call<User.UserRespond> update_phone_token (@Body RequestBody fields,
                                               @Header("Authorization") String token
    );

    @POST("api/user/update-profile")
    Call<User.UserRespond> update_profile (@Body RequestBody fields,
                                           @Header("Authorization") String token
    );

    /**
     * Multipart upload: the file part has no name in its annotation, so it must already carry its
     * form-data name and file name, as MultipartBody.Part.createFormData sets them; userId becomes
     * its own part through the instance's converter. No Authorization header is sent.
     */
    @Multipart
    @POST("api/user/upload-avatar")
    Call<StringRespond> updateAvatar(@Part MultipartBody.Part file, @Part("userId") int userId);


    //---------------------------------------------------------------------


    // PRODUCT API

    @POST("api/product/get-categories")
    Call<CategoryModel> get_categories (@Body RequestBody fields
    );

    /**
     * Like get_categories, sends only the body with no token.
     */
    @POST("api/product/get-distributors")
    Call<DistributorModel> get_distributors (@Body RequestBody fields
    );

    @POST("api/product/get-rating-products")
    Call<RatingProductModel> get_rating_products (@Body RequestBody fields
    );

    /**
     * The id fills the {product_id} segment, so 42 gives api/product/get-product-details/42.
     */
    @GET("api/product/get-product-details/{product_id}")
    Call<Product.ProductRespond> get_product_details(@Path("product_id") int productId,
                                                               @Header("Authorization") String token
    );

    // ORDER API
    @POST("api/product/search-products")
    Call<ProductModel> search_subject(@Body RequestBody fields,
                                          @Header("Authorization") String token
    );

    /**
     * The single-product order goes out with the token, while order_multi_product below sends only
     * the body.
     */
    @POST("api/order/order-product")
    Call<Order.OrderRespond> order_product(@Body RequestBody fields,
                                           @Header("Authorization") String token);

    /**
     * Returns the same OrderRespond wrapper as order_product.
     */
    @POST("api/order/order-multi-product")
    Call<Order.OrderRespond> order_multi_product(@Body RequestBody fields
    );

    /**
     * userId fills the path, so the list is selected by URL rather than by body; the token goes in
     * the header.
     */
    @GET("api/order/latest-orders/{userId}")
    Call<Order.OrderRespond> lastest_orders(@Path("userId") int userId,
                                            @Header("Authorization") String token
    );

    @POST("api/order/history-orders")
    Call<OrderModel> history_orders (@Body RequestBody fields,
                                     @Header("Authorization") String token
    );

    /**
     * Returns HistoryModel rather than the OrderModel of history_orders, and sends no token.
     */
    @POST("api/order/history-orders-multi-product")
    Call<HistoryModel> history_orders_multi_product (@Body RequestBody fields);


    /**
     * The only PUT request in this interface; everything apart from the token travels in the body.
     */
    @PUT("api/order/change-order-status")
    Call<ERespond> accept_order(@Body RequestBody fields,
                                @Header("Authorization") String token
    );

    /**
     * Detail comes back as History.HistoryRespond and is requested without a token.
     */
    @POST("api/order/order-detail")
    Call<History.HistoryRespond> order_detail (@Body RequestBody fields);

    @POST("api/product/rating-product")
    Call<RatingProduct.RatingProductRespond> rating_product (@Body RequestBody fields,
                                                             @Header("Authorization") String token
    );

    /**
     * Sits under the api/user path yet returns Product.ProductRespond; the product id fills the
     * path segment.
     */
    @GET("api/user/get_current-rating/{product_id}")
    Call<Product.ProductRespond> get_current_rating (@Path("product_id") int productId,
                                                      @Header("Authorization") String token
    );
    // -----------------------------------------------------------

    // Accountant API

    @POST("api/commercial/get-all-banner")
    Call<BannerModel> get_all_banner (@Header("Authorization") String token,
                                      @Body RequestBody fields
    );

    /**
     * Pairs with getPaymentNoticeDetail below: this call returns the FeesSummaryRespond wrapper,
     * the other returns PaymentNoticeDetailRespond; both send body then token.
     */
    @POST("api/payment/get-paymentnotice-master")
    Call<FeesSummary.FeesSummaryRespond> getPaymentNotice (@Body RequestBody fields,
                                                           @Header("Authorization") String token
    );

    @POST("api/payment/get-paymentnotice-detail")
    Call<PaymentNoticeDetailItem.PaymentNoticeDetailRespond> getPaymentNoticeDetail (@Body RequestBody fields,
                                                                                     @Header("Authorization") String token
    );

    //-----------------------------------------------------------
    // Building API
    @GET("api/building/get-all")
    Call<BuildingModel> get_all_building(@Header("Authorization") String token
    );

    /**
     * Parameter order is token first, then body, as in get_all_banner and the reverse of most
     * methods here.
     */
    @POST("api/building/get-building-contact")
    Call<Building.BuildingInfoRespond> getBuildContact(@Header("Authorization") String token,
                                                       @Body RequestBody fields
    );

    /**
     * The three question list calls share QuestionModel as result and all take body plus token;
     * only the path differs.
     */
    @POST("api/question/get-pm-questions")
    Call<QuestionModel> get_pm_questions(@Body RequestBody fields,
                                        @Header("Authorization") String token
    );

    @POST("api/question/get-public-questions")
    Call<QuestionModel> get_public_question(@Body RequestBody fields,
                                            @Header("Authorization") String token
    );

    @POST("api/question/get-my-questions")
    Call<QuestionModel> get_my_questions(@Body RequestBody fields,
                                         @Header("Authorization") String token
    );

    /**
     * Adding, publishing and reading one question all return Question.QuestionRespond.
     */
    @POST("api/question/add-new-question")
    Call<Question.QuestionRespond> add_new_question(@Body RequestBody fields,
                                                    @Header("Authorization") String token
    );

    @POST("api/question/public-question")
    Call<Question.QuestionRespond> public_question(@Body RequestBody fields,
                                                   @Header("Authorization") String token
    );

    @POST("api/question/get-question-details")
    Call<Question.QuestionRespond> get_question_details(@Body RequestBody fields,
                                                        @Header("Authorization") String token
    );

    @POST("api/question/add-new-answer")
    Call<Answer.AnswerRespond> add_new_answer(@Body RequestBody fields,
                                              @Header("Authorization") String token
    );

    @POST("api/question/get-answer-list")
    Call<AnswerModel> get_anwser_list(@Body RequestBody fields,
                                      @Header("Authorization") String token
    );

    /**
     * Returns only the bare ERespond status, with no answer data.
     */
    @POST("api/question/public-answer-list")
    Call<ERespond> public_answer_list(@Body RequestBody fields,
                                      @Header("Authorization") String token
    );


    /**
     * The unread count comes back inside a NumberRespond wrapper.
     */
    @POST("api/user/get-count-unread-notifications")
    Call<NumberRespond> get_count_unread_notifications(@Body RequestBody fields,
                                                       @Header("Authorization") String token
    );
    @POST("api/user/get-notification-list")
    Call<NotificationModel> get_notification_list(@Body RequestBody fields,
                                                  @Header("Authorization") String token
    );

    @POST("api/user/get-notification-details")
    Call<Notification.NotificationRespond> get_notification_details(@Body RequestBody fields,
                                                                    @Header("Authorization") String token
    );

    /**
     * Returns only the ERespond status, not the notification itself.
     */
    @POST("api/user/read-notification")
    Call<ERespond> read_notification(@Body RequestBody fields,
                                     @Header("Authorization") String token
    );

    /**
     * userId fills the path segment; the token goes in the header.
     */
    @GET("api/user/user-account-info/{userId}")
    Call<User.UserRespond> user_account_info(@Path("userId") int userId,
                                             @Header("Authorization") String token
    );

    @POST("api/user/register_vendor")
    Call<ERespond> register_vendor(@Body RequestBody fields,
                                   @Header("Authorization") String token
    );
    /**
     * This call and the other payment URL and deep-link calls below send no Authorization header,
     * so every parameter they need must be in the body.
     */
    @POST("api/vnpay/vpcpay")
    Call<StringRespond> getUrl(@Body RequestBody fileds);




    /**
     * The result is parsed into the MomoRespond wrapper, not a plain string like getUrl.
     */
    @POST("api/momo/send-request")
    Call<MomoInfo.MomoRespond> getDeepLinkMomo(@Body RequestBody fileds);

    @POST("api/renreren/renreren_send_request")
    Call<RenreRenInfo.RenreRenRespond> getDeepLinkRenreRen(@Body RequestBody fileds);

    /**
     * The leading slash makes this path resolve against the host root, dropping any path segments
     * of the base URL. The request therefore goes to whatever host the service was built with.
     * Fields are form-encoded, and a null value is left out. The response maps straight to
     * RenreRenInfo, not to the RenreRenRespond wrapper that getDeepLinkRenreRen uses.
     */
    @FormUrlEncoded
    @POST("/pay/get_landing_url")
    Call<RenreRenInfo> getLandingUrl(
            @Field("app_id") String app_id,
            @Field("app_key") String app_key,
            @Field("order_id") String order_id,
            @Field("source") String source,
            @Field("return_url") String return_url);

    /**
     * Same multipart layout as updateAvatar, with building_id added as a third part; both ints
     * pass through the instance's converter.
     */
    @Multipart
    @POST("api/question/add-new-img-question")
    Call<StringRespond> addNewImageQuestion(@Part MultipartBody.Part file,
                                            @Part("userId") int userId,
                                            @Part("building_id") int buildingId);

    /**
     * As addNewImageQuestion, but the second int part is question_id.
     */
    @Multipart
    @POST("api/question/add-new-img-answer")
    Call<StringRespond> add_new_img_answer(@Part MultipartBody.Part file,
                                            @Part("userId") int userId,
                                            @Part("question_id") int questionId);

    @POST("api/brinodex/smartpay/send-request")
    Call<StringRespond> getDeepLinkSmartPay(@Body RequestBody fileds);

    /**
     * Sends the body unchanged with no token and returns a StringRespond.
     */
    @POST("api/brinodex/get-payment-url")
    Call<StringRespond> getBidvUrl(@Body RequestBody body);

}
