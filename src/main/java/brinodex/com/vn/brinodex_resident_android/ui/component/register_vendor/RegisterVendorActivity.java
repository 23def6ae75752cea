/*
 * Collects a vendor registration form and hands it to the presenter. The type spinner drives the
 * category spinner: choosing a real type empties the categories and asks the presenter for that
 * type's list, which comes back through showCategoryList with a prompt entry placed first. On
 * submit, onClick checks connectivity and then the required fields in a fixed order, maps the
 * selected type and category to request values, and sends them. The server's reply appears in a
 * dialog whose OK button resets the form.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Category;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;

public class RegisterVendorActivity extends BaseActivity implements RegisterVendorContract.View {
  @BindView(R.id.edtName)
  @Nullable
  EditText etFullName;

  @BindView(R.id.edtAddress)
  @Nullable
  EditText edtAddress;

  @BindView(R.id.edtPhone)
  @Nullable
  EditText edtPhone;

  @BindView(R.id.spType)
  @Nullable
  Spinner spType;

  @BindView(R.id.spBusiness)
  @Nullable
  Spinner spBusiness;

  @BindView(R.id.etEmail)
  @Nullable
  EditText edtEmail;

  @Inject
  RegisterVendorPresenter presenter;

  CategorySpinnerAdapter spinnerCategoriesAdapter;

  /**
   * Request values aligned by index with the localized labels built in initializePresenter. Index
   * 0 is the prompt and is never sent.
   */
  final List<String> typeList = Arrays.asList("None","PRODUCT", "SERVICE");

  /**
   * Backing list for spinnerCategoriesAdapter. It is only cleared and refilled in place, never
   * reassigned, so the adapter keeps reading the same list.
   */
  List<Category> categoryList = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_register_vendor;
  }

  @Override
  protected void initializeDagger() {
    ((App) getApplicationContext()).getMainComponent().inject(this);
  }

  @Override
  protected void initializePresenter() {
    super.presenter = presenter;
    presenter.setView(this);
    // getExtra must run before any request, because it gives the presenter the application object
    // from which the user id is read.
    presenter.getExtra(this);

    CommonUtils.hideKeyboard(this);

    List<String> typeListName = Arrays.asList(getString(R.string.select_type_none), getString(R.string.product_type),getString(R.string.service_type));
    spinnerCategoriesAdapter = new CategorySpinnerAdapter(this, android.R.layout.simple_spinner_item, categoryList);

    spBusiness.setAdapter(spinnerCategoriesAdapter);

    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeListName);
    spType.setAdapter(adapter);

    spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any type change empties the categories first, so a category of another type cannot stay
        // selected. Only positions above 0 fetch a new list.
        categoryList.clear();
        spinnerCategoriesAdapter.notifyDataSetChanged();
        if(position > 0){
          presenter.getAllCategory(typeList.get(position));
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  @Override
  protected void initializeToolbar() {
    super.initializeToolbar();
    showBackIcon(true);
  }

  @OnClick({R.id.tvRegisterVendor, R.id.imgBack})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imgBack:
        onBackPressed();
        break;
      case R.id.tvRegisterVendor:
        if (!NetworkUtils.isConnected(this)) {
          showErrToast(R.string.err_no_connected);
          return;
        }
        String name = etFullName.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();

        if (TextUtils.isEmpty(name)){
          showErrToast(R.string.err_empty_name);
          return;
        }

        if (TextUtils.isEmpty(phone)){
          showErrToast(R.string.err_empty_phone);
          return;
        }

        int typePosition = spType.getSelectedItemPosition();

        if(typePosition  < 1){
          showErrToast(R.string.err_empty_type);
          return;
        }

        String type = typeList.get(typePosition);
        int businessPosition = spBusiness.getSelectedItemPosition();

        // Position 0 of the category spinner is the prompt row added in showCategoryList, so a
        // real choice needs index 1 or higher. An empty list means nothing has arrived for the
        // chosen type.
        if(categoryList.size() == 0 || businessPosition  < 1){
          showErrToast(R.string.err_empty_business);
          return;
        }

        // With the prompt at index 0, the spinner position indexes categoryList directly; the
        // first server category is at position 1.
        String business = categoryList.get(businessPosition).getcId();

        if(TextUtils.isEmpty(email)){
          showErrToast(R.string.err_empty_email);
          return;
        }

        Map<String, String> params = new HashMap<>();

        params.put("name",name);
        params.put("phone",phone);
        params.put("address", address);
        params.put("type", type);
        params.put("business", business);
        params.put("email", email);

        presenter.sendRequestRegisterVendor(params);
        break;
    }
  }

  @Override
  public void showCategoryList(List<Category> list) {
    // Rebuilds the list in place: first a prompt entry with no id, named with the empty-business
    // error text, then the server's categories. Spinner position n therefore shows element n-1 of
    // the incoming list.
    categoryList.clear();
    Category category = new Category();
    category.setName(getString(R.string.err_empty_business));
    categoryList.add(category);
    categoryList.addAll(list);
    spinnerCategoriesAdapter.notifyDataSetChanged();
  }

  @Override
  public void showAlertMessage(String message, int status) {
    new AlertDialog.Builder(this)
            .setTitle(getString(R.string.notification))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The form is reset on OK whatever status arrived.
                clearInput();
              }
            })
            .show();
  }

  /**
   * Setting the type spinner back to 0 fires its listener when the selection actually changes, and
   * that listener also empties the category list.
   */
  private void clearInput() {
    etFullName.setText("");
    edtAddress.setText("");
    edtPhone.setText("");
    edtEmail.setText("");
    spType.setSelection(0);
    spBusiness.setSelection(0);
  }
}
