/*
 * Holds the carousel settings for the home page: the banner list, the title, the title color and
 * the rotation interval.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图配置
 */
public class BannerConfig {

    private List<Banner> bannerList;
    private String bannerTitle;
    /**
     * Color kept as the raw string supplied; no parsing happens here.
     */
    private String bannerTitleColor;
    /**
     * 轮播间隔，单位 ms
     */
    private int carouselInterval;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * 按轮播顺序取出每张图的地址
     */
    public List<String> getBannerImgUrls() {
        // Builds a new list on each call, empty when bannerList is null. A banner with no image
        // address adds a null entry, so the result has exactly one entry per banner.
        List<String> urls = new ArrayList<>();
        if (bannerList != null) {
            for (Banner banner : bannerList) {
                urls.add(banner.getImageUrl());
            }
        }
        return urls;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getBannerTitleColor() {
        return bannerTitleColor;
    }

    public void setBannerTitleColor(String bannerTitleColor) {
        this.bannerTitleColor = bannerTitleColor;
    }

    public int getCarouselInterval() {
        return carouselInterval;
    }

    public void setCarouselInterval(int carouselInterval) {
        this.carouselInterval = carouselInterval;
    }
}
