/*
 * Hosts the home screen: a banner carousel with a dots indicator, a two-column grid of feature
 * tiles and a loading bar. When the view is created, it shows a default banner, then either
 * rebuilds banners from SharedPreferences when the cache is under a day old or requests them from
 * the server, and BannerCallback displays and re-caches the result. On every start it posts a
 * fixed list of module access entries to the server with an ActivationAccessCallback.
 * loadFeatureItems builds tiles from permission flags held by PermissionManager, while
 * validatePermissions sets those flags to false and shows an empty grid. The host activity must
 * provide permission validation and may provide session handling.
 */
package ps.ooredoo.fawriExpress.features.home.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import storage.secure.prefs.PermissionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.AccessModel;
import ps.ooredoo.fawriExpress.data.gson.DrawableListItem;
import ps.ooredoo.fawriExpress.data.gson.GetBannerResponse;
import ps.ooredoo.fawriExpress.data.gson.ModuleAccess;
import ps.ooredoo.fawriExpress.features.home.adapter.BannerPagerAdapter;
import ps.ooredoo.fawriExpress.features.home.adapter.FeatureItemAdapter;
import ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter.SpacingItemDecoration;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.interfaces.OnInActiveSessionCalledInterface;
import ps.ooredoo.fawriExpress.utils.interfaces.OnValidatePermissionInterface;

import retrofit2.Call;

public class HomeFragment extends Fragment implements View.OnClickListener {

    final String className = HomeFragment.class.getSimpleName();
    private FeatureItemAdapter featureAdapter;

    private BannerPagerAdapter bannerAdapter;
    /**
     * Assigned in onAttach only when the host implements the interface; BannerCallback calls it on
     * a 401 response.
     */
    OnInActiveSessionCalledInterface sessionListener;
    /**
     * Required: onAttach throws when the host does not implement this interface.
     */
    private OnValidatePermissionInterface permissionValidator;

    RecyclerView mMainFeatureRecyclerView;

    ViewPager mSliderViewPager;

    SpringDotsIndicator mSpringDotsIndicator;

