/*
 * Shows a grid of frame thumbnails, and a tap on one opens EditframeAct with that frame's position
 * as an int extra "pos". Thumbnail N maps to position N-1, so positions run from 0 to 24. Creating
 * the activity starts an interstitial ad load with this activity as listener. The ad is shown as
 * soon as it loads and destroyed with the activity. The action bar has a share action and two
 * items that open Play Store pages.
 */
package com.belvinex.flowerphotoframes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FramelistAct extends AppCompatActivity  implements InterstitialAdListener {
    /**
     * Created and loaded in onCreate, shown from onAdLoaded and released in onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * Replaced with a new Bundle on each gotoPhoto call.
     */
    Bundle bundle;
    /**
     * thumbnailN is looked up from R.id.imageN.
     */
    ImageView thumbnail1,thumbnail2,thumbnail3,thumbnail4,thumbnail5,thumbnail6,thumbnail7,thumbnail8,thumbnail9,thumbnail10,thumbnail11,
            thumbnail12,thumbnail13,thumbnail14,thumbnail15,thumbnail16,thumbnail17,thumbnail18,thumbnail19,thumbnail20,
            thumbnail21,thumbnail22,thumbnail23,thumbnail24,thumbnail25,thumbnail26,thumbnail27,thumbnail28,
            thumbnail29,thumbnail30,thumbnail31,thumbnail32,thumbnail33,thumbnail34,thumbnail35,thumbnail36,thumbnail37;
    /**
     * Set in onCreateOptionsMenu, which runs after onCreate, once the action bar menu is built.
     */
    private ShareActionProvider mShareActionProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.framelist);
        // The load runs before the views are looked up; the ad arrives later through onAdLoaded.
        loadinterstitialAd();
        // If a findViewById lookup throws, the later thumbnails stay null, and the next block then
        // fails at its first null listener, leaving the rest without click handlers.
        try {
            thumbnail1=findViewById(R.id.image1);
            thumbnail2=findViewById(R.id.image2);
            thumbnail3=findViewById(R.id.image3);
            thumbnail4=findViewById(R.id.image4);
            thumbnail5=findViewById(R.id.image5);
            thumbnail6=findViewById(R.id.image6);
            thumbnail7=findViewById(R.id.image7);
            thumbnail8=findViewById(R.id.image8);
            thumbnail9=findViewById(R.id.image9);
            thumbnail10=findViewById(R.id.image10);
            thumbnail11=findViewById(R.id.image11);
            thumbnail12=findViewById(R.id.image12);
            thumbnail13=findViewById(R.id.image13);
            thumbnail14=findViewById(R.id.image14);
            thumbnail15=findViewById(R.id.image15);
            thumbnail16=findViewById(R.id.image16);
            thumbnail17=findViewById(R.id.image17);
            thumbnail18=findViewById(R.id.image18);
            thumbnail19=findViewById(R.id.image19);
            thumbnail20=findViewById(R.id.image20);
            thumbnail21=findViewById(R.id.image21);
            thumbnail22=findViewById(R.id.image22);
            thumbnail23=findViewById(R.id.image23);
            thumbnail24=findViewById(R.id.image24);
            thumbnail25=findViewById(R.id.image25);
        }
        catch (Exception ex){}
        try
        {
            // This call shares a try with the listener setup, so an exception here, such as a
            // theme with no action bar and a null result, leaves every thumbnail without a click
            // handler.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f9558e")));
            // Makes the home/app icon in the action bar clickable.
            getSupportActionBar().setHomeButtonEnabled(true);

            // The opener index is one less than the thumbnail number: thumbnail1 uses
            // PhotoOpener0, which calls gotoPhoto(0).
            thumbnail1.setOnClickListener(new PhotoOpener0());
            thumbnail2.setOnClickListener(new PhotoOpener1());
            thumbnail3.setOnClickListener(new PhotoOpener2());
            thumbnail4.setOnClickListener(new PhotoOpener3());
            thumbnail5.setOnClickListener(new PhotoOpener4());
            thumbnail6.setOnClickListener(new PhotoOpener5());
            thumbnail7.setOnClickListener(new PhotoOpener6());
            thumbnail8.setOnClickListener(new PhotoOpener7());
            thumbnail9.setOnClickListener(new PhotoOpener8());
            thumbnail10.setOnClickListener(new PhotoOpener9());
            thumbnail11.setOnClickListener(new PhotoOpener10());
            thumbnail12.setOnClickListener(new PhotoOpener11());
            thumbnail13.setOnClickListener(new PhotoOpener12());
            thumbnail14.setOnClickListener(new PhotoOpener13());
            thumbnail15.setOnClickListener(new PhotoOpener14());
            thumbnail16.setOnClickListener(new PhotoOpener15());
            thumbnail17.setOnClickListener(new PhotoOpener16());
            thumbnail18.setOnClickListener(new PhotoOpener17());
            thumbnail19.setOnClickListener(new PhotoOpener18());
            thumbnail20.setOnClickListener(new PhotoOpener19());
            thumbnail21.setOnClickListener(new PhotoOpener20());
            thumbnail22.setOnClickListener(new PhotoOpener21());
            thumbnail23.setOnClickListener(new PhotoOpener22());
            thumbnail24.setOnClickListener(new PhotoOpener23());
            // The last thumbnail uses an anonymous listener instead of a named class, to the same
            // effect, with position 24.
            thumbnail25.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoPhoto(24);
                }
            });
        }
        catch(Exception ex){

        }
    }
    @Override
    protected void onDestroy() {
        // Releases the ad before the activity is torn down; interstitialAd is set at the start of
        // onCreate.
        interstitialAd.destroy();
        super.onDestroy();
    }

    ////////////////Facebook Interstitial Ads Started
    private void loadinterstitialAd(){
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        // With this activity as listener, the load, error, display and click callbacks at the end
        // of this class receive the events.
        interstitialAd.setAdListener(this);
        // Load the ad.
        interstitialAd.loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menushare, menu);
        // The menu_share item must declare the support-library ShareActionProvider as its action
        // provider, or the cast fails.
        MenuItem shareItem = menu.findItem(R.id.menu_share);
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
        // The share intent is set once per menu creation and always carries the same subject and
        // text.
        mShareActionProvider.setShareIntent(getDefaultIntent());
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the two items handled here, marking the selection as consumed; other
        // items, such as home, go to the superclass.
        boolean result = true;

        switch (item.getItemId()) {


            case R.id.likeus:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://search?q=pub:La Informatica Pvt Ltd"));
                    startActivity(i);
                } catch (Exception e) {

                }

                break;
            case R.id.rate:
                try {
                    // The https form also resolves to a browser where the Play Store app is
                    // absent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.belvinex.flowerphotoframes"));
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);

        }

        return result;
    }
    private Intent getDefaultIntent() {
        // The share sheet lists apps that accept plain text with a subject and body.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Flower Photo Frames");
        intent.putExtra(Intent.EXTRA_TEXT, "Try this lovely Flower photo frames app from google play "+
                "here: https://play.google.com/store/apps/details?id=com.belvinex.flowerphotoframes");
        return intent;
    }
    /**
     * Each PhotoOpenerN is an inner class, so it can call the activity's gotoPhoto with its fixed
     * index N; all 24 differ only in that number.
     */
    class PhotoOpener0 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(0);
        }
    }
    class PhotoOpener1 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(1);
        }
    }
    class PhotoOpener2 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(2);
        }
    }
    class PhotoOpener3 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(3);
        }
    }
    class PhotoOpener4 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(4);
        }
    }
    class PhotoOpener5 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(5);
        }
    }
    class PhotoOpener6 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(6);
        }
    }
    class PhotoOpener7 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(7);
        }
    }
    class PhotoOpener8 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(8);
        }
    }
    class PhotoOpener9 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(9);
        }
    }
    class PhotoOpener10 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(10);
        }
    }
    class PhotoOpener11 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(11);
        }
    }
    class PhotoOpener12 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(12);
        }
    }
    class PhotoOpener13 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(13);
        }
    }
    class PhotoOpener14 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(14);
        }
    }
    class PhotoOpener15 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(15);
        }
    }
    class PhotoOpener16 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(16);
        }
    }
    class PhotoOpener17 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(17);
        }
    }
    class PhotoOpener18 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(18);
        }
    }
    class PhotoOpener19 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(19);
        }
    }
    class PhotoOpener20 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(20);
        }
    }
    class PhotoOpener21 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(21);
        }
    }
    class PhotoOpener22 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(22);
        }
    }
    class PhotoOpener23 implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            gotoPhoto(23);
        }
    }
    /**
     * Sends pos under key "pos" to EditframeAct; any exception while building or starting the
     * intent is swallowed, so the tap then does nothing.
     */
    public void gotoPhoto(int pos)
    {
        try {
            Intent intent =new Intent(getApplicationContext(), EditframeAct.class);
            bundle=new Bundle();
            bundle.putInt("pos", pos);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        catch (Exception ex) {
        }
    }
    /**
     * The empty callbacks take no action on display, dismissal, click or impression.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    /**
     * A failed ad load is ignored; no ad is shown and the grid keeps working.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad as soon as it is ready, so it appears over the grid on each creation of
        // this activity once the load completes.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
