/*
 * Loads one offer image in the background and returns it on the task object. A link that does not
 * start with "http" is read as the name of a stored image and decoded from local storage. Any
 * other link is downloaded, decoded at reduced size, saved as a PNG through
 * CouponsFileImageManager, and the saved path is written to the offer table that matches the offer
 * type. Each path sets a bitmap or null on the object, and onPostExecute gives it to the requester
 * picked by the object's adapter type. Only the first argument passed to execute is used.
 */
package com.dornerel.client.android.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dornerel.client.android.adapter.CursorExpandableOfferAdapter;
import com.dornerel.client.android.adapter.CursorOfferAdapter;
import com.dornerel.client.android.adapter.GalleryAdapter;
import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.db.WeeklySpecialItemDbManager;
import com.dornerel.client.android.libnet.NetworkConnection;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.ui.OfferItemDetailsFragment;
import com.dornerel.client.android.util.CouponsFileImageManager;
import com.dornerel.client.android.util.LogAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.entity.BufferedHttpEntity;

public class HandleOfferImage extends AsyncTask<NWTaskObj, Void, NWTaskObj> {

    private String TAG = "HandleOfferImage";
    private WeeklySpecialItemDbManager dbWSManager;
    private PersonalizedDealDbManager dbPDManager;
    private ManufactureCouponDbManager dbMCManager;
    /**
     * The two bounds are only used to pick the sampling factor, so the decoded image can still be
     * larger than 100 on either side.
     */
    private static final int MAX_IMAGE_WIDTH_SIZE = 100;
    private static final int MAX_IMAGE_HEIGHT_SIZE = 100;
    NetworkConnection myConn;

    /**
     * Each task gets its own managers and connection, and an AsyncTask runs only once, so every
     * image load builds a new instance.
     */
    public HandleOfferImage() {
        dbWSManager = new WeeklySpecialItemDbManager();
        dbPDManager = new PersonalizedDealDbManager();
        dbMCManager = new ManufactureCouponDbManager();
        myConn = new NetworkConnection();
    }

