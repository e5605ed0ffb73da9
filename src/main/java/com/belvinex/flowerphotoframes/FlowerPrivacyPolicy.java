/*
 * Shows a privacy-policy screen that asks for camera, storage and wallpaper permissions and then
 * hands off to FlowerSplash. A boolean stored in private shared preferences records acceptance. If
 * it is already set, FlowerSplash starts at once. Otherwise the button sets the flag and starts
 * FlowerSplash. The underlined title opens the policy web page through a view intent.
 */
package com.belvinex.flowerphotoframes;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class FlowerPrivacyPolicy extends Activity {
    /**
     * The file name and the key "name" must match between the read in onCreate and the write in
     * the button handler; changing either one makes an earlier acceptance unreadable, so the
     * screen shows again.
     */
    private static final String MY_PREFS_NAME = "my file";
    TextView textp;
    Button pbtn;
    private boolean privacyAccepted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy__policy);

        textp=findViewById(R.id.tv2);
        pbtn=findViewById(R.id.privacybtn);

        // The permission request is made before the acceptance check, so it also runs on launches
        // that go straight on to FlowerSplash.
        try{
            //**************Here is auto permissions checking
            checkpermissions();
            //**************Here is auto permissions checking
        }
        catch(Exception ex)
        {

        }
        //////////////////// For not to Show again Privacy Policy Screen we use Shared Preferences
        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // Defaults to false when the file or key is absent, as on a first launch.
        privacyAccepted = prefs.getBoolean("name", false);
        // When the policy was already accepted, FlowerSplash is started and this activity
        // finishes, so back does not return to it; it still sets up its views below.
        if(privacyAccepted)
        {
            Intent intent=new Intent(FlowerPrivacyPolicy.this,FlowerSplash.class);
            startActivity(intent);
            finish();
        }
        //////////////////Shared Preferences Completed

        try
        {
            SpannableString content = new SpannableString("Privacy Policy");
            // The underline spans the whole text, from 0 to 14, the length of "Privacy Policy",
            // with no span flags.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            textp.setText(content);
        }
        catch(Exception ex)
        {

        }
        textp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A view intent with an http URI is handled by a browser; no try surrounds this
                // start.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.photoapps.example/appprivacypolicies.php"));
                startActivity(i);
            }
        });
        pbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks the activity to close after this callback returns, so the
                // lines below still run.
                finish();
                Intent intent=new Intent(FlowerPrivacyPolicy.this,FlowerSplash.class);
                startActivity(intent);
                privacyAccepted=true;
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putBoolean("name", privacyAccepted);
                // commit() writes synchronously, so the flag is on disk before the click handler
                // returns.
                editor.commit();
                ///Here Shared Preferences Completed
            }
        });
    }
    /**
     * Requests all four permissions in one call, with request code 1, whenever any one of them is
     * missing; granted ones are not filtered out.
     */
    public void checkpermissions()
    {
        String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.SET_WALLPAPER};
        if(!hasPermissions(this, PERMISSIONS)){
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }
    /**
     * Returns false at the first permission not granted. For example, with camera granted and
     * write storage denied it stops at the second entry. Below API 23, or with a null context or
     * array, it skips the loop and returns true, because those versions grant permissions at
     * install.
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
}
