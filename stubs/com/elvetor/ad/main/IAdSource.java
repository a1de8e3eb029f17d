// Stand-in for the ad mediation SDK's IAdSource: the answer to an ad-config lookup.
package com.elvetor.ad.main;

import com.elvetor.ad.bean.AdConfigBean;
import com.elvetor.ad.bean.AdConfigListBean;

import java.util.List;

public interface IAdSource {
    void success(List<AdConfigBean> data, AdConfigListBean adConfigListBean);

    void fail(int code, long duration, String message, String errorMsg);
}
