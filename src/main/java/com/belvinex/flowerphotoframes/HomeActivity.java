/*
 * Home screen of the photo frames app. onCreate adds a Facebook banner ad, asks for storage and
 * camera permissions, colours the action bar and raises a launch counter kept in default shared
 * preferences. On early launches it then shows a rate prompt, and it wires three promo icons that
 * open store listings. Layout clicks reach Choose, Viewfile and moreapps; the options menu adds a
 * share action and store links. The back key does not leave directly: it opens a dialog of nine
 * more store links with exit and cancel buttons.
 */
package com.belvinex.flowerphotoframes;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeActivity extends AppCompatActivity {

    public static final String bannerIDFB= "YOUR_FB_BANNER_PLACEMENT_ID";
    /**Facebook*/
    AdView adViewFB;
    /**
     * App10 to App12 are found in the home layout in onCreate. App1 to App9 are looked up again
     * each time showAppsDialog runs, so they refer to the most recent dialog's views.
     */
    ImageView App1,App2,App3,App4,App5,App6,App7,App8,App9,App10,App11,App12;
    /**
     * Shared by every promo-icon listener; each click overwrites it with a fresh store intent just
     * before starting it.
     */
    Intent storeIntent;
    Button exit,cancel;
    /**
     * Default shared preferences holding the "pos" launch counter. onCreate reads and raises it,
     * and the yes listener overwrites it.
     */
    SharedPreferences app_Preferences;
    /**
     * Counter value as read before this launch's increment; the rate-prompt decision uses this old
     * value.
     */
    int launchCount;

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    static ArrayList<HashMap<String, String>> arraylist;

    Intent i;

    /*share*/
    private ShareActionProvider mShareActionProvider;
    private final Context mContext = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home layout must be set before the findViewById calls below, or addpage and the app
        // icons would not be found.
        setContentView(R.layout.home);

        //facebook ads
        adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
        // The banner is added in code to the addpage container, so the layout only needs to supply
        // that container.
        RelativeLayout bannerLayout = findViewById(R.id.addpage);
        bannerLayout.addView(adViewFB);
        adViewFB.loadAd();


        App10 = findViewById(R.id.app10);
        App11 = findViewById(R.id.app11);
        App12 = findViewById(R.id.app12);
        // Preferences are opened inside a try so a failure here cannot stop the rest of onCreate.
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            editor= pref.edit();
        }
        catch (Exception e) {

        }


        /**Checking Permission*/
        try {
            // Requests whichever of the three permissions are missing; a failure in the request is
            // ignored and setup continues.
            checkpermissions();
        } catch (Exception e) {

        }
        /*
 *This code is used to give background colour to the action bar
 *
 */
        try {
            // colour for the tollbar
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f9558e")));
        } catch (Exception e) {

}
        // launch counter used for the rate dialog
        app_Preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        try {
            // Reads the stored count (0 on first launch) and saves count+1. commit writes it
            // synchronously, before showDialog can run.
            launchCount= app_Preferences.getInt("pos", 0);
            SharedPreferences.Editor editor = app_Preferences.edit();
            editor.putInt("pos", launchCount+1);
            editor.commit();


        }
        catch ( Exception e ){

        }

