/*
 * Builds the app's object graph once, then fills the presenter of each screen activity when asked.
 * The constructor runs initialize and then initialize1. Both only record providers and injectors,
 * so no Gson, repository or presenter exists until an inject call pulls one. An inject call goes
 * from the activity's MembersInjector to its presenter provider, then to brinodexUseCaseProvider,
 * then to dataRepositoryProvider, which joins a RemoteRepository with a LocalRepository. Gson,
 * ServiceGenerator and LocalRepository are wrapped in ScopedProvider and are built at most once
 * per component; the providers above them are not cached here.
 */
package brinodex.com.vn.brinodex_resident_android.di;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import brinodex.com.vn.brinodex_resident_android.data.DataRepository;
import brinodex.com.vn.brinodex_resident_android.data.DataRepository_Factory;
import brinodex.com.vn.brinodex_resident_android.data.local.LocalRepository;
import brinodex.com.vn.brinodex_resident_android.data.remote.RemoteRepository;
import brinodex.com.vn.brinodex_resident_android.data.remote.RemoteRepository_Factory;
import brinodex.com.vn.brinodex_resident_android.data.remote.ServiceGenerator;
import brinodex.com.vn.brinodex_resident_android.data.remote.ServiceGenerator_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.add_question.AddQuestionActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.add_question.AddQuestionActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.add_question.AddQuestionPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.add_question.AddQuestionPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.building_service.BuildingServiceActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.building_service.BuildingServiceActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.building_service.BuildingServicePresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.building_service.BuildingServicePresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen.CartConfirmActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen.CartConfirmActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen.CartConfirmPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen.CartConfirmPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.change_password.ChangePasswordActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.change_password.ChangePasswordActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.change_password.ChangePasswordPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.change_password.ChangePasswordPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order.ConfirmOrderActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order.ConfirmOrderActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order.ConfirmOrderPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order.ConfirmOrderPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service.DistributorActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service.DistributorActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service.DistributorPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service.DistributorPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password.ForgotPasswordActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password.ForgotPasswordActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password.ForgotPasswordPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password.ForgotPasswordPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.home.HomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.home.HomeActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.home.HomePresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.home.HomePresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomeActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomePresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomePresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail.NotificationDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail.NotificationDetailActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail.NotificationDetailPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail.NotificationDetailPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypePresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypePresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail.PaymentDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail.PaymentDetailActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail.PaymentDetailPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail.PaymentDetailPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway.PaymentGatewayActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway.PaymentGatewayActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway.PaymentGatewayPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway.PaymentGatewayPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary.PaymentSummaryActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary.PaymentSummaryActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary.PaymentSummaryPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary.PaymentSummaryPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.playback.PlaybackActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.playback.PlaybackActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.playback.PlaybackPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.playback.PlaybackPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.preview_image.PreviewImageActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.preview_image.PreviewImageActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.preview_image.PreviewImagePresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.preview_image.PreviewImagePresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_list.ProductListActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_list.ProductListActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_list.ProductListPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_list.ProductListPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_detail.QuestionDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_detail.QuestionDetailActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_detail.QuestionDetailPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_detail.QuestionDetailPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf.ReadPDFActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf.ReadPDFActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf.ReadPDFPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf.ReadPDFPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.register.RegisterActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.register.RegisterActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.register.RegisterPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.register.RegisterPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor.RegisterVendorActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor.RegisterVendorActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor.RegisterVendorPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor.RegisterVendorPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.service_fee.ServiceFeeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.service_fee.ServiceFeeActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.service_fee.ServiceFeePresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.service_fee.ServiceFeePresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.splash.SplashActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.splash.SplashActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.splash.SplashPresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.splash.SplashPresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.ui.component.update_profile.UpdateProfileActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.update_profile.UpdateProfileActivity_MembersInjector;
import brinodex.com.vn.brinodex_resident_android.ui.component.update_profile.UpdateProfilePresenter;
import brinodex.com.vn.brinodex_resident_android.ui.component.update_profile.UpdateProfilePresenter_Factory;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase_Factory;

