/*
 * Pager adapter that shows one banner image per page. Each page is inflated from
 * slidingimages_layout, and Picasso loads the banner's img_src appended to a fixed base address,
 * resized and center-cropped when both width and height are positive. Tapping a page opens a
 * full-screen ImageViewer over the whole banner list, starting at the tapped position.
 */
package brinodex.com.vn.brinodex_resident_android.ui.base;

import android.app.Activity;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Banner;

public class SlidingImageAdapter extends PagerAdapter {

    private List<Banner> bannerList;
    private LayoutInflater inflater;
    private Activity context;
    /**
     * Target size for Picasso; the two-argument constructor leaves it at 0, which means the image
     * loads at its natural size.
     */
    private int width;
    private int height;

    public SlidingImageAdapter(Activity context, List<Banner> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
        inflater = LayoutInflater.from(context);
    }

    public SlidingImageAdapter(Activity context, List<Banner> bannerList, int width, int height) {
        this.context = context;
        this.bannerList = bannerList;
        inflater = LayoutInflater.from(context);
        this.width = width;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        final ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);

        String source = "https://resident-portal.example/" + bannerList.get(position).getImg_src();

        // Both must be positive to resize; for example width 720 with height 0 loads at natural
        // size.
        if (width > 0 && height > 0) {
            Picasso.get()
                    .load(source)
                    .resize(width, height)
                    .centerCrop()
                    .into(imageView);
        } else {
            Picasso.get()
                    .load(source)
                    .into(imageView);
        }

        // The position is kept on the view under R.id.row and read back when the view is clicked.
        imageView.setTag(R.id.row, position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.row);

                new ImageViewer.Builder<>(context, bannerList)
                        .setFormatter(new ImageViewer.Formatter<Banner>() {
                            @Override
                            public String format(Banner banner) {
                                // Uses the same address rule as the page image, so the viewer
                                // shows the same files.
                                return "https://resident-portal.example/" + banner.getImg_src();
                            }
                        })
                        .setStartPosition(position)
                        .show();
            }
        });

        // Index 0 adds the page at the front of the container's children.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so equality is enough.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No state is saved, and restoreState ignores what it receives.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
