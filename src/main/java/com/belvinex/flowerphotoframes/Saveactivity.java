/*
 * Shows the image whose path EditframeAct keeps in its static filepath field, under a banner ad
 * and an interstitial ad, and offers two buttons: one opens HomeActivity, the other shares the
 * file in EditframeAct.file as an image through a FileProvider content URI. The action bar menu
 * shares a fixed text about the app and opens store pages. The activity is the listener for its
 * own interstitial loads and shows each ad as soon as it arrives.
 */
package com.belvinex.flowerphotoframes;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Saveactivity extends AppCompatActivity implements InterstitialAdListener {

    ImageView addAnotherView, viewimg, shareView;
    public static final String bannerIDFB = "YOUR_SAVE_BANNER_PLACEMENT_ID";
    AdView adViewFB;
    private InterstitialAd interstitialAd;
    private ShareActionProvider mShareActionProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ad setup has its own try, so a failure there still lets the image and the buttons be set
        // up below.
        try {
            setContentView(R.layout.savedimage);

            // Create a AdView.
            adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);


            RelativeLayout relativeLayoutFB = findViewById(R.id.addpage);
            relativeLayoutFB.addView(adViewFB);
            adViewFB.loadAd();
            loadInterstitialAd();
        } catch (Exception e) {
        }


        try {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f9558e")));
            addAnotherView = findViewById(R.id.addanotheview);
            shareView = findViewById(R.id.sharethis);
            viewimg = findViewById(R.id.img_photo);
        } catch (Exception e) {
        }

        try {
            // decodeFile returns null when the file cannot be decoded, which leaves the view empty
            // instead of throwing.
            viewimg.setImageBitmap(BitmapFactory.decodeFile(EditframeAct.filepath));
        } catch (Exception e) {
        }

        // Building HomeButtonListener starts a second interstitial load, so two ads are requested
        // per creation and the interstitialAd field ends up holding the later one.
        addAnotherView.setOnClickListener(new HomeButtonListener());
        shareView.setOnClickListener(new ShareImageListener());
    }

    @Override
    protected void onDestroy() {
        adViewFB.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    private void loadInterstitialAd() {

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_SAVE_INTERSTITIAL_PLACEMENT_ID");

        interstitialAd.setAdListener(this);

        interstitialAd.loadAd();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu resource file.
        getMenuInflater().inflate(R.menu.menushare, menu);

        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_share);

        // Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);

        // Attach the default share intent and display the menu
        mShareActionProvider.setShareIntent(getDefaultIntent());
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items report true even when starting the store activity fails, because that
        // failure is caught and ignored.
        boolean result = true;
        Intent intent;
        switch (item.getItemId()) {

            case R.id.likeus:
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio"));
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;

            case R.id.rate:
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.flowerphotoframes"));
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            // Handle other action bar items...
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Text-only share payload for the action bar's ShareActionProvider; unlike the share button,
     * it attaches no image.
     */
    private Intent getDefaultIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Flower Photo Frames");
        intent.putExtra(Intent.EXTRA_TEXT, "Try this lovely Flower photo frames app from google play here: https://play.google.com/store/apps/details?id=com.example.flowerphotoframes");
        return intent;
    }

    class HomeButtonListener implements View.OnClickListener {
        /**
         * Runs once, when onCreate builds the listener, and replaces interstitialAd with a fresh
         * instance that reports to this activity.
         */
        HomeButtonListener() {
            loadInterstitialAd();
        }

        @Override
        public void onClick(View v) {
            try {
                // HomeActivity is started, and this activity is not finished here.
                Intent startIntent = new Intent(Saveactivity.this, HomeActivity.class);
                startActivity(startIntent);
            } catch (Exception e) {
            }
        }
    }


    class ShareImageListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Flower Photo Frames");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download this app from Play Store here for free: https://play.google.com/store/apps/details?id=com.example.flowerphotoframes");
                // The authority string must match a provider declared for the app; getUriForFile
                // throws when EditframeAct.file lies outside that provider's configured paths, and
                // the outer catch then shows the toast.
                Uri uri = FileProvider.getUriForFile(Saveactivity.this, "com.belvinex.flowerphotoframes.provider", EditframeAct.file);
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sendIntent, "Share Image via"));
            } catch (Exception e) {
                // The toast has its own try, so a failure to show it is swallowed as well.
                try {
                    Toast.makeText(Saveactivity.this.getApplicationContext(), "Exception occured", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * The remaining callbacks are required by InterstitialAdListener and do nothing.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Show the interstitial that has loaded; the field may already hold a later one.
        ((InterstitialAd) ad).show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
