package com.dornerel.client.android.ui;
import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.ETInboxItem;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.PermissionPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.SubscriptionsPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SafewayMainActivity extends BaseActivity implements
		LocationListener, ChildFragmentStateListener,
		android.content.DialogInterface.OnClickListener, TabLayout.OnTabSelectedListener, FilterSortFragment.onFilterActionInterface, ActivityLifecycleCollector {

	public static String CLOUD_URL = "";
	public static String ET_CAMPAIGN_ID = "";
	public static String ET_CATEGORY = "";
	public static String ET_M = "";
	public static String ET_OFFER_ID = "";
	public static String ET_OFFER_TYPE = "";
	public static String ET_PUSH_ID = "";
	public static String ET_SECTION = "";
	public static String ET_SORT_BY = "";
	public static String ET_URL = "";
	public static String LINK_TYPE = "";
	public static String omnitureValue = "";

	private TextView tvMyListBadge;
	private int[] grantResults;

	public static boolean enableLocationUpdates = true;
	private int OVERLAY_PERMISSION_REQ_CODE = 999;
	public boolean IS_ET_EMAIL_DEEP_LINKING = false;
	String category = "";
	String receiptId = "";

	private ViewInfo scanViewInfo;

	private void handleCameraPermissionResponse() {
		try {
			Fragment fragment = ViewManager.getInstance().getCurrentFragment();
			if (fragment != null && fragment instanceof StoreLocatorFragment) {
				enableLocationUpdates = false;
			}
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (fragment != null && fragment instanceof MyListFragment) {
					showCustomCameraPermissionDialog(30000000);
				} else {
					launchScanFragment();
				}
			} else {
				Utils.showMessage(this,
						getString(R.string.scan_problem_title),
						getString(R.string.no_scan_permission_msg,
								getString(R.string.app_name)), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void checkUpdateSubscriptions() {
		SubscriptionsPreferences subscriptionsPreferences = new SubscriptionsPreferences();
		if (subscriptionsPreferences.getSubscriptionCodes() == null) {
			setDefaultSubCodes(subscriptionsPreferences);
		} else {
			Set<String> codes = subscriptionsPreferences.getSubscriptionCodes();
			if (codes.contains("JFUR") || codes.contains("JFURECALLS")) {
				subscriptionsPreferences.setSubscriptionCodes(null);
				setDefaultSubCodes(subscriptionsPreferences);
			}
		}
	}

	private void setDefaultSubCodes(final SubscriptionsPreferences subscriptionsPreferences) {
		final Set<String> defaultCodes = new HashSet<>();

		switch (NetworkConnectionHttps.brandName.toLowerCase()) {
			case "obdaria":
			case "vons":
			case "safeway":
			case "pavilions":
			case "randalls":
			case "tomthumb":
				defaultCodes.add("GroceryDel");
				defaultCodes.add("EmailSave");
				defaultCodes.add("J4U");
				defaultCodes.add("ProdRecall");
				break;
			default:
				break;
		}

		if (Utils.isNAIBanner()) {
			if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
				defaultCodes.add("MM");
			} else {
				defaultCodes.add("J4U");
			}
			defaultCodes.add("EmailSave");
		}
		if (Utils.isJewelOscoFlavor()) {
			defaultCodes.add("GroceryDel");
		}

		if (defaultCodes.size() > 0) {
			subscriptionsPreferences.setSubscriptionCodes(defaultCodes);
		}
	}

	private void checkForResetPasswordIntent() {
		Intent intent = getIntent();
		if (intent == null)
			return;
		Uri data = intent.getData();
		if (data == null) {
			return;
		}

		String path = data.getPath();
		if (path.contains("changepassword")) {
			LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
			if (loginPreferences.getIsLoggedIn()) {
				setTitle("");
				ViewStack.getInstance().clearAllQueuesExcept(10000000);
				loginPreferences.clear();
			}

			String userId = data.getQueryParameter("uid");
			if (TextUtils.isEmpty(userId)) {
				return;
			}

			String tempPassword = data.getQueryParameter("temppass");
			if (TextUtils.isEmpty(tempPassword)) {
				return;
			}

			ViewInfo viewInfo = new ViewInfo();
			viewInfo.parent_view = 10000000;
			viewInfo.child_view = 10200000;
			viewInfo.isHomeSearch = false;
			viewInfo.isTempPasswordIntent = true;
			viewInfo.emailPwdForReset = userId;
			viewInfo.tempPassword = tempPassword;
			processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
			setIntent(null);
		}
	}

	private void launchScanFragment() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scanViewInfo != null) {
                    if (scanViewInfo.parent_view != 30000000 && scanViewInfo.parent_view != 80000000) {
                        AnalyticsModuleHelper.fireTag("search_scan");
                    }
                    processFragmentStatus(ViewEvent.ViewAction.ADD, scanViewInfo);
                }
            }
        }, 200);
	}

	public void showJustForUnotAvailableDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow()
				.setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.justforu_notavailable_dialog);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);

		Button btnOK = (Button) dialog.findViewById(R.id.dialogButtonOK);
		ImageView imgPayment = (ImageView) dialog.findViewById(R.id.jfulogo);
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(imgPayment.getLayoutParams());
		layParams.gravity = Gravity.CENTER;
		layParams.setMargins(0, 0, 0, 0);
		imgPayment.setPadding(0, 0, 0, 0);
		imgPayment.setLayoutParams(layParams);

		if(btnOK!=null){
			btnOK.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
		            dialog.dismiss();
		       }
			});
		}

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialogInterface) {
           try{
        	   dialogInterface.dismiss();
           }catch(Exception ex){
        	   ex.printStackTrace();
           }
			}
		});


	 dialog.show();
	StoreInfoPreferences storeInfo = new StoreInfoPreferences(
				getApplicationContext());
	OmnitureTag.getInstance().sendPageViewOnly(
				OmnitureTag.J4U_NOT_AVAILABLE,storeInfo.getSelectedStoreId(),-1,false);
	}

	private boolean doSkipAd(){
        boolean doSkip = false;
        try {
            if(getIntent() != null) {
                Intent intent=getIntent();
                Uri data = intent.getData();
                boolean hasData = false;
                if(data != null) {
                    // the result is not used: any intent data skips the ad
                    TextUtils.isEmpty(data.getQueryParameter("pushCampaign"));
                    hasData = true;
                }
                Bundle bundle = getIntent().getExtras();
                if(bundle != null){
                    if(!TextUtils.isEmpty(getIntent().getExtras().getString("_m"))){
                        return true;
                    }
                }
                doSkip = hasData;
            }
        } catch(Exception e){
        }

        return doSkip;
    }
	public static ETInboxItem getItemFromList(ArrayList<ETInboxItem> eventList, String campaignId){

		if(eventList != null && !TextUtils.isEmpty(campaignId)){
			for (ETInboxItem eventItem : eventList) {
				if(eventItem.getCampaignID().equalsIgnoreCase(campaignId)){
					return eventItem;
				}
			}
		}
		return null;
	}

	private void initializePushAttributes() {
		try {
			ET_CAMPAIGN_ID = "";
			ET_OFFER_ID = "";
			ET_OFFER_TYPE = "";
			ET_URL = "";
			ET_SECTION = "";
			ET_CATEGORY = "";
			ET_SORT_BY = "";
			ET_M = "";

			Intent intent = null;
			Uri data = null;
			if (getIntent() != null) {
				intent = getIntent();
				data = intent.getData();
				if (data != null) {
					ET_CAMPAIGN_ID = data.getQueryParameter("pushCampaign");
					ET_OFFER_ID = data.getQueryParameter("pushOfferID");
					ET_OFFER_TYPE = data.getQueryParameter("pushOfferType");
					ET_URL = data.getQueryParameter("pushURL");
					ET_M = data.getQueryParameter("_m");
					ET_CATEGORY = data.getQueryParameter("pushCategory");
					ET_SECTION = data.getQueryParameter("pushSection");
					ET_SORT_BY = data.getQueryParameter("pushSort");
					ET_PUSH_ID = data.getQueryParameter("pushId");
					if(TextUtils.isEmpty(ET_M)){
						IS_ET_EMAIL_DEEP_LINKING = true;
						ET_M = ET_CAMPAIGN_ID;
					}
				}
				if (getIntent().getExtras() != null) {
                    category = getIntent().getExtras().getString("category");
                    receiptId = getIntent().getExtras().getString("id");

					if(TextUtils.isEmpty(ET_OFFER_ID)){
						ET_OFFER_ID = getIntent().getExtras().getString("pushOfferID");
					}
					if(TextUtils.isEmpty(ET_OFFER_TYPE)){
						ET_OFFER_TYPE = getIntent().getExtras().getString("pushOfferType");
					}
					if(TextUtils.isEmpty(ET_URL)){
						ET_URL = getIntent().getExtras().getString("pushURL");
					}
					if(TextUtils.isEmpty(CLOUD_URL)){
						CLOUD_URL = getIntent().getExtras().getString("pushCloudPageUrl");
					}
					if(TextUtils.isEmpty(LINK_TYPE)){
						LINK_TYPE = this.getIntent().getExtras().getString("linkType");
					}
					if(TextUtils.isEmpty(ET_M)){
						ET_M = getIntent().getExtras().getString("_m");
						if(TextUtils.isEmpty(ET_M))
							ET_M = "no_campaign_id";
					}
					if(TextUtils.isEmpty(ET_CATEGORY)){
						ET_CATEGORY = getIntent().getExtras().getString("pushCategory");
					}
					
					if(TextUtils.isEmpty(ET_SECTION)){
						ET_SECTION = getIntent().getExtras().getString("pushSection");
					}
					if(TextUtils.isEmpty(ET_CAMPAIGN_ID)){
						ET_CAMPAIGN_ID = getIntent().getExtras().getString("pushCampaign");
					}
					if(TextUtils.isEmpty(ET_SORT_BY)){
						ET_SORT_BY = getIntent().getExtras().getString("pushSort");
					}
					if(TextUtils.isEmpty(ET_PUSH_ID)){
						ET_PUSH_ID = getIntent().getExtras().getString("pushId");
					}
				}
			}
			ET_OFFER_TYPE = TextUtils.isEmpty(ET_OFFER_TYPE) ? "" : ET_OFFER_TYPE.trim();
			ET_OFFER_ID = TextUtils.isEmpty(ET_OFFER_ID) ? "" : ET_OFFER_ID.trim();
			ET_URL = TextUtils.isEmpty(ET_URL) ? "" : ET_URL.trim();
			ET_SECTION = TextUtils.isEmpty(ET_SECTION) ? "" : ET_SECTION.trim();
			ET_CATEGORY = TextUtils.isEmpty(ET_CATEGORY) ? "" : ET_CATEGORY.trim();
			ET_SORT_BY = TextUtils.isEmpty(ET_SORT_BY) ? "" : ET_SORT_BY.trim();
			ET_CAMPAIGN_ID = TextUtils.isEmpty(ET_CAMPAIGN_ID) ? "" : ET_CAMPAIGN_ID.trim();
			CLOUD_URL =  TextUtils.isEmpty(CLOUD_URL) ? "" : CLOUD_URL.trim();
			LINK_TYPE =  TextUtils.isEmpty(LINK_TYPE) ? "" : LINK_TYPE.trim();

            if (GlobalSettings.isNotificationOpened) {
                GlobalSettings.isNotificationOpened = false;
				new Thread(()->OmnitureTag.getInstance().sendAppLaunch(
						OmnitureTag.APP_START_FROM_NOTIFICATION, omnitureValue,
						ET_PUSH_ID, ET_CAMPAIGN_ID, -1, true, true)
				).start();
            }

			if(!TextUtils.isEmpty(CLOUD_URL) && !TextUtils.isEmpty(LINK_TYPE) && isWebUrl(Uri.parse(CLOUD_URL))){
				Intent intentToOpenURL = new Intent(Intent.ACTION_VIEW, Uri.parse(CLOUD_URL));
				intentToOpenURL.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				try {
					startActivity(intentToOpenURL);
				} catch (Exception e) {
					LogAdapter.error("SafewayMainActivity", "Exception while opening pushCloudUrl");
					AnalyticsModuleHelper.appReportError(e);
				}

			}

			if(IS_ET_EMAIL_DEEP_LINKING){
				if(getIntent().getData()!=null && TextUtils.isEmpty(ET_CAMPAIGN_ID)) {
					IS_ET_EMAIL_DEEP_LINKING = false;
					intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getIntent().getData().toString()));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setPackage("com.android.chrome");
					try {
						startActivity(intent);
					} catch (Exception e) {
						try{
							intent.setPackage("org.mozilla.firefox");
							startActivity(intent);
						} catch (Exception ee) {
							try{
								intent.setPackage(null);
								startActivity(intent);
							} catch (Exception eee) {
							}
						}
					}


				}
			}
		} catch (Exception e) {
		}
	}

	private static boolean isWebUrl(Uri uri) {
		String scheme = uri.getScheme();
		return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
	}

	public void showCustomCameraPermissionDialog(final int fragment) {
		try {
			if (checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				final ViewInfo viewInfoscan = new ViewInfo();
				viewInfoscan.parent_view = fragment;
				if (fragment == 30000000) {
					viewInfoscan.child_view = 36300000;
				} else {
					if (fragment == -1){
						viewInfoscan.parent_view = 80000000;
					}
					viewInfoscan.child_view = 80000000;
				}
				scanViewInfo = viewInfoscan;
				if(!Settings.canDrawOverlays(this)){
					Intent permintent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
							Uri.parse("package:" + getPackageName()));
					startActivityForResult(permintent, OVERLAY_PERMISSION_REQ_CODE);
				} else {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (fragment != 30000000 && fragment != 80000000) {
								AnalyticsModuleHelper.fireTag("search_scan");
							}
							processFragmentStatus(ViewEvent.ViewAction.ADD,
									viewInfoscan);
						}
					}, 200);
				}
			} else {
				boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
				PermissionPreferences permissionPreferences = new PermissionPreferences(getApplicationContext());
				if (!showRationale && !permissionPreferences.getCheckForCameraRationale()) {
					Utils.showMessage(this,
							getString(R.string.scan_problem_title),
							getString(R.string.no_scan_permission_msg,
									getString(R.string.app_name)), null);
				} else {

					final Dialog dialog = new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.camera_msg);
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(false);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					final Button okBtn = (Button) dialog.findViewById(R.id.dialogButtonOK);
					TextView noBtn = (TextView) dialog.findViewById(R.id.btn_nothanks);
					if (okBtn != null) {
						okBtn.setTypeface(null, Typeface.NORMAL);
						okBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								checkScanPermissions(fragment);
								try{
									dialog.dismiss();
								}catch(Exception ex){
									ex.printStackTrace();
								}
							}
						});
					}
					if (noBtn != null) {
						okBtn.setTypeface(null, Typeface.NORMAL);
						noBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								try{
									dialog.dismiss();
								}catch(Exception ex){
									ex.printStackTrace();
								}
							}
						});
					}
					dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialogInterface) {
							try{
								dialogInterface.dismiss();
							}catch(Exception ex){
								ex.printStackTrace();
							}
						}
					});
					dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
						}
					});
					dialog.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	private void checkScanPermissions(final int fragment) {
		final ViewInfo viewInfoscan = new ViewInfo();
		viewInfoscan.parent_view = fragment;
		if (fragment == 30000000) {
			viewInfoscan.child_view = 36300000;
		} else {
			viewInfoscan.child_view = 80000000;
		}
		scanViewInfo = viewInfoscan;

		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (fragment != 30000000 && fragment != 80000000) {
						AnalyticsModuleHelper.fireTag("search_scan");
					}
					processFragmentStatus(ViewEvent.ViewAction.ADD,
							viewInfoscan);
				}
			}, 200);
		} else {
			// Camera permission has not been granted yet. Request it directly.
			ActivityCompat.requestPermissions(SafewayMainActivity.this,
					new String[]{Manifest.permission.CAMERA},
					3);
			AnalyticsModuleHelper.fireTag("scan_permission");
		}
	}

	public void setStatusBarBgColor(int color) {
		Window window = getWindow();
		window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(),color));
	}

	private TabLayout bottomNavigation;
	private void populateBottomNavigationView() {
		bottomNavigation = findViewById(R.id.bottom_nav_bar);
		if(bottomNavigation != null){
			bottomNavigation.addOnTabSelectedListener(this);

			for(int index =0;index < 5; index++){
				createTabLayout(index);
			}
			final View temp = bottomNavigation.getTabAt(3).getCustomView();
			tvMyListBadge = temp.findViewById(R.id.counter);
			temp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if(setMylistTabcordinates()) {
						temp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				}
			});
		}
	}

}
