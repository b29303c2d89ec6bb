/*
 * Response bean for a personal page. It inherits statusCode and errMsg from ResponseBaseBean and
 * adds one DataEntity holding the step total, banner ad URL, user icon and user name. AdSpace
 * pairs an ad picture URL with a jump URL, but no field here refers to it.
 */
package com.lorleza.ggame.response;

import com.lorleza.netlib.bean.ResponseBaseBean;

public class PersonalMarketResponse extends ResponseBaseBean {

    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * DataEntity does not override toString, so data prints in its default class-name-and-hash
     * form, or as "null" when unset; the label reads PersonalResponse.
     */
    @Override
    public String toString() {
        return "PersonalResponse{" +
                "data=" + data +
                ", statusCode=" + statusCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }

    /**
     * Inner, not static, so creating one in code needs an enclosing PersonalMarketResponse, as in
     * response.new DataEntity().
     */
    public class DataEntity {
        public int stepTotal;
        public String bannerAdUrl;
        public String userIcon;
        public String userName;

        public String getBannerAdUrl() {
            return bannerAdUrl;
        }

        public int getStepTotal() {
            return stepTotal;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public void setBannerAdUrl(String bannerAdUrl) {
            this.bannerAdUrl = bannerAdUrl;
        }

        public void setStepTotal(int stepTotal) {
            this.stepTotal = stepTotal;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    public class AdSpace {
        public String jumpUrl;
        public String adPicUrl;

        public String getAdPicUrl() {
            return adPicUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setAdPicUrl(String adPicUrl) {
            this.adPicUrl = adPicUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }


}
