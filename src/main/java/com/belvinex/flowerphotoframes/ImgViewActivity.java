/*
 * Full-screen viewer for one saved image. onCreate takes a path array and an index from the
 * starting intent, decodes that file into bmp for display and keeps a File for it. Share sends the
 * file through a FileProvider URI. Delete removes it and wallpaper sets bmp after a confirmation;
 * both then open ImgGridViewAct. An interstitial ad starts loading at creation, and this activity,
 * as its listener, shows it as soon as it loads.
 */
package com.belvinex.flowerphotoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.IOException;

public class ImgViewActivity extends Activity implements InterstitialAdListener{
    TextView text;
    /**
     * Decoded once in onCreate; the wallpaper button later sets whatever this holds.
     */
    Bitmap bmp;
    ImageView imageview,sharebtn,delbtn,walbtn;


    private InterstitialAd interstitialAd;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Setup runs in one try. If the extras are missing or position is outside filepath, the
        // exception is caught and the screen stays without an image or listeners.
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.viewimage);
            // Loading starts before the image is read, so the interstitial can appear over the
            // viewer whenever it arrives.
            loadInterstitialAd();

            Intent i = getIntent();
            // Selected image position
            int position = i.getExtras().getInt("position");
            // filepath lists all image paths and position indexes into it; with position 2, the
            // image shown is filepath[2].
            final String[] filepath=i.getStringArrayExtra("filepath");
           // Stored in the file field for the share button; the delete listener builds its own
           // File from the same path.
           file=new File(filepath[position]);


         try {
             imageview=findViewById(R.id.full_image_view);

             sharebtn= findViewById(R.id.sharebutton);
             sharebtn.setOnClickListener(new View.OnClickListener() {

                 @Override
                 public void onClick(View v)
                 {
                     try {
                         Intent share = new Intent(Intent.ACTION_SEND);
                         share.setType("image/*");
                         share.putExtra(Intent.EXTRA_SUBJECT,"Flower Photo Frames");

                         String app_url = "Download this from Play Store here for free: https://play.google.com/store/apps/details?id=com.sampledev.flowerphotoframes";
                         share.putExtra(Intent.EXTRA_TEXT,app_url);


                         Uri photoURI = FileProvider.getUriForFile(ImgViewActivity.this,
                                 "com.belvinex.flowerphotoframes.provider",
                                 file);
                         share.putExtra(Intent.EXTRA_STREAM, photoURI);
                         startActivity(Intent.createChooser(share, "Share Image via"));
                     } catch (Exception e) {
                         Toast.makeText(getApplicationContext(),"Exception occured",Toast.LENGTH_SHORT).show();
                     }
                 }
             });
         }
         catch (Exception e)
         {

         }
            try {

                delbtn=findViewById(R.id.deletebutton);
                delbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            File file = new File(filepath[position]);


//alert box for delete image
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ImgViewActivity.this);
                            alertDialog.setTitle("Delete Image");
                            alertDialog.setMessage("Do you want to Delete Image");

                            alertDialog.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,int which) {

                                    // Deletes the file, reopens the grid so it lists the remaining
                                    // images, and finishes this viewer so back does not return to
                                    // it. A file that stays is reported and the viewer kept.
                                    if (!file.delete()) {
                                        Toast.makeText(getApplicationContext(), "Delete failed", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    startActivity(new Intent(getApplicationContext(),
                                            ImgGridViewAct.class));
                                    finish();

                                    Toast.makeText(getApplicationContext(),"Deleted Successfully", Toast.LENGTH_SHORT).show();
                                }
                            });
                            alertDialog.setNegativeButton("NO",new DeleteCancelListener()		);
                            alertDialog.create().show();
                        } catch (Exception e) {
                        }

                    }
                    class DeleteCancelListener implements DialogInterface.OnClickListener
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.cancel();
                        }
                    }
                });
            }
            catch (Exception e)
            {

            }


            try{
                walbtn=findViewById(R.id.setbutton);
                walbtn.setOnClickListener(new WallpaperClickListener());}
            catch (Exception e){}

            try{

                // decodeFile returns null for a file it cannot read or decode; the view then shows
                // nothing, and bmp stays null for the wallpaper button.
                bmp=BitmapFactory.decodeFile(filepath[position]);
                imageview.setImageBitmap(bmp);

            }catch (Exception e) {}

        }
        catch(Exception e){}
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * The listener is set before loadAd so that the load callbacks reach this activity.
     */
    private void loadInterstitialAd() {
       interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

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
        // Shows the ad as soon as it loads. The other callbacks are empty, so a load error just
        // means no ad appears.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    private  File file;

    /**
     * Asks for confirmation, then sets bmp as the system wallpaper and opens the image grid.
     */
    class WallpaperClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try
            {

                AlertDialog.Builder alertDialog =new AlertDialog.Builder(ImgViewActivity.this);
                alertDialog.setTitle("Set Wallapaper");
                alertDialog.setMessage("Do you want to set this Image as Wallpaper");

                alertDialog.setPositiveButton("YES",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        try {
                            myWallpaperManager.setBitmap(bmp);
                            Toast.makeText(ImgViewActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
                        } catch (IOException | RuntimeException e) {


                            // setBitmap reports a failed write with IOException, and a null bmp
                            // (a file that did not decode) with a runtime exception; both are
                            // shown here as a toast.
                            Toast.makeText(ImgViewActivity.this, "Wallpaper set failured!!!!! ", Toast.LENGTH_SHORT).show();
                        }

                        startActivity(new Intent(getApplicationContext(),
                                ImgGridViewAct.class));
                    }
                });

                alertDialog.setNegativeButton("NO",new WallpaperCancelListener());
                alertDialog.create().show();
            }
            catch (Exception e) {}
        }
        class WallpaperCancelListener implements DialogInterface.OnClickListener
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Closes only the confirmation; the wallpaper and the viewer stay as they were.
                dialog.cancel();
            }
        }
    }
}
