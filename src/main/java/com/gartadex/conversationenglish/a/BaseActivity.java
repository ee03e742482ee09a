/*
 * Gives plain activities shared behaviour: a one-button alert, a network-type check, and a
 * confirm-before-exit prompt when the activity is the task root. Its pause and resume callbacks
 * drive the application's background timer and increment the shared ad counter. The application
 * object must be a BaseApplication, because both callbacks cast to it.
 */
package com.gartadex.conversationenglish.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public abstract class BaseActivity extends Activity {

    /**
     * Result codes returned by getConnectionType. TYPE_NONE is returned when no network is active
     * or connecting.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 2;
    public static int TYPE_NONE = 0;

    /**
     * Builds a dialog on the given context and shows it. The OK listener is empty, so pressing OK
     * only dismisses the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        // Setting OK Button
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Reads the active network from the system connectivity service. A null network, or one
     * neither connected nor connecting, gives TYPE_NONE. Wi-Fi gives TYPE_WIFI and mobile gives
     * TYPE_MOBILE. Any other network type is returned as the platform's own type code.
     */
    public int getConnectionType(){
        int result = 0;
        ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                result = TYPE_WIFI;
            }else{
                if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                    result = TYPE_MOBILE;
                }else{
                    result = networkInfo.getType();
                }
            }
        }else{
            result = TYPE_NONE;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // Only the last activity in the task asks before exiting. The dialog can't be cancelled,
        // so the user must choose: Yes ends the whole process, and No just closes the dialog.
        // Other activities use the default back behaviour.
        if(isTaskRoot())
        {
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
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing starts the application's timer and onResume stops it. If no activity resumes
        // within the delay, the timer marks the app as backgrounded.
        Log.i("ABSTRACT ACTIVITY", "ON PAUSE");
        ((BaseApplication) this.getApplication()).startActivityTransitionTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("ABSTRACT ACTIVITY", "ON RESUME");
        BaseApplication application = ((BaseApplication) this.getApplication());
        if (application.inBackground) {
            Log.i("ABSTRACT FRAGMENT ACTIVITY", "ENTERED FOR FOREGROUND - Do specific came-here-from-background code");
        }
        // Stopping the timer also clears inBackground, so the check above must run first to see
        // whether the app came back from the background.
        application.stopActivityTransitionTimer();

        // Each resume here adds one to the shared counter. BaseAdActivity compares this counter
        // against 6 and resets it when an interstitial closes.
        application.adCounter++;
        Log.i("ABSTRACT FRAGMENT ACTIVITY", "Count For ADS:" + Integer.toString(application.adCounter));

    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        Log.i("ABSTRACT ACTIVITY", "ON USER LEAVE HINT");
    }
}
