/*
 * Base for fragment activities that show interstitial ads. A load is triggered in two ways: by a
 * broadcast received while the activity is in the foreground, or on resume once the shared ad
 * counter exceeds 6. A successful load is shown at once through the listener set in onCreate.
 * Pause and resume also drive the application's background timer, as in BaseActivity.
 */
package com.gartadex.conversationenglish.a;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.control4app.android.conversationenglish.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public abstract class BaseAdActivity extends android.support.v4.app.FragmentActivity {
    /**
     * Static, so all instances in the process share it. Once the receiver sets it, later
     * broadcasts skip the request, and nothing in this class clears it.
     */
    static boolean interstitialRequested = false;
    private InterstitialAd interstitialAd;
    /**
     * Registered in onResume and unregistered in onPause, so it only receives broadcasts while
     * this activity is in the foreground.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Extract data included in the Intent
            intent.getExtras();

            String text = "Trigger an interstitial ads";
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            toast.show();

            // Only the first broadcast starts a load. The flag is set before loading, so repeated
            // broadcasts don't request again.
            if (interstitialRequested==false){
                Log.d("AbstractFragmentActivity", "Requesting Interstitial Ads");

                interstitialRequested = true;

                loadInterstitialAd();
            }


        }
    };

    /**
     * Turns the listener's error codes 0 to 3 into readable text for the log. Any other code gives
     * an empty string.
     */
    private String getErrorMessage(int errorCode) {
        String errorMessage = "";

        switch (errorCode) {
            case 0:
                errorMessage = "Internal error";
                break;
            case 1:
                errorMessage = "Invalid request";
                break;
            case 2:
                errorMessage = "Network Error";
                break;
            case 3:
                errorMessage = "No fill";
                break;
        }

        return errorMessage;
    }

    /**
     * Needs onCreate to have created interstitialAd first. The emulator is registered as a test
     * device. Loading is asynchronous: onAdLoaded then calls showInterstitialIfLoaded, so a
     * successful load is shown straight away.
     */
    public void loadInterstitialAd() {
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice(AdRequest.DEVICE_ID_EMULATOR).
                addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").
                build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the ad only if loading has finished. Otherwise it only logs, and nothing here retries.
     */
    public void showInterstitialIfLoaded() {
        if (interstitialAd.isLoaded()) {
            // Show Interstitial Ads
            interstitialAd.show();
        } else{
            Log.d("AbstractFragmentActivity", "Interstitial ad was not ready to be shown.");
        }
    }

    @Override
    public void onBackPressed() {
        // Same exit confirmation as BaseActivity: only the task root asks, and Yes ends the whole
        // process.
        if (isTaskRoot()) {
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Kill the whole process
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad object is built once per creation, before onResume or the receiver can request a
        // load.
        String interstitialUnitId = getString(R.string.interstitial_ad_unit_id);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interstitialUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing an interstitial resets the shared counter to 0. Seven more BaseActivity
                // resumes are then needed before onResume here loads another.
                Log.d("AbstractFragmentActivity", "onAdClosed");
                ((BaseApplication) getApplication()).adCounter = 0;

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("AbstractFragmentActivity", String.format("onAdFailedToLoad (%s)", getErrorMessage(errorCode)));
            }

            @Override
            public void onAdLoaded() {
                Log.d("AbstractFragmentActivity", "onAdLoaded");
                showInterstitialIfLoaded();
            }
        });

    }

    @Override
    public void onPause() {
        // unregisterReceiver must pair with the registration in onResume. Unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        super.onPause();

        // Unregister while the activity is paused.
        unregisterReceiver(receiver);

        Log.i("ABSTRACT FRAGMENT ACTIVITY", "ON PAUSE");
        ((BaseApplication) this.getApplication()).startActivityTransitionTimer();
    }

    @Override
    public void onResume() {
        // Registering here rather than in onCreate keeps registration balanced with onPause across
        // every pause and resume cycle.
        super.onResume();

        // Register the receiver to receive ad triggers.
        registerReceiver(receiver, new IntentFilter("com.gartadex.conversationenglish.services.timeservice.receiver"));

        Log.i("ABSTRACT FRAGMENT ACTIVITY", "ON RESUME");

        BaseApplication application = ((BaseApplication) this.getApplication());
        if (application.inBackground) {
            Log.i("ABSTRACT FRAGMENT ACTIVITY", "ENTERED FOR FOREGROUND - Do specific came-here-from-background code");
        }
        application.stopActivityTransitionTimer();


        // Unlike BaseActivity, this class only reads adCounter and never increments it. Example:
        // after seven BaseActivity resumes the counter is 7, so the next resume here loads an ad,
        // which shows as soon as it loads. The counter stays above 6 until the ad is closed, so
        // each further resume here loads again.
        if (application.adCounter > 6){
            // Load Ads

            loadInterstitialAd();

        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.i("ABSTRACT FRAGMENT ACTIVITY", "ON USER LEAVE HINT");
    }
}
