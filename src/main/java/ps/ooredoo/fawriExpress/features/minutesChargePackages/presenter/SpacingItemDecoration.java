/*
 * Gives every item its spacing on the left and right, twice that below and none above; with
 * spacing 8 that is 8, 8, 16 and 0.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = spacing;
        outRect.right = spacing;
        // The bottom is doubled and the top is zero, so the gap between stacked items (16 + 0)
        // equals the gap between items side by side (8 + 8).
        outRect.bottom = spacing + spacing;
        outRect.top = 0;
    }
}
