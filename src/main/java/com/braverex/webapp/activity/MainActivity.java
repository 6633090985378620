/*
 * Builds the home screen from the bundled index.htm template, filled with cached ad and price
 * HTML, and asks a remote server for version data with a Volley GET request. onCreate sets the
 * context, inflates the layout and starts the version check when a network is available. It then
 * loads the home page into the inherited web view and posts DelayedLoadTask one second later.
 * Cached fragments live in private files named with an "N_" prefix, which the load*Cache methods
 * read. saveToFile writes with the same prefix, so saving to "data_auto_v_bod_" + packageName +
 * ".txt" creates the file that loadPriceCache reads.
 */
package com.braverex.webapp.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.widget.TextView;

import com.ShariifDataServiceYooltech.R;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import app.web.core.util.NetworkUtils;

public class MainActivity extends BaseActivity {
    public static String packageName = "com.example.mobileapp";
    public static String version = "1";

    public static String notice = "";
    public static boolean needsCheck = true;
    public static String serverUrl = "https://api.service.example";

    /**
     * This string is built once, when the class loads, from the initial version. With version "1"
     * it starts "&last_app_ver=1&packagename=com.example.mobileapp". checkVersion rebuilds it, so
     * a version read later by loadVersionCache is sent.
     */
    public static String queryParams = "&last_app_ver="+version
            +"&packagename="+ packageName
            +"&moblie_id=" + android.os.Build.ID
            +"&bootloader=" + android.os.Build.BOOTLOADER
            +"&model=" + android.os.Build.MODEL
            +"&serial=" + android.os.Build.SERIAL
            +"&radio=" + android.os.Build.getRadioVersion();


    /**
     * Joins the serial, model and package name with no separator, once at class initialization.
     */
    public static String deviceKey= android.os.Build.SERIAL + android.os.Build.MODEL + packageName;
    public static boolean initialized = false;
    public static boolean connected = false;

    Context context;
    private Activity activity;
    private TextView infoText;

    String priceHtml = "";
    String adsHtml = "";


    private void initContext(){
        activity=this;
        context =activity.getApplicationContext();
    }

    private void initLayout(){
        setContentView(R.layout.activity_main);
        infoText = findViewById(R.id.info_text);
        initToolbar();
        setMainPage(true);
        bindViews();
        setDrawerEnabled(true);

        // The check runs only when a network is available. needsCheck and connected are set to
        // true first, and checkVersion sets needsCheck back to false as soon as it builds its
        // request.
        if (NetworkUtils.isNetworkAvailable(context)) {
            needsCheck = true;
            connected = true;
            checkVersion("20000000");
        }
    }

    final Handler handler=new Handler();

    private void setupPage(){
        setToolbarTitle(getString(R.string.app_name));
        setupWebView();
        loadHomePage();

        // The Handler was created on the thread that built this activity, so DelayedLoadTask runs
        // on that thread about one second after the home page load starts.
        handler.postDelayed(new DelayedLoadTask(this),1000);
    }

    private void onSetup(){
    }


