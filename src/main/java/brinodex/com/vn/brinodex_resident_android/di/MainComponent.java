/*
 * Dagger component that builds its object graph from MainModule and fills the @Inject fields of
 * each activity listed below. It is marked @Singleton, so any @Singleton binding in the module is
 * created once per component instance and shared by every activity that instance injects; the
 * sharing lasts only as long as the same component object is reused. An activity's injected fields
 * stay null until it calls its inject overload, so that call must come before any of them is read.
 */
package brinodex.com.vn.brinodex_resident_android.di;

import dagger.Component;

import javax.inject.Singleton;

import brinodex.com.vn.brinodex_resident_android.ui.component.add_question.AddQuestionActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.building_service.BuildingServiceActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen.CartConfirmActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.change_password.ChangePasswordActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order.ConfirmOrderActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service.DistributorActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password.ForgotPasswordActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.home.HomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail.NotificationDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail.PaymentDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway.PaymentGatewayActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary.PaymentSummaryActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.playback.PlaybackActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.preview_image.PreviewImageActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_list.ProductListActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_detail.QuestionDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf.ReadPDFActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.register.RegisterActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor.RegisterVendorActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.service_fee.ServiceFeeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.splash.SplashActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.update_profile.UpdateProfileActivity;

@Singleton
@Component(modules = {MainModule.class})
public interface MainComponent {
    // Dagger picks the overload by static type and injects only the fields known to that type, so
    // a subclass passed here gets none of its own @Inject fields filled.
    void inject(LoginActivity target);
    void inject(SplashActivity target);
    void inject(ChangePasswordActivity target);
    void inject(HomeActivity target);
    void inject(NotificationDetailActivity target);
    void inject(ProductListActivity target);
    void inject(ProductDetailActivity target);
    void inject(CartActivity target);
    void inject(OrderTypeActivity target);
    void inject(ConfirmOrderActivity target);
    void inject(OrdersActivity target);
    void inject(UpdateProfileActivity target);
    void inject(MenuHomeActivity target);
    void inject(ServiceFeeActivity target);
    void inject(CartConfirmActivity target);
    void inject(RegisterVendorActivity target);
    void inject(RegisterActivity target);
    void inject(ForgotPasswordActivity target);
    void inject(PaymentGatewayActivity target);
    void inject(PaymentDetailActivity target);
    void inject(PaymentSummaryActivity target);
    void inject(DistributorActivity target);
    void inject(ReadPDFActivity target);
    void inject(QuestionManagerActivity target);
    void inject(NotificationManagerActivity target);
    void inject(BuildingServiceActivity target);
    void inject(QuestionDetailActivity target);
    void inject(AddQuestionActivity target);
    void inject(PreviewImageActivity target);
    // An activity with no overload in this list cannot be injected; adding one needs a new inject
    // method here.
    void inject(PlaybackActivity target);
}
