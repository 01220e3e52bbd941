/*
 * Fetches server-pull messages and keeps those whose banner fits this app and whose time window
 * contains now. It then decides which of them to show in this session. Shown messages are tracked
 * in ServerPullMessagingPreferences as "id:millis" entries holding each message's last show time.
 * A message is shown when its ID is new, or when its stored time is at least 24 hours old. The
 * chosen messages go into a static list on the main activity, and its handleShowServerMessage is
 * called. JSON errors are reported to analytics rather than thrown.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.R;
import com.dornerel.client.android.model.ServerPullMessage;
import com.dornerel.client.android.preferences.ServerPullMessagingPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.ListUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleServerPullMessaging {

    private static final String TAG = "HandleServerPullMessaging";
    private static final String MESSAGE_ID = "messageId";
    private static final String START_TIME = "start";
    private static final String END_TIME = "end";

    public HandleServerPullMessaging(ExternalNwTask task) {
        String response;
        // Without a session token, nothing is fetched and neither the preferences nor the UI
        // change.
        if(TextUtils.isEmpty(GlobalSettings.getSingleton().getToken())){
            if (LogAdapter.DEVELOPING){
                LogAdapter.warn(TAG,"SERVER MESSAGE: token is empty ");
            }
            return;
        }
        try {
            NetUtils netUtils= new NetUtils();
            String urlString = AllURLs.getServerPullMessagingURL();
            // Cloud security headers are derived from the URL itself, so they must be built for
            // the same URL that is fetched.
            List<org.apache.http.NameValuePair> header = netUtils.getCloudSecurityHeaders(urlString);
            response = ExternalNwTaskHandler.getNWDataHttps(urlString, header, false, OmnitureTag.SERVER_PULL_MESSAGE_ERROR);

            // An empty reply leaves the stored entries and the shown list untouched.
            if (TextUtils.isEmpty(response)) {
                return;
            }
            ServerPullMessagingPreferences mPref= new ServerPullMessagingPreferences(
                    GlobalSettings.getSingleton().getUiContext());

            // The parser returns null only for empty input, which was already handled, so this
            // list is never null here.
            ArrayList<ServerPullMessage> listServerPullMessages = parseServerMessagingJSON(response);


            ArrayList<ServerPullMessage> listServerPullMessagingToDB = new ArrayList<ServerPullMessage>();
            List<String> listMessageIDFromServer = new ArrayList<String>();
            List<String> listMessageIDAndShowingTimeAfterCheckingCondition = new ArrayList<String>();
            HashMap<String,String> hmMsgWillBeShownForCurrentSession= new HashMap<String, String>();
            // IDs become strings so they can be compared with the ID halves of the stored entries.
            for(ServerPullMessage msg:listServerPullMessages){
                listMessageIDFromServer.add(String.valueOf(msg.getMessageId()));
            }
            // One timestamp is shared by every entry written in this run, so all messages shown
            // together record the same time.
            String time=String.valueOf(Calendar.getInstance().getTimeInMillis());
            List<String> listServerPullMessgaeIDFromDB=new ArrayList<String>();
            // Each stored entry must have the form id:millis. An entry without a colon would
            // throw, and only JSONException is caught below.
            for(String mID:mPref.getMessage()){
                String mId=mID.split(":")[0];
                String showTime=mID.split(":")[1];
                listServerPullMessgaeIDFromDB.add(mId);
            }
            // message IDs from the server that are not stored in the preferences yet
            List<String> listServerMessageIDCheckingCondition=ListUtils.subtract(listMessageIDFromServer,listServerPullMessgaeIDFromDB );
            // When at least one ID is new, only the new IDs are stamped with now and shown. Stored
            // entries keep their times and are not checked against the 24-hour rule in this run.
            if(listServerMessageIDCheckingCondition.size()>0){
                listMessageIDAndShowingTimeAfterCheckingCondition= new ArrayList<String>();
                for(String serverPullMsg: listServerMessageIDCheckingCondition){
                    listMessageIDAndShowingTimeAfterCheckingCondition.add(serverPullMsg+ ":" + time);
                    hmMsgWillBeShownForCurrentSession.put(serverPullMsg,time);

                }

                // An empty store takes the new entries as they are; otherwise ListUtils.sum merges
                // them with the existing ones.
                if(mPref.getMessage().size()>0){
                    mPref.setMessage(ListUtils.sum(listMessageIDAndShowingTimeAfterCheckingCondition,mPref.getMessage()));
                }else
                    mPref.setMessage(listMessageIDAndShowingTimeAfterCheckingCondition);
            }else {
                // In this branch the subtraction is empty, so the test holds whenever any ID is
                // stored. It prunes stored entries to IDs the server still returns. Example:
                // server IDs 5 and 7 with stored "5:100", "7:200" and "9:300" leave "5:100" and
                // "7:200".
                if(listServerMessageIDCheckingCondition.size()<listServerPullMessgaeIDFromDB.size()){
                    List<String> listUnionMessageID=new ArrayList<String>();
                    List<String> listUnionMessageIDANdShowTime=new ArrayList<String>();
                    for(String serverPullmsgID:listMessageIDFromServer){
                        for(String sameID:listServerPullMessgaeIDFromDB){
                            if(serverPullmsgID.equals(sameID)){
                                listUnionMessageID.add(serverPullmsgID);
                                break;
                            }
                        }
                    }
                    // Show times are copied from the old entries so that pruning does not reset
                    // the 24-hour clock.
                    for(String mID:mPref.getMessage()){
                        String mId=mID.split(":")[0];
                        String showTime=mID.split(":")[1];
                        for(String sID:listUnionMessageID){
                            if(mId.equals(sID)) {
                                listUnionMessageIDANdShowTime.add(sID+":"+showTime);
                            }

                        }
                    }
                    // The old entries are cleared before the pruned list is written.
                    mPref.removeMessage();
                    mPref.setMessage(listUnionMessageIDANdShowTime);

                }
                // An entry last shown 24 or more hours ago gets now as its time and is queued for
                // this session. Every other entry keeps its old time.
                List<String> listMessageIDAndShowingTimeUnionServer=new ArrayList<String>();
                for(String prefServerMsg:mPref.getMessage()){
                    String mId=prefServerMsg.split(":")[0];
                    String showTime=prefServerMsg.split(":")[1];
                    if(isShown(showTime)){
                        listMessageIDAndShowingTimeUnionServer.add(mId+":"+time);
                        hmMsgWillBeShownForCurrentSession.put(mId,time);
                    }else
                        listMessageIDAndShowingTimeUnionServer.add(mId+":"+showTime);
                }
                mPref.setMessage(listMessageIDAndShowingTimeUnionServer);
            }

            // Picks the parsed message objects whose IDs were chosen above, keeping the server's
            // order. Keys came from String.valueOf on long IDs, so parseLong restores them
            // exactly.
            for(ServerPullMessage msg:listServerPullMessages){
                for(Map.Entry<String, String> serverPushMsg: hmMsgWillBeShownForCurrentSession.entrySet()){
                    long messageID=Long.parseLong(serverPushMsg.getKey());
                    String messageDismissedTime=serverPushMsg.getValue();
                    if(msg.getMessageId()==messageID){
                        listServerPullMessagingToDB.add(msg);
                    }
                }
            }
            // The UI context must be the main activity; any other context makes this cast throw.
            SafewayMainActivity.mListServerPullMessage= listServerPullMessagingToDB;
            ((SafewayMainActivity) GlobalSettings.getSingleton().getUiContext()).handleShowServerMessage();
        } catch (JSONException e) {
            if (LogAdapter.DEVELOPING){
                LogAdapter.error(TAG,LogAdapter.stack2string(e));
            }
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SERVER_PULL_MESSAGE_ERROR, "", "");

        }
    }

    private ArrayList<ServerPullMessage> parseServerMessagingJSON(String inputString) throws JSONException {

        ArrayList<ServerPullMessage> servermessage = new ArrayList<ServerPullMessage>();
        Calendar calendar= Calendar.getInstance();
        try {
            if (LogAdapter.DEVELOPING){
                LogAdapter.verbose(TAG, "\tparse Server Message point" + " inputString: " + inputString);
            }

            // Returns null only for empty input; every other path returns a list, possibly empty.
            if (TextUtils.isEmpty(inputString))
                return null;

            JSONObject jsonObjectDetails = new JSONObject(inputString);
            String ack = jsonObjectDetails.optString("ack");
            // Any ack other than "0", including a missing one, is treated as an error. Each error
            // is reported to analytics and the list comes back empty. A missing "errors" array
            // throws a JSONException, which is passed on to the caller.
            if (ack == null || !ack.equals("0")) {
                //parsing errors
                JSONArray jsonArrayOfErrors = jsonObjectDetails.getJSONArray("errors");
                for (int i = 0; i < jsonArrayOfErrors.length(); i++) {
                    JSONObject errorObject = jsonArrayOfErrors.getJSONObject(i);
                    ServerPullMessage mServerErrorMessage = new ServerPullMessage();
                    mServerErrorMessage.setErrorCode(errorObject.optString("code"));
                    mServerErrorMessage.setErrorMessage(errorObject.optString("message"));
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SERVER_PULL_MESSAGE_ERROR,mServerErrorMessage.getErrorCode(),mServerErrorMessage.getErrorMessage());

                }
                return servermessage;
            }
            //parsing messages
            JSONArray jsonArrayOfMessages = jsonObjectDetails.optJSONArray("messages");
            try {
                if (jsonArrayOfMessages != null) {
                    for (int i = 0; i < jsonArrayOfMessages.length(); i++) {
                        JSONObject messageObject = jsonArrayOfMessages.getJSONObject(i);
                        ServerPullMessage mServerPullMessage = new ServerPullMessage();
                        String banner=messageObject.optString("banner");
                        String messageName=messageObject.optString("message");
                        String description=messageObject.optString("description");
                        String startTime=messageObject.optString(START_TIME);
                        String endTime=messageObject.optString(END_TIME);

                        // A message needs both start and end. If either is missing, it is skipped
                        // without any log.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            try {
                                long startTimeInLong=Long.parseLong(startTime);
                                calendar.setTimeInMillis(startTimeInLong);
                                long endTimeInLong=Long.parseLong(endTime);
                                calendar.setTimeInMillis(endTimeInLong);
                                // optLong yields 0 when messageId is missing or not a number.
                                long messageID=messageObject.optLong(MESSAGE_ID);
                                String appName;
                                // Whitespace is always stripped from the app name. For the flavor
                                // checked here, the name is also lowercased and apostrophes are
                                // removed. For example, "My Store's" becomes "myStores" for that
                                // flavor and "MyStore's" otherwise.
                                if (Utils.isShawsFlavor()) {
                                    appName = GlobalSettings.getSingleton().getAppContext().
                                            getString(R.string.app_name).replaceAll("\\s+", "").toLowerCase().replace("'", "");
                                } else {
                                    appName = GlobalSettings.getSingleton().getAppContext().
                                            getString(R.string.app_name).replaceAll("\\s+", "");
                                }
                                LogAdapter.info(TAG,"response banner: "+banner +" = "+appName);
                                // A banner matches when it equals the normalized app name ignoring
                                // case, or is exactly "null" or a single space. Any other banner
                                // drops the message.
                                if(banner.equalsIgnoreCase(appName)||banner.equals("null")||banner.equals(" ")){
                                    if(isNotExpired(startTimeInLong,endTimeInLong,messageID)){
                                        mServerPullMessage.setMessageId(messageID);
                                        mServerPullMessage.setStartTime(startTimeInLong);
                                        mServerPullMessage.setEndTime(endTimeInLong);
                                        mServerPullMessage.setBanner(banner);
                                        mServerPullMessage.setMessage(messageName);
                                        mServerPullMessage.setDescription(description);
                                        servermessage.add(mServerPullMessage);
                                    }

                                }

                            } catch (Exception e) {
                                LogAdapter.error(TAG,LogAdapter.stack2string(e));
                            }
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        } catch (JSONException e){
            throw e;
        } catch (Exception e){
            e.printStackTrace();
        }

        return servermessage;
    }

    private void logDetails(JSONObject messageObject) throws JSONException {
        String logMessage = "Message ID: " + messageObject.optString("messageId") + "\n" +
                "Banner: " + messageObject.optString("banner") + "\n" +
               "Start Time: " + messageObject.optString("start") + "\n" +
                "End Time: " + messageObject.optString("start") + "\n";
        if(LogAdapter.DEVELOPING)
        LogAdapter.info(TAG, logMessage);
    }
    /**
     * Inclusive at both ends. With start 1000, end 5000 and now 5000, the message still counts as
     * active.
     */
    private boolean isNotExpired(long startTime,long endTime,long messagId) {
        Calendar cal= Calendar.getInstance();
        Calendar calStartDate= Calendar.getInstance();
        calStartDate.setTimeInMillis(startTime);
        Calendar calEndDate= Calendar.getInstance();
        calEndDate.setTimeInMillis(endTime);
        long todayDate=cal.getTimeInMillis();
        long calendarStartTime=calStartDate.getTimeInMillis();
        long calendarEndTime=calEndDate.getTimeInMillis();
        // The Calendar round trip returns the same millis that were passed in, so this compares
        // now directly with the raw bounds.
        if(todayDate>=calendarStartTime&&todayDate<=calendarEndTime)
            return true;
        else
            return false;
    }


    private boolean isShown(String showTime) {

        // A non-numeric show time throws NumberFormatException here.
        long  showTimeDiff=Long.parseLong(showTime);
        Calendar now = Calendar.getInstance();
        // hours holds whole seconds elapsed. Example: a time 90,000,000 ms ago gives 90,000 s,
        // which is at least 86,400 s (24 hours), so the message is due again.
        double diff = (double)(now.getTimeInMillis()-showTimeDiff)/(1000);
        long hours=(long)(diff);
        if( hours>=(24*60*60)){
                return true;
        }
        return false;
    }
}
