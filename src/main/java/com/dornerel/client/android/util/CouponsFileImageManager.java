package com.dornerel.client.android.util;

import android.os.Environment;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.settings.GlobalSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

/*
 * This class will store and retrieve images for Coupons, 
 * will read timestamp from shared preference and will clear the image folders once they are older than a week. 
 */
public class CouponsFileImageManager {
	
	public static String couponsPath;
	public static final String pd_ext = "/PD";
	public static final String cc_ext = "/CC";
	public static final String ws_ext = "/WS";
	public static final String separator = "/";
	
	private static final String TAG = "CouponsFileImageManager";
	/**
	 * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. This fits in an int, so the int arithmetic does
	 * not wrap.
	 */
	public static final long WEEK_DAYS = 7 * 24 * 60 * 60 * 1000;
	
	/*
	 * Call this method to start the process
	 */
	public static void init(String imageFilePath) {
		
		if (LogAdapter.DEVELOPING) {LogAdapter.verbose(TAG, "init : ");}
		couponsPath = imageFilePath;
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				GalleryTimeStampPreferences  timeStampPref = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
				long lastStoredImageTimeStamp = timeStampPref.getImageFolderTs();
				long currentTimeStamp = new Date().getTime();
				
				//Check if current stamp is 1 week more than previous stamp then clear all gallery
		
				if(currentTimeStamp - lastStoredImageTimeStamp > WEEK_DAYS)
				{
					cleanupFolders(15000000);
					cleanupFolders(11000000);
					cleanupFolders(12000000);
					cleanupFolders(13000000);
					timeStampPref.setImageFolderTs(new Date().getTime());
				}
				couponsFolderCheck();
				return;
			}
		}).start();
	}
	
	/* 
	 * 
	 * Will check if coupons main folder is there or not for the existence of the folder
	 * or else will create it along with its sub folders.
	 * 
	 */
	public static void couponsFolderCheck()
	{
		if (LogAdapter.DEVELOPING) {LogAdapter.verbose(TAG, "couponsFolderCheck : ");}
		
		try
		{
			File dir = new File(couponsPath);
			
			// Only when the root is missing is it created, with its subfolders. The subfolders
			// don't exist yet, so cleanupFolders just creates them. mkdir creates a single level,
			// so the parent of couponsPath must already exist.
			if(!dir.exists())
			{
				dir.mkdir();
				cleanupFolders(11000000);
				cleanupFolders(12000000);
				cleanupFolders(13000000);
			}
		}
		catch (Exception e) {
			if (LogAdapter.DEVELOPING) {LogAdapter.verbose(TAG, "couponsFolderCheck exception : "+e.toString());}
		}
		
	}
	
	/*
	 * Reads the whole stream into a string, ending every line with a newline.
	 */
	
	public static String convertStreamToString(InputStream is) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line).append("\n");
		}
		reader.close();
		return sb.toString();
	}

	/**
	 * filePath is relative to the external storage root. For example, "a/b.txt" reads
	 * "<external>/a/b.txt".
	 */
	public static String getStringFromFile(String filePath) throws Exception {
		String ExternalStorageDirectoryPath = Environment
				.getExternalStorageDirectory().getAbsolutePath();

		File fl = new File(ExternalStorageDirectoryPath + "/" + filePath);
		FileInputStream fin = new FileInputStream(fl);
		String ret = convertStreamToString(fin);
		fin.close();

		return ret;
	}

	/**
	 * Overwrites the file using the default charset. IOExceptions are logged, not rethrown.
	 */
	public static void writeToSDFile(String filePath, String fileTxt)
			throws Exception {

		String ExternalStorageDirectoryPath = Environment
				.getExternalStorageDirectory().getAbsolutePath();

		try {
			FileOutputStream output = new FileOutputStream(
					ExternalStorageDirectoryPath + "/" + filePath);
			output.write(fileTxt.getBytes());
			output.close();
		} catch (IOException e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG,
						"storeImageData : exception: " + e.toString());
			}
		}

		return;
	}
	
	/*
	 * Removes the coupons folder when the folder of the given type exists, then recreates that folder.
	 * 15000000 - root, 11000000 - WS, 12000000 - CC, 13000000 - PD
	 */
	public static void cleanupFolders(int OfferType)
	{
		if (LogAdapter.DEVELOPING) {LogAdapter.verbose(TAG, "cleanupFolders : "+OfferType);}
		
		String imageFolder = "";
		if(OfferType == 15000000)
			imageFolder = couponsPath;
		else if(OfferType == 11000000)
			imageFolder = couponsPath + ws_ext;
		else if(OfferType == 12000000)
			imageFolder = couponsPath + cc_ext;
		else if(OfferType == 13000000)
			imageFolder = couponsPath + pd_ext;
				
		File folder = new File(imageFolder);
		if (folder.exists()) 
		{
			// The command removes the whole couponsPath tree whatever the type, as the comment
			// above says. The folder of the given type is then recreated.
			String fileCommand = "rm -r " + couponsPath;
			Runtime runtime = Runtime.getRuntime();
			try 
			{
				runtime.exec(fileCommand).waitFor();
			}
			catch (Exception e) 
			{
				if (LogAdapter.DEVELOPING) {LogAdapter.verbose(TAG, "cleanupFolders : exception: " + e.toString());}
			}
		}
		folder.mkdir();
		return;
	}
	
	/*
	 * This method will store the image bytes into the image folder of the offer type
	 * (WS - Weekly specials, CC - Coupon center, PD - Personalized deals) and return the file path
	 */
	public static String storeImageData(Offer.OfferType OfferType, byte[] imageData)
	{
		String filePath = "";
		String tempName = ""+System.currentTimeMillis();
		if(OfferType == Offer.OfferType.WeeklySpecials)
			filePath = couponsPath + ws_ext + "/" + tempName;
		else if(OfferType == Offer.OfferType.CouponCenter || OfferType == Offer.OfferType.ManufactureCoupon || OfferType == Offer.OfferType.StoreCoupon)
			filePath = couponsPath + cc_ext + "/" + tempName;									
		else if(OfferType == Offer.OfferType.PersonalizedDeals)
			filePath = couponsPath + pd_ext + "/" + tempName;										
				
		try 
		{
			FileOutputStream fos = new FileOutputStream(filePath);
			fos.write(imageData);
			fos.close();
		}
		catch (IOException e)
		{
			if (LogAdapter.DEVELOPING) {LogAdapter.verbose(TAG, "storeImageData : exception: " + e.toString());}
		}
		if (LogAdapter.DEVELOPING) {LogAdapter.verbose(TAG, "storeImageData : path: "+filePath);}
		
		return filePath;
	}
	
	public static byte[] getImageData(Offer.OfferType OfferType, String filePath)
	{
		if (LogAdapter.DEVELOPING) {LogAdapter.verbose(TAG, "getImageData : "+filePath);}
		
		byte[] imageData;
        File file = new File(filePath);
        // The buffer is sized from the file length. A missing file has length 0, so an empty array
        // comes back.
        imageData = new byte[(int) file.length()];
		try
		{
	        FileInputStream fis = new FileInputStream(file);
	        fis.read(imageData);
	        fis.close();
	        
		}
		catch (IOException e)
		{
			if (LogAdapter.DEVELOPING) {LogAdapter.verbose(TAG, "getImageData : exception: " + e.toString());}
		}
		return imageData;
	}
	
}
