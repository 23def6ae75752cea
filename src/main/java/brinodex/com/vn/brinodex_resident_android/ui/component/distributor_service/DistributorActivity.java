/*
 * Shows a paged, filterable list of distributors for one category and opens a distributor's
 * products on selection. The injected presenter reads the launch extras and answers each search by
 * calling displayDistributorList. The activity keeps one params map of query fields (keyword,
 * sort, province, district and project ids, offset, limit), and filterData rewrites that map and
 * asks for page one again whenever the search text or a spinner changes. The presenter fills the
 * province, district and project spinners through the init*List methods. Scrolling to the last row
 * asks for the next page at an offset equal to the number of rows already shown.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Distributor;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Filter;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_list.ProductListActivity;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class DistributorActivity extends BaseActivity implements DistributorContract.View {

    @Inject
    DistributorPresenter presenter;
    private App app;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.imgCart)
    @Nullable
    ImageView imgCart;

    @BindView(R.id.rvService)
    RecyclerView rvService;

    @BindView(R.id.spSortBy)
    @Nullable
    Spinner spSortBy;

    @BindView(R.id.spSortByProvince)
    @Nullable
    Spinner spSortByProvince;

    @BindView(R.id.spSortByProject)
    @Nullable
    Spinner spSortByProject;

    @BindView(R.id.spSortByDistrict)
    @Nullable
    Spinner spSortByDistrict;

    @BindView(R.id.edtSearch)
    EditText edtSearch;

    private ArrayAdapter<String> adapterProvince;
    private ArrayAdapter<String> adapterDistrict;
    private ArrayAdapter<String> adapterProject;

    /**
     * Starts true, so scrolling cannot request a page before the first one arrives. The scroll
     * listener sets it again while a next-page request is pending, and displayDistributorList
     * clears it.
     */
    private boolean isLoading = true;
    private DistributorAdapter serviceAdapter;
    /**
     * serviceAdapter holds this same list object, so it is only cleared and appended in place,
     * never reassigned.
     */
    public List<Distributor> distributorList = new ArrayList<>();
    private String key_word = "";
    /**
     * Set to false when a returned page is empty, which stops scroll-driven paging until a
     * non-empty page comes back.
     */
    private boolean enablePaging = true;
    /**
     * Each id list runs alongside the name list below it. The name list has a placeholder at index
     * 0, so spinner position i maps to element i - 1 of the id list.
     */
    private List<Filter.Province> provinceList = new ArrayList<>();
    private List<Filter.District> districtList = new ArrayList<>();
    private List<Filter.Project> projectList = new ArrayList<>();

    private List<String> provinceNameList = new ArrayList<>();
    private List<String> districtNameList = new ArrayList<>();
    private List<String> projectNameList = new ArrayList<>();


    /**
     * Query sent to the presenter on every refresh. Its offset stays "0", and next-page requests
     * work on a copy with a new offset.
     */
    private HashMap<String, String> params = new HashMap<>();
    /**
     * An empty id means no filter, and filterData then removes the matching key from params.
     */
    private String provinceId = "";
    private String districtId = "";
    private String projectId = "";
    private String sort_type = "";

    private static final String PARAM_EXTRA_CATEGORY_ID = "PARAM_EXTRA_CATEGORY_ID";
    private static final String EXTRA_IS_ORDER_AT_HOME = "EXTRA_IS_ORDER_AT_HOME";

    /**
     * Read from the presenter after getExtra. When it is false, the project filter is preset to
     * the user's building id.
     */
    private boolean isOrderAtHome = false;


    @OnClick({R.id.imgBack, R.id.imgCart, R.id.imgCancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.imgCart:
                navigateToCartScreen();
                break;

            // Clears the box only if it holds non-whitespace text, so text that is only whitespace
            // stays. Setting "" fires afterTextChanged, which refreshes with an empty keyword.
            case R.id.imgCancel:
                String searchText = edtSearch.getText().toString();
                if (!TextUtils.isEmpty(searchText) && !TextUtils.isEmpty(searchText.trim())) {
                    edtSearch.setText("");
                }
                break;
        }
    }

    /**
     * The two extra keys are the same ones navigateToServiceList passes on to ProductListActivity.
     */
    public static Intent getStartIntent(Context context, int categoryId, boolean isOrderAtHome) {
        Intent intent = new Intent(context, DistributorActivity.class);
        intent.putExtra(PARAM_EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_IS_ORDER_AT_HOME, isOrderAtHome);
        return intent;
    }

    /**
     * Besides injection, this wires up the search box and the sort spinner, so edtSearch and
     * spSortBy must already be bound when it runs.
     */
    @Override
    protected void initializeDagger() {
        app = (App) getApplicationContext();
        app.getMainComponent().inject(this);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including setText from the cancel icon. Each keystroke sends
                // a new page-one request.
                key_word = edtSearch.getText().toString();

                params.put("keyword", key_word);
                filterData();
            }
        });
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only shows a toast. Returning false leaves the action unconsumed.
            if (actionId == R.id.send_search) {
                Toast.makeText(getApplicationContext(), "Sent", Toast.LENGTH_LONG).show();
            }
            return false;
        });
        initSpinner();
    }

    /**
     * Rebuilds params from scratch. type_user falls back to "User" when the user has no type, and
     * location and sort keys are added only when non-empty. For example, a user with no type and
     * no filters gets category_id, userId, type_user=User, type=SERVICE, offset=0 and limit=20.
     */
    private void initParams() {
        params = new HashMap<>();
        String userId = app.getUser_2().getcId();
        String typeUser = app.getUser_2().getTypeUser() == null ? "User" : app.getUser_2().getTypeUser().getName();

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
        params.put("type_user", typeUser);
        params.put("type", "SERVICE");
        params.put("offset", "0");
        params.put("limit", "20");
    }

    /**
     * setView and getExtra run before initParams, which reads presenter.getCategoryId. projectId
     * is assigned after initParams, so it first reaches params on the next filterData call.
     */
    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        initParams();
        isOrderAtHome = presenter.isOrderAtHome();
        if (!isOrderAtHome)
            projectId = App.getInstance().getUser_2().getBuilding_id();

    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        showBackIcon(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.distributor_list_layout;
    }

    @Override
    public void showBackIcon(boolean isShown) {
        super.showBackIcon(isShown);
    }

    @Override
    public void displayDistributorList(List<Distributor> distributors, boolean isRefresh) {
        // Any empty page, including an empty refresh, turns paging off.
        if (ObjectUtil.isEmptyList(distributors)) {
            enablePaging = false;
        } else {
            enablePaging = true;
        }

        if (isRefresh) {
            distributorList.clear();
        }

        // The adapter is created once, on the first result, and wraps distributorList. Later calls
        // only notify it.
        if (!ObjectUtil.isNull(serviceAdapter)) {
            serviceAdapter.notifyDataSetChanged();
        } else {
            serviceAdapter = new DistributorAdapter(presenter.getRecyclerItemListener(), distributorList);
        }

        isLoading = false;
        LinearLayoutManager layoutManager = new LinearLayoutManager(DistributorActivity.this);
        // After unbind rvService is null, so the method returns before appending and that page is
        // dropped.
        if (rvService == null) {
            return;
        }

        rvService.setLayoutManager(layoutManager);
        rvService.setHasFixedSize(true);
        rvService.setAdapter(serviceAdapter);

        // Rows are appended after the optional clear. With isRefresh false, a page adds to the
        // existing rows.
        distributorList.addAll(distributors);
        serviceAdapter.notifyDataSetChanged();

        // Add on scroll listener to recycler view
        rvService.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (ObjectUtil.isEmptyList(distributorList) || isLoading || !enablePaging) {
                    return;
                }

                // Example: 20 rows are shown and row 19 is fully visible, so the copy gets offset
                // "20" and isRefresh false, and the presenter appends the next page. isLoading
                // blocks repeat requests until that page is displayed.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == distributorList.size() - 1) {
                    isLoading = true;
                    // Works on a copy so the shared params keeps offset "0" for later refreshes.
                    Map<String, String> params_new = new HashMap<>(params);
                    params_new.put("offset", String.valueOf(distributorList.size()));
                    presenter.searchDistributorByKeyWord(params_new, false);
                }
            }
        });
    }

    @Override
    public void setupSearchView(SearchView searchView) {
        // Ignores the given SearchView and only keeps the soft keyboard hidden for this window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Passes on the category id, the distributor string and the order-at-home flag to the product
     * list screen.
     */
    @Override
    public void navigateToServiceList(String distributor, int cateId) {
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra(PARAM_EXTRA_CATEGORY_ID, cateId);
        intent.putExtra("PARAM_EXTRA_DISTRIBUTOR", distributor);
        intent.putExtra(EXTRA_IS_ORDER_AT_HOME, isOrderAtHome);
        startActivity(intent);
    }

    @Override
    public void initSpinner() {
        // Labels come from filterArrayName and keys from filterArrayKey at the same index, so both
        // arrays must match in length and order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.filterArrayName));
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSortBy.setAdapter(adapter);

        spSortBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Position 0 leaves sort_type as it was. Every selection still triggers a refresh.
                if (i > 0) {
                    String key = getResources().getStringArray(R.array.filterArrayKey)[i];
                    if (!key.equals(sort_type)) {
                        sort_type = key;
                    }
                }
                filterData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void navigateToCartScreen() {
        startActivity(new Intent(this, CartActivity.class));
    }

    @Override
    public void initProvinceList(List<Filter.Province> provinceList) {
        // The reset puts the placeholder at index 0 before the names are appended, keeping the
        // off-by-one mapping to provinceList.
        resetProvinceList();
        if (!ObjectUtil.isEmptyList(provinceList)) {
            this.provinceList.addAll(provinceList);

            for (Filter.Province province : this.provinceList) {
                provinceNameList.add(province.getName());
            }
        }

        adapterProvince = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, provinceNameList);
        adapterProvince.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSortByProvince.setAdapter(adapterProvince);

        spSortByProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                String provinceCheck = "";

                // Example: i = 3 selects provinceList.get(2). i = 0 gives "", which clears the
                // province filter.
                if (i > 0) {
                    provinceCheck = DistributorActivity.this.provinceList.get(i - 1).getProvince_id();
                }

                // Acts only on a real change. The district is cleared and its spinner reset to the
                // placeholder, districts for the new province are requested (with "" when none is
                // chosen), and the list is refreshed.
                if (!provinceCheck.equals(provinceId)) {
                    provinceId = provinceCheck;
                    districtId = "";
                    presenter.getDistrictList(provinceId);
                    resetDistrictList();
                    filterData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initDistrictList(List<Filter.District> districtLst) {
        // Rebuilds the district names behind the placeholder and binds a new adapter.
        resetDistrictList();
        if (!ObjectUtil.isEmptyList(districtLst)) {
            districtList.addAll(districtLst);

            for (Filter.District district : districtList) {
                districtNameList.add(district.getName());
            }
        }

        adapterDistrict = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, districtNameList);
        adapterDistrict.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSortByDistrict.setAdapter(adapterDistrict);

        spSortByDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                String districtCheck = "";

                if (i > 0) {
                    districtCheck = districtList.get(i - 1).getDistrict_id();
                }

                // A district change only refreshes the list and does not fetch anything else.
                if (!districtCheck.equals(districtId)) {
                    districtId = districtCheck;
                    filterData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initProjectList(List<Filter.Project> projectLst) {
        resetProjectList();
        if (!ObjectUtil.isEmptyList(projectLst)) {
            projectList.addAll(projectLst);

            for (Filter.Project project : projectList) {
                projectNameList.add(project.getName());
            }
        }

        adapterProject = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, projectNameList);
        adapterProject.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSortByProject.setAdapter(adapterProject);

        // Preselects the user's building. Position is one past the matching index because of the
        // placeholder; if no id matches, it stays at 0, and the last match wins. Because projectId
        // already holds this id, the same selection reported later causes no extra refresh.
        if (!isOrderAtHome) {
            projectId = App.getInstance().getUser_2().getBuilding_id();
            int position = 0;
            for (int i = 0; i < projectList.size(); i++) {
                if (String.valueOf(projectList.get(i).get_id()).equals(projectId))
                    position = i + 1;
            }
            spSortByProject.setSelection(position);
        }

        spSortByProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                String projectCheck = "";

                if (i > 0) {
                    // Project ids are compared as strings via String.valueOf(get_id()), both here
                    // and in the preselect loop.
                    projectCheck = String.valueOf(projectList.get(i - 1).get_id());
                }

                if (!projectCheck.equals(projectId)) {
                    projectId = projectCheck;
                    filterData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Writes the current keyword, sort and location filters into params and requests the first
     * page again. Empty ids are removed.
     */
    void filterData() {
        // spSortBy is optional in the layout, so its position is read only when it is bound. The
        // sort_type field below is then written over the same key.
        if (!ObjectUtil.isNull(spSortBy)) {
            if (spSortBy.getSelectedItemPosition() > 0) {
                String key = getResources().getStringArray(R.array.filterArrayKey)[spSortBy.getSelectedItemPosition()];
                params.put("sort_type", key);
            }
        }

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

        if (!ObjectUtil.isEmptyStr(sort_type)) {
            params.put("sort_type", sort_type);
        }

        // isRefresh true makes displayDistributorList replace the rows. The shared params keeps
        // offset "0", so this is always page one.
        presenter.searchDistributorByKeyWord(params, true);
    }

    /**
     * Each reset swaps in new lists holding only the placeholder at index 0. Province and project
     * resets leave rebinding the spinner to their init method.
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
     * Unlike the other resets, this one rebinds the district spinner at once, so districts of the
     * previous province disappear before the new ones arrive.
     */
    void resetDistrictList() {
        districtList = new ArrayList<>();
        districtNameList = new ArrayList<>();
        districtNameList.add(getString(R.string.district));
        adapterDistrict = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, districtNameList);
        adapterDistrict.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spSortByDistrict.setAdapter(adapterDistrict);
    }
}
