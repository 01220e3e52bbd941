/*
 * Converts between server date formats and Date values: strings wrapping epoch milliseconds in
 * /Date(...)/, plain yyyy-MM-dd day strings, and several display and request formats. The parsing
 * helpers do not throw; on empty or unparsable input each falls back to the current time, and
 * getDateFromString to one second from now. Start-date helpers move an instant from EST offsets to
 * the device zone through getTimeInLocalTimeZone, while end-of-day helpers set 23:59:59 on the
 * device's local calendar. The only state is the log tag.
 */
package com.dornerel.client.android.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
	private static final String TAG = "TimeUtil";

	
	/**
	 * Treats the date as local wall-clock time and returns the GMT instant by subtracting the
	 * zone's raw offset, then also the DST saving if the result falls in daylight time; date must
	 * not be null. With a raw offset of -5 hours, 12:00 local becomes 17:00, or 16:00 when DST
	 * applies.
	 */
	public static Date cvtToGmt(Date date) {

		TimeZone tz = TimeZone.getDefault();
		Date ret = new Date(date.getTime() - tz.getRawOffset());

		// if we are now in DST, back off by the delta.  Note that we are checking the GMT date, this is the KEY.
		if (tz.inDaylightTime(ret)) {
			Date dstDate = new Date(ret.getTime() - tz.getDSTSavings());

			// check to make sure we have not crossed back into standard time
			if (tz.inDaylightTime(dstDate)) {
				ret = dstDate;
			}
		}
		return ret;
	}
	
	/**
	 * Produces the /Date(millis)/ form that the JSON start and end parsers strip again; a null
	 * date gives null.
	 */
	public static String getStringFromDate(Date date){
		String result = null;
		if(date!=null){
			result = "/Date(" + date.getTime() + ")/";
		}
		return result;
	}

	/**
	 * Moves an instant by the gap between the EST offset and the device offset at that moment:
	 * finalTime = t - estOffset + localOffset. With EST at -5 hours and the device at -8 hours, t
	 * moves 3 hours earlier.
	 */
	private static Date getTimeInLocalTimeZone(long timeInMillis) {
        
		TimeZone tzest = TimeZone.getTimeZone("EST");
        int tzesta = tzest.getOffset(timeInMillis);
        
        Calendar instance = Calendar.getInstance();
        TimeZone tzlocal = instance.getTimeZone();
        int tzlocala = tzlocal.getOffset(timeInMillis);
        
        long finalTime = timeInMillis - tzesta + tzlocala;
        
        return new Date(finalTime);
        
	}
	
	/**
	 * Parses a yyyy-MM-dd day as midnight in the device zone; an empty or unparsable value falls
	 * to the current time, which is returned without the EST shift.
	 */
	public static Date getDisplayStartDateFromJSONString(String date) {
        
		Date result = null;
        try{
            if(!TextUtils.isEmpty(date)){
                
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                
                result = format.parse(date);
               
                Calendar instance = Calendar.getInstance();
                TimeZone tz = instance.getTimeZone();               
                String timezonestr = tz.getDisplayName();

                // When the device zone's display name equals EST the parsed value is returned
                // unshifted; otherwise it goes through getTimeInLocalTimeZone below.
                if (timezonestr.equals("EST")){
                    
                    return result;
                }
            }
                
        }catch(Exception e){
            
            if(LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "endOfDayFromJSONString exception : " + e.toString());
        }
        
        if(result!=null)
        {
        	result = getTimeInLocalTimeZone(result.getTime());
        }
        else
        	result = new Date();
        
        return result;
    
	}

	public static Date getStartDateFromJSONString(String date) {
        
        //\/Date(1418256000000)\/
        Date result = null;
        try{
            if(!TextUtils.isEmpty(date)){
                // Removing backslashes first turns the escaped \/Date(...)\/ form into
                // /Date(...)/, so the next two replaces leave only the digits; anything else makes
                // Long.parseLong throw into the catch.
                date = date.replace("\\", "");
                date = date.replace("/Date(", "");
                date = date.replace(")/", "");
                result = new Date(Long.parseLong(date));
                
                Calendar instance = Calendar.getInstance();
                TimeZone tz = instance.getTimeZone();               
                String timezonestr = tz.getDisplayName();

                if (timezonestr.equals("EST")){
                    
                    return result;
                }
                
            }
                
                
        }catch(Exception e){
            
            if(LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "endOfDayFromJSONString exception : " + e.toString());
        }
        
        if(result!=null)
        {
        	result = getTimeInLocalTimeZone(result.getTime());
        }
        else
        	result = new Date();
        
        return result;
    
    }
	
	/**
	 * The day is parsed at local midnight and moved to 23:59:59 on that same local day;
	 * milliseconds are not set and stay zero from the parse.
	 */
	public static Date getDisplayEndOfDayFromJSONString(String date) {
        
		Date result = null;
        try{
            if(!TextUtils.isEmpty(date)){
                
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                
                result = format.parse(date);
                
                Calendar instance = Calendar.getInstance();
                instance.setTime(result);
                instance.set(Calendar.HOUR_OF_DAY, 23);
                instance.set(Calendar.MINUTE, 59);
                instance.set(Calendar.SECOND, 59);
                result = instance.getTime();    
                
            }
        }catch(Exception e){
            
            if(LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "endOfDayFromJSONString exception : " + e.toString());
        }
        
        if(result == null)
            result = new Date();
            
        return result;
    }
	
	
	// time and date are shown in local device format
    public static Date getEndOfDayFromJSONString(String date) {
        
        
        Date result = null;
        try{
            if(!TextUtils.isEmpty(date)){
                date = date.replace("\\", "");
                date = date.replace("/Date(", "");
                date = date.replace(")/", "");
                // Unlike the start helper, no EST shift is applied; the instant is moved to
                // 23:59:59 of its day in the device zone, keeping its original milliseconds.
                result = new Date(Long.parseLong(date));
                
                Calendar instance = Calendar.getInstance();
                instance.setTime(result);
                instance.set(Calendar.HOUR_OF_DAY, 23);
                instance.set(Calendar.MINUTE, 59);
                instance.set(Calendar.SECOND, 59);
                result = instance.getTime();    
            }
                
        }catch(Exception e){
            
            if(LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "endOfDayFromJSONString exception : " + e.toString());
        }
        
        
        // The fallback is the current time itself, not the end of today.
        if(result == null)
            result = new Date();
            
        return result;
    }
	
	// assumption: all coupons & products expire at midnight
	public static Date getEndOfDayFromDate(Date date) {
	    // A null date makes setTime throw; the catch leaves result null, so the input (null) is
	    // returned.
	    Date result = null;
        try{
             
                 Calendar instance = Calendar.getInstance();
                 instance.setTime(date);
                 instance.set(Calendar.HOUR_OF_DAY, 23);
                 instance.set(Calendar.MINUTE, 59);
                 instance.set(Calendar.SECOND, 59);
                 result = instance.getTime();    
             }
        catch(Exception e){
             
             if(LogAdapter.DEVELOPING)
                 LogAdapter.verbose(TAG, "endOfDayFromDate exception : " + e.toString());
        }
        if(result==null)
        	return date;
        else
        	return result;    
	}
	
	
   //this method returns string representaion of a date
    public static String getStringDateFromLong(String stringDate) {

    	String mStringDate = null;
    	try {
    		// Non-numeric input, including null, makes the method return null; valid milliseconds
    		// are formatted with the default locale's full month name, unpadded day and four-digit
    		// year.
    		long longDate = Long.parseLong(stringDate);

    		SimpleDateFormat formatter = new SimpleDateFormat(
    				"MMMM d, yyyy");
    		mStringDate = formatter.format(new Date(longDate));
    	} catch (Exception ex) {
    	}

    	return mStringDate;
    }
    
    public static String getEMJOCDateFormat(long endTime) {
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZZZ");
    	// Every space in the formatted text becomes T, joining date and time; the zone suffix
    	// comes from the device's default time zone.
    	return formatter.format(new Date(endTime)).replace(' ', 'T');
    }
    
    public static String getEMJOCDateFormatNew(long longDate) {
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    	formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    	// Formatted in UTC. The trailing Z is a literal character.
    	return formatter.format(new Date(longDate));
    }
    
    public static Date getDateFromString(String stringDate) {
    	Date returnDate;
    	try{
    		
    		String st = stringDate.replace("/Date(", "");
    		st = st.replace(")/", "");
    		// Both escaped and unescaped wrappers are removed, and the last replace drops any
    		// slash still left before parsing.
    		st = st.replace(")\\", "");
    		st = st.replace("\\","");
    		st = st.replace("/","");
    		
    		Date date = new Date(Long.parseLong(st));
    		   Calendar instance = Calendar.getInstance();
               instance.setTime(date);
               instance.set(Calendar.HOUR_OF_DAY, 23);
               instance.set(Calendar.MINUTE, 59);
               instance.set(Calendar.SECOND, 59);
               returnDate = instance.getTime();  
    		
    	}catch(Exception ex){
    		// Any failure, including a null string, yields one second after now instead of
    		// throwing.
    		returnDate = new Date(System.currentTimeMillis()+1000);
    	}
    	return returnDate;
    }
    
    @SuppressLint("SimpleDateFormat")
	public static String getShortDateFormat(Date date) {
    	// Formats in the device's default time zone and locale.
    	return new SimpleDateFormat("MM/dd/yyyy").format(date);
    }
    
	public static String getGrClipByDate(long enddate) {
    	// DateFormat.format takes the long through its Object overload as epoch milliseconds.
    	return new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(enddate);
    }
}
