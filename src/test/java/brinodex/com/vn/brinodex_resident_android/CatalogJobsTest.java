/*
 * Walks the catalogue screens under Robolectric and checks what each lists against the local test
 * server's data: the order-type screen, the category grid, the product and distributor lists, and
 * the product detail. row and count read a RecyclerView after forcing a layout, and OrderJobsTest
 * imports them too. pick and search change a spinner or the search field, then idle so the
 * screen's reload is done before the next assert. Each test calls orderType with "resident" first.
 * Later screens are mostly taken through next from the screen that started them, so they are
 * visited in the order a user would tap them.
 */
package brinodex.com.vn.brinodex_resident_android;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order.ConfirmOrderActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service.DistributorActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.home.HomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_list.ProductListActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering from the catalogue: order type, categories, product and distributor lists, product detail. */
public class CatalogJobsTest extends AppTest {

    /** The row at pos of a list, laid out tall enough to hold every row. */
    static View row(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        // Exact specs of 1080 by 20000 pixels give the list room to bind every row the tests
        // reach; without measure and layout no view holder is bound and
        // findViewHolderForAdapterPosition gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        // A position past the end, or one still unbound, yields null rather than a view, which
        // OrderJobsTest.first relies on to tell a closed group.
        return h == null ? null : h.itemView;
    }

