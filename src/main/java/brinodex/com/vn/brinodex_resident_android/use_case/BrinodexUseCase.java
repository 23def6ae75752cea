/*
 * Turns each request the UI layer makes into a DataRepository call whose result comes back through
 * a BaseCallback. Every method builds a one-shot DisposableSingleObserver that forwards a success
 * value to BaseCallback.onSuccess and a Throwable to BaseCallback.onFail. Then, only while the
 * shared CompositeDisposable is not disposed, it subscribes that observer to the repository's
 * Single, with work on the io scheduler and results delivered on the Android main thread. The
 * composite is the only state shared across calls: each subscription is added to it, so disposing
 * or clearing it cancels pending requests and stops their callbacks. Two methods parse a string id
 * into an int before building the request, and the others pass their arguments through unchanged.
 */
package brinodex.com.vn.brinodex_resident_android.use_case;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import brinodex.com.vn.brinodex_resident_android.data.DataRepository;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.NumberRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.StringRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RenreRenInfo.RenreRenRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Answer.AnswerRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.AnswerModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ApartmentParameter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ApartmentParameter.ApartmentParameterModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.BannerModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Building.BuildingInfoRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.BuildingModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CategoryModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.DistributorModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.FeesSummary.FeesSummaryRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter.ApartmentModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter.BlockModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter.DistrictModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter.FloorModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter.ProjectModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter.ProvinceModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History.HistoryRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.HistoryModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.MomoInfo.MomoRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification.NotificationRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.NotificationModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Order.OrderRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.OrderModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.PaymentNoticeDetailItem.PaymentNoticeDetailRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product.ProductRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.ProductModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question.QuestionRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.QuestionModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RatingProduct.RatingProductRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RatingProductModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User.UserRespond;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;

/**
 * All public methods are UseCase overrides with one shape. They differ only in the repository
 * method called, the argument types and the response type given to the callback, so a change to
 * that shape has to be made in each of them.
 */
public class BrinodexUseCase implements UseCase {

    /**
     * Source of every Single this class subscribes to. It is assigned only in the constructor, and
     * each method calls exactly one of its methods.
     */
    private DataRepository        dataRepository;
    /**
     * Shared container that holds every subscription made here. It comes from the injector, and
     * nothing in this class disposes or clears it, so whoever supplies it decides when pending
     * requests are cancelled. Its disposed flag is read at the start of each request.
     */
    private CompositeDisposable   compositeDisposable;

