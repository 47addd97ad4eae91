/*
 * ButterKnife binding for the home fragment. The constructor finds the feature grid, banner pager,
 * dots indicator and loading bar in the fragment's root view and assigns them to its
 * package-visible fields, failing and naming the field if an id is absent or of another type.
 * unbind clears all four fields and the target.
 */
package ps.ooredoo.fawriExpress.features.home.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import ps.ooredoo.fawriExpress.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mMainFeatureRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_main_feature, "field 'mMainFeatureRecyclerView'", RecyclerView.class);
    target.mSliderViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_slider, "field 'mSliderViewPager'", ViewPager.class);
    target.mSpringDotsIndicator = Utils.findRequiredViewAsType(source, R.id.spring_dots_indicator, "field 'mSpringDotsIndicator'", SpringDotsIndicator.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // A second unbind call returns here, because the first one already cleared the target.
    if (target == null) return;
    target.mMainFeatureRecyclerView = null;
    target.mSliderViewPager = null;
    target.mSpringDotsIndicator = null;
    target.mLoadingProgressBar = null;
    target = null;
  }
}