/**
 * Wires every screen of the app to its presenter. Each activity type has one MembersInjector here,
 * and each injector is paired with a presenter Provider. Every presenter is built from a single
 * BrinodexUseCase provider, so changing how the data layer is assembled changes it for all screens
 * at once.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Wrapped in ScopedProvider. The first get() asks the MainModule for a Gson, and later calls
   * return that same object for as long as this component lives. Within this class only
   * serviceGeneratorProvider reads it.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Also cached by ScopedProvider. Every RemoteRepository made through this component is therefore
   * built on one ServiceGenerator, and that ServiceGenerator holds the single Gson from
   * provideGsonProvider.
   */
  private Provider<ServiceGenerator> serviceGeneratorProvider;

  /**
   * Not wrapped in ScopedProvider, so this component keeps no RemoteRepository of its own. Each
   * get() goes back to RemoteRepository_Factory, while the ServiceGenerator underneath stays
   * shared.
   */
  private Provider<RemoteRepository> remoteRepositoryProvider;

  /**
   * Cached by ScopedProvider. Every DataRepository built here receives the same LocalRepository,
   * so whatever state it holds is seen by all screens this component injects.
   */
  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Not cached here. Each get() pairs whatever remoteRepositoryProvider returns with the shared
   * LocalRepository. In this class only brinodexUseCaseProvider reads it.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * Unscoped. Each BrinodexUseCase receives its own CompositeDisposable, so clearing one use case's
   * container leaves the others untouched.
   */
  private Provider<CompositeDisposable> provideCompositeSubscriptionProvider;

  /**
   * Not cached here, and read by every presenter factory. Each presenter therefore asks
   * BrinodexUseCase_Factory for its use case. Wrapping this provider in ScopedProvider would make
   * all screens of one component share a single use case.
   */
  private Provider<BrinodexUseCase> brinodexUseCaseProvider;

  /**
   * Starts the per-screen pattern used by every later pair: a Provider for the presenter, then a
   * MembersInjector for the activity. The injector is created after the provider because create
   * captures the provider's value at that moment.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Read only by inject(SplashActivity). Its injectMembers obtains a presenter from
   * splashPresenterProvider at that moment, so this component keeps no SplashPresenter between
   * calls.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Like every activity injector here, it holds the presenter provider rather than a presenter.
   * Building LoginActivity's presenter is put off until inject(LoginActivity) runs.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Home's presenter provider. Like its siblings, it reaches the data layer only through
   * brinodexUseCaseProvider and never touches the repository providers directly.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private Provider<ProductListPresenter> productListPresenterProvider;

  private MembersInjector<ProductListActivity> productListActivityMembersInjector;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private Provider<ProductDetailPresenter> productDetailPresenterProvider;

  private MembersInjector<ProductDetailActivity> productDetailActivityMembersInjector;

  private Provider<ConfirmOrderPresenter> confirmOrderPresenterProvider;

  private MembersInjector<ConfirmOrderActivity> confirmOrderActivityMembersInjector;

  private Provider<OrdersPresenter> ordersPresenterProvider;

  private MembersInjector<OrdersActivity> ordersActivityMembersInjector;

  private Provider<UpdateProfilePresenter> updateProfilePresenterProvider;

  private MembersInjector<UpdateProfileActivity> updateProfileActivityMembersInjector;

  private Provider<QuestionManagerPresenter> questionManagerPresenterProvider;

  private MembersInjector<QuestionManagerActivity> questionManagerActivityMembersInjector;

  private Provider<QuestionDetailPresenter> questionDetailPresenterProvider;

  private MembersInjector<QuestionDetailActivity> questionDetailActivityMembersInjector;

  private Provider<NotificationManagerPresenter> notificationManagerPresenterProvider;

  private MembersInjector<NotificationManagerActivity> notificationManagerActivityMembersInjector;

  private Provider<AddQuestionPresenter> addQuestionPresenterProvider;

  private MembersInjector<AddQuestionActivity> addQuestionActivityMembersInjector;

  private Provider<NotificationDetailPresenter> notificationDetailPresenterProvider;

  private MembersInjector<NotificationDetailActivity> notificationDetailActivityMembersInjector;

  private Provider<ReadPDFPresenter> readPDFPresenterProvider;

  private MembersInjector<ReadPDFActivity> readPDFActivityMembersInjector;

  /**
   * MenuHome pair. It is wired in initialize with the same shape as the pairs around it, so adding
   * a screen means adding a field pair, one assignment pair and one inject method.
   */
  private Provider<MenuHomePresenter> menuHomePresenterProvider;

  private MembersInjector<MenuHomeActivity> menuHomeActivityMembersInjector;

  private Provider<BuildingServicePresenter> buildingServicePresenterProvider;

  private MembersInjector<BuildingServiceActivity> buildingServiceActivityMembersInjector;

  private Provider<PaymentSummaryPresenter> paymentSummaryPresenterProvider;

  private MembersInjector<PaymentSummaryActivity> paymentSummaryActivityMembersInjector;

  private Provider<PaymentDetailPresenter> paymentDetailPresenterProvider;

  private MembersInjector<PaymentDetailActivity> paymentDetailActivityMembersInjector;

  /**
   * First pair assigned in initialize1 instead of initialize. A pair can move between the two
   * methods as long as its assignment still runs after brinodexUseCaseProvider is set.
   */
  private Provider<OrderTypePresenter> orderTypePresenterProvider;

  private MembersInjector<OrderTypeActivity> orderTypeActivityMembersInjector;

  private Provider<DistributorPresenter> distributorPresenterProvider;

  private MembersInjector<DistributorActivity> distributorActivityMembersInjector;

  private Provider<CartPresenter> cartPresenterProvider;

  private MembersInjector<CartActivity> cartActivityMembersInjector;

  private Provider<CartConfirmPresenter> cartConfirmPresenterProvider;

  private MembersInjector<CartConfirmActivity> cartConfirmActivityMembersInjector;

  private Provider<PaymentGatewayPresenter> paymentGatewayPresenterProvider;

  private MembersInjector<PaymentGatewayActivity> paymentGatewayActivityMembersInjector;

  private Provider<PlaybackPresenter> playbackPresenterProvider;

  private MembersInjector<PlaybackActivity> playbackActivityMembersInjector;

  private Provider<RegisterVendorPresenter> registerVendorPresenterProvider;

  private MembersInjector<RegisterVendorActivity> registerVendorActivityMembersInjector;

  private Provider<ServiceFeePresenter> serviceFeePresenterProvider;

  private MembersInjector<ServiceFeeActivity> serviceFeeActivityMembersInjector;

  private Provider<PreviewImagePresenter> previewImagePresenterProvider;

  /**
   * Last pair. Like every field here it cannot be final, because Java lets final fields be
   * assigned only in a constructor or initializer, not in helper methods such as initialize.
   */
  private MembersInjector<PreviewImageActivity> previewImageActivityMembersInjector;

  /**
   * Private so that components come only from Builder.build(), which guarantees a non-null module.
   * initialize must run before initialize1, because initialize1 reads brinodexUseCaseProvider,
   * which only initialize assigns. Swapping the two calls would hand null to every factory in
   * initialize1.
   */
  private DaggerMainComponent(Builder builder) {
    // Only wiring happens here. Each create call stores references without calling get(), so
    // building the component constructs no Gson, repository or presenter; each appears on the
    // first inject that needs it.
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Returns a Builder with no module set. Calling build() on it directly supplies a default
   * MainModule, so mainModule(...) is needed only to pass an instance of the caller's choosing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gives the same result as builder().build(): a component backed by a newly constructed
   * MainModule. Each call yields a separate component with its own cached Gson, ServiceGenerator
   * and LocalRepository, so two components share none of them.
   */
  public static MainComponent create() {
    return builder().build();
  }

  /**
   * Assigns the data-layer providers from the bottom up, then wires 21 screen pairs. Each
   * statement reads only fields set by earlier statements, because every create call captures the
   * value a field holds at that moment. Moving a statement above one it reads would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Comes first because serviceGeneratorProvider is built from it on the next statement.
    // builder.mainModule is non-null here, because build() fills in a default before calling the
    // constructor.
    this.provideGsonProvider =
        ScopedProvider.create(MainModule_ProvideGsonFactory.create(builder.mainModule));
    // Cached so that the ServiceGenerator, and anything it builds from this Gson, is created once
    // per component, even though the RemoteRepository above it is not cached.
    this.serviceGeneratorProvider =
        ScopedProvider.create(ServiceGenerator_Factory.create(this.provideGsonProvider));
    // Receives the scoped provider rather than a ServiceGenerator, so no ServiceGenerator exists
    // until a RemoteRepository is first requested.
    this.remoteRepositoryProvider =
        RemoteRepository_Factory.create(this.serviceGeneratorProvider);
    // Independent of the network chain above. It only has to come before dataRepositoryProvider,
    // which captures it.
    this.provideLocalRepositoryProvider =
        ScopedProvider.create(MainModule_ProvideLocalRepositoryFactory.create(builder.mainModule));
    // Both providers passed here must already be assigned, which is why this statement follows the
    // remote and local providers.
    this.dataRepositoryProvider =
        DataRepository_Factory.create(
            remoteRepositoryProvider,
            provideLocalRepositoryProvider);
    // Not scoped. The module supplies a new CompositeDisposable on each get(), once per
    // BrinodexUseCase.
    this.provideCompositeSubscriptionProvider =
        MainModule_ProvideCompositeSubscriptionFactory.create(builder.mainModule);
    // Every presenter factory below captures this use case provider, so it must be assigned before
    // all of them. When a presenter factory calls its get(), BrinodexUseCase_Factory draws on
    // dataRepositoryProvider and provideCompositeSubscriptionProvider.
    this.brinodexUseCaseProvider =
        BrinodexUseCase_Factory.create(
            dataRepositoryProvider,
            provideCompositeSubscriptionProvider);
    // The noOp injector adds nothing beyond what the factory sets up, so the presenter's only
    // dependency wired here is brinodexUseCaseProvider.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(), brinodexUseCaseProvider);
    // Receives the provider, not a presenter. A SplashPresenter is therefore obtained only when
    // inject(SplashActivity) runs.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            MembersInjectors.<SplashActivity>noOp(), splashPresenterProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), brinodexUseCaseProvider);
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            MembersInjectors.<LoginActivity>noOp(), loginPresenterProvider);

    // As above, the presenter factory gets the use case provider rather than a use case. The use
    // case is built when the presenter is, not while the component is constructed.
    this.forgotPasswordPresenterProvider =
        ForgotPasswordPresenter_Factory.create(
            MembersInjectors.<ForgotPasswordPresenter>noOp(), brinodexUseCaseProvider);
    this.forgotPasswordActivityMembersInjector =
        ForgotPasswordActivity_MembersInjector.create(
            MembersInjectors.<ForgotPasswordActivity>noOp(), forgotPasswordPresenterProvider);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(), brinodexUseCaseProvider);
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            MembersInjectors.<RegisterActivity>noOp(), registerPresenterProvider);

    // Trace for injecting two HomeActivity instances: homePresenterProvider.get() runs twice, and
    // so brinodexUseCaseProvider.get() and dataRepositoryProvider.get() run twice too. The
    // ServiceGenerator and LocalRepository both receive are still the single cached ones.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(), brinodexUseCaseProvider);
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            MembersInjectors.<HomeActivity>noOp(), homePresenterProvider);

    this.productListPresenterProvider =
        ProductListPresenter_Factory.create(
            MembersInjectors.<ProductListPresenter>noOp(), brinodexUseCaseProvider);
    this.productListActivityMembersInjector =
        ProductListActivity_MembersInjector.create(
            MembersInjectors.<ProductListActivity>noOp(), productListPresenterProvider);

    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            MembersInjectors.<ChangePasswordPresenter>noOp(), brinodexUseCaseProvider);
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(
            MembersInjectors.<ChangePasswordActivity>noOp(), changePasswordPresenterProvider);

    this.productDetailPresenterProvider =
        ProductDetailPresenter_Factory.create(
            MembersInjectors.<ProductDetailPresenter>noOp(), brinodexUseCaseProvider);
    this.productDetailActivityMembersInjector =
        ProductDetailActivity_MembersInjector.create(
            MembersInjectors.<ProductDetailActivity>noOp(), productDetailPresenterProvider);

    this.confirmOrderPresenterProvider =
        ConfirmOrderPresenter_Factory.create(
            MembersInjectors.<ConfirmOrderPresenter>noOp(), brinodexUseCaseProvider);
    this.confirmOrderActivityMembersInjector =
        ConfirmOrderActivity_MembersInjector.create(
            MembersInjectors.<ConfirmOrderActivity>noOp(), confirmOrderPresenterProvider);

    // The orders pair repeats the shape of the pairs above. Only the presenter type and its
    // factory change, and the use case provider is the same one every pair captures.
    this.ordersPresenterProvider =
        OrdersPresenter_Factory.create(
            MembersInjectors.<OrdersPresenter>noOp(), brinodexUseCaseProvider);
    this.ordersActivityMembersInjector =
        OrdersActivity_MembersInjector.create(
            MembersInjectors.<OrdersActivity>noOp(), ordersPresenterProvider);

    this.updateProfilePresenterProvider =
        UpdateProfilePresenter_Factory.create(
            MembersInjectors.<UpdateProfilePresenter>noOp(), brinodexUseCaseProvider);
    this.updateProfileActivityMembersInjector =
        UpdateProfileActivity_MembersInjector.create(
            MembersInjectors.<UpdateProfileActivity>noOp(), updateProfilePresenterProvider);

    this.questionManagerPresenterProvider =
        QuestionManagerPresenter_Factory.create(
            MembersInjectors.<QuestionManagerPresenter>noOp(), brinodexUseCaseProvider);
    this.questionManagerActivityMembersInjector =
        QuestionManagerActivity_MembersInjector.create(
            MembersInjectors.<QuestionManagerActivity>noOp(), questionManagerPresenterProvider);

    this.questionDetailPresenterProvider =
        QuestionDetailPresenter_Factory.create(
            MembersInjectors.<QuestionDetailPresenter>noOp(), brinodexUseCaseProvider);
    this.questionDetailActivityMembersInjector =
        QuestionDetailActivity_MembersInjector.create(
            MembersInjectors.<QuestionDetailActivity>noOp(), questionDetailPresenterProvider);

    // Must be assigned before the next statement, whose injector captures this field. The two
    // statements of any pair cannot be swapped without handing that injector null.
    this.notificationManagerPresenterProvider =
        NotificationManagerPresenter_Factory.create(
            MembersInjectors.<NotificationManagerPresenter>noOp(), brinodexUseCaseProvider);
    this.notificationManagerActivityMembersInjector =
        NotificationManagerActivity_MembersInjector.create(
            MembersInjectors.<NotificationManagerActivity>noOp(),
            notificationManagerPresenterProvider);

    this.addQuestionPresenterProvider =
        AddQuestionPresenter_Factory.create(
            MembersInjectors.<AddQuestionPresenter>noOp(), brinodexUseCaseProvider);
    this.addQuestionActivityMembersInjector =
        AddQuestionActivity_MembersInjector.create(
            MembersInjectors.<AddQuestionActivity>noOp(), addQuestionPresenterProvider);

    this.notificationDetailPresenterProvider =
        NotificationDetailPresenter_Factory.create(
            MembersInjectors.<NotificationDetailPresenter>noOp(), brinodexUseCaseProvider);
    this.notificationDetailActivityMembersInjector =
        NotificationDetailActivity_MembersInjector.create(
            MembersInjectors.<NotificationDetailActivity>noOp(), notificationDetailPresenterProvider);

    this.readPDFPresenterProvider =
        ReadPDFPresenter_Factory.create(
            MembersInjectors.<ReadPDFPresenter>noOp(), brinodexUseCaseProvider);
    this.readPDFActivityMembersInjector =
        ReadPDFActivity_MembersInjector.create(
            MembersInjectors.<ReadPDFActivity>noOp(), readPDFPresenterProvider);
    // Wired like the other pairs. Only the indentation differs, not the order or the arguments.
    this.menuHomePresenterProvider =
            MenuHomePresenter_Factory.create(
                    MembersInjectors.<MenuHomePresenter>noOp(), brinodexUseCaseProvider);
    this.menuHomeActivityMembersInjector =
        MenuHomeActivity_MembersInjector.create(
            MembersInjectors.<MenuHomeActivity>noOp(), menuHomePresenterProvider);
    // Building service pair. Like the rest, its presenter gets its data only through
    // brinodexUseCaseProvider.
    this.buildingServicePresenterProvider =
        BuildingServicePresenter_Factory.create(
            MembersInjectors.<BuildingServicePresenter>noOp(), brinodexUseCaseProvider);
    this.buildingServiceActivityMembersInjector =
        BuildingServiceActivity_MembersInjector.create(
            MembersInjectors.<BuildingServiceActivity>noOp(), buildingServicePresenterProvider);
    this.paymentSummaryPresenterProvider =
        PaymentSummaryPresenter_Factory.create(
            MembersInjectors.<PaymentSummaryPresenter>noOp(), brinodexUseCaseProvider);
    this.paymentSummaryActivityMembersInjector =
        PaymentSummaryActivity_MembersInjector.create(
            MembersInjectors.<PaymentSummaryActivity>noOp(), paymentSummaryPresenterProvider);
    // Last pair in initialize. The remaining screens are wired in initialize1, which runs only
    // after this method returns.
    this.paymentDetailPresenterProvider =
        PaymentDetailPresenter_Factory.create(
            MembersInjectors.<PaymentDetailPresenter>noOp(), brinodexUseCaseProvider);
    this.paymentDetailActivityMembersInjector =
        PaymentDetailActivity_MembersInjector.create(
            MembersInjectors.<PaymentDetailActivity>noOp(), paymentDetailPresenterProvider);
  }

  /**
   * Continues the wiring begun in initialize and relies on it having run first. Every factory here
   * reads brinodexUseCaseProvider, which initialize already assigned. The builder parameter is not
   * read.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {
    // Reads brinodexUseCaseProvider, which initialize assigned. If initialize1 ran on its own,
    // this factory would capture null.
    this.orderTypePresenterProvider =
            OrderTypePresenter_Factory.create(
                    MembersInjectors.<OrderTypePresenter>noOp(), brinodexUseCaseProvider);
    this.orderTypeActivityMembersInjector =
            OrderTypeActivity_MembersInjector.create(
                    MembersInjectors.<OrderTypeActivity>noOp(), orderTypePresenterProvider);
    this.distributorPresenterProvider =
            DistributorPresenter_Factory.create(
                    MembersInjectors.<DistributorPresenter>noOp(), brinodexUseCaseProvider);
    this.distributorActivityMembersInjector =
            DistributorActivity_MembersInjector.create(
                    MembersInjectors.<DistributorActivity>noOp(), distributorPresenterProvider);
    // Cart pair. Its presenter reaches the shared LocalRepository through a use case and
    // DataRepository of its own, both obtained when the presenter is built.
    this.cartPresenterProvider =
            CartPresenter_Factory.create(
                    MembersInjectors.<CartPresenter>noOp(), brinodexUseCaseProvider);
    this.cartActivityMembersInjector =
            CartActivity_MembersInjector.create(
                    MembersInjectors.<CartActivity>noOp(), cartPresenterProvider);
    this.cartConfirmPresenterProvider =
            CartConfirmPresenter_Factory.create(
                    MembersInjectors.<CartConfirmPresenter>noOp(), brinodexUseCaseProvider);
    this.cartConfirmActivityMembersInjector =
            CartConfirmActivity_MembersInjector.create(
                    MembersInjectors.<CartConfirmActivity>noOp(), cartConfirmPresenterProvider);
    // Payment gateway pair, same shape as the rest. Its injector below captures this provider, so
    // the two statements keep this order.
    this.paymentGatewayPresenterProvider =
            PaymentGatewayPresenter_Factory.create(
                    MembersInjectors.<PaymentGatewayPresenter>noOp(), brinodexUseCaseProvider);
    this.paymentGatewayActivityMembersInjector =
            PaymentGatewayActivity_MembersInjector.create(
                    MembersInjectors.<PaymentGatewayActivity>noOp(), paymentGatewayPresenterProvider);
    this.playbackPresenterProvider =
            PlaybackPresenter_Factory.create(
                    MembersInjectors.<PlaybackPresenter>noOp(), brinodexUseCaseProvider);
    this.playbackActivityMembersInjector =
            PlaybackActivity_MembersInjector.create(
                    MembersInjectors.<PlaybackActivity>noOp(), playbackPresenterProvider);
    this.registerVendorPresenterProvider =
            RegisterVendorPresenter_Factory.create(
                    MembersInjectors.<RegisterVendorPresenter>noOp(), brinodexUseCaseProvider);
    this.registerVendorActivityMembersInjector =
            RegisterVendorActivity_MembersInjector.create(
                    MembersInjectors.<RegisterVendorActivity>noOp(), registerVendorPresenterProvider);
    this.serviceFeePresenterProvider =
            ServiceFeePresenter_Factory.create(
                    MembersInjectors.<ServiceFeePresenter>noOp(), brinodexUseCaseProvider);
    this.serviceFeeActivityMembersInjector =
            ServiceFeeActivity_MembersInjector.create(
                    MembersInjectors.<ServiceFeeActivity>noOp(), serviceFeePresenterProvider);
    // Last pair. Once the statement that follows it runs, every field of the component is assigned
    // and any inject method may be called.
    this.previewImagePresenterProvider =
            PreviewImagePresenter_Factory.create(
                    MembersInjectors.<PreviewImagePresenter>noOp(), brinodexUseCaseProvider);
    this.previewImageActivityMembersInjector =
            PreviewImageActivity_MembersInjector.create(
                    MembersInjectors.<PreviewImageActivity>noOp(), previewImagePresenterProvider);
  }


  /**
   * Hands the whole job to the injector built in initialize. The presenter it sets comes from
   * splashPresenterProvider at call time, so injecting the same activity again sets whatever the
   * provider returns then.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Same delegation as the splash case. The injector, not this method, decides which fields of
    // LoginActivity are filled.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    forgotPasswordActivityMembersInjector.injectMembers(forgotPasswordActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // HomeActivity receives a presenter from homePresenterProvider. Its use case is obtained
    // through brinodexUseCaseProvider at the moment of this call.
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(ProductListActivity productListActivity) {
    productListActivityMembersInjector.injectMembers(productListActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changPasswordActivity) {
    changePasswordActivityMembersInjector.injectMembers(changPasswordActivity);
  }

  @Override
  public void inject(ProductDetailActivity productDetailActivity) {
    productDetailActivityMembersInjector.injectMembers(productDetailActivity);
  }

  @Override
  public void inject(ConfirmOrderActivity confirmOrderActivity) {
    confirmOrderActivityMembersInjector.injectMembers(confirmOrderActivity);
  }

  @Override
  public void inject(OrdersActivity ordersActivity) {
    ordersActivityMembersInjector.injectMembers(ordersActivity);
  }

  @Override
  public void inject(UpdateProfileActivity updateProfileActivity) {
    updateProfileActivityMembersInjector.injectMembers(updateProfileActivity);
  }

  @Override
  public void inject(QuestionManagerActivity questionManagerActivity) {
    // Delegates to the question manager injector. As with every inject method, no presenter exists
    // for this screen until the call runs.
    questionManagerActivityMembersInjector.injectMembers(questionManagerActivity);
  }

  @Override
  public void inject(QuestionDetailActivity questionDetailActivity) {
    questionDetailActivityMembersInjector.injectMembers(questionDetailActivity);
  }

  @Override
  public void inject(NotificationManagerActivity notificationManagerActivity) {
    notificationManagerActivityMembersInjector.injectMembers(notificationManagerActivity);
  }

  @Override
  public void inject(AddQuestionActivity addQuestionActivity) {
    addQuestionActivityMembersInjector.injectMembers(addQuestionActivity);
  }

  @Override
  public void inject(NotificationDetailActivity notificationDetailActivity) {
    notificationDetailActivityMembersInjector.injectMembers(notificationDetailActivity);
  }

  @Override
  public void inject(ReadPDFActivity readPDFActivity) {
    readPDFActivityMembersInjector.injectMembers(readPDFActivity);
  }

  @Override
  public void inject(MenuHomeActivity menuHomeActivity) {
    // MenuHomeActivity is served by an injector wired in initialize, so this method depends on
    // nothing initialize1 sets.
    menuHomeActivityMembersInjector.injectMembers(menuHomeActivity);
  }

  @Override
  public void inject(BuildingServiceActivity buildingServiceActivity) {
    buildingServiceActivityMembersInjector.injectMembers(buildingServiceActivity);
  }

  @Override
  public void inject(PaymentSummaryActivity paymentSummaryActivity) {
    paymentSummaryActivityMembersInjector.injectMembers(paymentSummaryActivity);
  }

  @Override
  public void inject(PaymentDetailActivity paymentDetailActivity) {
    paymentDetailActivityMembersInjector.injectMembers(paymentDetailActivity);
  }

  @Override
  public void inject(OrderTypeActivity orderTypeActivity) {
    // Uses an injector assigned in initialize1. That is always done by the time a component can be
    // reached, because both initialize methods run inside the private constructor.
    orderTypeActivityMembersInjector.injectMembers(orderTypeActivity);
  }

  @Override
  public void inject(DistributorActivity distributorActivity) {
    distributorActivityMembersInjector.injectMembers(distributorActivity);
  }

  @Override
  public void inject(CartActivity cartActivity) {
    // Trace: inject(cartActivity) calls cartActivityMembersInjector, which asks
    // cartPresenterProvider for a CartPresenter. That factory asks brinodexUseCaseProvider, which
    // in turn uses dataRepositoryProvider and the cached LocalRepository.
    cartActivityMembersInjector.injectMembers(cartActivity);
  }

  @Override
  public void inject(CartConfirmActivity cartConfirmActivity) {
    cartConfirmActivityMembersInjector.injectMembers(cartConfirmActivity);
  }

  @Override
  public void inject(PaymentGatewayActivity paymentGatewayActivity) {
    paymentGatewayActivityMembersInjector.injectMembers(paymentGatewayActivity);
  }

  @Override
  public void inject(PlaybackActivity playbackActivity) {
    // Playback screen. It follows the same delegation and gets its presenter through the same use
    // case provider as every other screen.
    playbackActivityMembersInjector.injectMembers(playbackActivity);
  }

  @Override
  public void inject(RegisterVendorActivity registerVendorActivity) {
    registerVendorActivityMembersInjector.injectMembers(registerVendorActivity);
  }

  @Override
  public void inject(ServiceFeeActivity serviceFeeActivity) {
    serviceFeeActivityMembersInjector.injectMembers(serviceFeeActivity);
  }

  @Override
  public void inject(PreviewImageActivity previewImageActivity) {
    // Last inject method. Like the others, it touches only its own injector and changes no field
    // of the component.
    previewImageActivityMembersInjector.injectMembers(previewImageActivity);
  }

  /**
   * Collects the optional MainModule before the component is built. Its private constructor means
   * builder() is the only way to obtain one.
   */
  public static final class Builder {
    /**
     * Null until mainModule(...) is called or build() fills in a default. When the component's
     * constructor reads it, it is never null.
     */
    private MainModule mainModule;

    private Builder() {}

    /**
     * Each call builds a new component. Calling build() twice on one builder returns two
     * components that share the same MainModule instance, but each has its own ScopedProvider
     * caches.
     */
    public MainComponent build() {
      // Supplies a default only when no module was set, so a module passed earlier through
      // mainModule(...) is kept.
      if (mainModule == null) {
        // The default is stored on the builder, so a later build() on the same builder reuses this
        // MainModule instead of making another.
        this.mainModule = new MainModule();
      }
      // Passes the builder itself. The constructor and initialize read only its mainModule field.
      return new DaggerMainComponent(this);
    }

    /**
     * Sets the module used by every later build() call; calling it again replaces the earlier
     * module.
     */
    public Builder mainModule(MainModule mainModule) {
      // Rejects null when it is set. Otherwise a null would look the same as never calling this
      // method, and build() would silently substitute a default module.
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
      // Returns the same builder so calls can be chained, as in
      // builder().mainModule(module).build().
      return this;
    }
  }
}
