/*
 * Implements RemoteSource by turning each backend endpoint into a cold RxJava Single whose work
 * runs when it is subscribed. Each public method follows the same steps. It installs a
 * process-wide RxJava error handler and checks connectivity. It then builds a JSON or multipart
 * body from the caller's arguments, often adding the stored user's id from the App singleton, and
 * passes the Retrofit Call from a fresh BrinodexService proxy to processCall. processCall executes
 * the Call synchronously and reduces the result to a ServiceResponse holding a status code and
 * data. An exact 200 becomes onSuccess with the data cast to the endpoint's result type. Any other
 * status either fails with NetworkErrorException or is parsed from the error body and still
 * emitted through onSuccess, depending on the method.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote;

import android.accounts.NetworkErrorException;
import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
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
import brinodex.com.vn.brinodex_resident_android.data.remote.service.BrinodexService;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.Constants;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class RemoteRepository implements RemoteSource {
    private static final String BASE_URL = System.getProperty("brinodex.server", "https://resident-api.example") + "/";
    /**
     * Log tag for the global RxJava error handler that every public method installs. That handler
     * records errors RxJava could not deliver to any subscriber.
     */
    private final String UNDELIVERABLE_EXCEPTION_TAG = "UNDELIVERABLE_EXCEPTION";
    /**
     * Set only by the injecting constructor and read by every request method. It is never
     * reassigned afterwards.
     */
    private ServiceGenerator serviceGenerator;

    /**
     * Constructor injection through javax.inject. Every request asks the ServiceGenerator for a
     * BrinodexService bound to BASE_URL.
     */
    @Inject
    public RemoteRepository(ServiceGenerator serviceGenerator) {
        this.serviceGenerator = serviceGenerator;
    }

    // When isReturnString is set, the response body is not handed back in the ServiceResponse.
    @NonNull
    private ServiceResponse processCall(Call call, boolean isReturnString) {
        // This is a second connectivity check. Every public method tests connectivity before
        // calling here, but the network can drop in between, so an error-only ServiceResponse is
        // returned instead of attempting the request.
        if (!NetworkUtils.isConnected(App.getContext()))
            return new ServiceResponse(new ServiceError());
        try {
            // execute() runs the request synchronously on the current thread and may be invoked
            // only once per Call object; every caller passes a freshly created Call. Runtime
            // exceptions thrown here are not caught by this method and propagate to the caller's
            // own catch block.
            Response resp = call.execute();
            // Maps a null Response to the same undefined-error shape used for IOException below,
            // so callers never receive a null result.
            if (ObjectUtil.isNull(resp))
                return new ServiceResponse(new ServiceError("Unknown ServiceError", Constants.ERROR_UNDEFINED));

            int statusCode = resp.code();
            String message = resp.message();
            // Any 2xx status counts as successful and carries the converted body. Callers then
            // compare the code with exactly 200, so a 201 or 204 still takes their failure branch.
            if (resp.isSuccessful())
                return new ServiceResponse(statusCode, isReturnString ? null : resp.body());
            else {
                ServiceError error = new ServiceError(message, statusCode);
                // Non-2xx responses keep their status code, and the data is the raw errorBody
                // rather than a converted object. For example, a 404 yields code 404 and an OkHttp
                // ResponseBody that a caller may read once with string().
                return new ServiceResponse(statusCode, isReturnString ? null : resp.errorBody());
            }
        } catch (IOException e) {
            // Network or stream failures inside execute() become an error-carrying ServiceResponse
            // instead of being rethrown.
            return new ServiceResponse(new ServiceError("Unknown ServiceError", Constants.ERROR_UNDEFINED));
        }
    }

    /**
     * Fetches a captcha without any request body. A 200 emits the body cast to StringRespond, and
     * every other outcome fails with NetworkErrorException.
     */
    @Override
    public Single getCaptcha() {
        // RxJavaPlugins.setErrorHandler is global to the process, so this replaces whatever
        // handler was installed before, including one set by any other method of this class. It
        // runs when getCaptcha is called, not when the Single is subscribed. The handler receives
        // errors that could not be delivered, such as an onError raised after the subscriber has
        // disposed.
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        // Single.create makes the request cold: nothing is sent until subscription, and each
        // subscriber repeats the whole check-and-call sequence. Because processCall blocks, the
        // subscriber's scheduler decides which thread performs the network I/O.
        return Single.create(emitter -> {
            // Without connectivity the Single fails at once with a message-less
            // NetworkErrorException, before any service proxy is created.
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else
                try {
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getCaptcha(), false);
                    // Only exactly 200 counts as success here. The cast relies on the Retrofit
                    // converter having produced a StringRespond; any other type throws
                    // ClassCastException, which the catch block below turns into onError.
                    if (response.getCode() == 200)
                        emitter.onSuccess((StringRespond) response.getData());
                    else
                        emitter.onError(new NetworkErrorException());
                } catch (Exception e) {
                    emitter.onError(e);
                }
        });
    }

    /**
     * Sends the registration map as JSON. Unlike most methods here, a non-200 response still
     * arrives through onSuccess, after its error body is parsed into the same UserRespond type.
     * The subscriber must therefore inspect the returned object to tell a rejected registration
     * from an accepted one.
     */
    @Override
    public Single register(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    // sendIdPhone receives the caller's map before it is serialized, so any
                    // entries it adds are part of the JSON sent, and the caller's map keeps them
                    // afterwards.
                    CommonUtils.sendIdPhone(params, App.getContext());
                    // new JSONObject(params) copies every entry as a string value, so a map
                    // {"k":"v","n":"1"} becomes {"k":"v","n":"1"}. Numbers stay quoted because the
                    // map only holds strings.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).register(body), false);
                    if (response.getCode() == 200) {
                        emitter.onSuccess((User.UserRespond) response.getData());
                    } else {
                        // string() reads and consumes the error body, which EObject.fromJson then
                        // parses. If getData() holds no ResponseBody (null or another type), the
                        // cast or the string() call throws, and the catch reports that through
                        // onError.
                        emitter.onSuccess((User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Follows the same flow and result handling as register, against the login endpoint. A 200
     * yields the converted UserRespond, and any other status yields a UserRespond parsed from the
     * error body, still delivered through onSuccess.
     */
    @Override
    public Single login(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    // As in register, this call must stay before the JSONObject is built,
                    // otherwise the entries it adds to params would not reach the request body.
                    CommonUtils.sendIdPhone(params, App.getContext());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).login(body), false);
                    if (response.getCode() == 200) {
                        emitter.onSuccess((User.UserRespond) response.getData());
                    } else {
                        emitter.onSuccess((User.UserRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), User.UserRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Checks a session with the endpoint. The "jwt" entry is passed to the endpoint separately and
     * is also serialized inside the body along with the rest of the map. Unlike login, a non-200
     * response fails with NetworkErrorException, so a rejected check reaches the subscriber as an
     * error rather than as a parsed UserRespond.
     */
    @Override
    public Single check_login(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    // Map.get returns null when the key is absent, and that null is passed on to
                    // the endpoint unchanged.
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).check_login(body, jwt), false);
                    if (response.getCode() == 200) {
                        emitter.onSuccess((User.UserRespond) response.getData());
                    } else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Submits a password change with the token and the stored user's id. Like register and login,
     * a non-200 result is parsed from the error body and emitted through onSuccess as an ERespond.
     */
    @Override
    public Single change_password(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    // Writes the stored user's id into the caller's map under "userId",
                    // overwriting any earlier value. The map must be mutable: an immutable one
                    // throws UnsupportedOperationException here, which reaches the subscriber
                    // through onError. If getUser_2() returns null, the resulting
                    // NullPointerException also ends in onError.
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).change_password(body, jwt), false);
                    if (response.getCode() == 200) {
                        emitter.onSuccess((ERespond) response.getData());
                    } else {
                        // The error payload is reported as a successful ERespond, so subscribers
                        // distinguish failure by its content, not by the error channel.
                        emitter.onSuccess((ERespond) EObject.fromJson(((ResponseBody) response.getData()).string(), ERespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends the map, token included, to the logout endpoint, with the token also passed on its
     * own. A 200 emits the ERespond, and anything else fails with NetworkErrorException. Neither
     * params nor the stored user is modified here.
     */
    @Override
    public Single logout(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).logout(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((ERespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends the map with no token argument and no added user id. It therefore does not depend on a
     * stored user, unlike the methods that call getUser_2().
     */
    @Override
    public Single forgot_password(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).forgot_password(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((ERespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Requests account details for the user id given in params rather than for the stored user. A
     * 200 emits UserRespond, and anything else fails with NetworkErrorException.
     */
    @Override
    public Single users_account_info(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    // Integer.parseInt below turns "42" into 42. A missing entry gives
                    // parseInt(null) and a value such as "4a" is rejected; both throw
                    // NumberFormatException, which the catch sends to onError.
                    String userId = params.get("userId");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).user_account_info(Integer.parseInt(userId), jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((User.UserRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends the profile map as JSON together with the token. A 200 emits the converted
     * UserRespond, and any other status fails with NetworkErrorException.
     */
    @Override
    public Single update_profile(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).update_profile(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((User.UserRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts the map to the register_vendor endpoint with the token. Only a 200 succeeds, with an
     * ERespond; the error body of a failed request is not read.
     */
    @Override
    public Single registerVendor(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).register_vendor(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((ERespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Requests the notification list for the stored user, who is injected as "userId" into the
     * caller's map. A 200 emits NotificationModel.
     */
    @Override
    public Single get_notification_list(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    // As elsewhere, this put happens at subscription time, so subscribing twice
                    // writes the current stored id twice, with the second value overwriting the
                    // first.
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_notification_list(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((NotificationModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * The only request method here that takes a JSONObject rather than a map, so the caller may
     * send nested or non-string values. The user id and token are handled the same way as in the
     * map-based methods.
     */
    @Override
    public Single read_notification(JSONObject params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    // The has() check makes the token optional: without a "jwt" key an empty
                    // string is passed instead of getString throwing JSONException.
                    String jwt = params.has("jwt")? params.getString("jwt") :"";
                    // JSONObject.put changes the caller's object, so it still carries "userId"
                    // after the request. A JSONException from put is caught below like any other
                    // failure.
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    // The object is serialized exactly as given, so any nested arrays or numbers
                    // the caller added are sent with their JSON types intact.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).read_notification(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((ERespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends the map with the token to update_phone_token. A 200 emits the converted UserRespond,
     * and every other outcome fails with NetworkErrorException.
     */
    @Override
    public Single update_phone_token(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).update_phone_token(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((User.UserRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Requests the current rating, passing the constant 0 and the token read from params to the
     * endpoint. A 200 emits ERespond.
     */
    @Override
    public Single get_current_rating(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_current_rating(0, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((ERespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Requests the unread-notification count with the token and the serialized map. Success emits
     * NumberRespond.
     */
    @Override
    public Single get_count_unread_notifications(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_count_unread_notifications(body, jwt), false);
                    if (response.getCode() == 200) {
                        emitter.onSuccess((NumberRespond) response.getData());
                    } else {
                        // The message carries the status: a 401 response fails with
                        // NetworkErrorException("HttpCode: 401"). No other method here puts the
                        // status code into its exception.
                        emitter.onError(new NetworkErrorException("HttpCode: " + response.getCode()));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts the search criteria in params with the token. A 200 emits ProductModel, and anything
     * else fails with NetworkErrorException.
     */
    @Override
    public Single search_subject(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).search_subject(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((ProductModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Submits a product rating tagged with the stored user's id. A 200 emits RatingProductRespond.
     */
    @Override
    public Single rating_product(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).rating_product(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((RatingProduct.RatingProductRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Calls get_rating_products with the body alone. No token is passed as an argument, so a "jwt"
     * entry in params travels only inside the JSON body.
     */
    @Override
    public Single get_rating_products(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_rating_products(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((RatingProductModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Like get_rating_products, the endpoint receives only the body, and any "jwt" entry is sent
     * as an ordinary JSON field. A 200 emits CategoryModel.
     */
    @Override
    public Single get_categories(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_categories(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((CategoryModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches one product by the "product_id" entry of params. For example, "15" is parsed to 15
     * and passed with the token. A missing or non-numeric id throws NumberFormatException before
     * any request is made, and the catch sends it to onError.
     */
    @Override
    public Single get_product_details(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    int prodId = Integer.parseInt(params.get("product_id"));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_product_details(prodId, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Product.ProductRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Places a single-product order from the map, with the stored user's id added as "userId". A
     * 200 emits Order.OrderRespond.
     */
    @Override
    public Single order_product(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).order_product(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Order.OrderRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Places one order for several products. The map supplies the top-level fields and listProduct
     * becomes a "products" array. No token argument is passed to order_multi_product.
     */
    @Override
    public Single<Order.OrderRespond> order_multi_product(Map<String, String> params, List<Product> listProduct) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    // The user id is written before the empty-list check, so the caller's map is
                    // changed even when the order is rejected for having no products.
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    // An empty product list fails with IllegalArgumentException before any request
                    // is built. The return statement stops the lambda so nothing further is
                    // emitted after onError.
                    if (ObjectUtil.isEmptyList(listProduct)) {
                        emitter.onError(new IllegalArgumentException("no products to order"));
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(params);
                    JSONArray jsonArray = new JSONArray();
                    // Each product adds whatever its getJsonObject returns as one array element,
                    // in list order; two products yield "products":[first,second].
                    for (Product item : listProduct) {
                        jsonArray.put(item.getJsonObject());
                    }
                    // Because the array is added after params are copied, it replaces any
                    // "products" entry that came from the map.
                    jsonObject.put("products", jsonArray);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).order_multi_product(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Order.OrderRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Takes the user id from the stored user, not from params, and passes it as an int with the
     * token. A stored id that is not numeric fails with NumberFormatException through onError.
     */
    @Override
    public Single lastest_orders(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    String userId = App.getInstance().getUser_2().getcId();
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).lastest_orders(Integer.parseInt(userId), jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Order.OrderRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts the map, with "userId" added, to history_orders with the token. A 200 emits
     * OrderModel.
     */
    @Override
    public Single history_orders(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).history_orders(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((OrderModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Adds "userId" to the map but calls the endpoint with the body only, without a token
     * argument. A 200 emits HistoryModel.
     */
    @Override
    public Single history_orders_multi_product(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).history_orders_multi_product(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((HistoryModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends params unchanged as the body: no token argument and no user id are added. A 200 emits
     * History.HistoryRespond, and any other status fails with NetworkErrorException.
     */
    @Override
    public Single getOrderDetail(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).order_detail(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((History.HistoryRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends the map, with the stored user's id, to accept_order. Only a 200 succeeds, emitting
     * ERespond.
     */
    @Override
    public Single accept_order(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).accept_order(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((ERespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends no body: only the token from params reaches get_all_building. A 200 emits
     * BuildingModel.
     */
    @Override
    public Single get_all_building(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_all_building(jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((BuildingModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Here the service method takes the token first and the body second, the reverse of most
     * endpoints in this class. A 200 emits Building.BuildingInfoRespond.
     */
    @Override
    public Single getBuildingContact(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getBuildContact(jwt, body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Building.BuildingInfoRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Uses the same token-then-body argument order as getBuildingContact. A 200 emits BannerModel.
     */
    @Override
    public Single get_all_banner(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_all_banner(jwt, body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((BannerModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Lists public questions for the stored user. "userId" is injected into the caller's map
     * before serialization, and a 200 emits QuestionModel.
     */
    @Override
    public Single get_public_question(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_public_question(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((QuestionModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Same request shape as get_public_question but against get_my_questions. Both return a
     * QuestionModel, so subscribers can share parsing code.
     */
    @Override
    public Single get_my_questions(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_my_questions(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((QuestionModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Same shape again, targeting get_pm_questions. Failures of any kind end in onError, never in
     * an empty QuestionModel.
     */
    @Override
    public Single get_pm_questions(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_pm_questions(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((QuestionModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches one question; params must carry whatever identifies it, since only "userId" is added
     * here. A 200 emits Question.QuestionRespond.
     */
    @Override
    public Single get_question_details(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_question_details(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Question.QuestionRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Requests the answers for a question, with the stored user's id added. A 200 emits
     * AnswerModel.
     */
    @Override
    public Single get_anwser_list(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_anwser_list(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((AnswerModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts the map with the user id to public_question. A 200 emits Question.QuestionRespond, and
     * anything else fails with NetworkErrorException.
     */
    @Override
    public Single public_question(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).public_question(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Question.QuestionRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends the ids of several answers in one request along with the map fields. A 200 emits
     * ERespond.
     */
    @Override
    public Single public_answer_list(Map<String, String> params, List<Integer> answer_ids) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    JSONObject jsonData = new JSONObject(params);
                    // The JSONArray collection constructor turns [3, 7] into "answer_ids":[3,7] as
                    // JSON numbers, and an empty list into []. Since this runs after the map is
                    // copied, it replaces any "answer_ids" entry from params.
                    jsonData.put("answer_ids", new JSONArray(answer_ids));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData.toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).public_answer_list(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((ERespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Creates a question from the map, tagged with the stored user's id. A 200 emits the created
     * question as Question.QuestionRespond.
     */
    @Override
    public Single add_new_question(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).add_new_question(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Question.QuestionRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Creates an answer from the map, tagged with the stored user's id. A 200 emits
     * Answer.AnswerRespond.
     */
    @Override
    public Single add_new_answer(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).add_new_answer(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Answer.AnswerRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches one notification with the token. Unlike the list and read calls, no "userId" is
     * added to params.
     */
    @Override
    public Single<Notification.NotificationRespond> get_notification_detail(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_notification_details(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Notification.NotificationRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Requests the payment notice for the stored user. A 200 emits FeesSummary.FeesSummaryRespond,
     * and other statuses fail with NetworkErrorException.
     */
    @Override
    public Single<FeesSummary.FeesSummaryRespond> getPaymentNotice(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    params.put("userId", App.getInstance().getUser_2().getcId());
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getPaymentNotice(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((FeesSummary.FeesSummaryRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches fee details with the token. As with register, a non-200 response is parsed from its
     * error body into PaymentNoticeDetailRespond and emitted through onSuccess.
     */
    @Override
    public Single<PaymentNoticeDetailItem.PaymentNoticeDetailRespond> requestGetFeeDetail(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    String jwt = params.get("jwt");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getPaymentNoticeDetail(body, jwt), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((PaymentNoticeDetailItem.PaymentNoticeDetailRespond) response.getData());
                    else {
                        emitter.onSuccess((PaymentNoticeDetailItem.PaymentNoticeDetailRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), PaymentNoticeDetailItem.PaymentNoticeDetailRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts the search map as the body alone, with no token or user id. A 200 emits
     * DistributorModel.
     */
    @Override
    public Single<DistributorModel> search_distributors(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_distributors(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((DistributorModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts params as the body and returns the server's StringRespond on 200. No token or user id
     * is involved.
     */
    @Override
    public Single getUrl(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getUrl(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((StringRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Same request shape as getUrl but calls getBidvUrl, and also returns StringRespond on 200.
     */
    @Override
    public Single getBidvUrl(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getBidvUrl(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((StringRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts params to the getDeepLinkMomo endpoint without a token. A 200 emits
     * MomoInfo.MomoRespond.
     */
    @Override
    public Single<MomoInfo.MomoRespond> sendRequestGetDeepLinkMomo(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getDeepLinkMomo(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((MomoInfo.MomoRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts params to getDeepLinkSmartPay. A 200 emits StringRespond, and any other outcome fails
     * with NetworkErrorException.
     */
    @Override
    public Single<StringRespond> sendRequestGetDeepLinkSmartPay(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getDeepLinkSmartPay(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((StringRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts params to getDeepLinkRenreRen. A 200 emits RenreRenInfo.RenreRenRespond.
     */
    @Override
    public Single<RenreRenInfo.RenreRenRespond> sendRequestGeLandingLink(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getDeepLinkRenreRen(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((RenreRenInfo.RenreRenRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Uploads an avatar as a multipart "img_src" part for the stored user's numeric id. A non-200
     * response is parsed from its error body into StringRespond and still emitted through
     * onSuccess.
     */
    @Override
    public Single<StringRespond> requestUpdateAvatar(Map<String, File> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                // Missing "file" or "crop_file" entries come back as null; the getName() call on
                // such a null inside the try then throws, and the catch delivers that exception
                // through onError.
                File docFile = params.get("file");
                File cropFile = params.get("crop_file");
                try {
                    int userId = Integer.parseInt(App.getInstance().getUser_2().getcId());
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), docFile);
                    MultipartBody.Part doc = MultipartBody.Part.createFormData("img_src", docFile.getName(), fileBody);

                    // only the cropped image is uploaded
                    RequestBody cropFileBody = RequestBody.create(MediaType.parse("image/*"), cropFile);
                    MultipartBody.Part cropFileDoc = MultipartBody.Part.createFormData("img_src", cropFile.getName(), cropFileBody);
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).updateAvatar(cropFileDoc, userId), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((StringRespond) response.getData());
                    else {
                        emitter.onSuccess((StringRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), StringRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Uploads one image for an answer. The question_id text is parsed to an int, so "12" becomes
     * 12, and a value that does not parse fails through onError.
     */
    @Override
    public Single<StringRespond> requestAddImageAnswer(Map<String, File> params, String question_id) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    int userId = Integer.parseInt(App.getInstance().getUser_2().getcId());
                    File docFile = params.get("file");
                    // The part is named "img_src" and uses the file's own name, so a file
                    // photo.jpg is sent with filename "photo.jpg".
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), docFile);
                    MultipartBody.Part doc = MultipartBody.Part.createFormData("img_src", docFile.getName(), fileBody);
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).add_new_img_answer(doc, userId, Integer.parseInt(question_id)), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((StringRespond) response.getData());
                    else {
                        emitter.onSuccess((StringRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), StringRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Uploads one image for a new question in the given building, using the same "img_src" part
     * layout as requestAddImageAnswer. Non-200 responses are parsed from the error body and still
     * emitted as success.
     */
    @Override
    public Single<StringRespond> addNewImageQuestion(Map<String, File> params, String building_id) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    // The stored user id and building_id must both parse as int, otherwise onError.
                    int userId = Integer.parseInt(App.getInstance().getUser_2().getcId());
                    File docFile = params.get("file");
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), docFile);
                    MultipartBody.Part doc = MultipartBody.Part.createFormData("img_src", docFile.getName(), fileBody);
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).addNewImageQuestion(doc, userId, Integer.parseInt(building_id)), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((StringRespond) response.getData());
                    else {
                        emitter.onSuccess((StringRespond) EObject.fromJson(((ResponseBody) response.getData()).string(), StringRespond.class));
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Fetches the province list with no arguments and no body. A 200 emits Filter.ProvinceModel.
     */
    @Override
    public Single<Filter.ProvinceModel> sendRequestGetProvinceList() {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getProvinceList(), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Filter.ProvinceModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Posts params as the body to getDistrictList. A 200 emits Filter.DistrictModel.
     */
    @Override
    public Single<Filter.DistrictModel> sendRequestGetDistrictList(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getDistrictList(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Filter.DistrictModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Like the province list, this request has no arguments. A 200 emits Filter.ProjectModel.
     */
    @Override
    public Single<Filter.ProjectModel> sendRequestGetProjectList() {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getProjectList(), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Filter.ProjectModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * The building id is passed to get_list_block as given, with no body. A 200 emits
     * Filter.BlockModel.
     */
    @Override
    public Single<Filter.BlockModel> sendRequestGetBlockList(int building_id) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_list_block(building_id), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Filter.BlockModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Mirrors sendRequestGetBlockList for floors. A 200 emits Filter.FloorModel.
     */
    @Override
    public Single<Filter.FloorModel> sendRequestGetFloorList(int building_id) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).get_list_floor(building_id), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Filter.FloorModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Builds the filter body field by field instead of copying params, so only these four keys are
     * sent.
     */
    @Override
    public Single<Filter.ApartmentModel> sendRequestGetFilterApartmentList(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    int userId = Integer.parseInt(App.getInstance().getUser_2().getcId());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userId",userId);
                    jsonObject.put("building_id",Integer.parseInt(params.get("building_id")));
                    // block_id and floor_id are parsed as doubles: "4" becomes 4.0, which org.json
                    // writes as 4, while "2.5" stays 2.5. A missing entry makes parseDouble throw
                    // NullPointerException, and "NaN" makes put throw JSONException; both end in
                    // onError.
                    jsonObject.put("block_id",Double.parseDouble(params.get("block_id")));
                    jsonObject.put("floor_id",Double.parseDouble(params.get("floor_id")));
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getFilterApartmentList(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((Filter.ApartmentModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Requests apartment parameters for the stored user's building.
     */
    @Override
    public Single<ApartmentParameter.ApartmentParameterModel> sendRequestGetFilterApartmentInfoList(Map<String, String> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        // Both ids are read and parsed when the method is called, not when the Single is
        // subscribed. A bad stored value therefore throws straight to the caller instead of
        // through onError, and a later change of user does not affect a Single already created.
        int building_id = Integer.parseInt(App.getInstance().getUser_2().getBuilding_id());
        int userId = Integer.parseInt(App.getInstance().getUser_2().getcId());
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // These puts come after params are copied, so they overwrite any "building_id"
                    // or "userId" in the map, and they store ints instead of strings.
                    jsonObject.put("building_id",building_id);
                    jsonObject.put("userId",userId);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).getFilterApartmentInfoList(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((ApartmentParameter.ApartmentParameterModel) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends a batch of apartment parameters under the key "chiso", with the user id captured when
     * this method is called. A 200 emits StringRespond.
     */
    @Override
    public Single<StringRespond> sendRequestUpdateApartmentInfo(List<ApartmentParameter> params) {
        RxJavaPlugins.setErrorHandler(e -> {
            Log.i(UNDELIVERABLE_EXCEPTION_TAG, e.getMessage());
        });
        int userId = Integer.parseInt(App.getInstance().getUser_2().getcId());
        return Single.create(emitter -> {
            if (!NetworkUtils.isConnected(App.getContext()))
                emitter.onError(new NetworkErrorException());
            else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userId",userId);
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0 ; i < params.size() ; i++) {
                        // Each element's getJsonObject returns JSON text that is parsed back into
                        // an object, so malformed text throws JSONException and the whole batch
                        // fails through onError. An empty list sends "chiso":[].
                        String content = params.get(i).getJsonObject();
                        JSONObject jsonContent = new JSONObject (content);
                        jsonArray.put(jsonContent);
                    }
                    jsonObject.put("chiso",jsonArray);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    ServiceResponse response = processCall(serviceGenerator
                            .createService(BrinodexService.class, BASE_URL).updateApartmentInfo(body), false);
                    if (response.getCode() == 200)
                        emitter.onSuccess((StringRespond) response.getData());
                    else {
                        emitter.onError(new NetworkErrorException());
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }
}