    @Override
    protected NWTaskObj doInBackground(NWTaskObj... imgHolder) {

        // Only the first holder is read and returned, so callers pass exactly one NWTaskObj per
        // task.
        String url = imgHolder[0].getLink();
        String offerId = imgHolder[0].getId();
        Offer.OfferType type = imgHolder[0].getOfferType();

        // A null or empty link, or a task cancelled before it starts, goes straight to the final
        // else and gets a null bitmap.
        if (!TextUtils.isEmpty(url) && !isCancelled()) {
            // When Image filename is present in url. This path is common to GalleryAdapter, Cursor & Details
            if (!url.startsWith("http")) {
                Bitmap bit;
                try {
                    // Any failure here falls into the catch, including a null byte array whose
                    // length is read. If the bytes are not an image, decodeByteArray gives null,
                    // and that null is set as the result without being logged.
                    byte[] imageArray = CouponsFileImageManager.getImageData(type, url);
                    bit = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
                } catch (Exception e) {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, "-----::Image Error::" + e.getMessage());
                    }
                    imgHolder[0].setBitmap(null);
                    return imgHolder[0];
                }
                imgHolder[0].setBitmap(bit);
                return imgHolder[0];
            } else { // When URL is present, download the image
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "No image in DB! So downloading from NW.");
                }
                // A null response is handled below the same way as a cancel: null bitmap and an
                // early return.
                HttpResponse response = myConn.Execute(5, url, null, null, null);
                int httpStatusCode;
                if (response != null && !isCancelled()) {
                    StatusLine ret = response.getStatusLine();
                    httpStatusCode = ret.getStatusCode();
                } else {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, "getting image HttpResponse is null or user cancelled the process");
                    }
                    imgHolder[0].setBitmap(null);
                    return imgHolder[0];
                }

                // Any status at or below 299 counts as success. Higher codes, or a cancel, go to
                // the final else.
                if (httpStatusCode <= 299 && !isCancelled()) {
                    Bitmap bitmapOfImage = null;
                    try {
                        // Buffering the body lets getContent be read twice, first for the bounds
                        // pass and then for the real decode.
                        BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(response.getEntity());

                        BitmapFactory.Options o = new BitmapFactory.Options();
                        // In bounds mode the decoder only fills outWidth and outHeight and returns
                        // no bitmap, so its return value is ignored.
                        o.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(bufHttpEntity.getContent(), null, o);
                        // Calculate inSampleSize
                        o.inSampleSize = calculateInSampleSize(o, MAX_IMAGE_WIDTH_SIZE, MAX_IMAGE_HEIGHT_SIZE);
                        // Decode bitmap with inSampleSize set
                        o.inJustDecodeBounds = false;
                        bitmapOfImage = BitmapFactory.decodeStream(bufHttpEntity.getContent(), null, o);
                    } catch (IOException e) {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG, "Error:" + e + ":" + e.getMessage());
                            LogAdapter.error(TAG, LogAdapter.stack2string(e));
                        }
                    } catch (Exception e) {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG, "Error:" + e + ":" + e.getMessage());
                            LogAdapter.error(TAG, LogAdapter.stack2string(e));
                        }
                    } catch (OutOfMemoryError e) {
                        System.gc();
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG, "Error:" + e + ":" + e.getMessage());
                            LogAdapter.error(TAG, LogAdapter.stack2string(e));
                        }
                    }

                    imgHolder[0].setBitmap(bitmapOfImage);

                    // A cancel that arrives after decoding throws the bitmap away, and nothing is
                    // stored or written to the database.
                    if (isCancelled()) {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG, "-----::user cancelled the process");
                        }
                        imgHolder[0].setBitmap(null);
                        return imgHolder[0];
                    }

                    if (bitmapOfImage == null) {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG, "-----::bitmap is NULL");
                        }
                        imgHolder[0].setBitmap(null);
                        return imgHolder[0];
                    }

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 has no effect for PNG, which is lossless. The stored bytes are
                    // the downsampled bitmap, not the downloaded file.
                    bitmapOfImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bitmapdata = baos.toByteArray();

                    // Store image
                    String filepath = CouponsFileImageManager.storeImageData(type, bitmapdata);
                    
                    // Update db with filename
                    if (type == Offer.OfferType.WeeklySpecials) {
                        // Only these three offer types get their row updated. For any other type
                        // the file is still stored, but no row points to it.
                        dbWSManager.updateWeeklySpecialItemInDb(offerId, filepath);
                    } else if (type == Offer.OfferType.PersonalizedDeals) {
                        dbPDManager.updatePersonalizedDealItemInDb(offerId, filepath);
                    } else if (type == Offer.OfferType.CouponCenter) {
                        dbMCManager.updateManufactureCouponItemInDb(offerId, filepath);
                    }
                } else {
                    // Failure status code or cancelled: no image
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, "-----::Error::Got status code::" + httpStatusCode);
                    }
                    imgHolder[0].setBitmap(null);
                    return imgHolder[0];
                }
            }
        } else {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "-----::URL field is empty.");
            }
            imgHolder[0].setBitmap(null);
            return imgHolder[0];
        }

        // Only a successful download reaches this line, and its bitmap was already set at the
        // setBitmap call after decoding.
        return imgHolder[0];
    }

    /**
     * AsyncTask calls this on the UI thread only when the task was not cancelled. getObject is
     * cast to the class named by getType, so a mismatched pair throws ClassCastException, which is
     * caught and logged. An unlisted type does nothing.
     */
    @Override
    protected void onPostExecute(NWTaskObj imageHolder) {
        try {
            if (imageHolder.getType() == NWTaskObj.AdapterType.CursorExpandableOfferAdapter) {
                ((CursorExpandableOfferAdapter) imageHolder.getObject()).onFetchImage(imageHolder);
            } else if (imageHolder.getType() == NWTaskObj.AdapterType.CursorOfferAdapter) {
                ((CursorOfferAdapter) imageHolder.getObject()).onFetchImage(imageHolder);
            } else if (imageHolder.getType() == NWTaskObj.AdapterType.GalleryAdapter) {
                ((GalleryAdapter) imageHolder.getObject()).onFetchImage(imageHolder);
            } else if (imageHolder.getType() == NWTaskObj.AdapterType.DetailsScreen) {
                ((OfferItemDetailsFragment) imageHolder.getObject()).onFetchImage(imageHolder);
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Divides each side by its bound, rounds, and takes the smaller ratio so the image is not
     * shrunk below the bound on the less oversized side. Example: 400 wide by 300 high gives a
     * width ratio of 4 and a height ratio of 3, so it returns 3 and the decode is about 133 by
     * 100. A side far below its bound can round to 0, and the decoder treats any value below 1 as
     * 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
