// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the server response envelope that `request` unwraps;
// the app's response classes say what success, code, message, data, append info and time stamp are.
package me.hgj.jetpackmvvm.network;

public abstract class BaseResponse<T> {

    public abstract boolean isSuccess();

    public abstract String getResponseCode();

    public abstract String getResponseMsg();

    public abstract T getResponseData();

    public abstract String getAppendInfos();

    public abstract long getTimeStamps();
}
