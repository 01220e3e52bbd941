/*
 * A plain holder filled through setters. Only messageId, message, errorCode and errorMessage have
 * getters; the times, banner and description are set but not read back through this class.
 */
package com.dornerel.client.android.model;

/**
 * One message pulled from the server messaging service, or, when the reply carries errors, one
 * error code and text. Times are epoch milliseconds.
 */
public class ServerPullMessage {

    /**
     * A primitive long, so it reads 0 until setMessageId runs, never null.
     */
    private long messageId;
    private long startTime;
    private long endTime;
    private String banner;
    private String message;
    private String description;
    /**
     * Both stay null until their setters run. Nothing here stops one object from holding a message
     * and an error at the same time.
     */
    private String errorCode;
    private String errorMessage;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
