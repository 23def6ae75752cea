/*
 * Feeds a spinner with Category entries, showing each entry's name both in the closed spinner and
 * in its drop-down list. The adapter keeps the caller's list reference, so the caller can clear or
 * refill that list and then call notifyDataSetChanged to refresh the spinner without building a
 * new adapter.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Category;

public class CategorySpinnerAdapter extends ArrayAdapter<Category> {
  private final Context mContext;

  private final LayoutInflater mInflater;

  private final int mResource;

  /**
   * Assigned the caller's list in the constructor, so changes the caller makes to that list are
   * what createItemView reads.
   */
  private List<Category> items = new ArrayList<>();

  public CategorySpinnerAdapter(@NonNull final Context context,
                          @LayoutRes final int resource,
                          @NonNull final List<Category> objects) {
    super(context, resource, 0, objects);

    mContext = context;
    mInflater = LayoutInflater.from(context);
    mResource = resource;
    this.items = objects;
  }

  @Override
  public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    return createItemView(position, convertView, parent);
  }

  @Override
  @NonNull
  public View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
    return createItemView(position, convertView, parent);
  }

  /**
   * Builds a new row from the platform's simple_spinner_item layout and puts the name of the
   * category at position into its text1 view. Position must fall inside items.
   */
  private View createItemView(final int position, final View convertView, final ViewGroup parent) {
    final View view = mInflater.inflate(android.R.layout.simple_spinner_item, parent, false);

    final TextView tvCategoryName = view.findViewById(android.R.id.text1);

    tvCategoryName.setText(items.get(position).getName());

    return view;
  }
}
