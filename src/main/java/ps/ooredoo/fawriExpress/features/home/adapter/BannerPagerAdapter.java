/*
 * Supplies the pages of a ViewPager banner carousel. Each page is inflated from the slider layout
 * and shows a banner image decoded from Base64 text by Glide, or the bundled background drawable
 * when the content is empty. Tapping a page copies that banner's navigation link into a shared
 * field and hands it to openNavigationUrl. That method starts an ACTION_VIEW activity only if the
 * link is non-empty and some installed app can handle it. setBanners swaps the list, and because
 * getItemPosition always returns POSITION_NONE, the pager rebuilds every page after each swap.
 */
package ps.ooredoo.fawriExpress.features.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.GetBannerResponse;

public class BannerPagerAdapter extends PagerAdapter {

    private final String className = BannerPagerAdapter.class.getSimpleName();

    private Activity activity;
    private LayoutInflater inflater;
    private List<GetBannerResponse> banners;
    /**
     * Shared by instantiateItem and the click listener and holds whichever link was written last,
     * so it must be set from the tapped banner just before openNavigationUrl reads it.
     */
    private String navigationUrl = "";

    public BannerPagerAdapter(Activity activity, List<GetBannerResponse> banners) {
        this.activity = activity;
        this.banners = banners;

        inflater = LayoutInflater.from(activity);
    }

    /**
     * A null or empty link does nothing; the default banner's empty string is one example.
     * Checking resolveActivity first keeps startActivity from throwing ActivityNotFoundException
     * when no app handles the URI.
     */
    private void openNavigationUrl(){
        if (navigationUrl != null && !navigationUrl.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(navigationUrl));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }
    }

    public void setBanners(List<GetBannerResponse> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of a NullPointerException.
        return (banners != null) ? banners.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate all
        // pages, so a list passed to setBanners is redrawn rather than left showing stale images.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        if (inflater == null) {
            return super.instantiateItem(container, position);
        }

        View mRootView = inflater.inflate(R.layout.item_slider, container, false);
        ImageView bannerImageView = mRootView.findViewById(R.id.imageView_slider);

        if (banners != null) {
            // The pager asks only for positions below getCount, so get stays in range as long as
            // the list is only replaced through setBanners.
            GetBannerResponse bannerItem = banners.get(position);
            String bannerImage = bannerItem.getContent();

            if (bannerImage != null && !bannerImage.isEmpty()) {
                // The content is Base64 text of the image file's bytes, and Glide decodes that
                // byte array into the ImageView.
                byte[] encode = Base64.decode(bannerImage.getBytes(), Base64.DEFAULT);
                Glide.with(activity)
                        .load(encode)
                        .into(bannerImageView);
            } else {
                Glide.with(activity)
                        .load(R.drawable.bg_slider)
                        .into(bannerImageView);
            }

            // set navigation url
            navigationUrl = bannerItem.getNavigationUrl();
        }

        // position is captured per page, so each listener looks up its own banner at tap time, not
        // the one instantiated most recently.
        bannerImageView.setOnClickListener(v -> {
            if (banners != null) {
                GetBannerResponse bannerItem = banners.get(position);
                // use the clicked banner's own link, not the last instantiated page's one
                navigationUrl = bannerItem.getNavigationUrl();
                if (bannerItem.isActive()) { // open link
                    openNavigationUrl();
                } else {
                    openNavigationUrl();
                }
            } else {
                openNavigationUrl();
            }
        });

        // The page is added here and returned as its own key object, because isViewFromObject
        // matches keys to pages by identity and destroyItem removes that same view.
        container.addView(mRootView);
        return mRootView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