    ProgressBar mLoadingProgressBar;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so returning to this screen posts the access list again.
        addDefaultMenuItems();
    }

    private void addDefaultMenuItems(){

        // Four entries: access types 0, 1 and 2 for QuickSimRegistration and type 0 for
        // TopupDataBundle.
        List<ModuleAccess> moduleAccessList = new ArrayList<>();

        ModuleAccess moduleAccess1 = new ModuleAccess();
        moduleAccess1.setAccessType(0);
        moduleAccess1.setModule("QuickSimRegistration");

        ModuleAccess moduleAccess2 = new ModuleAccess();
        moduleAccess2.setAccessType(1);
        moduleAccess2.setModule("QuickSimRegistration");

        ModuleAccess moduleAccess3 = new ModuleAccess();
        moduleAccess3.setAccessType(2);
        moduleAccess3.setModule("QuickSimRegistration");

        ModuleAccess moduleAccess4 = new ModuleAccess();
        moduleAccess4.setAccessType(0);
        moduleAccess4.setModule("TopupDataBundle");

        moduleAccessList.add(moduleAccess1);
        moduleAccessList.add(moduleAccess2);
        moduleAccessList.add(moduleAccess3);
        moduleAccessList.add(moduleAccess4);

        postMenuItems(moduleAccessList);
    }

    private void showLoading(){
        mLoadingProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Package-visible so BannerCallback can hide the bar. It touches a view bound in onCreateView,
     * so it relies on the view still being bound.
     */
    final void hideLoading(){
        mLoadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnInActiveSessionCalledInterface) {
            sessionListener = (OnInActiveSessionCalledInterface) context;
        }

        if (context instanceof OnValidatePermissionInterface){
            permissionValidator = (OnValidatePermissionInterface) context;
        } else {
            // Failing here stops the fragment from attaching to a host that cannot validate
            // permissions, which both loadFeatureItems and validatePermissions call.
            throw new ClassCastException(context.toString()+ " must implement HomeFragment" + ".mOnInActiveSessionCalledInterface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the view fields through HomeFragment_ViewBinding; every view field stays null
        // until this runs.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {

            // show the default banner first
            showBanners(null);

            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Pref", Context.MODE_PRIVATE);
            // cacheBanners writes the size and the timestamp. A missing timestamp reads as 0,
            // which means nothing is cached and leads to a fetch.
            int bannerListSize = sharedPreferences.getInt("ps.ooredoo.fawriExpress.EXTRA_BANNER_LIST_SIZE", 0);
            long cachingDate = sharedPreferences.getLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", 0);
            if (cachingDate != 0) {
                // if the cached banners are at least one day old then fetch banners from server
                Date bannerCreatedDate = new Date(cachingDate);
                Date todayDate = Calendar.getInstance().getTime();
                // 86,400,000 ms is 24 × 60 × 60 × 1000. For example, banners cached at 09:00 and
                // read at 09:00 the next day differ by exactly that much and are refetched, while
                // a read at 08:59 uses the cache.
                if ((todayDate.getTime() - bannerCreatedDate.getTime()) >= 86400000L) {
                    fetchBanners();
                } else {
                    List<GetBannerResponse> cachedBannerList = new ArrayList<>();
                    // Items are read back by index key, for example the CONTENT0, WEB_URL0 and
                    // ACTIVE_STATUS0 suffixes for the first. Missing keys give empty content
                    // (bundled drawable), a null link (no navigation) and active.
                    for (int index = 0; index < bannerListSize; index++) {
                        GetBannerResponse bannerItem = new GetBannerResponse();
                        String savedBannerItemBase64Content = sharedPreferences.getString("ps.ooredoo.fawriExpress.EXTRA_BANNER_ITEM_CONTENT" + index, "");
                        String bannerWebUrl = sharedPreferences.getString("ps.ooredoo.fawriExpress.EXTRA_BANNER_ITEM_WEB_URL" + index, null);
                        boolean bannerActiveStatus = sharedPreferences.getBoolean("ps.ooredoo.fawriExpress.EXTRA_BANNER_ITEM_ACTIVE_STATUS" + index, true);

                        bannerItem.setContent(savedBannerItemBase64Content);
                        bannerItem.setNavigationUrl(bannerWebUrl);
                        bannerItem.setActive(bannerActiveStatus);

                        cachedBannerList.add(bannerItem);
                    }
                    // A cached size of 0 gives an empty list, so showBanners keeps the single
                    // default banner.
                    showBanners(cachedBannerList);
                }
            } else
                fetchBanners();
        }
    }



    /**
     * Reads three permission flags, each false when absent, and asks the host to validate
     * permissions. It then adds one tile per granted flag in the order sales, activate SIM,
     * e-top-up. With no flag granted, the grid is emptied.
     */
    final void loadFeatureItems() {

        if (getActivity() != null) {
            boolean isActivateSimPermissionGranted = PermissionManager.with(getActivity())
                    .read(".PERMISSION_VIEW_ACTIVATE_SIM")
                    .orDefault(false)
                    .get();
            boolean isTransactionListPermissionGranted = PermissionManager.with(getActivity())
                    .read(".PERMISSION_VIEW_TRANSACTIONS")
                    .orDefault(false)
                    .get();
            boolean isTopupPermissionGranted = PermissionManager.with(getActivity())
                    .read(".PERMISSION_TOPUP")
                    .orDefault(false)
                    .get();


            Log.d(className , "validateAccessPermission:"
                    + "isActivateSimGranted: " + isActivateSimPermissionGranted
                    + " isTransactionListGranted: " + isTransactionListPermissionGranted
                    + " isTopupGranted: " + isTopupPermissionGranted);

            permissionValidator.validateUserPermission();

            List<DrawableListItem> accessFeatures = new ArrayList<>();
            // The ids 1, 0 and 2 are what FeatureClickHandler switches on, so the two must stay in
            // step.
            if (isTransactionListPermissionGranted)
                accessFeatures.add(new DrawableListItem(1, getString(R.string.text_sales),
                        getResources().getDrawable(R.drawable.ic_home_sales)));
            if (isActivateSimPermissionGranted)
                accessFeatures.add(new DrawableListItem(0, getString(R.string.text_activate_sim),
                        getResources().getDrawable(R.drawable.ic_home_activate_sms)));

            if (isTopupPermissionGranted)
                accessFeatures.add(new DrawableListItem(2, getString(R.string.text_action_etopup),
                        getResources().getDrawable(R.drawable.ic_etopup)));

            showFeatures(accessFeatures);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Sends the given access entries to the user-access endpoint along with the stored bearer
     * token, device language and MAC address, showing the loading bar before the call is queued.
     */
    private void postMenuItems(List<ModuleAccess> menuItems){
        if (getActivity() != null){
            String mAccessToken = PermissionManager
                    .with(getActivity()).read("ACCESS_TOKEN").orDefault("Test")
                    .get();

            showLoading();

            AccessModel accessModel = new AccessModel();
            accessModel.setAccessList(menuItems);

            OoredooSimApp.getApiService().getUserAccess(
                    "application/json; charset=utf-8",
                    "Bearer " + mAccessToken,
                    AppSharedMethods.getDeviceLanguage(),
                    AppSharedMethods.getDeviceMacAddress(getActivity()),
                    "3552281",
                    accessModel)
                    .enqueue(new ActivationAccessCallback(this));
        }
    }

    private void fetchBanners() {
        // A detached fragment starts no request. enqueue runs the call asynchronously, and
        // BannerCallback receives the result.
        if (getActivity() != null) {
            // show loading
            showLoading();

            String accessToken = PermissionManager
                    .with(getActivity()).read("ACCESS_TOKEN").orDefault("Test")
                    .get();
            Call<List<GetBannerResponse>> call = OoredooSimApp.getApiService().getBanners(
                    "application/json; charset=utf-8",
                    "Bearer " + accessToken,
                    AppSharedMethods.getDeviceLanguage(),
                    AppSharedMethods.getDeviceMacAddress(getActivity()),
                    "3552281");
            call.enqueue(new BannerCallback(this));
        }
    }

    /**
     * Writes false to five permission flags, asks the host to validate, then shows an empty grid,
     * so the tiles disappear until loadFeatureItems runs with granted flags.
     */
    final void validatePermissions(){
        PermissionManager.with(getActivity())
                .write(".PERMISSION_VIEW_ACTIVATE_SIM")
                .value(false)
                .apply();
        PermissionManager.with(getActivity())
                .write(".PERMISSION_EDIT_TRANSACTION")
                .value(false)
                .apply();
        PermissionManager.with(getActivity())
                .write(".PERMISSION_VIEW_TRANSACTIONS")
                .value(false)
                .apply();
        PermissionManager.with(getActivity())
                .write(".PERMISSION_VIEW_TRANSACTION")
                .value(false)
                .apply();
        PermissionManager.with(getActivity())
                .write(".PERMISSION_TOPUP")
                .value(false)
                .apply();

        // check access permission validation
        permissionValidator.validateUserPermission();

        List<DrawableListItem> features = new ArrayList<>();
        showFeatures(features);
    }

    private void showFeatures(List<DrawableListItem> features) {
        if (getActivity() != null) {
            // The adapter, grid manager and spacing decoration are set up only on the first call.
            // Later calls only swap the list, so the decoration is not added again and spacing
            // does not accumulate.
            if (featureAdapter == null) {
                featureAdapter = new FeatureItemAdapter(features, new FeatureClickHandler(this));
                mMainFeatureRecyclerView.setAdapter(featureAdapter);

                GridLayoutManager mManager = new GridLayoutManager(getActivity(), 2);
                mMainFeatureRecyclerView.setLayoutManager(mManager);
                mMainFeatureRecyclerView.setHasFixedSize(true);

                // The integer resource is passed on directly as a pixel count, with no density
                // scaling.
                int spacingInPixels = getResources().getInteger(R.integer.dim_categories_spaces);
                mMainFeatureRecyclerView.addItemDecoration(new SpacingItemDecoration(spacingInPixels));
            } else
                featureAdapter.setItems(features);
        }
    }

    void showBanners(List<GetBannerResponse> banners) {
        if (getActivity() != null) {
            // Null or empty input becomes one inactive banner with empty content and an empty
            // link. BannerPagerAdapter renders it as its bundled drawable, and a tap on it opens
            // nothing.
            if (banners == null || banners.size() == 0) { // show only a single default banner
                banners = new ArrayList<>();
                GetBannerResponse defaultBanner = new GetBannerResponse();
                defaultBanner.setActive(false);
                defaultBanner.setId(0);
                defaultBanner.setNavigationUrl("");
                defaultBanner.setContent("");
                defaultBanner.setImageFileName("");
                defaultBanner.setDescription("");
                banners.add(defaultBanner);
            }

            // The dots indicator is attached only together with the first adapter. Later lists go
            // through setBanners, whose POSITION_NONE redraw refreshes the pages.
            if (this.bannerAdapter == null) {
                bannerAdapter = new BannerPagerAdapter(getActivity(), banners);
                mSliderViewPager.setAdapter(bannerAdapter);
                mSliderViewPager.setCurrentItem(0);
                mSpringDotsIndicator.setViewPager(mSliderViewPager);
            } else
                bannerAdapter.setBanners(banners);
        }
    }

    /**
     * Stores the list size, the current time in milliseconds, and each item's content, link and
     * active flag under the indexed keys that onViewCreated reads back; a null list leaves the
     * existing cache untouched. For example, caching 2 banners after 3 leaves index 2 stored but
     * unread, because the size key now says 2.
     */
    void cacheBanners(List<GetBannerResponse> banners) {
        if (getActivity() != null && banners != null) {
            int bannerListSize = banners.size();
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
            editor.putInt("ps.ooredoo.fawriExpress.EXTRA_BANNER_LIST_SIZE", bannerListSize);
            editor.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", Calendar.getInstance().getTime().getTime());
            editor.apply();
            for (int i = 0; i < bannerListSize; i++) {
                GetBannerResponse bannerItem = banners.get(i);
                editor.putString("ps.ooredoo.fawriExpress.EXTRA_BANNER_ITEM_CONTENT" + i, bannerItem.getContent());
                editor.putString("ps.ooredoo.fawriExpress.EXTRA_BANNER_ITEM_WEB_URL" + i, bannerItem.getNavigationUrl());
                editor.putBoolean("ps.ooredoo.fawriExpress.EXTRA_BANNER_ITEM_ACTIVE_STATUS" + i, bannerItem.isActive());
                editor.apply();
            }
        }
    }
}
