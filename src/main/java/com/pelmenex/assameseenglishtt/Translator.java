/*
 * Translates text through a public web endpoint and writes the result into a TextView. translate
 * builds the request URL, clears the output, registers a fresh ResponseReceiver and starts a
 * RequestTask. The task performs the HTTP GET off the main thread and hands the body, or null, to
 * a callback that wraps it in a local broadcast. The receiver then hides the progress dialog,
 * unregisters itself, joins the translated segments and shows them. The receiver is registered
 * before the request starts, so the broadcast has a listener when it arrives.
 */
package com.pelmenex.assameseenglishtt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.TextView;

import java.net.URLEncoder;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("deprecation")
public class Translator{
	    private TextView output;
	    /**
	     * Static, so every instance shares it, and each new Translator replaces the activity that
	     * earlier ones use for strings and broadcasts.
	     */
	    private static Activity activity;
	    private ProgressDialog progressDialog;

		public Translator(Activity context, TextView output, ProgressDialog progressDialog) {
	    	activity = context;
	        this.output = output;
	        this.progressDialog = progressDialog;
	    }

	    private abstract static class ResultCallback {
	        public abstract void onResult(String response);
	    }

	    static class RequestTask extends AsyncTask<Void, Void, Void> {

	        private final String url;
	        private final ResultCallback callback;

	        RequestTask(String url, ResultCallback callback) {
	            this.url = url;
	            this.callback = callback;
	        }

	        /**
	         * Runs on a background thread, so the callback is invoked there too and must not touch
	         * views; the callback in translate only sends a broadcast.
	         */
	        @Override
	        protected Void doInBackground(Void... args) {

	            DefaultHttpClient client = new DefaultHttpClient();
	            try {
	                HttpGet request = new HttpGet(url);
	                ResponseHandler<String> responseHandler = new BasicResponseHandler();
	                String response = client.execute(request, responseHandler);
	                Log.e("response is ", response);
	                
	                callback.onResult(response);
	            } catch (Exception e) {
	                // Any failure, including a non-success status that BasicResponseHandler turns
	                // into an exception, reaches the callback as null, which the receiver shows as
	                // its default error message.
	                callback.onResult(null);
	            } finally {
	                client.getConnectionManager().shutdown();
	            }
	            return null;
	        }

	    }

	    public static void requestResponse(String url, ResultCallback callback) {

	        new RequestTask(url, callback).execute();
	    }
	    /**
	     * Send a server response back to UI activity
	     *
	     */
	    private static void broadcastResponse(Context context, String actionName, String responseString)
	    {
	        // This action string must match the IntentFilter in registerReceiver;
	        // LocalBroadcastManager delivers the broadcast to onReceive on the main thread, where
	        // the TextView may be updated.
	        Intent broadcast = new Intent("SERVER_RESPONSE_AVAILABLE");
	        broadcast.putExtra("ACTION_NAME", actionName);
	        broadcast.putExtra("SERVER_RESPONSE", responseString);
	        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
	    }

	    public void registerReceiver(){
	        // Register for the response broadcast
	    	
	        IntentFilter filter = new IntentFilter("SERVER_RESPONSE_AVAILABLE");
	        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
	        // Each call registers a new receiver, which removes itself when it handles a
	        // Translate_Text broadcast.
	        manager.registerReceiver(new ResponseReceiver(manager), filter);
	    }

	    /**
	     * Broadcast receiver that receives the translation result broadcast
	     */
	    class ResponseReceiver extends BroadcastReceiver
	    {
	        private final LocalBroadcastManager manager;

	        ResponseReceiver(LocalBroadcastManager manager)
	        {
	            this.manager = manager;
	        }

	        @Override
	        public void onReceive(Context context, Intent intent) {
	            // Shown when the response is null, when the JSON cannot be parsed, or when the
	            // action is not Translate_Text.
	            String response = "Unable to translate! Please try again later...";
	        	if(progressDialog.isShowing()){
	        		progressDialog.hide();
	        	}

	        	String action = intent.getStringExtra("ACTION_NAME");

	            if (action.equals("Translate_Text") ) {
	                try
	                {
	                    // Unregistering first means this receiver handles only one response.
	                    manager.unregisterReceiver(this);
	                    String responseString = intent.getStringExtra("SERVER_RESPONSE");
	                    if (responseString != null) {
	                        Log.e("Output is ", responseString);
	                        // Joins the first item of each sentence segment. For example,
	                        // [[["Hello, world. ","x",null],["Good night","y",null]]] yields
	                        // Hello, world. Good night
	                        JSONArray segments = new JSONArray(responseString).getJSONArray(0);
	                        String translation = "";
	                        for (int i = 0; i < segments.length(); i++) {
	                            translation += segments.getJSONArray(i).getString(0);
	                        }
	                        
	                        response = translation;
	                    }

	                } catch (Throwable throwable)
	                {
	                    // A parse failure leaves response at the default message.
	                    Log.e("An Exception occured", throwable.getLocalizedMessage());
	                }
	            }
	            output.setText(response);
	        }
	    }


		public void translate(final String inputString ,  boolean toEnglish){
			String appName 		= activity.getString(R.string.app_name);
			// For example, an app name of Assamese English Translator gives assamese, which the
			// next check turns into bengali and LanguageCodes maps to bn.
			String shortName 	= appName.split(" ")[0].toLowerCase();

			if(shortName.equals("oriya") || shortName.equals("assamese") || shortName.equals("bangladeshi") ){
				shortName = "bengali";
			}
			
			String url = "";
			LanguageCodes lCodes = new LanguageCodes();
			try {
				// By default the source is English and the target is the app's language; toEnglish
				// swaps them. If the name is not in LanguageCodes, getString throws before any
				// assignment, so url stays empty and the request ends in the default message.
				url = "http://translate.googleapis.com/translate_a/single?" +
						"client=gtx&" +
						"tl="+lCodes.languageCodes.getString(shortName)+"&sl=en" +
						"&dt=t&" +
						"q="+URLEncoder.encode(inputString);			
				if(toEnglish){
					url = "http://translate.googleapis.com/translate_a/single?" +
							"client=gtx&" +
							"tl=en"+"&sl="+lCodes.languageCodes.getString(shortName)+
							"&dt=t&" +
							"q="+URLEncoder.encode(inputString);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Cleared so that stale text is not shown while the request runs.
			output.setText("");
			registerReceiver();
	        requestResponse(url, new ResultCallback() {
	            @Override
	            public void onResult(final String outputString) {
	            	if(activity != null){
	            		broadcastResponse(activity, "Translate_Text", outputString);
	            	}
	            }
	        });

		}



	}
