/*
 * Holds a reply from the password endpoints: an ack flag, a top-level error code and message, and
 * two optional lists of detailed errors, filled from JSON and copyable through Android Parcels.
 * Fields without @SerializedName take their Java names as JSON keys, while each error_code key
 * maps to errorCode. Every Parcel constructor reads its fields in the same order its writeToParcel
 * writes them, so adding a field means changing both together.
 */
package com.dornerel.client.android.reset_password;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResetPasswordResponse implements Parcelable {

    /**
     * The repository reads 1 as an error reply, 0 as success and any other value as a parse
     * failure; the email flow does not look at it.
     */
    private int ack;
    @SerializedName("error_code")
    private String errorCode;
    private String message;
    /**
     * Each item has code, error_code, message and fieldName; the repository takes code and message
     * from these.
     */
    private List<Errors> errors;
    /**
     * Lighter items with only error_code and message, read by the email flow from both success and
     * error bodies.
     */
    private List<SubErrors> subErrors;

    public int getAck() {
        return ack;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Errors> getErrors() {
        return errors;
    }

    public List<SubErrors> getSubErrors() {
        return subErrors;
    }

    protected ResetPasswordResponse(Parcel in) {
        ack = in.readInt();
        errorCode = in.readString();
        message = in.readString();
        // writeTypedList writes a marker for a null list and createTypedArrayList returns null for
        // it, so absent lists stay null after a round trip.
        errors = in.createTypedArrayList(Errors.CREATOR);
        subErrors = in.createTypedArrayList(SubErrors.CREATOR);
    }

    public static final Creator<ResetPasswordResponse> CREATOR = new Creator<ResetPasswordResponse>() {
        @Override
        public ResetPasswordResponse createFromParcel(Parcel in) {
            return new ResetPasswordResponse(in);
        }

        @Override
        public ResetPasswordResponse[] newArray(int size) {
            return new ResetPasswordResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so describeContents returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ack);
        dest.writeString(errorCode);
        dest.writeString(message);
        dest.writeTypedList(errors);
        dest.writeTypedList(subErrors);
    }

    public static class Errors implements Parcelable{
        private String code;
        /**
         * Filled from the error_code key, while code holds a separate code key; processResponse
         * and processUpdatePasswordResponse read getCode.
         */
        @SerializedName("error_code")
        private String errorCode;
        private String message;
        private String fieldName;

        public String getFieldName() {
            return fieldName;
        }

        public String getMessage() {
            return message;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getCode() {
            return code;
        }

        protected Errors(Parcel in) {
            code = in.readString();
            errorCode = in.readString();
            message = in.readString();
            fieldName = in.readString();
        }

        public static final Creator<Errors> CREATOR = new Creator<Errors>() {
            @Override
            public Errors createFromParcel(Parcel in) {
                return new Errors(in);
            }

            @Override
            public Errors[] newArray(int size) {
                return new Errors[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(errorCode);
            dest.writeString(message);
            dest.writeString(fieldName);
        }
    }
    public static class SubErrors implements Parcelable{
        private String message;
        @SerializedName("error_code")
        private String errorCode;

        public String getErrorCode() {
            return errorCode;
        }

        public String getMessage() {
            return message;
        }

        protected SubErrors(Parcel in) {
           // Read in the order writeToParcel writes, errorCode before message, even though the
           // fields are declared the other way round.
           errorCode  = in.readString();
           message = in.readString();
        }

        public static final Creator<SubErrors> CREATOR = new Creator<SubErrors>() {
            @Override
            public SubErrors createFromParcel(Parcel in) {
                return new SubErrors(in);
            }

            @Override
            public SubErrors[] newArray(int size) {
                return new SubErrors[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(errorCode);
            dest.writeString(message);
        }
    }
}