    /**
     * Constructor injection supplies both dependencies. Neither is checked for null here. A null
     * compositeDisposable would surface as a NullPointerException at the first request, when
     * isDisposed is called, rather than at construction.
     */
    @Inject
    public BrinodexUseCase(DataRepository dataRepository, CompositeDisposable compositeDisposable) {
        this.dataRepository = dataRepository;
        // The container is kept by reference, not copied, so a dispose or clear done by its owner
        // takes effect on the subscriptions made by this class.
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * One of three requests that take no input besides the callback, the others being
     * sendRequestGetProvinceList and sendRequestGetProjectList. The callback receives a
     * StringRespond. The repository method is named requestCaptcha, and the structure here is the
     * template that every later method repeats.
     */
    @Override
    public void getCaptcha(BaseCallback callback) {
        // A new observer is built on every call because a DisposableSingleObserver may be
        // subscribed only once. It is created before the disposed check, so when the check fails
        // it is dropped without ever being subscribed or called.
        DisposableSingleObserver<StringRespond> callbackObserver = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond value) {
                // Runs on the Android main thread because of observeOn below, so the callback may
                // touch views. A Single signals at most once, so this and onFail are never both
                // called for the same request.
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the repository Single arrives here and is forwarded unchanged. It
                // is not called if the observer was disposed before the failure came in.
                callback.onFail(e);
            }
        };
        // Once the container has been disposed this check stays false for good. The method then
        // returns without a request and without calling either callback method, so a call made
        // after the owner disposed the container gets no response of either kind. clear() empties
        // the container but leaves it usable, so requests keep working after a clear.
        if (!compositeDisposable.isDisposed()) {
            // The repository method itself runs on the calling thread to build the Single. Only
            // the subscription moves to an io thread, and observeOn brings both outcomes back to
            // the main thread. subscribeWith returns the same observer it was given, which is why
            // the result can be typed as a DisposableSingleObserver.
            DisposableSingleObserver<StringRespond> observer =  dataRepository.requestCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            // Registering the observer lets the container's dispose or clear cancel this request
            // and suppress its callbacks. Finished observers are not removed. After five completed
            // requests, for example, the container still holds five entries until it is cleared or
            // disposed.
            compositeDisposable.add(observer);
        }
    }

    /**
     * Passes the data map to dataRepository.register, and the callback receives a UserRespond. The
     * same type comes from checkLogin, login, get_profile, update_phone_token and update_profile,
     * so the value's type alone does not tell which of these requests it answers.
     */
    @Override
    public void register(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<UserRespond> callbackObserver = new DisposableSingleObserver<UserRespond>() {
            @Override
            public void onSuccess(UserRespond value) {
                // onSuccess is chosen purely because the Single succeeded. Whatever the
                // UserRespond holds, its content is not inspected here.
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are neither wrapped nor logged here, so the callback receives the
                // original Throwable.
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // The map is handed on by reference. This method neither reads nor copies it, so which
            // keys matter is decided by the repository, not here.
            DisposableSingleObserver<UserRespond> observer =  dataRepository.register(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            // If the container is disposed after the check above but before this add, add disposes
            // the observer on the spot and returns false. The callbacks are suppressed in that
            // case too.
            compositeDisposable.add(observer);
        }
    }

    /**
     * Same flow as getCaptcha but with a data map, and the callback receives a
     * BuildingInfoRespond.
     */
    @Override
    public void getBuildingContact(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<BuildingInfoRespond> callbackObserver = new DisposableSingleObserver<BuildingInfoRespond>() {
            @Override
            public void onSuccess(BuildingInfoRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        // A disposed container makes this return silently, so a caller waiting for the building
        // contact gets neither a value nor an onFail to react to.
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<BuildingInfoRespond> observer =  dataRepository.getBuildingContact(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a BuildingModel. Like every method here, this returns at once and the
     * result arrives later. A caller that fires it twice gets two independent responses, and this
     * code does not fix the order in which they arrive.
     */
    @Override
    public void get_all_building(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<BuildingModel> callbackObserver = new DisposableSingleObserver<BuildingModel>() {
            @Override
            public void onSuccess(BuildingModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<BuildingModel> observer =  dataRepository.get_all_building(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Passes the map to dataRepository.checkLogin, and the callback receives a UserRespond.
     * Anything the repository method throws while building its Single, before subscription,
     * propagates out of this call to the caller instead of reaching onFail.
     */
    @Override
    public void checkLogin(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<UserRespond> callbackObserver = new DisposableSingleObserver<UserRespond>() {
            @Override
            public void onSuccess(UserRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<UserRespond> observer =  dataRepository.checkLogin(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a UserRespond. The result is tied to the container's lifetime: if the
     * owner disposes the container while the request is in flight, the response is dropped and
     * neither onSuccess nor onFail runs.
     */
    @Override
    public void login(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<UserRespond> callbackObserver = new DisposableSingleObserver<UserRespond>() {
            @Override
            public void onSuccess(UserRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // A new subscription is made on every call, so calling login twice in quick succession
            // subscribes to two Singles and can deliver two UserRespond values to the callback.
            DisposableSingleObserver<UserRespond> observer =  dataRepository.login(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a CategoryModel, and the data map goes to the repository as given.
     */
    @Override
    public void get_categories(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<CategoryModel> callbackObserver = new DisposableSingleObserver<CategoryModel>() {
            @Override
            public void onSuccess(CategoryModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        // Checked on every call rather than once in the constructor, because the container's owner
        // can dispose it at any time after this object is built.
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<CategoryModel> observer =  dataRepository.get_categories(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a BannerModel. Both callback methods run on the main thread, so a slow
     * callback delays other main-thread work, not the io thread.
     */
    @Override
    public void get_banner(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<BannerModel> callbackObserver = new DisposableSingleObserver<BannerModel>() {
            @Override
            public void onSuccess(BannerModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<BannerModel> observer =  dataRepository.get_banner(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an ERespond, the type shared with change_password, forgot_password,
     * registerVendor, accept_order, read_notification and public_answer_list. If the container is
     * already disposed, the repository's logout Single is never subscribed.
     */
    @Override
    public void logout(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<ERespond> callbackObserver = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ERespond> observer =  dataRepository.logout(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Passes the map to dataRepository.change_password, and the callback receives an ERespond. The
     * anonymous observer captures callback, so the callback stays reachable for as long as the
     * container keeps this observer.
     */
    @Override
    public void change_password(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<ERespond> callbackObserver = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ERespond> observer =  dataRepository.change_password(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a UserRespond. Nothing is cached here: each call subscribes again to a
     * Single from dataRepository.get_profile.
     */
    @Override
    public void get_profile(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<UserRespond> callbackObserver = new DisposableSingleObserver<UserRespond>() {
            @Override
            public void onSuccess(UserRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<UserRespond> observer =  dataRepository.get_profile(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an ERespond. The map is forwarded as is, and no field is checked or
     * added in this method.
     */
    @Override
    public void forgot_password(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<ERespond> callbackObserver = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ERespond> observer =  dataRepository.forgot_password(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a UserRespond, like update_profile and unlike change_password, which
     * gets an ERespond. Code handling the result has to expect that type.
     */
    @Override
    public void update_phone_token(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<UserRespond> callbackObserver = new DisposableSingleObserver<UserRespond>() {
            @Override
            public void onSuccess(UserRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<UserRespond> observer =  dataRepository.update_phone_token(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a UserRespond. This map holds string values only, and file values go
     * through updateAvatar, which takes a map of File.
     */
    @Override
    public void update_profile(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<UserRespond> callbackObserver = new DisposableSingleObserver<UserRespond>() {
            @Override
            public void onSuccess(UserRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<UserRespond> observer =  dataRepository.update_profile(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an ERespond. The repository method has the same name, which holds for
     * most methods here but not for getCaptcha, getBidvUrl, updateAvatar, addImageAnswer,
     * addImageQuestion or sendRequestUpdateApartmentInfoList.
     */
    @Override
    public void registerVendor(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<ERespond> callbackObserver = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ERespond> observer =  dataRepository.registerVendor(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a ProductModel, whereas get_product_details and get_current_rating
     * deliver a ProductRespond.
     */
    @Override
    public void search_products(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<ProductModel> callbackObserver = new DisposableSingleObserver<ProductModel>() {
            @Override
            public void onSuccess(ProductModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        // Each search adds its own observer. An earlier search still in flight is not cancelled by
        // a newer one, so both results reach the callback in whatever order they finish.
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ProductModel> observer =  dataRepository.search_products(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a ProductRespond. onError passes the raw Throwable, so any
     * classification of the failure is left to the callback.
     */
    @Override
    public void get_product_details(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<ProductRespond> callbackObserver = new DisposableSingleObserver<ProductRespond>() {
            @Override
            public void onSuccess(ProductRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ProductRespond> observer =  dataRepository.get_product_details(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a RatingProductModel, a different type from the RatingProductRespond
     * that rating_product delivers.
     */
    @Override
    public void get_rating_products(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<RatingProductModel> callbackObserver = new DisposableSingleObserver<RatingProductModel>() {
            @Override
            public void onSuccess(RatingProductModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<RatingProductModel> observer =  dataRepository.get_rating_products(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Submits through dataRepository.rating_product, and the callback receives a
     * RatingProductRespond. A submission attempted after the container is disposed is dropped here
     * without any signal to the caller.
     */
    @Override
    public void rating_product(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<RatingProductRespond> callbackObserver = new DisposableSingleObserver<RatingProductRespond>() {
            @Override
            public void onSuccess(RatingProductRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<RatingProductRespond> observer =  dataRepository.rating_product(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a ProductRespond, the same type as get_product_details, not one of the
     * rating types.
     */
    @Override
    public void get_current_rating(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<ProductRespond> callbackObserver = new DisposableSingleObserver<ProductRespond>() {
            @Override
            public void onSuccess(ProductRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ProductRespond> observer =  dataRepository.get_current_rating(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an OrderRespond, the same type as order_product and
     * order_multi_product. The method name is spelled as in the repository and the UseCase
     * interface, and it has to stay that way for the override to compile.
     */
    @Override
    public void lastest_orders(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<OrderRespond> callbackObserver = new DisposableSingleObserver<OrderRespond>() {
            @Override
            public void onSuccess(OrderRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<OrderRespond> observer =  dataRepository.lastest_orders(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an OrderRespond. For a list of products see order_multi_product, which
     * sends a List of Product alongside the map.
     */
    @Override
    public void order_product(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<OrderRespond> callbackObserver = new DisposableSingleObserver<OrderRespond>() {
            @Override
            public void onSuccess(OrderRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<OrderRespond> observer =  dataRepository.order_product(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an OrderModel, while history_orders_multi_product delivers a
     * HistoryModel and getOrderDetail a HistoryRespond.
     */
    @Override
    public void history_orders(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<OrderModel> callbackObserver = new DisposableSingleObserver<OrderModel>() {
            @Override
            public void onSuccess(OrderModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<OrderModel> observer =  dataRepository.history_orders(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a HistoryRespond from dataRepository.getOrderDetail.
     */
    @Override
    public void getOrderDetail(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<HistoryRespond> callbackObserver = new DisposableSingleObserver<HistoryRespond>() {
            @Override
            public void onSuccess(HistoryRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        // While the container is live, the request is made even if an earlier detail request with
        // the same data is still pending, because duplicates are not merged.
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<HistoryRespond> observer =  dataRepository.getOrderDetail(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Calls the repository method of the same name with the map unchanged, and the callback
     * receives a HistoryModel.
     */
    @Override
    public void history_orders_multi_product(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<HistoryModel> callbackObserver = new DisposableSingleObserver<HistoryModel>() {
            @Override
            public void onSuccess(HistoryModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<HistoryModel> observer =  dataRepository.history_orders_multi_product(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an ERespond. An error reaches onFail only while the observer is still
     * registered and not disposed, so after disposal the outcome of this request is not reported.
     */
    @Override
    public void accept_order(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<ERespond> callbackObserver = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ERespond> observer =  dataRepository.accept_order(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a NotificationModel. The single-item form is get_notification_detail,
     * which delivers a NotificationRespond.
     */
    @Override
    public void get_notification_list(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<NotificationModel> callbackObserver = new DisposableSingleObserver<NotificationModel>() {
            @Override
            public void onSuccess(NotificationModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<NotificationModel> observer =  dataRepository.get_notification_list(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Unlike the other requests, this one takes a JSONObject instead of a map of strings and
     * passes it to dataRepository.read_notification as is. The callback receives an ERespond.
     */
    @Override
    public void read_notification(JSONObject data, BaseCallback callback) {
        DisposableSingleObserver<ERespond> callbackObserver = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ERespond> observer =  dataRepository.read_notification(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The only method whose callback receives a NumberRespond. Each call makes its own request, so
     * a count shown from an earlier call changes only when this is called again.
     */
    @Override
    public void get_count_unread_notifications(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<NumberRespond> callbackObserver = new DisposableSingleObserver<NumberRespond>() {
            @Override
            public void onSuccess(NumberRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<NumberRespond> observer =  dataRepository.get_count_unread_notifications(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a QuestionModel, as do get_my_questions and get_pm_questions. The
     * three differ only in the repository method called.
     */
    @Override
    public void get_public_question(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<QuestionModel> callbackObserver = new DisposableSingleObserver<QuestionModel>() {
            @Override
            public void onSuccess(QuestionModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<QuestionModel> observer =  dataRepository.get_public_question(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Calls dataRepository.get_my_questions with the map unchanged, and the callback receives a
     * QuestionModel.
     */
    @Override
    public void get_my_questions(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<QuestionModel> callbackObserver = new DisposableSingleObserver<QuestionModel>() {
            @Override
            public void onSuccess(QuestionModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<QuestionModel> observer =  dataRepository.get_my_questions(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Calls dataRepository.get_pm_questions with the map as given. The QuestionModel result
     * arrives on the main thread, like every other result here.
     */
    @Override
    public void get_pm_questions(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<QuestionModel> callbackObserver = new DisposableSingleObserver<QuestionModel>() {
            @Override
            public void onSuccess(QuestionModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<QuestionModel> observer =  dataRepository.get_pm_questions(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a QuestionRespond, the type shared with get_question_details and
     * add_new_question.
     */
    @Override
    public void public_question(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<QuestionRespond> callbackObserver = new DisposableSingleObserver<QuestionRespond>() {
            @Override
            public void onSuccess(QuestionRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<QuestionRespond> observer =  dataRepository.public_question(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Takes a list of Integer in addition to the map and passes both to the repository in that
     * order, and the callback receives an ERespond. Neither argument is checked here, so an empty
     * list is forwarded as is.
     */
    @Override
    public void public_answer_list(Map<String, String> data, List<Integer> listData, BaseCallback callback) {
        DisposableSingleObserver<ERespond> callbackObserver = new DisposableSingleObserver<ERespond>() {
            @Override
            public void onSuccess(ERespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ERespond> observer =  dataRepository.public_answer_list(data, listData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a QuestionRespond from dataRepository.get_question_details.
     */
    @Override
    public void get_question_details(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<QuestionRespond> callbackObserver = new DisposableSingleObserver<QuestionRespond>() {
            @Override
            public void onSuccess(QuestionRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<QuestionRespond> observer =  dataRepository.get_question_details(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a QuestionRespond. The map holds strings only, and the methods that
     * send File values are updateAvatar, addImageAnswer and addImageQuestion.
     */
    @Override
    public void add_new_question(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<QuestionRespond> callbackObserver = new DisposableSingleObserver<QuestionRespond>() {
            @Override
            public void onSuccess(QuestionRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<QuestionRespond> observer =  dataRepository.add_new_question(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an AnswerModel. The spelling of the name matches both the repository
     * method and the interface, so renaming it means changing all three.
     */
    @Override
    public void get_anwser_list(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<AnswerModel> callbackObserver = new DisposableSingleObserver<AnswerModel>() {
            @Override
            public void onSuccess(AnswerModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<AnswerModel> observer =  dataRepository.get_anwser_list(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an AnswerRespond, a different type from the AnswerModel delivered by
     * get_anwser_list.
     */
    @Override
    public void add_new_answer(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<AnswerRespond> callbackObserver = new DisposableSingleObserver<AnswerRespond>() {
            @Override
            public void onSuccess(AnswerRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<AnswerRespond> observer =  dataRepository.add_new_answer(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a NotificationRespond. The parameter is named baseCallback here but is
     * used exactly as callback is elsewhere.
     */
    @Override
    public void get_notification_detail(Map<String, String> data, BaseCallback baseCallback) {
        DisposableSingleObserver<NotificationRespond> callbackObserver = new DisposableSingleObserver<NotificationRespond>() {
            @Override
            public void onSuccess(NotificationRespond value) {
                baseCallback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<NotificationRespond> observer =  dataRepository.get_notification_detail(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Calls dataRepository.getPaymentNotice, and the callback receives a FeesSummaryRespond.
     */
    @Override
    public void getPaymentNotice(Map<String, String> data, BaseCallback baseCallback) {
        DisposableSingleObserver<FeesSummaryRespond> callbackObserver = new DisposableSingleObserver<FeesSummaryRespond>() {
            @Override
            public void onSuccess(FeesSummaryRespond value) {
                baseCallback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                baseCallback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<FeesSummaryRespond> observer =  dataRepository.getPaymentNotice(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a PaymentNoticeDetailRespond from the repository method of the same
     * name.
     */
    @Override
    public void requestGetFeeDetail(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<PaymentNoticeDetailRespond> callbackObserver = new DisposableSingleObserver<PaymentNoticeDetailRespond>() {
            @Override
            public void onSuccess(PaymentNoticeDetailRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<PaymentNoticeDetailRespond> observer =  dataRepository.requestGetFeeDetail(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a DistributorModel, and the map is forwarded without checks.
     */
    @Override
    public void search_distributors(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<DistributorModel> callbackObserver = new DisposableSingleObserver<DistributorModel>() {
            @Override
            public void onSuccess(DistributorModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<DistributorModel> observer =  dataRepository.search_distributors(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Sends the map together with a List of Product, in that order, to the repository, and the
     * callback receives an OrderRespond. The list is passed on without a size or null check, so an
     * empty list is still handed to the repository.
     */
    @Override
    public void order_multi_product(Map<String, String> data, List<Product> listData, BaseCallback callback) {
        DisposableSingleObserver<OrderRespond> callbackObserver = new DisposableSingleObserver<OrderRespond>() {
            @Override
            public void onSuccess(OrderRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<OrderRespond> observer =  dataRepository.order_multi_product(data, listData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a StringRespond. getCaptcha, getBidvUrl,
     * sendRequestGetDeepLinkSmartPay, the three file methods and
     * sendRequestUpdateApartmentInfoList use the same type.
     */
    @Override
    public void getUrl(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<StringRespond> callbackObserver = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<StringRespond> observer =  dataRepository.getUrl(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The repository method here is requestGetBidvUrl, not getBidvUrl, so a search by this name
     * finds nothing in the repository. The callback receives a StringRespond.
     */
    @Override
    public void getBidvUrl(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<StringRespond> callbackObserver = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };

        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<StringRespond> observer = dataRepository.requestGetBidvUrl(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a MomoRespond, and this is the only request that delivers that type.
     */
    @Override
    public void sendRequestGetDeepLinkMomo(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<MomoRespond> callbackObserver = new DisposableSingleObserver<MomoRespond>() {
            @Override
            public void onSuccess(MomoRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<MomoRespond> observer =  dataRepository.sendRequestGetDeepLinkMomo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a plain StringRespond, not a dedicated type like the MomoRespond of
     * sendRequestGetDeepLinkMomo.
     */
    @Override
    public void sendRequestGetDeepLinkSmartPay(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<StringRespond> callbackObserver = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<StringRespond> observer =  dataRepository.sendRequestGetDeepLinkSmartPay(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback gets an RenreRenRespond. The method name is used as it stands, matching the
     * repository method.
     */
    @Override
    public void sendRequestGeLandingLink(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<RenreRenRespond> callbackObserver = new DisposableSingleObserver<RenreRenRespond>() {
            @Override
            public void onSuccess(RenreRenRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        // When the container is disposed the repository method is not even called, so no
        // RenreRenRespond and no error arrive.
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<RenreRenRespond> observer =  dataRepository.sendRequestGeLandingLink(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Sends a map of File values through dataRepository.requestUpdateAvatar, and the callback
     * receives a StringRespond.
     */
    @Override
    public void updateAvatar(Map<String, File> data, BaseCallback callback ) {
        DisposableSingleObserver<StringRespond> callbackObserver = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // Typed as a plain Disposable rather than a DisposableSingleObserver. subscribeWith
            // still returns the same observer, and the container needs only the Disposable
            // interface, so the behaviour matches the other methods.
            Disposable observer = dataRepository.requestUpdateAvatar(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Sends the files together with questionId through requestAddImageAnswer. questionId is passed
     * unchanged, with no parsing, so unlike the block and floor lookups a malformed id cannot
     * throw here.
     */
    @Override
    public void addImageAnswer(Map<String, File> data, String questionId, BaseCallback callback ) {
        DisposableSingleObserver<StringRespond> callbackObserver = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // The arguments go in the same order as this method takes them, files first and then
            // questionId.
            Disposable observer = dataRepository.requestAddImageAnswer(data, questionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Sends the files together with buildingId through sendRequestAddNewImageQuestion. buildingId
     * is passed unchanged, and the callback gets a StringRespond.
     */
    @Override
    public void addImageQuestion(Map<String, File> data, String buildingId, BaseCallback callback ) {
        DisposableSingleObserver<StringRespond> callbackObserver = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            Disposable observer = dataRepository.sendRequestAddNewImageQuestion(data, buildingId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            // As with the other file methods, disposing the container while the request runs drops
            // its StringRespond and any error.
            compositeDisposable.add(observer);
        }
    }

    /**
     * Takes no data, like getCaptcha and sendRequestGetProjectList, and the callback receives a
     * ProvinceModel.
     */
    @Override
    public void sendRequestGetProvinceList(BaseCallback callback) {
        DisposableSingleObserver<ProvinceModel> callbackObserver = new DisposableSingleObserver<ProvinceModel>() {
            @Override
            public void onSuccess(ProvinceModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ProvinceModel> observer =  dataRepository.sendRequestGetProvinceList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a DistrictModel, and the map is forwarded without checks.
     */
    @Override
    public void sendRequestGetDistrictList(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<DistrictModel> callbackObserver = new DisposableSingleObserver<DistrictModel>() {
            @Override
            public void onSuccess(DistrictModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<DistrictModel> observer =  dataRepository.sendRequestGetDistrictList(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives a ProjectModel, and no arguments reach the repository.
     */
    @Override
    public void sendRequestGetProjectList(BaseCallback callback) {
        DisposableSingleObserver<ProjectModel> callbackObserver = new DisposableSingleObserver<ProjectModel>() {
            @Override
            public void onSuccess(ProjectModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ProjectModel> observer =  dataRepository.sendRequestGetProjectList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Loads the blocks of one building. buildingId must be a decimal integer string because it is
     * parsed before the request. The callback gets a BlockModel.
     */
    @Override
    public void sendRequestGetBlockList(String buildingId, BaseCallback callback) {
        // Built before the id is parsed, so when parsing throws, this observer is discarded
        // without being subscribed.
        DisposableSingleObserver<BlockModel> callbackObserver = new DisposableSingleObserver<BlockModel>() {
            @Override
            public void onSuccess(BlockModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // Integer.parseInt runs here on the calling thread, before subscribeOn moves any work
            // to the io scheduler. A null, empty or non-numeric buildingId throws
            // NumberFormatException straight to the caller. It never reaches callback.onFail, and
            // no request is made. For example, "42" becomes 42, "-3" becomes -3 and "+7" becomes
            // 7. " 42" with a space, "4.2", and anything above 2147483647 all throw. The parse
            // only happens while the container is not disposed, so after disposal a bad id passes
            // without error.
            DisposableSingleObserver<BlockModel> observer =  dataRepository.sendRequestGetBlockList(Integer.parseInt(buildingId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            // Reached only if the parse succeeded, so a NumberFormatException leaves no observer
            // in the container.
            compositeDisposable.add(observer);
        }
    }

    /**
     * Loads the floors of one building. buildingId must be a decimal integer string because it is
     * parsed before the request. The callback gets a FloorModel.
     */
    @Override
    public void sendRequestGetFloorList(String buildingId, BaseCallback callback) {
        // Created before the parse, so a buildingId that fails to parse leaves this observer
        // unused and never subscribed.
        DisposableSingleObserver<FloorModel> callbackObserver = new DisposableSingleObserver<FloorModel>() {
            @Override
            public void onSuccess(FloorModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            // Integer.parseInt runs here on the calling thread, not on the io scheduler. A null,
            // empty, non-numeric or out-of-int-range buildingId throws NumberFormatException to the
            // caller, and callback.onFail is not called. For example, "15" becomes 15, while "15a"
            // throws. After the container is disposed this line is skipped, so the id is not
            // checked at all.
            DisposableSingleObserver<FloorModel> observer =  dataRepository.sendRequestGetFloorList(Integer.parseInt(buildingId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an ApartmentModel. Unlike the block and floor lookups, no value is
     * parsed here, so a bad entry in the map cannot throw in this method.
     */
    @Override
    public void sendRequestGetFilterApartmentList(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<ApartmentModel> callbackObserver = new DisposableSingleObserver<ApartmentModel>() {
            @Override
            public void onSuccess(ApartmentModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ApartmentModel> observer =  dataRepository.sendRequestGetFilterApartmentList(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * The callback receives an ApartmentParameterModel, the model type nested in
     * ApartmentParameter.
     */
    @Override
    public void sendRequestGetFilterApartmentInfoList(Map<String, String> data, BaseCallback callback) {
        DisposableSingleObserver<ApartmentParameterModel> callbackObserver = new DisposableSingleObserver<ApartmentParameterModel>() {
            @Override
            public void onSuccess(ApartmentParameterModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<ApartmentParameterModel> observer =  dataRepository.sendRequestGetFilterApartmentInfoList(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }

    /**
     * Takes a list of ApartmentParameter instead of a map and passes it to
     * sendRequestUpdateApartmentInfo, whose name lacks the List suffix. The callback receives a
     * StringRespond, and an empty list is forwarded unchanged.
     */
    @Override
    public void sendRequestUpdateApartmentInfoList(List<ApartmentParameter> data, BaseCallback callback) {
        DisposableSingleObserver<StringRespond> callbackObserver = new DisposableSingleObserver<StringRespond>() {
            @Override
            public void onSuccess(StringRespond value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(e);
            }
        };
        if (!compositeDisposable.isDisposed()) {
            DisposableSingleObserver<StringRespond> observer =  dataRepository.sendRequestUpdateApartmentInfo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callbackObserver);
            compositeDisposable.add(observer);
        }
    }
}