//Rate us dialog box
        if(launchCount>=1 && launchCount<=15) {
            // Shown when the pre-increment count is 1 to 15, that is launches 2 through 16. The
            // first launch reads 0 and stores 1, so no prompt; the second reads 1 and shows it.
            // YES stores 20, so later launches read 20 or more and skip it. NO leaves the count
            // rising until a launch reads 16.
            showDialog();
        }

    // Must run after App10 to App12 are found above, since it attaches to those views.
    innerapps();
    }

    @Override
    protected void onDestroy() {
        adViewFB.destroy();
        super.onDestroy();
    }

    private void innerapps() {

        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoomin);


        App10.setAnimation(zoom);
        App11.setAnimation(zoom);
        App12.setAnimation(zoom);

        App10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                            "com.sampledev.flashlightonclap")));
                    startActivity(storeIntent);
                } catch (Exception e) {
                }

            }
        });




        App11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                            "com.sampledev.mathspuzzles")));
                    startActivity(storeIntent);
                } catch (Exception e) {
                }

            }
        });



        App12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                            "com.sampledev.picturematch")));
                    startActivity(storeIntent);
                } catch (Exception e) {
                }

            }
        });



    }
    /**
     * Rate prompt with YES and NO buttons. It keeps the builder's default cancelable setting, so a
     * back press closes it without changing the counter.
     */
    private void showDialog()
    {AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setTitle("Rate App");
        alertbox.setMessage("Love this App..?\nPlease rate it 5 stars.");
        alertbox.setPositiveButton("YES", new yes());
        alertbox.setNegativeButton("NO", new  no());
        alertbox.show();}
    /**
     * Opens SelectphotoActivity. The public method with one View parameter is the form an
     * android:onClick layout attribute calls.
     */
    public void Choose(View v){
        Intent i = new Intent(HomeActivity.this, SelectphotoActivity.class);
        startActivity(i);
    }


    /**
     * Opens ImgGridViewAct, the grid of saved images.
     */
    public void Viewfile(View v) {

        Intent i = new Intent(HomeActivity.this, ImgGridViewAct.class);
        startActivity(i);
    }
    public void moreapps(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Dev Studio"));
            startActivity(intent);
        } catch (Exception e) {
        }
    }


    /**
     * Positive button of the rate prompt. It first pushes the counter out of the prompt's range,
     * then opens the app's store page.
     */
    public class yes implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {

            SharedPreferences.Editor editor = app_Preferences.edit();
            // 20 is above the 1 to 15 window, so every later launch reads 20, 21 and so on and
            // never shows the prompt again.
            editor.putInt("pos", 20);
            editor.commit();
            try {
                // Uses an https store link, which a browser can also open.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.flowerphotoframes")));

            } catch (Exception e) {
                Toast.makeText(HomeActivity.this, "Exception occured", Toast.LENGTH_SHORT).show();
            }
        }}

    public class no implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // Only closes the dialog. The counter is untouched, so the prompt returns on the next
            // launch while the stored count is still 15 or less.
            dialog.cancel();
        }
    }






    /*
   *option menu for share
   * */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menushare, menu);
        MenuItem shareItem = menu.findItem(R.id.menu_share);
        // The cast expects menu_share in R.menu.menushare to carry the support library
        // ShareActionProvider, which is why MenuItemCompat fetches it.
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
        // Set once here; every share made from this menu item uses this text intent.
        mShareActionProvider.setShareIntent(getDefaultIntent());
        return true;
    }

    /**
     * when the user click the item in the menu the respective instance will call here.
     * @param item
     * @return
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so the rate and likeus items report the event as handled; other ids return
        // whatever the superclass decides.
        boolean state = true;
        switch (item.getItemId()) {


            //while clicking rate us based on respective option

            case R.id.rate:
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.flowerphotoframes"));
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case R.id.likeus:
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Dev Studio"));
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;

            default:
                state = super.onOptionsItemSelected(item);
        }

        return state;
    }

    /**
     * Builds a plain-text ACTION_SEND intent with the app name as subject and a store link as
     * body. No chooser wraps it, because the ShareActionProvider lists the share targets itself.
     */
    private Intent getDefaultIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,"Flower Photo Frames");

        String app_url = "Try this lovely Flower photo frames app from google play here: https://play.google.com/store/apps/details?id=com.sampledev.flowerphotoframes";
        intent.putExtra(Intent.EXTRA_TEXT,app_url);

        return intent;

    }

    public void checkpermissions(){
        // All three permissions are requested together whenever any one is missing, using request
        // code 1.
        String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA };

        if(!hasPermissions(HomeActivity.this, PERMISSIONS)){
            ActivityCompat.requestPermissions(HomeActivity.this, PERMISSIONS, 1 );
        }
    }
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns true without checking below API 23, where permissions are granted at install,
        // and also when context or permissions is null. Otherwise it stops at the first one not
        // granted: with storage granted and camera denied, it returns false at CAMERA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;


    }
    /**
     * When back button is pressed a dialog with different apps is shown.
     */
    @Override
    public void onBackPressed() {
        /**showing dialog*/
        showAppsDialog();

    }
    /**
     * this method is used to show the different apps
     * called onBackPressed() method.
     */
    public void showAppsDialog() {


        // Everything sits in one try. If a view is missing from the moreapps layout, the dialog
        // never shows and, since super.onBackPressed is not called, back does nothing.
        try {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.moreapps);


            // Back presses and outside touches are ignored, so the dialog closes only through exit
            // or cancel; opening an app icon leaves it open underneath.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // These views are looked up on the dialog, not the activity, because they live in the
            // moreapps layout.
            App1 = dialog.findViewById(R.id.app1);
            App2 = dialog.findViewById(R.id.app2);
            App3 = dialog.findViewById(R.id.app3);
            App4 = dialog.findViewById(R.id.app4);
            App5 = dialog.findViewById(R.id.app5);
            App6 = dialog.findViewById(R.id.app6);
            App7 = dialog.findViewById(R.id.app7);
            App8 = dialog.findViewById(R.id.app8);
            App9 = dialog.findViewById(R.id.app9);
            exit = dialog.findViewById(R.id.exit);
            cancel = dialog.findViewById(R.id.cancel);


            //load animation
            Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoomin);

            App1.setAnimation(zoom);
            App2.setAnimation(zoom);
            App3.setAnimation(zoom);
            App4.setAnimation(zoom);
            App5.setAnimation(zoom);
            App6.setAnimation(zoom);
            App7.setAnimation(zoom);
            App8.setAnimation(zoom);
            App9.setAnimation(zoom);


            /**event of buttons*/
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Brings the device home screen forward with a new-task HOME intent, then
                    // kills this process. The app leaves without finishing its activities or
                    // running their normal teardown.
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                    android.os.Process.killProcess(android.os.Process.myPid());



                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses only the dialog; the home screen stays where it was.
                    dialog.dismiss();
                }
            });

            /**click event of Imageviews*/
            App1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                                "com.sampledev.birthdayphotoframes")));
                        startActivity(storeIntent);
                    } catch (Exception e) {
                    }

                }
            });


            App2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                                "com.sampledev.agecalculator")));
                        startActivity(storeIntent);
                    } catch (Exception e) {
                    }

                }
            });


            App3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                                "com.sampledev.hoardingphotoframes")));
                        startActivity(storeIntent);
                    } catch (Exception e) {
                    }

                }
            });

            App4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                                "com.sampledev.locketphotoframes")));
                        startActivity(storeIntent);
                    } catch (Exception e) {
                    }

                }
            });
            App5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                                "com.sampledev.mobilephotoframes")));
                        startActivity(storeIntent);
                    } catch (Exception e) {
                    }

                }
            });
            App6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                                "com.sampledev.tilepuzzle")));
                        startActivity(storeIntent);
                    } catch (Exception e) {
                    }

                }
            });
            App7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                                "com.sampledev.connectthedots")));
                        startActivity(storeIntent);
                    } catch (Exception e) {
                    }

                }
            });
            App8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                                "com.sampledev.flashalerts")));
                        startActivity(storeIntent);
                    } catch (Exception e) {
                    }

                }
            });
            App9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s",
                                "com.sampledev.woodphotoframes")));
                        startActivity(storeIntent);
                    } catch (Exception e) {
                    }

                }
            });




            // Shown only after every view has its animation and listener.
            dialog.show();

        } catch (Exception e) {

        }
    }


}