    /**
     * Reads the adapter's item count, which counts rows whether or not they are laid out; a list
     * with no adapter set counts as 0.
     */
    static int count(Activity a, int listId) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(listId)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /**
     * Selecting a spinner entry fires the screen's selection listener; idle then runs what that
     * queued, so the next count sees the filtered list.
     */
    private void pick(Activity a, int spinnerId, int pos) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(pos);
        idle();
    }

    /**
     * Types into edtSearch and idles, so the filtered list is in place before the caller asserts
     * on it.
     */
    private void search(Activity a, String word) {
        type(a, R.id.edtSearch, word);
        idle();
    }

    @Test
    public void orderTypeOpensServiceOrProductCategoriesWithBanners() {
        // Two paths leave the same order-type screen: the service entry opens a grid of two
        // categories with one banner page, and the product entry opens one whose second category
        // is Drinks.
        OrderTypeActivity ot = orderType("resident");
        click(ot.findViewById(R.id.llService));
        HomeActivity services = next(ot, HomeActivity.class);
        // The extra is read from the intent that started the grid, so it is the order-type screen
        // that marks this as an order at home.
        assertTrue(services.getIntent().getBooleanExtra("EXTRA_IS_ORDER_AT_HOME", false));
        assertEquals(2, count(services, R.id.rvHome));
        assertEquals("Cleaning", text(row(services, R.id.rvHome, 0), R.id.tvItemName));
        assertEquals(1, ((ViewPager) services.findViewById(R.id.vpBanner)).getAdapter().getCount());

        click(ot.findViewById(R.id.llProduct));
        HomeActivity products = next(ot, HomeActivity.class);
        assertEquals("Drinks", text(row(products, R.id.rvHome, 1), R.id.tvItemName));
        // The click goes to rlHomeItem inside the row, not to the row itself.
        click(row(products, R.id.rvHome, 1).findViewById(R.id.rlHomeItem));
        ProductListActivity list = next(products, ProductListActivity.class);
        assertEquals("Orange juice", text(row(list, R.id.rvService, 0), R.id.tvName));

        click(products.findViewById(R.id.imgCart));
        started(products, CartActivity.class);

        // as the building services menu starts it, not at home: the list starts at the user's building
        OrderTypeActivity fromBuilding = open(OrderTypeActivity.class);
        click(fromBuilding.findViewById(R.id.llProduct));
        HomeActivity home = next(fromBuilding, HomeActivity.class);
        click(row(home, R.id.rvHome, 0).findViewById(R.id.rlHomeItem));
        list = next(home, ProductListActivity.class);
        assertEquals("Sunrise Tower", ((Spinner) list.findViewById(R.id.spSortByProject)).getSelectedItem());
    }

    @Test
    public void productListSearchesFiltersSortsAndOpensAProduct() {
        OrderTypeActivity ot = orderType("resident");
        click(ot.findViewById(R.id.llProduct));
        HomeActivity home = next(ot, HomeActivity.class);
        click(row(home, R.id.rvHome, 0).findViewById(R.id.rlHomeItem));
        ProductListActivity list = next(home, ProductListActivity.class);
        assertEquals(2, count(list, R.id.rvService));
        assertEquals("Rice 5 kg", text(row(list, R.id.rvService, 0), R.id.tvName));

        // Sort option 2 moves Eggs, ten ahead of Rice 5 kg, and that order holds for the rest of
        // the test, which is why Rice sits at position 1 when its order button is pressed at the
        // end.
        pick(list, R.id.spSortBy, 2);
        assertEquals("Eggs, ten", text(row(list, R.id.rvService, 0), R.id.tvName));
        // Searching for rice leaves one of the two products; imgCancel clears the search and idle
        // lets the reload land, so both show again.
        search(list, "rice");
        assertEquals(1, count(list, R.id.rvService));
        click(list.findViewById(R.id.imgCancel));
        idle();
        assertEquals(2, count(list, R.id.rvService));

        // Province entry 2 matches no product. Entry 1 fills the district spinner with three
        // entries: district entry 1 matches none, and entry 2 brings both products back.
        pick(list, R.id.spSortByProvince, 2);
        assertEquals(0, count(list, R.id.rvService));
        pick(list, R.id.spSortByProvince, 1);
        assertEquals(3, ((Spinner) list.findViewById(R.id.spSortByDistrict)).getCount());
        pick(list, R.id.spSortByDistrict, 1);
        assertEquals(0, count(list, R.id.rvService));
        pick(list, R.id.spSortByDistrict, 2);
        assertEquals(2, count(list, R.id.rvService));

        click(row(list, R.id.rvService, 1).findViewById(R.id.btnOrder));
        ProductDetailActivity detail = next(list, ProductDetailActivity.class);
        assertEquals("Rice 5 kg", text(detail, R.id.tvName));
    }

    @Test
    public void distributorsSearchFilterAndOpenTheirServices() {
        OrderTypeActivity ot = orderType("resident");
        click(ot.findViewById(R.id.llService));
        HomeActivity home = next(ot, HomeActivity.class);
        click(row(home, R.id.rvHome, 0).findViewById(R.id.rlHomeItem));
        DistributorActivity dist = next(home, DistributorActivity.class);
        assertEquals("Bright Home Services", text(row(dist, R.id.rvService, 0), R.id.tvName));

        // The category lists a single distributor. The search for market drops it, and so do
        // province option 2 and project option 2, while option 0 of either spinner restores it.
        search(dist, "market");
        assertEquals(0, count(dist, R.id.rvService));
        click(dist.findViewById(R.id.imgCancel));
        idle();
        assertEquals(1, count(dist, R.id.rvService));
        pick(dist, R.id.spSortByProvince, 2);
        assertEquals(0, count(dist, R.id.rvService));
        pick(dist, R.id.spSortByProvince, 0);
        assertEquals(1, count(dist, R.id.rvService));
        pick(dist, R.id.spSortByProject, 2);
        assertEquals(0, count(dist, R.id.rvService));
        pick(dist, R.id.spSortByProject, 0);
        assertEquals(1, count(dist, R.id.rvService));
        // Project option 1 together with sort option 1 still keeps that one distributor listed.
        pick(dist, R.id.spSortByProject, 1);
        pick(dist, R.id.spSortBy, 1);
        assertEquals(1, count(dist, R.id.rvService));

        // The distributor's order button opens a product list of its two services.
        click(row(dist, R.id.rvService, 0).findViewById(R.id.btnOrder));
        ProductListActivity list = next(dist, ProductListActivity.class);
        assertEquals(2, count(list, R.id.rvService));
        assertEquals("Window washing", text(row(list, R.id.rvService, 1), R.id.tvName));
    }

    @Test
    public void productDetailShowsGalleryAndRatingsAddsToCartAndChecksAnOrderNow() {
        orderType("resident");
        ProductDetailActivity d = productDetail("1");
        View v = d.getWindow().getDecorView();
        assertEquals("Apartment cleaning", text(v, R.id.tvName));
        // The price is compared with CommonUtils.formatMoneyDong of the same amount, so the check
        // follows whatever grouping and currency sign that helper uses.
        assertEquals(CommonUtils.formatMoneyDong(300000d, app()), text(v, R.id.tvPrice));
        assertTrue(text(v, R.id.tvSummary).endsWith("Bright Home Services"));
        assertEquals(2, ((ViewPager) d.findViewById(R.id.vfBanner)).getAdapter().getCount());
        // tvEvaluate makes the rating section visible; its first rating carries a comment.
        click(d.findViewById(R.id.tvEvaluate));
        assertEquals(View.VISIBLE, d.findViewById(R.id.llEvaluateContent).getVisibility());
        assertEquals("Quick and tidy.", text(row(d, R.id.rvEvaluate, 0), R.id.tvComment));
        // a row that showed a comment shows none for a rating without one
        assertEquals("", text(rebound(d, R.id.rvEvaluate, 0, 1), R.id.tvComment));

        EditText qty = d.findViewById(R.id.etQuantity);
        // Quantity 0 is refused with err_invalid_quatity and adds nothing. The two adds of 2 for
        // the same product then merge into one cart entry of quantity 4 rather than two entries.
        qty.setText("0");
        click(d.findViewById(R.id.btnAddToCart));
        assertEquals(d.getString(R.string.err_invalid_quatity), ShadowToast.getTextOfLatestToast());
        qty.setText("2");
        click(d.findViewById(R.id.btnAddToCart));
        click(d.findViewById(R.id.btnAddToCart));
        assertEquals(d.getString(R.string.add_to_cart_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, app().cartList.size());
        assertEquals(4, app().cartList.get(0).getProductList().get(0).getQuantity());

        EditText date = d.findViewById(R.id.etDate), time = d.findViewById(R.id.etTime);
        // Each case is a date, a time, a quantity and the name of the string resource the toast
        // must show. Every case breaks a single field: an empty one, a past date, 31 February,
        // hour 25 or quantity 0.
        String[][] cases = {{"", "10:00", "1", "err_empty_date"}, {"01/01/2099", "", "1", "err_empty_time"},
                {"01/01/2099", "10:00", "", "err_empty_quantity"}, {"01/01/2020", "10:00", "1", "err_invalid_datetime"},
                {"31/02/2099", "10:00", "1", "err_invalid_datetime"}, {"01/01/2099", "25:00", "1", "err_invalid_datetime"},
                {"01/01/2099", "10:00", "0", "err_invalid_quatity"}};
        for (String[] c : cases) {
            date.setText(c[0]);
            time.setText(c[1]);
            qty.setText(c[2]);
            click(d.findViewById(R.id.btnOrder));
            // getIdentifier turns the resource name into its id, and the name doubles as the
            // assertion message, so a failure tells which case broke.
            assertEquals(c[3], d.getString(d.getResources().getIdentifier(c[3], "string", d.getPackageName())),
                    ShadowToast.getTextOfLatestToast());
        }
        // None of the refused cases started a screen, since the activity has no started intent
        // left to hand out.
        assertEquals(null, shadowOf(d).getNextStartedActivity());
        // Quantity 3 at 300000 each gives the 900000 total on the confirm screen, with the
        // quantity labelled in visits.
        qty.setText("3");
        click(d.findViewById(R.id.btnOrder));
        ConfirmOrderActivity confirm = next(d, ConfirmOrderActivity.class);
        assertEquals("3 visit", text(confirm, R.id.tvQuantity));
        assertEquals(CommonUtils.formatMoneyDong(900000d, app()), text(confirm, R.id.tvTotal));
    }
}
