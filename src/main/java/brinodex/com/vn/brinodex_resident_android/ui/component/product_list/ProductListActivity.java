/*
 * Displays a searchable, filterable product list through a ProductAdapter and drives searches
 * through the presenter. Keyword edits, the sort choice and the province, district and project
 * spinners each update a shared params map in filterData, which asks the presenter for a refreshed
 * result. The presenter answers through displayProductList, which appends to the list the adapter
 * shares. Scrolling to the last fully visible row requests the next page, with the offset set to
 * the current list size. Choosing a province clears the district and asks the presenter for that
 * province's districts, which arrive through initDistrictList.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_list;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailActivity;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class ProductListActivity extends BaseActivity implements ProductListContract.View {

    private ArrayAdapter<String> adapterProject;
    private ArrayAdapter<String> adapterDistrict;
    private ArrayAdapter<String> adapterProvince;

    @Inject
    ProductListPresenter presenter;
    private ProductAdapter serviceAdapter;
    /**
     * Starts true, so no page request is made before the first results arrive; set true when a
     * page is requested and cleared only in displayProductList.
     */
    private boolean isLoading = true;
    /**
     * When false, the project filter defaults to the user's building.
     */
    private boolean isOrderAtHome = false;
    @Nullable
    @BindView(R.id.spSortByProvince)
    Spinner spSortByProvince;
    @Nullable
    @BindView(R.id.spSortByDistrict)
    Spinner spSortByDistrict;
    @Nullable
    @BindView(R.id.spSortByProject)
    Spinner spSortByProject;
    @Nullable
    @BindView(R.id.spSortBy)
    Spinner spSortBy;
    @BindView(R.id.rvService)
    RecyclerView rvService;
    @Nullable
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @Nullable
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @Nullable
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @Nullable
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    /**
     * Shared by reference with serviceAdapter, so every change here must be followed by a notify
     * call on the adapter.
     */
    public List<Product> productList = new ArrayList<>();
    private int index = 0;
    private String key_word = "";
    /**
     * Turned off when a page comes back empty, which stops scroll paging until a non-empty page
     * arrives.
     */
    private boolean enablePaging = true;
    public boolean isFilter = false;
    private List<Filter.Province> provinceList = new ArrayList<>();
    private List<Filter.Project> projectList = new ArrayList<>();
    private List<Filter.District> districtList = new ArrayList<>();
    /**
     * Spinner labels. Index 0 holds a placeholder, so spinner position p maps to index p - 1 of
     * the matching entity list.
     */
    private List<String> projectNameList = new ArrayList<>();
    private List<String> districtNameList = new ArrayList<>();
    private List<String> provinceNameList = new ArrayList<>();
    private String sort_type = "";
    /**
     * Request parameters reused by every filterData call; paging works on a copy of this map.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * Selected filter ids; an empty string means no filter and keeps the key out of params.
     */
    private String projectId = "";
    private String districtId = "";
    private String provinceId = "";
    private String distributorId = "";

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
        // Injects the presenter first, then wires the search box and the sort spinner.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {
                // Clearing the shared list before notifying leaves the adapter showing nothing
                // until the refreshed result arrives.
                productList.clear();
                String txtSearch = edtSearch.getText().toString();
                // Before the first results there is no adapter, so the edit is dropped: the
                // keyword is not stored and no search starts.
                if (serviceAdapter == null) return;
                serviceAdapter.notifyDataSetChanged();
                key_word = txtSearch;
                // Sends the new keyword together with the current filters as a fresh search.
                filterData();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Both branches return false, so the editor's default action handling still runs.
                if (actionId == R.id.send_search) {
                    Toast.makeText(getApplicationContext(), "Sent", Toast.LENGTH_LONG).show();
                    return false;
                }
                return false;
            }
        });
        initSpinner();
    }

    @Override
    protected void initializePresenter() {
        // Hands the injected presenter to the base class and attaches this view. Launch extras are
        // read through getExtra before the order-at-home flag and distributor id are taken from
        // the presenter.
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        isOrderAtHome = presenter.isOrderAtHome();
        distributorId = presenter.getDistributorId();
        initParams();
        // From here the map starts with only the keyword entry; filterData adds the filter entries
        // on each search.
        params = new HashMap<>();
        params.put("keyword", key_word);
        // Unless ordering at home, projectId starts at the user's building, so filterData sends it
        // as project_id until another project is picked.
        if (!isOrderAtHome) {
            projectId = App.getInstance().getUser_2().getBuilding_id();
        }
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        showBackIcon(true);
    }

    /**
     * Builds a full request map. Category, province, district, project and sort entries are added
     * only when non-empty, followed by the user id and type, type SERVICE, offset 0 and limit 20.
     */
    private void initParams() {
        params = new HashMap<>();
        String userId = App.getInstance().getUser_2().getcId();
        // A user without a type is sent as User.
        String type_user = App.getInstance().getUser_2().getTypeUser() == null ? "User" : App.getInstance().getUser_2().getTypeUser().getName();
        if (!ObjectUtil.isEmptyStr(String.valueOf(presenter.getCategoryId()))) {
            params.put("category_id", String.valueOf(presenter.getCategoryId()));
        }
        if (!ObjectUtil.isEmptyStr(provinceId)) {
            params.put("province_id", provinceId);
        }
        if (!ObjectUtil.isEmptyStr(districtId)) {
            params.put("district_id", districtId);
        }
        if (!ObjectUtil.isEmptyStr(projectId)) {
            params.put("project_id", projectId);
        }
        if (!ObjectUtil.isEmptyStr(sort_type)) {
            params.put("sort_type", sort_type);
        }
        params.put("userId", userId);
        params.put("type_user", type_user);
        params.put("type", "SERVICE");
        params.put("offset", "0");
        params.put("limit", "20");
    }

    @Override
    public void showBackIcon(boolean enableBackBtn) {
        super.showBackIcon(enableBackBtn);

    }

    @Override
    public void displayProductList(List<Product> productList, boolean isDistributor, boolean isRefresh) {
        // On refresh the shared list is emptied before the new page is added; otherwise the page
        // is appended to what is already shown.
        if (isRefresh && !ObjectUtil.isNull(serviceAdapter)) {
            this.productList.clear();
            serviceAdapter.notifyDataSetChanged();
        }
        this.isLoading = false;
        // An empty page turns paging off, so scrolling stops asking for more.
        if (ObjectUtil.isEmptyList(productList)) {
            this.enablePaging = false;
        } else {
            this.enablePaging = true;
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter is built once, on the first result, around this.productList, and its
        // distributor flag is fixed at that point; later calls reuse it.
        if (ObjectUtil.isNull(serviceAdapter)) {
            serviceAdapter = new ProductAdapter(presenter.getRecyclerItemListener(), this.productList);
            serviceAdapter.setDistributor(isDistributor);
            // Without the RecyclerView the method returns before the first page is added.
            if (rvService == null) return;
            rvService.setLayoutManager(layoutManager);
            rvService.setHasFixedSize(true);
            rvService.setAdapter(serviceAdapter);
        }
        this.productList.addAll(productList);
        serviceAdapter.notifyDataSetChanged();

        // load the next page when the last item becomes fully visible
        rvService.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (ObjectUtil.isEmptyList(ProductListActivity.this.productList)) return;
                if (isLoading || !enablePaging)
                    return;
                // Example: with 20 items loaded, seeing position 19 fully sets isLoading and
                // requests offset 20. isLoading then blocks repeat requests until
                // displayProductList clears it.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == ProductListActivity.this.productList.size() - 1) {
                    isLoading = true;
                    // Copying keeps the paging offset out of the shared params that filterData
                    // sends.
                    Map<String, String> _params = new HashMap<>(params);
                    _params.put("offset", String.valueOf(ProductListActivity.this.productList.size()));
                    presenter.searchProductByKeyWord(_params, false);

                }
            }
        });
    }

    @Override
    public void loadMore(List<Product> productList, boolean isDistributor) {
        this.productList.addAll(productList);
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.imgCancel, R.id.imgCart, R.id.imgBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgCart:
                navigateToCartScreen();
                break;
            case R.id.imgCancel:
                String txtSearch = edtSearch.getText().toString();
                // Clears the box only when it holds non-blank text. setText fires the text
                // watcher, which starts a fresh search with an empty keyword.
                if (!TextUtils.isEmpty(txtSearch) && !TextUtils.isEmpty(txtSearch.trim())) {
                    edtSearch.setText("");

                }

                break;
        }
    }

    @Override
    public void setupSearchView(SearchView searchView) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void navigateToServiceDetail(String productId, String logoLink) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("PARAM_EXTRA_PRODUCT_ID", productId);
        intent.putExtra("PARAM_EXTRA_LOGO_LINK", logoLink);
        startActivity(intent);
    }

    @Override
    public void navigateToCartScreen() {
        Intent i = new Intent(this, CartActivity.class);
        startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_list_layout;
    }

    @Override
    public void initSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.filterArrayName));
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSortBy.setAdapter(adapter);
        spSortBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 leaves sort_type as it was.
                if (position > 0) {
                    String selectedSortType = getResources().getStringArray(R.array.filterArrayKey)[position];
                    if (!selectedSortType.equals(sort_type)) {
                        sort_type = selectedSortType;
                    }
                }
                // Every selection runs a fresh search, even when the sort did not change.
                filterData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initProvinceList(List<Filter.Province> provinceList) {
        resetProvinceList();
        if (!ObjectUtil.isEmptyList(provinceList)) {
            this.provinceList.addAll(provinceList);
            for (Filter.Province province : this.provinceList) {
                provinceNameList.add(province.getName());
            }
        }
        adapterProvince = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, provinceNameList);
        adapterProvince.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSortByProvince.setAdapter(adapterProvince);
        spSortByProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedId = "";
                // Example: position 3 picks provinceList.get(2); position 0 yields an empty id,
                // meaning no province.
                if (position > 0) {
                    selectedId = ProductListActivity.this.provinceList.get(position - 1).getProvince_id();
                }
                // Only a real change resets the district filter, empties the district spinner,
                // searches and loads districts for the new province. Reselecting the same entry
                // does nothing, and choosing the placeholder asks for districts with an empty id.
                if (!selectedId.equals(provinceId)) {
                    provinceId = selectedId;
                    districtId = "";
                    resetDistrictList();
                    filterData();
                    presenter.getDistrictList(provinceId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initDistrictList(List<Filter.District> districtList) {
        resetDistrictList();

        if (!ObjectUtil.isEmptyList(districtList)) {
            this.districtList.addAll(districtList);
            for (Filter.District district : this.districtList) {
                districtNameList.add(district.getName());
            }
        }
        adapterDistrict = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtNameList);
        adapterDistrict.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSortByDistrict.setAdapter(adapterDistrict);
        spSortByDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedId = "";
                if (position > 0) {
                    selectedId = ProductListActivity.this.districtList.get(position - 1).getDistrict_id();
                }
                if (!selectedId.equals(districtId)) {
                    districtId = selectedId;
                    filterData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initProjectList(List<Filter.Project> projectList) {
        // Does nothing when the layout has no project spinner.
        if (spSortByProject == null) return;
        resetProjectList();

        if (!ObjectUtil.isEmptyList(projectList)) {
            this.projectList.addAll(projectList);
            for (Filter.Project project : this.projectList) {
                projectNameList.add(project.getName());
            }
        }

        adapterProject = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, projectNameList);
        adapterProject.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSortByProject.setAdapter(adapterProject);
        // Unless ordering at home, preselects the user's building. pos is one past the last
        // matching index, or 0 (the placeholder) when nothing matches. Example: a match at index 2
        // gives pos 3.
        if (!isOrderAtHome) {
            projectId = App.getInstance().getUser_2().getBuilding_id();
            int pos = 0;
            for (int i = 0; i < this.projectList.size(); i++) {
                if (String.valueOf(this.projectList.get(i).get_id()).equals(projectId)) {
                    pos = i + 1;
                }
            }
            spSortByProject.setSelection(pos);
        }
        // Attached after setSelection. When a match was found and the spinner then reports it,
        // projectId already equals that id, so no extra search runs.
        spSortByProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedId = "";
                if (position > 0) {
                    selectedId = String.valueOf(ProductListActivity.this.projectList.get(position - 1).get_id());
                }
                if (!selectedId.equals(projectId)) {
                    projectId = selectedId;
                    filterData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Syncs params with the keyword and filters, putting non-empty ids and removing empty ones,
     * then asks the presenter for a refreshed result with isLoadNew true.
     */
    void filterData() {
        params.put("keyword", key_word);
        if (!ObjectUtil.isEmptyStr(provinceId)) {
            params.put("province_id", provinceId);
        } else {
            params.remove("province_id");
        }
        if (!ObjectUtil.isEmptyStr(districtId)) {
            params.put("district_id", districtId);
        } else {
            params.remove("district_id");
        }
        if (!ObjectUtil.isEmptyStr(projectId)) {
            params.put("project_id", projectId);
        } else {
            params.remove("project_id");
        }
        // sort_type is only ever added, so once set it stays in params.
        if (!ObjectUtil.isEmptyStr(sort_type)) {
            params.put("sort_type", sort_type);
        }

        presenter.searchProductByKeyWord(params, true);
    }

    /**
     * Replaces the lists instead of clearing them and seeds the names with the placeholder that
     * keeps spinner positions one ahead of list indexes.
     */
    void resetProvinceList() {
        provinceList = new ArrayList<>();
        provinceNameList = new ArrayList<>();
        provinceNameList.add(getString(R.string.province));
    }

    void resetProjectList() {
        projectList = new ArrayList<>();
        projectNameList = new ArrayList<>();
        projectNameList.add(getString(R.string.project));
    }

    /**
     * Also rebinds the district spinner to the placeholder-only list, so old districts vanish at
     * once while the new ones load. Needs spSortByDistrict to be non-null.
     */
    void resetDistrictList() {
        districtList = new ArrayList<>();
        districtNameList = new ArrayList<>();
        districtNameList.add(getString(R.string.district));
        adapterDistrict = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtNameList);
        adapterDistrict.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSortByDistrict.setAdapter(adapterDistrict);
    }
}