    static String readAsset(String filePath,Context context)  {
        String result = null;

        try {
            InputStream is = null;

            if (filePath.contains("sdcard")) {
                filePath = filePath.substring(7, filePath.length());
                File f = new File(filePath);
                is = new FileInputStream(f);
            } else {
                filePath = filePath.replace("file:///android_asset/", "");
                is = context.getAssets().open(filePath);
            }

            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(is, "UTF8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            int numRead = 0;
            char[] buf = new char[1024];
            StringBuilder strBuf =  new StringBuilder();

            // Reads up to 1024 characters per call until read returns -1, and appends only chunks
            // that are not empty.
            while ((numRead = reader.read(buf, 0, buf.length)) >= 0) {
                if (numRead > 0) {
                    strBuf.append(buf, 0, numRead);
                }
            }
            reader.close();

            result = strBuf.toString();


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Placeholders are filled in two rounds. {myappnameS} and {notice} are emptied, and {slide}
     * gets the cached ad HTML. Then {myappname} and the two call-center placeholders get string
     * resources, and {body_html_price} gets the cached price HTML.
     */
    public  void loadHomePage(){

        String htmlcontent = readAsset("file:///android_asset/index.htm", this);

        loadAdsCache();

        if(adsHtml.equals("")) {
            adsHtml = "";
        }

        // When offline, the ad HTML is cleared, so {slide} is emptied even if an ad cache exists.
        if (!NetworkUtils.isNetworkAvailable(context))
            adsHtml = "";

        htmlcontent = htmlcontent.replace("{myappnameS}", "")
                .replace("{notice}", "")
                .replace("{slide}", adsHtml);



        loadPriceCache();

        // With no cached price HTML, the bundled price.htm fills {body_html_price} instead.
        if(priceHtml.equals(""))
            priceHtml = readAsset("file:///android_asset/price.htm", this);

        htmlcontent = htmlcontent
                .replace("{myappname}", getString(R.string.app_name))
                .replace("{call_center1}", getString(R.string.CALL_NUMBER))
                .replace("{call_center2}",getString(R.string.CALL_NUMBER2))
                .replace("{body_html_price}", priceHtml);



        loadHtml(htmlcontent);
    }

    /**
     * Writes to app-private storage under "N_" + file and replaces any earlier content, since
     * MODE_PRIVATE does not append. getBytes uses Android's default charset, UTF-8, which matches
     * the UTF-8 readers in the load methods.
     */
    public void saveToFile(String data,String file) {
        FileOutputStream fos = null;
        try { getFilesDir();
            fos = openFileOutput("N_" + file, Context.MODE_PRIVATE);
            fos.write(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method checks the  version
     */
    public void checkVersion(String sid) {

        // Rebuilt here so the request carries the current value of version rather than the one
        // captured at class load.
        queryParams = "&last_app_ver="+version
                +"&packagename="+ packageName
                +"&moblie_id=" + android.os.Build.ID
                +"&bootloader=" + android.os.Build.BOOTLOADER
                +"&model=" + android.os.Build.MODEL
                +"&serial=" + android.os.Build.SERIAL
                +"&radio=" + android.os.Build.getRadioVersion();

        // sid is placed before the device query string. onCreate's path passes "20000000".
        String urlend = "/api_price.php?action=get_new_ver2&type=r&key=YOUR_API_KEY&sid="+sid+queryParams;

        try
        {
            // The second argument lists characters left unescaped, so the separators ?, &, = and /
            // stay literal while other characters are escaped. For example, a model "Pixel 3"
            // becomes "Pixel%203".
            urlend = Uri.encode(urlend, "@#&=*+-_.,:!?()/~'%");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Cleared before the request is queued, so needsCheck reads false while the request is
        // outstanding.
        needsCheck = false;

        String url = serverUrl + urlend;

        Log.d("URL requestQueue ", "Check event:  URL "+serverUrl);

        // A new request queue is created on each call. The JSON reply goes to
        // PriceResponseListener and failures go to PriceErrorListener, and both receive this
        // activity.
        Volley.newRequestQueue(this).add(
                new JsonObjectRequest(Request.Method.GET, url, null,
                        new PriceResponseListener(this),new PriceErrorListener(this)) );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // permitAll stops StrictMode from penalizing disk or network work on this thread, on every
        // API level above Gingerbread.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // The context must be set before initLayout checks the network, and setupPage must follow
        // initLayout because it uses the views bound there.
        initContext();
        initLayout();
        setupPage();
        onSetup();



    }



    @Override
    protected void onResume() {
        super.onResume();
        resumeWebView();
    }

    /**
     * adsHtml is reset first, so a missing, empty or unreadable cache file leaves it empty.
     * Otherwise the file is read one character at a time as UTF-8.
     */
    public  void loadAdsCache(){
        adsHtml="";

        try {
            InputStreamReader is;
            is = new InputStreamReader(openFileInput("N_data_auto_v_ads_"+packageName+".txt"), "UTF-8");
            StringBuffer strContent = new StringBuffer("");

            int ch;
            while ((ch = is.read()) != -1)
                strContent.append((char) ch);
            is.close();


            String subCache = strContent.toString();
                if(!subCache.equals(""))
                    adsHtml =  subCache  ;


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like loadAdsCache, but for the price file. An empty result makes loadHomePage fall
     * back to the bundled price.htm.
     */
    public  void loadPriceCache(){
        priceHtml="";

        try {
            InputStreamReader is;
            is = new InputStreamReader(openFileInput("N_data_auto_v_bod_"+packageName+".txt"), "UTF-8");
            StringBuffer strContent = new StringBuffer("");

            int ch;
            while ((ch = is.read()) != -1)
                strContent.append((char) ch);
            is.close();


            String subCache = strContent.toString();
            if(!subCache.equals(""))
                priceHtml =  subCache  ;


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other loaders, this one does not reset version first, so a missing or empty file
     * keeps the current value.
     */
    public  void loadVersionCache(){
        try {
            InputStreamReader is;
            is = new InputStreamReader(openFileInput("N_data_auto_v_id_"+packageName+".txt"), "UTF-8");
            StringBuffer strContent = new StringBuffer("");

            int ch;
            while ((ch = is.read()) != -1)
                strContent.append((char) ch);
            is.close();


            String subCache = strContent.toString();
            if(!subCache.equals("")) version = subCache;


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
