/*
 * Lets the user pick a photo from the camera or the gallery, decodes it at about the screen's
 * size, shows it in pickView and publishes it in the static selectedBitmap, which the frame button
 * requires before it opens FramelistAct. A tap on pickView sets isfirst and shows a Camera/Gallery
 * dialog. Camera checks the camera and storage permissions, creates a numbered empty file under
 * Pictures/picFolder and asks a camera app to write into it; Gallery asks for any image through
 * ACTION_GET_CONTENT. onActivityResult tells the two results apart by request code and decodes
 * either the file, through sizebitmap, or the returned URI. A banner and an interstitial ad are
 * shown, and the action bar menu shares a text and opens store pages.
 */
package com.belvinex.flowerphotoframes;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class SelectphotoActivity extends AppCompatActivity implements InterstitialAdListener {

    AdView adViewFB;
    public static final String bannerIDFB = "YOUR_SELECT_BANNER_PLACEMENT_ID";
    private static final int SPLASH_SHOW_TIME = 1600;
    /**
     * Last camera photo decoded by sizebitmap; it is not saved across recreation, so it is rebuilt
     * from file.
     */
    Bitmap imgbitmap;
    Uri outputFileUri;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private static final int TAKE_PHOTO_CODE = 0;
    private static final int SELECT_PICTURE = 1;
    /**
     * Set by a pick tap and kept in the saved state; a result is shown and published only while it
     * is true.
     */
    boolean isfirst = false;
    private AlertDialog dialog;
    private SharedPreferences permissionStatus;
    private boolean sentToSettings = false;
    private static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
    private static final int REQUEST_PERMISSION_SETTING = 101;
    ImageView pickView, frameView;
    /**
     * Absolute path of the file the camera was asked to write into; sizebitmap decodes from it.
     */
    String file;
    /**
     * pickedBitmap holds the last gallery image; selectedBitmap is the photo currently chosen, and
     * being static it outlives any one instance of this activity.
     */
    static Bitmap pickedBitmap, selectedBitmap;
    private InterstitialAd interstitialAd;
    private ShareActionProvider mShareActionProvider;
    /**
     * Static and never reset, so each camera capture in the process gets a new numbered file,
     * 1.jpg, 2.jpg and so on, skipping numbers whose file already exists.
     */
    public static int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.selectphoto);

            // Create a AdView.
            adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);


            RelativeLayout relativeLayoutFB = findViewById(R.id.addpage);
            relativeLayoutFB.addView(adViewFB);
            adViewFB.loadAd();

            loadInterstitialAd();
        } catch (Exception e) {
        }

        try {
            permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);
        } catch (Exception e) {
        }

        // A camera result can reach an activity that Android rebuilt meanwhile, so the target
        // file and the pick flag come back from the saved state.
        if (savedInstanceState != null) {
            file = savedInstanceState.getString("file");
            isfirst = savedInstanceState.getBoolean("isfirst");
        }

        try {
            // Each creation clears the shared selection, so the frame button refuses to go on
            // until a pick result arrives for this instance, even after a rotation.
            SelectphotoActivity.selectedBitmap = null;

        } catch (Exception e) {
            return;
        }

        try {
            frameView = findViewById(R.id.frame);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f9558e")));
            getSupportActionBar().setHomeButtonEnabled(true);
            frameView.setOnClickListener(new FrameClickListener());
        } catch (Exception e) {
        }

        try {

            pickView = findViewById(R.id.imageView11);
            pickView.setOnClickListener(new PickImageListener());

        } catch (Exception e) {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("file", file);
        outState.putBoolean("isfirst", isfirst);
    }

    @Override
    protected void onDestroy() {
        adViewFB.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    private void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_SELECT_INTERSTITIAL_PLACEMENT_ID");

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

    private Intent getDefaultIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Flower Photo Frames");
        intent.putExtra(Intent.EXTRA_TEXT, "Try this lovely Flower photo frames app from google play here: https://play.google.com/store/apps/details?id=com.example.flowerphotoframes");
        return intent;
    }

    class PickImageListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Without this flag onActivityResult decodes the result but leaves the view and
            // selectedBitmap unchanged.
            isfirst = true;

            // The dialog is rebuilt on every tap, so each show gets a fresh adapter and listener.
            captureImageInitialization();
            dialog.show();
        }

    }

    class FrameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // A null selection means no pick has completed since this activity was created;
                // the toast is shown instead of navigating.
                if (SelectphotoActivity.selectedBitmap == null) {
                    Toast.makeText(SelectphotoActivity.this, "Select Photo to go Frames.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent startIntent = new Intent(getApplicationContext(), FramelistAct.class);
                    startActivity(startIntent);
                }
            } catch (Exception e) {
            }
        }
    }


    private void captureImageInitialization() {
        try {
            // The order of this array fixes the index passed to SourceChoiceListener: 0 is Camera
            // and 1 is Gallery.
            final ArrayAdapter<String> itemList = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, new String[]{"Camera", "Gallery"});
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("Select Image");
            builder.setAdapter(itemList, new SourceChoiceListener());
            dialog = builder.create();
        } catch (Exception e) {
        }
    }

    class SourceChoiceListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int item) {

            // Any index other than 0 is handled as Gallery.
            if (item == 0) {

                //Android M Permission check
                if (ContextCompat.checkSelfPermission(SelectphotoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(SelectphotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


                    // With either permission missing, this path does not start the camera; OK on
                    // this dialog runs checkpermissions, which requests both permissions together
                    // with two others.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SelectphotoActivity.this);
                    builder.setTitle("Need  Permission");
                    builder.setMessage("Please Allow Permissions to work this app");
                    builder.setPositiveButton("OK", new PermissionRetryListener());
                    builder.show();

                } else {
                    //You already have the permission, just go ahead.
                    try {
                        String folder_main = "/picFolder/";
                        // This is the public Pictures directory followed by /picFolder/; mkdirs
                        // creates the folder and any missing parents.
                        String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + folder_main;
                        File f = new File(filepath);
                        f.mkdirs();
                        count++;
                        // Photos kept from earlier runs, when count started at 0 again, are
                        // skipped rather than overwritten.
                        while (new File(filepath + count + ".jpg").exists()) {
                            count++;
                        }
                        // Example: with count 3 the target is Pictures/picFolder/3.jpg, created
                        // empty for the camera to fill.
                        file = filepath + count + ".jpg";
                        File newfile = new File(file);
                        Intent cameraIntent;
                        // After the loop above the name is normally unused, so this delete only
                        // runs if the file appeared in the meantime.
                        if (newfile.exists()) {
                            newfile.delete();
                        }
                        try {
                            // An IOException here is ignored, and the camera is still started with
                            // the URI.
                            newfile.createNewFile();
                        } catch (IOException e) {
                        }

                        // The file URI goes in EXTRA_OUTPUT, so the camera app writes the
                        // full-size photo to this path instead of returning only a thumbnail.
                        outputFileUri = Uri.fromFile(newfile);

                        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                        startActivityForResult(cameraIntent, TAKE_PHOTO_CODE);
                    } catch (Exception e) {
                        // A failure while preparing the file or starting the camera ends in this
                        // toast.
                        Toast.makeText(SelectphotoActivity.this, "Exception occured", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                try {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chooser wraps the GET_CONTENT intent so the user picks the source app;
                    // its result comes back under SELECT_PICTURE.
                    startActivityForResult(
                            Intent.createChooser(intent, "Complete action using"),
                            SELECT_PICTURE);

                } catch (Exception e) {
                }
            }

        }

    }

    class PermissionRetryListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The explanation dialog is closed before the system permission prompt is requested.
            dialog.cancel();
            try {
                SelectphotoActivity.this.checkpermissions();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the photo is read back from file, the path chosen before launch, rather
        // than from data.
        if (requestCode == TAKE_PHOTO_CODE && resultCode == RESULT_OK) {
            try {
                // sizebitmap stores its result in imgbitmap; its return value is not used here.
                sizebitmap();
            } catch (Exception e) {
            }
            try {
                if (isfirst) {

                    pickView.setImageBitmap(imgbitmap);
                    SelectphotoActivity.selectedBitmap = imgbitmap;
                }
            } catch (Exception e) {
            }


        } else if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {

            // The gallery result carries the image as a content URI in the returned intent's data.
            Uri imageselect = data.getData();
            if (null != imageselect) {
                try {
                    // Decoded at about the screen's size, as sizebitmap does for camera photos.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // The bounds pass uses up its stream, so a second stream is opened for the
                    // real decode; try-with-resources closes each one.
                    try (InputStream in = getContentResolver().openInputStream(imageselect)) {
                        BitmapFactory.decodeStream(in, null, options);
                    }
                    // Integer division: a 4000x3000 image on a 1080x1920 screen gives max(3, 1) =
                    // 3, which the decoder rounds down to the power of two 2. An image smaller
                    // than the screen gives 0, which the decoder treats as 1, so it is decoded at
                    // full size.
                    options.inSampleSize = Math.max(options.outWidth / getResources().getDisplayMetrics().widthPixels,
                            options.outHeight / getResources().getDisplayMetrics().heightPixels);
                    options.inJustDecodeBounds = false;
                    try (InputStream in = getContentResolver().openInputStream(imageselect)) {
                        pickedBitmap = BitmapFactory.decodeStream(in, null, options);
                    }

                    if (isfirst) {
                        pickView.setImageBitmap(pickedBitmap);
                        SelectphotoActivity.selectedBitmap = pickedBitmap;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }

    /**
     * Decodes the camera file in two passes, first reading only its dimensions and then decoding
     * with a sample size; the bitmap is both stored in imgbitmap and returned. The bounds pass
     * returns null, so imgbitmap stays null unless the second decode succeeds.
     */
    Bitmap sizebitmap() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The 0 stays in effect when the photo fits the screen, and the decoder treats values
            // below 1 as 1, giving full size.
            options.inSampleSize = 0;

            options.inJustDecodeBounds = true;
            imgbitmap = BitmapFactory.decodeFile(file, options);

            // A photo larger than the screen is sampled down by the larger of the two ratios,
            // so it is decoded at about the screen's size.
            int heightRatio = (int) Math.ceil(options.outHeight / (float) getResources().getDisplayMetrics().heightPixels);
            int widthRatio = (int) Math.ceil(options.outWidth / (float) getResources().getDisplayMetrics().widthPixels);
            // For example, a 3000x4000 photo on a 1080x1920 screen gives widthRatio ceil(2.78) = 3
            // and heightRatio ceil(2.08) = 3. The tie takes widthRatio, and the decoder rounds 3
            // down to 2.
            if ((heightRatio > 1) || (widthRatio > 1)) {
                if (heightRatio > widthRatio) {
                    options.inSampleSize = heightRatio;
                } else {
                    options.inSampleSize = widthRatio;
                }
            }
            options.inJustDecodeBounds = false;
            imgbitmap = BitmapFactory.decodeFile(file, options);
        } catch (Exception e) {
        }
        return imgbitmap;
    }


    /**
     * Requests the camera permission, both storage permissions and the wallpaper permission
     * together under request code 1, and only when any of them is missing.
     */
    public void checkpermissions() {
        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER};
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);

        }
    }

    /**
     * Returns false at the first permission that is not granted. Before Android M, where
     * permissions are granted at install, it returns true, and it does the same for a null context
     * or array.
     */
    public boolean hasPermissions(Context context, String... permissions) {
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
     * The remaining InterstitialAdListener callbacks do nothing.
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
        // Show the interstitial as soon as it has loaded
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
