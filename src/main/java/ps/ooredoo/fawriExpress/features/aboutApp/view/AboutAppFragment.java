/*
 * Fragment holding a version text field that AboutAppFragment_ViewBinding assigns; its click
 * handler does nothing.
 */
package ps.ooredoo.fawriExpress.features.aboutApp.view;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AboutAppFragment extends Fragment implements View.OnClickListener {

  TextView mAppVersionTextView;

  @Override
  public void onClick(View view) {
  }

}
