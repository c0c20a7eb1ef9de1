/*
 * Test page for a Custom Tabs connection. TabsHelper is bound from onStart to onStop and toggles
 * the open button through the TabsView methods enableOpenButton and disableOpenButton. A URL typed
 * into the input is either passed to mayLaunchUrl or launched in a Custom Tab that uses the
 * helper's session.
 */
package com.jalvelix.android.utils.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import me.jalvelix.android.R;

public class ServiceConnectionActivity extends AppCompatActivity implements View.OnClickListener, TabsView {

    private TabsHelper tabsHelper;
    private EditText urlInput;
    private View openButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_connection);
        tabsHelper = new TabsHelper();
        tabsHelper.setView(this);

        urlInput = findViewById(R.id.service_connection_url);

        openButton = findViewById(R.id.open_button);
        // Stays disabled until the helper calls enableOpenButton.
        openButton.setEnabled(false);
        openButton.setOnClickListener(this);

        findViewById(R.id.launch_button).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tabsHelper.setView(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        tabsHelper.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        tabsHelper.unbind(this);
        // After unbinding, the button is disabled again, matching the state onCreate sets before
        // the first bind.
        openButton.setEnabled(false);
    }

    @Override
    public void enableOpenButton() {
        openButton.setEnabled(true);
    }

    @Override
    public void disableOpenButton() {
        openButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        // Both buttons use the same parsed input; an empty input yields an empty Uri.
        Uri uri = Uri.parse(urlInput.getText().toString());
        switch (i) {
            case R.id.open_button:
                // Passes the URL with both further arguments null; no tab is opened here.
                tabsHelper.mayLaunchUrl(uri, null, null);
                break;


            case R.id.launch_button:
                // The builder takes the helper's current session, and TabsHelper.launch gets the
                // built intent, the URL and a new ConnectionCallback.
                android.support.customtabs.CustomTabsIntent.Builder intentBuilder =
                        new android.support.customtabs.CustomTabsIntent.Builder(tabsHelper.getSession());

                TabsHelper.launch(this, intentBuilder.build(), uri
                        , new ConnectionCallback());

                break;
            default:
                break;
        }
    }



}
