/*
 * Login screen that signs in with either typed credentials or a biometric prompt, handing both to
 * LoginPresenter. The biometric row and prompt exist only when the stored IS_BIOMETRIC_ENABLED
 * flag is true. While resumed, the activity registers itself as the application's current
 * activity, and it unregisters on pause or destroy.
 */
package ps.ooredoo.fawriExpress.features.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import app.login.callbacks.LoginPresenter;
import app.login.callbacks.LoginCallback2;
import app.core.session.SessionStarter;
import storage.secure.prefs.PermissionManager;

import java.util.concurrent.Executor;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LoginCallback2 {

    Button mLoginButton;
    EditText mUserNameEditText;
    EditText mPasswordEditText;
    LinearLayout mBiometricLoginLinearLayout;
    TextView mBiometricLoginTextView;
    private final String TAG = LoginActivity.class.getSimpleName();
    private Executor executor;
    /**
     * Stays null when biometrics are disabled, which is why onStop checks it before cancelling.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    protected OoredooSimApp app;
    LoginPresenter presenter;

    public static Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        return intent;
    }

    private void setupListeners() {
        mLoginButton.setOnClickListener(this);
        mBiometricLoginLinearLayout.setOnClickListener(this);
        mUserNameEditText.addTextChangedListener(new UsernameFontWatcher(this));
        // Enter on the password field acts like the login button. For an IME action the event is
        // null, hence the null check. A hardware Enter counts only on key down, so the up event
        // does not fire a second login.
        mPasswordEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                mLoginButton.performClick();
                hideKeyboard();
                return true;
            }
            return false;
        });
    }

    private void initPresenter() {
        presenter = new LoginPresenter(this, this);
    }

    @Override
    public void onComplete() {
        // Resets the form once the presenter reports completion and puts the cursor back in the
        // username field.
        mUserNameEditText.setText("");
        mPasswordEditText.setText("");
        mUserNameEditText.requestFocus();
    }

    /**
     * Must run after setContentView, because ButterKnife binds from the inflated layout. A missing
     * flag reads as false, so the biometric views are hidden and no prompt is built.
     */
    private void initViews() {
        // Bind Views With ButterKnife
        ButterKnife.bind(this);

        // Show Hide Biometric Login Views
        if (PermissionManager.with(this).read("IS_BIOMETRIC_ENABLED").orDefault(Boolean.valueOf(false)).get()) {
            // Show
            showBiometricViews();
            setupBiometric();
        } else {
            // Hide
            hideBiometricViews();
        }
    }

    private void showBiometricViews() {
        mBiometricLoginTextView.setVisibility(View.VISIBLE);
        mBiometricLoginLinearLayout.setVisibility(View.VISIBLE);
    }

    private void clearCurrentActivity() {
        // The identity check keeps this screen from clearing another screen that registered itself
        // in its own onResume before this one reached onDestroy.
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    private void hideBiometricViews() {
        mBiometricLoginTextView.setVisibility(View.GONE);
        // The row becomes INVISIBLE and keeps its space, while the text becomes GONE. An invisible
        // view gets no taps, so onClick cannot reach the unbuilt prompt.
        mBiometricLoginLinearLayout.setVisibility(View.INVISIBLE);
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void setupStatusBar() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorWhite));
        AppSharedMethods.hideStatusBar(this);
    }

    private void setupBiometric() {
        // Executor
        executor = ContextCompat.getMainExecutor(this);

        // BioMetric Prompt
        biometricPrompt = new BiometricPrompt(LoginActivity.this, executor, new BiometricAuthCallback(this));

        // BioMetric Prompt Info
        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptInfoBuilder.setTitle(getResources().getString(R.string.title_biometric_main_text))
                .setSubtitle(getResources().getString(R.string.title_biometric_sub_text));

        // PromptInfo requires a negative button text when device credentials are not allowed, and
        // build() throws without one.
        promptInfoBuilder.setNegativeButtonText(getResources().getString(R.string.text_cancel));
        promptInfo = promptInfoBuilder.build();
    }

    @Override
    public void onClick(View v) {
        if (v == mLoginButton) {
            // Check if Network is Available
            if (AppSharedMethods.isNetworkConnected(this)) {
                // Normal Login With Username & Password
                presenter.login(mUserNameEditText.getText().toString(), mPasswordEditText.getText().toString(), "password", false);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }

        if (v == mBiometricLoginLinearLayout) {
            // Hardware availability is checked before the network, so a device without usable
            // biometrics gets AppSharedMethods' error text even when offline.
            if (AppSharedMethods.isBioMetricAvailable(getApplicationContext())) {
                // Check if Network is Available
                if (AppSharedMethods.isNetworkConnected(this)) {
                    // Show BioMetric Authentication Popup
                    biometricPrompt.authenticate(promptInfo);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), AppSharedMethods.getBioMetricUnAvailableError(this), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setContentView(R.layout.activity_login);
        // The application object is kept for the current-activity registration done in onResume,
        // onPause and onDestroy.
        app = (OoredooSimApp) this.getApplicationContext();
        SessionStarter builder = new SessionStarter(getApplicationContext());
        builder.setEnabled(true);
        builder.start();

        // The order matters: the presenter must exist before any listener can call it, and
        // setupListeners uses the views bound in initViews.
        initPresenter();
        initViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearCurrentActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.setCurrentActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any open prompt when the screen leaves view. The null check covers the case
        // where biometrics are disabled and no prompt was built.
        BiometricPrompt biometricPrompt = this.biometricPrompt;
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
        }
    }
}
